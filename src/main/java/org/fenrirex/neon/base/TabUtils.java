/*
 * Builds tab labels and tab content for a TabHost that the app sets up itself, inflating each
 * label from a layout and handing existing views over as content.
 */
package org.fenrirex.neon.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.fenrirex.neon.ResourceIds;

/**
 * Helpers for a TabHost that is not hosted by a TabActivity.
 */
public final class TabUtils {

	private TabUtils() {
	}

	/**
	 * A tab label from layout tab_indicator: the title, and the icon when one is given.
	 */
	public static View createIndicator(Context context, TabHost tabHost, CharSequence title, Drawable icon) {
		// attachToRoot is false, so the view is only built here; the TabHost adds it when the
		// indicator is set on a tab spec.
		View indicator = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.tab_indicator,
				tabHost.getTabWidget(), false);
		((TextView) indicator.findViewById(ResourceIds.ViewIds.tab_title)).setText(title);
		ImageView image = (ImageView) indicator.findViewById(ResourceIds.ViewIds.tab_icon);
		image.setImageDrawable(icon);
		// A null icon hides the image view with GONE, so the title does not leave room for an
		// empty icon.
		image.setVisibility(icon == null ? View.GONE : View.VISIBLE);
		return indicator;
	}

	/**
	 * Hands an existing view to the TabHost as a tab's content.
	 */
	public static final class ContentFactory implements TabHost.TabContentFactory {
		private final View content;

		public ContentFactory(View content) {
			this.content = content;
		}

		@Override
		public View createTabContent(String tag) {
			// Returns the same view for every tag, so one factory serves just one tab.
			return content;
		}
	}
}
