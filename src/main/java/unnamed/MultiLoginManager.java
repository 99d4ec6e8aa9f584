package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Whether this device may stay signed in beside the phone: not on a pad of a brand that turned it off. */
public class MultiLoginManager {
    private static final MultiLoginManager INSTANCE = new MultiLoginManager();

    private volatile List<String> disabledBrands = new ArrayList<>();

    public static MultiLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDisabledBrands(List<String> brands) {
        disabledBrands = new ArrayList<>(brands);
    }

    public boolean isMultiLoginAllowed(String brand) {
        return brand == null || !disabledBrands.contains(brand.toLowerCase(Locale.ROOT));
    }

    public boolean isMultiLoginAllowed() {
        return isMultiLoginAllowed(Build.BRAND);
    }
}
