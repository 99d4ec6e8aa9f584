package com.solmetix.userinforcamera;

/**
 * The binding variables of the user-info camera layouts.
 */
public class BR {
    public static final int _all = 0;

    public static final int click = 1;

    public static final int clickListener = 2;

    public static final int viewModel = 3;
}
