/*
 * Names of the Android screen density classes, lowest to highest.
 */
package org.fenrirex.argon.android;

/**
 * Density classes of Android screens; the names are the values of string argon_checkdensity in
 * the res/values-*dpi folders.
 */
public enum ScreenDensityClassType
{
	LDPI,
	MDPI,
	HDPI,
	XHDPI,
	XXHDPI,
	XXXHDPI
}
