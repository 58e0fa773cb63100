package org.fenrirex.elio.application;

/**
 * A version "major.minor.build". Missing or non-numeric parts count as 0, so "1.2" is 1.2.0.
 */
public final class ApplicationVersion {
	public int major;
	public int minor;
	public int build;

	public ApplicationVersion(String version) {
		String[] parts = version.trim().split("\\.");
		major = part(parts, 0);
		minor = part(parts, 1);
		build = part(parts, 2);
	}

	private static int part(String[] parts, int index) {
		if (index >= parts.length) return 0;
		try {
			return Integer.parseInt(parts[index].trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public String toString() {
		return major + "." + minor + "." + build;
	}
}
