/*
 * Reads the direct generic superclass of the object's class and returns its type argument at
 * typePosition, cast to Class<VM>.
 */
package com.gartaria.live.utils

import java.lang.reflect.ParameterizedType

class ReflexUtil<VM> {
    fun resolveViewModelClass(clazz: Any, typePosition: Int): Class<VM> {
        return (clazz.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[typePosition] as Class<VM>
    }

}
