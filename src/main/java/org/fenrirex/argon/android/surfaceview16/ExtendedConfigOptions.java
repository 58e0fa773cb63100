/*
 * Vendor-specific EGL config extensions a surface may ask for.
 */
package org.fenrirex.argon.android.surfaceview16;

/**
 * Vendor-specific configuration extensions: MULTISAMPLE_NVIDIA asks for NVIDIA coverage
 * sampling instead of plain multisampling.
 */
public enum ExtendedConfigOptions {
	DONT_CARE, MULTISAMPLE_NVIDIA
}
