package functions

import ld.c_2

/**
 * Two-argument callable, invoked as f(p1, p2); R is passed to c_2.
 */
interface BinaryFunction<P1, P2, R> : c_2<R> {
	operator fun invoke(p1: P1, p2: P2): R
}
