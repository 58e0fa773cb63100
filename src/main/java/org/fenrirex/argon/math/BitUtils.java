/*
 * Counts the bits a value needs.
 */
package org.fenrirex.argon.math;

/**
 * Bit counting helpers.
 */
public final class BitUtils
{
	private BitUtils()
	{
	}

	/**
	 * Number of bits needed to write the given non-negative value (at least 1): 255 needs 8, 256 needs 9.
	 */
	public static int bitsRequired(int value)
	{
		// 0 has 32 leading zeros, giving 0, which the max raises to 1.
		return Math.max(1, 32 - Integer.numberOfLeadingZeros(value));
	}
}
