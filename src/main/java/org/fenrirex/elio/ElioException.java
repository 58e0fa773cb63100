/*
 * A runtime exception, so callers need not declare it; it carries either a message or a wrapped
 * cause.
 */
package org.fenrirex.elio;

/**
 * Unchecked exception of the elio and argon loaders and detectors: a sensor, mesh or file could not be set up.
 */
public class ElioException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ElioException(String message) {
		super(message);
	}

	public ElioException(Throwable cause) {
		super(cause);
	}
}
