/*
 * Extension shorthands that delegate to NumberRounding, so NaN still throws.
 */
package util.math

public inline fun Double.roundToInt(): Int = util.math.NumberRounding.roundDoubleToInt(this)

public inline fun Float.roundToInt(): Int = util.math.NumberRounding.roundFloatToInt(this)
