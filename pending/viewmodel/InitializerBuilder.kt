/*
 * Collects pairs of a ViewModel class and its creation lambda through addInitializer, then turns
 * them into one factory with build, keeping the order in which they were added.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers = mutableListOf<InitializerSpec<*>>()


    fun <T : ViewModel> addInitializer(
            clazz: KClass<T>,
            initializer: (CreationExtras) -> T
    ) {
        // Stores the Java class so that the factory can compare it directly with the modelClass it
        // is asked for.
        initializers.add(InitializerSpec(clazz.java, initializer))
    }

    @PublishedApi
    internal fun build(): ViewModelProvider.Factory =
            InitializerViewModelFactory(
                    *initializers.toTypedArray(),
            )
}
