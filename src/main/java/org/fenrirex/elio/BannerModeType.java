/*
 * Two banner modes: shown only when unlicensed, or never shown.
 */
package org.fenrirex.elio;

/**
 * When the licence banner is shown.
 */
public enum BannerModeType {
	DISPLAY_IF_NOT_LICENSED,
	HIDDEN
}
