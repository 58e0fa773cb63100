/*
 * Draws the colour picker's hue strip as a vertical gradient and marks the current hue with a line
 * across it. The strip is redrawn whenever setHue changes the hue.
 */
package org.fenrirex.neon.colorpicker.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical hue strip of the colour picker: hue 360 at the top down to 0 at the bottom, with a
 * marker line at the current hue.
 */
public class ColorHueColumn extends View {

	private final Paint paint = new Paint();
	private final Paint marker = new Paint();
	private float hue;

	public ColorHueColumn(Context context, AttributeSet attrs) {
		super(context, attrs);
		marker.setColor(Color.BLACK);
		marker.setStrokeWidth(3f);
	}

	public void setHue(float hue) {
		this.hue = hue;
		// invalidate schedules onDraw so the marker moves to the new hue.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int h = getMeasuredHeight();
		int[] colors = new int[7];
		for (int i = 0; i < colors.length; i++) {
			// Seven stops at 360, 300 and so on down to 0. Both ends are red, so the gradient
			// wraps the whole colour circle.
			colors[i] = Color.HSVToColor(new float[] { 360f - 60f * i, 1f, 1f });
		}
		// Null positions space the seven stops evenly from top to bottom.
		paint.setShader(new LinearGradient(0, 0, 0, h, colors, null, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, getMeasuredWidth(), h, paint);
		// Example: on a strip 360 px tall, hue 90 puts the marker at y = 360 - 90 = 270.
		float y = h - hue * h / 360f;
		canvas.drawLine(0, y, getMeasuredWidth(), y, marker);
	}
}
