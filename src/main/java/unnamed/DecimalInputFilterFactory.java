package unnamed;

import android.text.InputFilter;

/** Makes the filter that keeps a number field to the given digits after the decimal point. */
public class DecimalInputFilterFactory {

    public InputFilter create(int digits) {
        return new DecimalDigitsFilter(digits);
    }
}
