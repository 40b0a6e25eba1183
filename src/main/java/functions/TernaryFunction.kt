package functions

import kotlin.Function

/**
 * Three-argument callable, invoked as f(p1, p2, p3); R is passed to Function.
 */
interface TernaryFunction<P1, P2, P3, R> : Function<R> {
	operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
