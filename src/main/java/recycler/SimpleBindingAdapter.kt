/*
 * Makes BindingAdapter2 concrete through two lambdas: one inflates the row binding, and the other
 * fills it with an item and its position.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

open class SimpleBindingAdapter<VB : ViewBinding, T>(
    private val viewBinderCreator: (LayoutInflater, ViewGroup) -> VB,
    private val binder: (VB, T, Int) -> Unit
) :
    BindingAdapter2<VB, T>() {

    override fun bindItem(itemView: View, viewBinding: VB, item: T, position: Int) {
        binder.invoke(viewBinding, item, position)
    }

    /**
     * viewType is ignored, so every row is inflated by the same creator.
     */
    override fun inflateBinding(from: LayoutInflater, parent: ViewGroup, viewType: Int) =
        viewBinderCreator.invoke(from, parent)
}
