/*
 * Tracks progress through a period as a value from 0 to 1, driven only by the times passed to
 * update. start resets it, and the first update afterwards fixes the start time.
 */
package org.fenrirex.argon.misc;

/**
 * A timer whose value goes from 0 to 1 over its duration. The clock is the time given to update:
 * a start takes effect at the next update.
 */
public final class NormalizedTimer
{
	/**
	 * REPEAT_FOREVER starts again from 0 at each period's end; ONE_TIME stops at 1.
	 */
	public enum TypeNormalizedTimer
	{
		REPEAT_FOREVER,
		ONE_TIME
	}

	public final TypeNormalizedTimer type;

	/**
	 * Length of a period in milliseconds.
	 */
	public long duration;

	private volatile boolean running;

	/**
	 * Time of the first update after start, -1 until then.
	 */
	private volatile long startTime = -1;

	private float normalizedValue;

	public NormalizedTimer(TypeNormalizedTimer type)
	{
		this.type = type;
	}

	public void start()
	{
		startTime = -1;
		normalizedValue = 0f;
		running = true;
	}

	/**
	 * Advances the timer to the given time in milliseconds.
	 */
	public void update(long time)
	{
		if (!running) return;
		if (startTime < 0) startTime = time;
		long elapsed = time - startTime;
		if (type == TypeNormalizedTimer.REPEAT_FOREVER)
		{
			// With duration 1000 and a start at 5000, time 6250 gives elapsed 1250, so 250/1000 =
			// 0.25; a zero duration keeps the value at 0.
			normalizedValue = duration > 0 ? (elapsed % duration) / (float) duration : 0f;
		}
		else if (elapsed >= duration)
		{
			// A zero duration ends a ONE_TIME timer at its first update, with value 1.
			normalizedValue = 1f;
			running = false;
		}
		else
		{
			normalizedValue = elapsed / (float) duration;
		}
	}

	public float getNormalizedValue()
	{
		return normalizedValue;
	}

	/**
	 * True from start until a ONE_TIME timer reaches its end.
	 */
	public boolean isRunning()
	{
		return running;
	}
}
