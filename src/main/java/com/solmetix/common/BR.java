package com.solmetix.common;

/**
 * Binding variable ids, alphabetical from 1 after _all at 0; each id must stay unique.
 */
public class BR {
  public static final int _all = 0;

  public static final int backFatValue = 1;

  public static final int click = 2;

  public static final int clickListener = 3;

  public static final int dialogTitle = 4;

  public static final int itemClickListener = 5;

  public static final int itemData = 6;

  public static final int itemListener = 7;

  public static final int selected = 8;

  public static final int touchListener = 9;

  public static final int videoPlayTip = 10;

  public static final int viewModel = 11;
}
