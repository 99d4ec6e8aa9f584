package com.solmetix.eartag;

/**
 * Binding variable ids, alphabetical from 1 after _all at 0; each id must stay unique.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int dialogTitle = 2;

  public static final int itemClickListener = 3;

  public static final int itemData = 4;

  public static final int selected = 5;

  public static final int viewModel = 6;
}
