package com.solmetix.watermark;

/**
 * The binding variables of the watermark layouts.
 */
public class BR {
    public static final int _all = 0;

    public static final int clickListener = 1;

    public static final int viewModel = 2;
}
