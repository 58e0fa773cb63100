package org.fenrirex.elio.android;

/**
 * A preference hosted by an <code>ElioPreferenceActivity</code>. The activity calls
 * <code>onActivityStop</code> on each of its ElioPreference rows when it stops.
 * 
 * @see ElioPreferenceActivity
 * @see PreferenceUtils
 */
public interface ElioPreference extends ActivityStopListener{
}
