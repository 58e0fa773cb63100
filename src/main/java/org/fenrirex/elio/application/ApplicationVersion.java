/*
 * Parses and prints a three-part dotted version.
 */
package org.fenrirex.elio.application;

/**
 * A version "major.minor.build".
 */
public final class ApplicationVersion {
	public int major;
	public int minor;
	public int build;

	public ApplicationVersion(String version) {
		// Splits on a literal dot, so "2.10.3" gives 2, 10 and 3; fewer than three parts throws
		// ArrayIndexOutOfBoundsException.
		String[] parts = version.split("\\.");
		major = Integer.parseInt(parts[0]);
		minor = Integer.parseInt(parts[1]);
		build = Integer.parseInt(parts[2]);
	}

	@Override
	public String toString() {
		return major + "." + minor + "." + build;
	}
}
