package org.fenrirex.elio.android;

/**
 * Listener notified by the <code>ElioPreferenceActivity</code> when it is created.
 * 
 * @see ElioPreferenceActivity
 */
public interface ActivityStopListener{
	/**
	 * Invoked by the ElioPreferenceActivity in its onCreate method.
	 * @param classToStop the preference activity
	 */
	public void onActivityStop(ElioPreferenceActivity classToStop);
}
