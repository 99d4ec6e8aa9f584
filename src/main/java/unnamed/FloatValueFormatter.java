package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** A chart label made from a float value: what the ranking pop-up's axis and bar labels override. */
public abstract class FloatValueFormatter extends ValueFormatter {
    @Override
    public abstract String getFormattedValue(float value);
}
