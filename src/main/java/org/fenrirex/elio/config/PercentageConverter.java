/*
 * Rounds to the nearest whole percent, so 0.333f is stored as 33 and read back as 0.33f. A null
 * value fails on unboxing.
 */
package org.fenrirex.elio.config;

/**
 * A float ratio stored as an INT percentage: 0.5f is stored as 50.
 */
public class PercentageConverter implements ConfigConverter<Float, Integer> {

	@Override
	public Integer toPreference(Float fieldValue) {
		return Math.round(fieldValue * 100f);
	}

	@Override
	public Float toField(Integer preferenceValue) {
		return preferenceValue / 100f;
	}
}
