/*
 * A digit-only text field whose bounds and digit count come from the unprefixed XML attributes
 * minValue, maxValue and fixedLenght, with defaults of 0, 999 and 3. The constructor sizes the
 * view from the digit count and installs a length filter and a RangeInputFilter, so typed text
 * stays within the range. increment and decrement step the value by one and clamp it. Losing focus
 * with empty text writes minValue back.
 */
package org.fenrirex.neon;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import org.fenrirex.elio.resource.ResourceHelper;

/**
 * 
 * Numeric EditText extended class.
 *
 */
public class EditTextNumeric extends EditText {

	/** Maximum int value displayed. */
	protected int maxValue = 999;
	/** Minimum int value displayed. */
	protected int minValue = 0;
	/** Lenght of the int value string. */
	protected int fixedLength = 3;
	
	public boolean active = true;
	
    public EditTextNumeric ( Context context, AttributeSet attrs ) {
        super( context, attrs );
        
        setInputType( InputType.TYPE_CLASS_NUMBER );
        
    	// Attributes are read with a null namespace. A present value that is not an int makes
    	// Integer.parseInt throw from the constructor.
    	String xml_minValue = attrs.getAttributeValue(null, "minValue");
    	String xml_maxValue = attrs.getAttributeValue(null, "maxValue");
    	String xml_fixedLenght = attrs.getAttributeValue(null, "fixedLenght");
    	
    	if (xml_minValue != null) minValue = Integer.parseInt(xml_minValue);
    	if (xml_maxValue != null) maxValue = Integer.parseInt(xml_maxValue);
    	if (xml_fixedLenght != null) fixedLength = Integer.parseInt(xml_fixedLenght);

    	// The width is the width of one "0" times fixedLength + 2.2, which leaves room beyond the
    	// digits; for example, 3 digits with a 10 px zero give 52 px.
    	setWidth((int) (ResourceHelper.measureText("0", this.getTextSize()) * (fixedLength + 2.2f)));
    	

        InputFilter[] FilterArray = new InputFilter[2]; 
        // The length filter caps the digit count, and the range filter drops any edit whose
        // resulting number falls outside minValue..maxValue.
        FilterArray[0] = new InputFilter.LengthFilter(fixedLength);
        FilterArray[1] = new RangeInputFilter(minValue, maxValue);
        setFilters(FilterArray);

        setOnFocusChangeListener(new OnFocusChangeListener() {
    		@Override
    		public void onFocusChange(View v, boolean hasFocus) {
    			if (hasFocus == false) {
    				if (getText() == null || getText().length() == 0) {
    					// Only empty text is replaced on blur, so a value that passed the filters
    					// is left as typed.
    					setText(String.valueOf(minValue));
    				}
    			}
    		}
    	});

        
    }
    
    /**
     * Text that does not parse gives 0, which can lie outside minValue..maxValue.
     */
    public int getValue() {
    	int result = 0;
    	try {
    		result = Integer.parseInt( this.getText().toString() );
    	} catch (NumberFormatException ex) { }
    	return result;
    }
    
    public final void increment() {
    	// The text must hold an int here, because unlike getValue a parse failure is not caught.
    	int value = Integer.parseInt( this.getText().toString() );
    	
    	value += 1;
    	if (value > maxValue) value = maxValue;
    	// Clamping both ends also lifts a value below minValue up to minValue.
    	if (value < minValue) value = minValue;
    	
		this.setText(String.valueOf(value));
    }


    public final void decrement() {
    	int value = Integer.parseInt( this.getText().toString() );
		value -= 1;
    	if (value > maxValue) value = maxValue;
    	if (value < minValue) value = minValue;
		this.setText(String.valueOf(value));
    }
}
