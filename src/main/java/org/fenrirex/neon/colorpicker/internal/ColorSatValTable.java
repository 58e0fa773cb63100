/*
 * Draws the colour picker's saturation and value square for the current hue and marks the chosen
 * point with a ring. The point comes from the public sat and val fields, and a hue change through
 * setHue redraws the square.
 */
package org.fenrirex.neon.colorpicker.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Saturation/value square of the colour picker for one hue: saturation grows left to right, value
 * falls top to bottom. A ring marks the point (sat, val).
 */
public class ColorSatValTable extends View {

	/**
	 * sat and val are 0 to 1 fractions; a change to them shows only on the next redraw, since
	 * setting them does not call invalidate.
	 */
	public float sat;
	public float val;
	private float hue;
	private final Paint paint = new Paint();
	private final Paint marker = new Paint();

	public ColorSatValTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		marker.setStyle(Paint.Style.STROKE);
		marker.setStrokeWidth(3f);
		marker.setColor(Color.WHITE);
	}

	public void setHue(float hue) {
		this.hue = hue;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		Shader value = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
		int pure = Color.HSVToColor(new float[] { hue, 1f, 1f });
		Shader saturation = new LinearGradient(0, 0, w, 0, Color.WHITE, pure, Shader.TileMode.CLAMP);
		// Multiplying the two gradients makes the top-left white, the top-right the pure hue and
		// the whole bottom edge black.
		paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(0, 0, w, h, paint);
		// Example: sat 0.5 and val 0.25 on a 200×100 view put the ring at (100, 75), with an 8 px
		// radius.
		canvas.drawCircle(sat * w, (1f - val) * h, 8f, marker);
	}
}
