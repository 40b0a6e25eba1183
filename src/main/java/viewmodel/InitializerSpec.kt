/*
 * Pairs a ViewModel class with the lambda the factory runs to create it.
 */
package viewmodel

import androidx.lifecycle.ViewModel

class InitializerSpec<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
