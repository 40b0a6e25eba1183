/*
 * Declares a no-argument callable, invoked as f(), returning R.
 */
package functions

import kotlin.Function

interface NullaryFunction<R> : Function<R> {
	operator fun invoke(): R
}
