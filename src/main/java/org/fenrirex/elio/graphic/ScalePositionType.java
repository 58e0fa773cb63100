/*
 * One cropping mode and three width-fitting modes that differ in vertical anchor.
 */
package org.fenrirex.elio.graphic;

/**
 * How an image is scaled into a target rectangle.
 */
public enum ScalePositionType {
	CROP_CENTER,
	FIT_WIDTH_TOP,
	FIT_WIDTH_CENTER,
	FIT_WIDTH_BOTTOM
}
