/*
 * A preference row that fires named events when tapped or long-pressed, may restart its activity
 * after a tap, and shows an image in its widget area. The constructor reads the event names, image
 * name and restart flag from unnamespaced XML attributes, and onBindView loads the image. onClick
 * fires the click event, calls the optional EventCallback, then relaunches the hosting activity.
 */
package org.fenrirex.neon.widget;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import org.fenrirex.elio.event.EventBus;
import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.resource.ResourceHelper;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.neon.ResourceIds.LayoutIds;
import org.fenrirex.neon.ResourceIds.ViewIds;
import org.fenrirex.neon.event.internal.EventPreferenceWidgetView;
import org.fenrirex.neon.event.internal.EventCallback;

public class EventPreference extends Preference implements
    View.OnLongClickListener, ElioPreference {
  protected EventPreferenceWidgetView kotak;

  protected String onClickEvent;
  protected String onLongClickEvent;
  protected String imageName;

  protected boolean refreshActivity;

  protected EventCallback eventListener;

  public EventCallback getEventListener() {
    return eventListener;
  }

  public void setEventListener(EventCallback eventListener) {
    this.eventListener = eventListener;
  }

  public EventPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(LayoutIds.event_preference);

    // Missing attributes default to an empty event name, which fires nothing, the drawable/refresh
    // image, and refreshActivity true.
    onClickEvent = attrs.getAttributeValue(null, "onClick");
    onLongClickEvent = attrs.getAttributeValue(null, "onLongClick");
    imageName = attrs.getAttributeValue(null, "image");

    imageName = (imageName == null) ? "drawable/refresh" : imageName;

    onClickEvent = (onClickEvent == null) ? "" : onClickEvent;
    onLongClickEvent = (onLongClickEvent == null) ? "" : onLongClickEvent;

    refreshActivity = attrs.getAttributeBooleanValue(null,
        "refreshActivity",
        true);
  }

  @Override
  protected void onBindView(View view) {
    super.onBindView(view);
    kotak = (EventPreferenceWidgetView) view
        .findViewById(ViewIds.event_pref_widget_kotak);
    // The image name is resolved to a resource id on each bind; an id of zero or less loads
    // nothing.
    int img_resource = ResourceHelper.getResourceId(getContext(), imageName);
    setImage(img_resource);
  }

  @Override
  protected void onClick() {
    super.onClick();

    // Order is bus event, then callback, then restart; any exception, including a context that is
    // not an Activity, is printed and skips the remaining steps.
    try {
      if (onClickEvent.length() > 0) {
        EventBus.getInstance().fire(onClickEvent);
      }
      if (eventListener != null) {
        eventListener.trigger();
      }
      if (refreshActivity) {
        // The activity is restarted by starting its own intent again and finishing the current
        // instance.
        Activity activity = (Activity) getContext();
        activity.startActivity(activity.getIntent());
        activity.finish();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onLongClick(View v) {
    try {
      if (onLongClickEvent.length() > 0) {
        EventBus.getInstance().fire(onLongClickEvent);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Returning false leaves the long press unconsumed, so other handlers still see it.
    return false;
  }

  private void setImage(int image_resource) {
    if (image_resource > 0) {
      kotak.loadImage(getContext(), image_resource, ScalePositionType.CROP_CENTER);
    }
  }

  @Override
  public void onActivityStop(ElioPreferenceActivity activity) {
  }
}
