/*
 * Rounds to Int and rejects NaN. Doubles outside the Int range clamp to its bounds, so 3e9 gives
 * Int.MAX_VALUE; floats rely on Math.round's saturation.
 */
package util.math

public abstract class RoundingBase {
	fun roundDoubleToInt(d: Double): Int
	{
		if(d.isNaN())  throw IllegalArgumentException("Cannot round NaN value.")
		else if(d > 2147483647.0)  return Int.MAX_VALUE
		else if(d < Int.MIN_VALUE)  return Int.MIN_VALUE
		else
		{
			return Math.round(d).toInt()
		}
	}
	
	fun roundFloatToInt(f: Float): Int
	{
		if(f.isNaN())  throw IllegalArgumentException("Cannot round NaN value.")
		else
		{
			return Math.round(f)
		}
	}
}

public data object NumberRounding: RoundingBase()
