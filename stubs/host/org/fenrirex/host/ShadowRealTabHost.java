package org.fenrirex.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host stand-in (stubs/host): Robolectric's own TabHost and TabSpec shadows record tabs instead of
 * adding them, and find the TabWidget only in an Activity's content, so a TabHost in a dialog (the
 * colour picker) gets none. These shadows implement nothing, so the real TabHost runs. Both are
 * registered with shadows= in robolectric.properties.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

	/** The real TabSpec. */
	@Implements(TabHost.TabSpec.class)
	public static class ShadowRealTabSpec {
	}
}
