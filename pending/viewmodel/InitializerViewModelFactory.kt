/*
 * Creates a ViewModel by finding the spec whose class equals the requested class and running its
 * lambda with the given extras; if no spec matches, it throws IllegalArgumentException.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(vararg initializers: InitializerSpec<*>) : ViewModelProvider.Factory {


    private val initializers = initializers
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var result: T? = null
        // The loop does not stop at a match, so if the same class was added twice, the last spec
        // wins.
        initializers.forEach { spec ->
            if (spec.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                result = spec.initializer.invoke(extras) as? T
            }
        }
        return result ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

}
