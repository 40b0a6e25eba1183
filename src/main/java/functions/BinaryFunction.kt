package functions

import kotlin.Function

/**
 * Two-argument callable, invoked as f(p1, p2); R is passed to Function.
 */
interface BinaryFunction<P1, P2, R> : Function<R> {
	operator fun invoke(p1: P1, p2: P2): R
}
