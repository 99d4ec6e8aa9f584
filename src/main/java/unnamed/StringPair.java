/*
 * Plain holder of a key marked non-null and a value that may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StringPair {
    @NonNull
    public String key;
    @Nullable
    public String value;
}
