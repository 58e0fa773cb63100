/*
 * Checks that ConfigOptionsChooser picks an RGBA_8888 display format on a device reported with
 * 2048 MB of memory and RGB_565 on one with 1024 MB. It also checks that the chooser writes its
 * choice back into the ConfigOptions it was given.
 */
package org.fenrirex.argon.android.surfaceview16;

import static org.junit.Assert.assertEquals;

import android.graphics.PixelFormat;

import org.fenrirex.argon.DeviceInfo;
import org.fenrirex.argon.android.surfaceview.ConfigOptions;
import org.fenrirex.argon.android.surfaceview.ConfigOptions.DisplayFormatType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigOptionsChooserTest
{
	private static ConfigOptionsChooser chooserFor(long totalMemoryMb, ConfigOptions options)
	{
		// DeviceInfo is a shared instance, so the memory is set before the chooser is built, and
		// the chooser sees this value.
		DeviceInfo.getInstance().totalMemoryMb = totalMemoryMb;
		return new ConfigOptionsChooser(options);
	}

	@Test
	public void picksDisplayFormatByMemory()
	{
		ConfigOptions options = new ConfigOptions();
		assertEquals(PixelFormat.RGBA_8888, chooserFor(2048, options).getPixelFormat());
		assertEquals(DisplayFormatType.RGBA_8888, options.displayFormat);

		// A fresh ConfigOptions, because the first chooser already wrote RGBA_8888 into the old
		// one.
		options = new ConfigOptions();
		assertEquals(PixelFormat.RGB_565, chooserFor(1024, options).getPixelFormat());
		assertEquals(DisplayFormatType.RGB_565, options.displayFormat);
	}
}
