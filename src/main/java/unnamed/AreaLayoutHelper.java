package unnamed;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/** Lays out the rows of an area level (AreaItemAdapter) one under another, as a vlayout list. */
public class AreaLayoutHelper extends LinearLayoutHelper {
}
