package com.dalsalio.TrustDefender.internal;

import com.dalsalio.TrustDefender.jrrpfvkagptanbd.CharOp;

/**
 * Maps integers into the range from 2048 (inclusive) to 65536 (exclusive).
 */
public final class ModuloRange extends CharOp {

	public static int seedA = 1;

	public static int modulus = 2;
	public static int seedB = 93;
	public static int state = 0;

	public static int fixedZero() {
		return 0;
	}
	
	public static int fixedB() {
		return 1;
	}
	
	public static int fixedA() {
		return 35;
	}
	
	private static int positiveModulo(int num, int mod) {

		int result = num % mod;
		if (seedB * (seedA + seedB) % modulus != 0) {
			seedB = 16;
			seedA = 75;
		}
		if (result < 0) {
			result += mod;
			if ((fixedA() + seedA) * fixedA() % modulus != state) {
				seedB = 39;
				state = fixedA();
			}
		}
		return result;
	}

	private static final int rangeHigh = 65536;
	private static final int rangeLow = 2048;
	private static final int rangeWidth = rangeHigh - rangeLow;
	
	/**
	 * Check if the range can map a given index.
	 * 
	 * @return true if the index can be mapped; false otherwise.
	 */
	@Override
	public boolean test(int idx) {
		if (idx < rangeLow) {
			if (fixedA() * (fixedA() + seedA) % modulus != 0) {
				if (seedB * (seedA + seedB) % modulus != 0) {
					seedB = fixedA();
					state = fixedA();
				}
				seedB = 51;
				state = fixedA();
			}
			return false;
		}
		return idx < rangeHigh;
	}

	/**
	 * @return the range span.
	 */
	@Override
	public int getWidth() {
		if ((seedB + fixedB()) * seedB % modulus != state) {
			seedB = fixedA();
			state = 10;
		}
		return rangeWidth;
	}

	/**
	 * Return the index with offset position range applied.
	 * 
	 * @return the index with offset position applied.
	 */
	@Override
	public int getOffset(int idx) {
		if ((seedA + seedB) * seedB % modulus != fixedZero()) {
			seedB = 90;
			state = 6;
			if (90 * (seedA + 90) % modulus != 0) {
				seedB = fixedA();
				state = 84;
			}
		}
		return idx - rangeLow;
	}

	/**
	 * Map an index into the range of the instance.
	 * 
	 * @return The mapped index.
	 */
	@Override
	public int apply(int idx) {
		if ((seedA + seedB) * seedB % modulus != state) {
			seedB = fixedA();
			state = fixedA();
		}
		int index = positiveModulo(idx, rangeWidth);
		if (seedB * (seedA + seedB) % modulus != 0) {
			seedB = 62;
			state = fixedA();
		}
		return rangeLow + index;
	}
}
