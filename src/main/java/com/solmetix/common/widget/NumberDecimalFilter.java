/*
 * Key listener that accepts unsigned decimal numbers and refuses a "0" typed as the first
 * character.
 */
package com.solmetix.common.widget;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class NumberDecimalFilter extends DigitsKeyListener {

    public NumberDecimalFilter() {
        // false, true: no sign allowed, decimal point allowed.
        super(false, true);
    }

    public NumberDecimalFilter setDigits(int value){
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Inserting exactly "0" at the start returns an empty replacement; other input goes to the
        // digit check.
        if (dstart == 0) {
            if (source.equals("0")) {
                return "";
            }
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
