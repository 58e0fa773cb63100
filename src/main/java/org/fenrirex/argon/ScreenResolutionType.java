/*
 * Classifies a screen size as one of the listed resolutions.
 */
package org.fenrirex.argon;

/**
 * Common screen resolutions, by their short and long side in pixels.
 */
public enum ScreenResolutionType
{
	QVGA(240, 320),
	HVGA(320, 480),
	WVGA(480, 800),
	QHD(540, 960),
	HD(720, 1280),
	FULL_HD(1080, 1920),
	QUAD_HD(1440, 2560),
	ULTRA_HD(2160, 3840);

	public final int shortSide;
	public final int longSide;

	ScreenResolutionType(int shortSide, int longSide)
	{
		this.shortSide = shortSide;
		this.longSide = longSide;
	}

	/**
	 * The largest resolution that fits in the given size, in either orientation; QVGA when none does.
	 */
	public static ScreenResolutionType findMatch(int width, int height)
	{
		// Orientation is ignored: 1920x1080 and 1080x1920 give the same short and long sides.
		int shortSide = Math.min(width, height);
		int longSide = Math.max(width, height);
		// Kept when nothing fits, e.g. 200x300.
		ScreenResolutionType match = QVGA;
		for (ScreenResolutionType type : values())
		{
			// The constants rise in size, so the last one that fits is the largest: 1080x2340 fits
			// FULL_HD but not QUAD_HD's 1440 short side, giving FULL_HD.
			if (type.shortSide <= shortSide && type.longSide <= longSide) match = type;
		}
		return match;
	}
}
