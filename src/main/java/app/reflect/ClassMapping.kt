/*
 * Converts between Java Class and Kotlin KClass objects, and maps primitive Class objects to their
 * boxed forms.
 */
package app.reflect

import kotlin.reflect.KClass

fun <T : Any> Class<T>.getKotlinClass(): KClass<T> {
    return kotlin
}

fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    return java
}

/**
 * Primitive classes are mapped to their boxed wrapper classes.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> {
    // A non-primitive class returns itself at once. For a primitive, its name picks the wrapper:
    // Int::class, whose java is the primitive int, gives java.lang.Integer, and void gives Void.
    // The cast back to Class<T> is unchecked.
    return java.run {
        if (!isPrimitive) {
            return java
        }

        when (java.name) {
            "int" -> Int::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "void" -> Void::class.java
            else -> java
        }
    } as Class<T>
}
