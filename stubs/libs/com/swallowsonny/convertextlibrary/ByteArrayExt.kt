// Stand-in for the convert-ext library (com.swallowsonny.convertextlibrary, not served by any
// registry here): the one extension the app calls.
@file:JvmName("ByteArrayExt")

package com.swallowsonny.convertextlibrary

/** Two hex digits per byte, in order, with no separator: [0x5A, 0x01] gives "5A01". */
fun ByteArray.toHexString(upperCase: Boolean = true): String {
    val text = joinToString("") { "%02x".format(it.toInt() and 0xFF) }
    return if (upperCase) text.uppercase() else text
}
