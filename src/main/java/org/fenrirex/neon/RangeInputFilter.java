package org.fenrirex.neon;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 
 * Custom {@link InputFilter} used for set a range for EditText numeric content.
 *
 */
public final class RangeInputFilter implements InputFilter {

    /** Minimum value.*/
    private int min;
    
    /** Maximum value.*/
    private int max;

    /**
     * Parameterized constructor.
     * 
     * @param minimum int, minimum value.
     * @param maximum int, maximum value.
     */
    public RangeInputFilter(int minimum, int maximum) {
        this.min = minimum;
        this.max = maximum;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
			int dstart, int dend) {
        // Returning null accepts the edit, and returning "" drops the typed text. The text as it
        // would be after the edit is checked; text that does not parse as an int is rejected.
        try {
            int nuovoInt = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            boolean ok = true;
            // If max is not above min, the bounds are read the other way round, so either order
            // gives the same range.
            if (max > min)
            {
                if (nuovoInt < min || nuovoInt > max) ok = false;
            }
            else
            {
                if (nuovoInt < max || nuovoInt > min) ok = false;
            }

            if (ok) return null;
        } catch (NumberFormatException nfe) { }
        return "";
    }
}
