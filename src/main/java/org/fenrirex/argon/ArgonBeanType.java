/*
 * Named slots through which the bootstrap publishes the engine, the application and the config.
 */
package org.fenrirex.argon;

/**
 * The engine's shared objects; the bootstrap fills each value.
 */
public enum ArgonBeanType
{
	/**
	 * The engine, an Argon4OpenGL.
	 */
	ARGON,
	/**
	 * The application's config, created for its @ArgonBean(CONFIG) field.
	 */
	CONFIG,
	/**
	 * The application named in argon_settings.
	 */
	APPLICATION;

	/**
	 * Null until the bootstrap or inject fills it; one value per constant for the whole process.
	 */
	public Object value;
}
