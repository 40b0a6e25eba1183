/*
 * Marks a ten-parameter callable type, adding no members to Function.
 */
package functions

import kotlin.Function

interface DecenaryFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : Function<R>
