/*
 * Drives ArgonActivity4OpenGL through Robolectric's ActivityController and checks two things. A
 * touch that arrives before any scene exists must not be consumed. Choosing the settings item from
 * the options menu must start ArgonSettingsActivity. Each test ends with pause, stop and destroy,
 * so the activity runs its full lifecycle before the next test builds another.
 */
package org.fenrirex.argon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.fenrirex.argon.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ArgonActivity4OpenGLTest
{
	@Test
	public void touchBeforeSceneReadyIsNotConsumed()
	{
		ActivityController<ArgonActivity4OpenGL> controller = Robolectric.buildActivity(ArgonActivity4OpenGL.class).setup();
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
		// false means the activity left the down event unhandled, because setup alone has created
		// no scene to receive it.
		assertFalse(controller.get().onTouchEvent(down));
		controller.pause().stop().destroy();
	}

	@Test
	public void menuOpensSettings()
	{
		ActivityController<ArgonActivity4OpenGL> controller = Robolectric.buildActivity(ArgonActivity4OpenGL.class).setup();
		ArgonActivity4OpenGL activity = controller.get();
		// RoboMenu stands in for the framework's menu; onCreateOptionsMenu must add menu_settings
		// to it, or findItem below returns null.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_settings)));
		// getNextStartedActivity returns the intent the activity launched, so its component names
		// the class that was started.
		assertEquals(ArgonSettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		controller.pause().stop().destroy();
	}
}
