/*
 * Reads display size and density from the Android window manager into a caller-supplied
 * ScreenInfo, then derives aspect ratio, per-axis scale and a resolution type. populate fills the
 * given instance and returns it, so callers may reuse one object. setSize can also be called
 * alone, and it reads DisplayScale.current, which must already be set.
 */
package org.fenrirex.argon;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import org.fenrirex.argon.android.ScreenDensityClassType;
import org.fenrirex.argon.opengl.DisplayScale;
import org.fenrirex.elio.resource.ResourceHelper;

public final class ScreenInfo
{
	/**
	 * The true width of the physical screen.
	 */
	public int width;
	/**
	 * The true height of the physical screen.
	 */
	public int height;
	
	/**
	 * The screen resolution.
	 */
	public ScreenResolutionType resolutionType;
	
	public float aspectRatio;
	
	public boolean scaleUp;
	public float scaleX;
	public float scaleY;	
	
	
	public float density;
	public int densityDpi;
	public ScreenDensityClassType densityClass;


	/**
	 * Populate context information with current screen info ...
	 * 
	 * @param activityContext
	 */
	public static ScreenInfo populate(Context activityContext, ScreenInfo info)
	{
		WindowManager w = (WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		d.getMetrics(metrics);

		int width = metrics.widthPixels;
		// These metrics give the area visible to the app; the version checks below replace it with
		// the full size when the platform offers it.
		int height = metrics.heightPixels;

		// includes window decorations (statusbar bar/menu bar)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			// getRawWidth and getRawHeight are reached through reflection; on any failure the
			// metrics size from above is kept.
			try
			{
				width = (Integer) Display.class.getMethod("getRawWidth").invoke(d);
				height = (Integer) Display.class.getMethod("getRawHeight").invoke(d);
			}
			catch (Exception ignored)
			{
			}   
		}

		// includes window decorations (statusbar bar/menu bar)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			try
			{
				Point realSize = new Point();
				// getRealSize fills the Point in place, and any reflection failure keeps the
				// earlier size.
				Display.class.getMethod("getRealSize", Point.class).invoke(d, realSize);
				width = realSize.x;
				height = realSize.y;
			}
			catch (Exception ignored)
			{
			}
		}
		
		info.densityClass = ScreenDensityClassType.valueOf(
				ResourceHelper.getString(activityContext, ResourceIds.StringResources.argon_checkdensity));
		info.densityDpi = metrics.densityDpi;
		info.density = metrics.density;
		
		info.setSize(width, height);
		info.resolutionType = ScreenResolutionType.findMatch(info.width,info.height);
		
		return info;
	}

	public final void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
		// Float division: with a height of 0 this gives Infinity, or NaN when the width is also 0.
		this.aspectRatio = ((float) width) / height;
		
		// Only one axis is scaled. A ratio of 1.5 gives scaleX 1.5 and scaleY 1; a ratio of 0.5
		// gives scaleX 1 and scaleY 2; a ratio of exactly 1 takes the else branch and gives 1 and
		// 1.
		this.scaleUp = DisplayScale.current.ratio>1f;
		if(this.scaleUp)
		{
			this.scaleX = DisplayScale.current.ratio;
			this.scaleY= 1f;
		}
		else
		{
			this.scaleX = 1f;
			this.scaleY= 1f/DisplayScale.current.ratio;
		}
	}
	
}
