/*
 * A ViewHolder that keeps the ViewBinding it was built from and uses that binding's root as its
 * item view.
 */
package com.gartaria.live.ui.frame.recyclerView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<T : ViewBinding>(val viewBinding: T) :
    RecyclerView.ViewHolder(viewBinding.root)
