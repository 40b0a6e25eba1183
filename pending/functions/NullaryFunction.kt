package functions

import ld.c_2

/**
 * Zero-argument callable; operator invoke lets instances be called as f().
 */
interface NullaryFunction<R> : c_2<R> {
	operator fun invoke(): R
}
