/*
 * Three outcomes: no licence found, a licence found but invalid, or a valid one.
 */
package org.fenrirex.elio;

/**
 * Result of a licence check.
 */
public enum LicenseStatusType {
	NO_LICENSE,
	LICENSE_INVALID,
	LICENSE_VALID
}
