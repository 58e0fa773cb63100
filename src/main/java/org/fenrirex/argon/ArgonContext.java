/*
 * Holds the application Context for code that has no Context of its own.
 */
package org.fenrirex.argon;

import android.content.Context;

/**
 * The application's Context, set by the bootstrap (ArgonApplication) at the program's start.
 */
public final class ArgonContext
{
	/**
	 * Package-private, so only code in this package sets it.
	 */
	static Context context;

	private ArgonContext()
	{
	}

	/**
	 * Null until the bootstrap has started.
	 */
	public static Context get()
	{
		return context;
	}
}
