/*
 * A settings row that stores one integer chosen with a slider in a dialog, and shows it beside the
 * row as text plus one of six level images. The slider works in an offset range from 0 to max
 * minus min, so value holds the offset and every display or save adds minValue back. onBindView
 * reads the saved number for the row preview, and onCreateDialogView builds the slider from it.
 * onProgressChanged updates the dialog text as the slider moves, and onClick writes the stepped
 * result back and refreshes the preview. onClick depends on the slider that onCreateDialogView
 * created.
 */
package org.fenrirex.neon.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.neon.ResourceIds.DrawableIds;
import org.fenrirex.neon.ResourceIds.LayoutIds;
import org.fenrirex.neon.ResourceIds.ViewIds;
import org.fenrirex.neon.seekbar.internal.SeekBarPreferenceWidgetView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener, ElioPreference {

	private TextView seekbar_preference_value;
    private SeekBarPreferenceWidgetView seekbar_preference_image;
	private TextView seekbar_dialog_valueText;
    private SeekBar seekbar;
    /**
     * Indexed 0 to 5 by rounding a value to the nearest multiple of 20 and clamping.
     */
    private int[] imageArray={
    		 DrawableIds.seekbar_0,
    	     DrawableIds.seekbar_20,
    	     DrawableIds.seekbar_40,
    	     DrawableIds.seekbar_60,
    	     DrawableIds.seekbar_80,
    	     DrawableIds.seekbar_100
    };
	/**
	 * Offset from minValue, not the absolute setting; with min 10, a saved 30 is held as 20.
	 */
	private int value=0;
	private int minValue;
	private int maxValue;
	private int stepSize;
	private String unitsLeft;
	private String unitsRight;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setWidgetLayoutResource(LayoutIds.seekbar_preference);
	
        // Attributes are read with a null namespace, so they must be unprefixed in the XML. A
        // non-numeric min, max or stepSize makes Integer.valueOf throw NumberFormatException here.
        String minString = attrs.getAttributeValue(null, "min");
        String maxString = attrs.getAttributeValue(null, "max");
        String stepString = attrs.getAttributeValue(null, "stepSize");
        unitsLeft=attrs.getAttributeValue(null, "unitsLeft");
        unitsRight=attrs.getAttributeValue(null, "unitsRight");
        // A left unit gains a separating space, so "x" gives "x 40". A missing right unit defaults
        // to "%" with no space.
        unitsLeft=(unitsLeft == null) ? "" : unitsLeft + " ";
        unitsRight=(unitsRight == null) ? "%" : unitsRight;
 
        minValue = Integer.valueOf((minString == null) ? "0" : minString);
        maxValue = Integer.valueOf((maxString == null) ? "100" : maxString);
        stepSize = Integer.valueOf((stepString == null) ? "1" : stepString);
}

   @Override
   protected void onBindView(View view) {
       super.onBindView(view);
       
       // With nothing saved, getPersistedInt returns minValue, so the offset is 0 and the preview
       // shows minValue.
       value = getPersistedInt(minValue)-minValue;
       
       // Set the image on the preference widget.
       seekbar_preference_value = (TextView) view.findViewById(ViewIds.seekbar_preference_value);
       
       seekbar_preference_image = (SeekBarPreferenceWidgetView) view.findViewById(ViewIds.seekbar_preference_image);
       
       setPreview(value+minValue);
   }
   
   /**
    * Sets the preview text and image next to the widget.
    * @param value
    */
   protected void setPreview(int value){
	   // Takes the absolute value, not the offset. 50 gives 2.5, which rounds to 3; 130 gives 6.5,
	   // rounded to 7 and clamped to 5; negatives clamp to 0.
	   int n = Math.round(value / 20.0F);
       if (n < 0) n = 0;
       if (n > 5) n = 5;
       seekbar_preference_value.setText(unitsLeft+String.valueOf(value)+unitsRight);
       seekbar_preference_image.setImageResource(imageArray[n]);
   }
   
   protected int getImageIndex(int value){
	   int n = Math.round(value / 20.0F);
       if (n < 0) n = 0;
       if (n > 5) n = 5;
       
       return n;
   }
   

	
	/* (non-Javadoc)
	 * @see android.preference.DialogPreference#onCreateDialogView()
	 */
	@Override
	protected View onCreateDialogView() {

		//inflating layout with custom seekbar
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View layout = inflater.inflate(LayoutIds.seekbar_dialog, null);
		
		seekbar_dialog_valueText=(TextView)layout.findViewById(ViewIds.seekbar_dialog_value);
		
        value = getPersistedInt(minValue)-minValue;
        // A saved value below minValue would give a negative progress, so it is pinned to 0.
        if (value < 0)
            value = 0;
        // Set the images for the minimum and maximum values.
        ImageView imageMin=(ImageView) layout.findViewById(ViewIds.seekbar_dialog_minValueImage);
        ImageView imageMax=(ImageView) layout.findViewById(ViewIds.seekbar_dialog_maxValueImage);
        
        // These end images use the absolute min and max, so with min 0 and max 50 they show
        // indices 0 and 3.
        imageMin.setImageResource(imageArray[this.getImageIndex(minValue)]);
        imageMax.setImageResource(imageArray[this.getImageIndex(maxValue)]);
        
        // Unlike the row preview, the dialog text omits unitsLeft.
        seekbar_dialog_valueText.setText(String.valueOf(value+minValue)+unitsRight);
        
        seekbar = (SeekBar)layout.findViewById(ViewIds.seekbar_dialog_seekbar);
        // With min 10 and max 50 the slider runs from 0 to 40, and a saved 30 starts at progress
        // 20.
        seekbar.setMax(maxValue-minValue);
        seekbar.setOnSeekBarChangeListener(this);
        // stepSize only sets the key increment here. Touch dragging still reports every integer,
        // which onProgressChanged snaps.
        seekbar.setKeyProgressIncrement(stepSize);
		seekbar.setProgress(value);

		return layout;
	}

	/* (non-Javadoc)
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onProgressChanged(android.widget.SeekBar, int, boolean)
	 */
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (stepSize>0){
			// progress / stepSize is integer division, so the result snaps down rather than to the
			// nearest step. With stepSize 5, progress 7 and 9 both give 5, and Math.round of the
			// int leaves it unchanged.
			value=Math.round(progress / stepSize) * stepSize;
		} 
		else value=progress;
		seekbar_dialog_valueText.setText(String.valueOf(value+minValue)+unitsRight);
		// Listeners receive the absolute value. Their boolean result is ignored, so the dialog
		// text has already changed either way.
		callChangeListener(value+minValue);
	}

	/* (non-Javadoc)
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onStartTrackingTouch(android.widget.SeekBar)
	 */
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	/* (non-Javadoc)
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onStopTrackingTouch(android.widget.SeekBar)
	 */
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == DialogInterface.BUTTON_POSITIVE){
		    // User clicked OK, so save the current value as the new persisted value
			if (shouldPersist()) {
				// Saves the bar progress, stepped as the dialog shows it, plus minValue as the
				// absolute value and refreshes the row preview to match.
				this.value = (stepSize > 0) ? Math.round(seekbar.getProgress() / stepSize) * stepSize : seekbar.getProgress();
				this.setPreview(this.value+minValue);
		        persistInt(this.value+minValue);
		    }
		}
		// Called for every button, so the base DialogPreference still records which button closed
		// the dialog.
		super.onClick(dialog, which);

	}

	/* (non-Javadoc)
	 * @see org.fenrirex.elio.android.ElioPreference#onActivityStop(org.fenrirex.elio.android.ElioPreferenceActivity)
	 */
	public void onActivityStop(ElioPreferenceActivity activity) {
		
	}
}
