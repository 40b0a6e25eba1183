package functions

import ld.c_2

/**
 * One-argument callable; operator invoke lets instances be called as f(p1).
 */
interface UnaryFunction<P1, R> : c_2<R> {
	operator fun invoke(p1: P1): R
}
