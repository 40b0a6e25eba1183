package functions

import ld.c_2

/**
 * Three-argument callable, invoked as f(p1, p2, p3); R is passed to c_2.
 */
interface TernaryFunction<P1, P2, P3, R> : c_2<R> {
	operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
