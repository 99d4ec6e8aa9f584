/*
 * Holds an optional PhotoObject array and a selected index that starts at -1.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ItemSlots {
    public int selectedIndex = -1;
    @Nullable
    public PhotoObject[] items;
}
