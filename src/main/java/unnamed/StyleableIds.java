package unnamed;

/**
 * Styleable attribute arrays of custom views and the index of each attribute in its array, taken
 * from the declare-styleable of the same name (res/values/attrs_common.xml) as aapt orders them.
 */
public final class StyleableIds {
    public static final int[] EartagMaxHeightScrollView = R.styleable.EartagMaxHeightScrollView;
    public static final int EartagMaxHeightScrollView_eartagMaxHeight = R.styleable.EartagMaxHeightScrollView_eartagMaxHeight;
    public static final int[] EartagLabedittext = R.styleable.EartagLabedittext;
    public static final int EartagLabedittext_eartagLabText = R.styleable.EartagLabedittext_eartagLabText;
    public static final int EartagLabedittext_eartagLabColor = R.styleable.EartagLabedittext_eartagLabColor;
    public static final int EartagLabedittext_eartagInputText = R.styleable.EartagLabedittext_eartagInputText;
    public static final int EartagLabedittext_eartagInputColor = R.styleable.EartagLabedittext_eartagInputColor;
    public static final int EartagLabedittext_eartagHintText = R.styleable.EartagLabedittext_eartagHintText;
    public static final int[] EartagItemView = R.styleable.EartagItemView;
    public static final int EartagItemView_eartagLeftIcon = R.styleable.EartagItemView_eartagLeftIcon;
    public static final int EartagItemView_eartagRightIcon = R.styleable.EartagItemView_eartagRightIcon;
    public static final int EartagItemView_eartagItemTitle_P = R.styleable.EartagItemView_eartagItemTitle_P;
    public static final int EartagItemView_eartagItemTitle_color = R.styleable.EartagItemView_eartagItemTitle_color;
    public static final int EartagItemView_eartagItemTitle_size = R.styleable.EartagItemView_eartagItemTitle_size;
    public static final int EartagItemView_eartagItem_flag = R.styleable.EartagItemView_eartagItem_flag;
    public static final int EartagItemView_eartagItemTitle_right = R.styleable.EartagItemView_eartagItemTitle_right;
    public static final int EartagItemView_eartagItemTitle_right_color = R.styleable.EartagItemView_eartagItemTitle_right_color;
    public static final int EartagItemView_eartagItemTitle_right_size = R.styleable.EartagItemView_eartagItemTitle_right_size;
    public static final int EartagItemView_eartagItemTitle_right_hint = R.styleable.EartagItemView_eartagItemTitle_right_hint;
    public static final int EartagItemView_eartagItemTitle_right_textstyle = R.styleable.EartagItemView_eartagItemTitle_right_textstyle;
    public static final int EartagItemView_eartagItemBackgroundColor = R.styleable.EartagItemView_eartagItemBackgroundColor;
    public static final int EartagItemView_eartagItemTitle_pstytle = R.styleable.EartagItemView_eartagItemTitle_pstytle;
    public static final int EartagItemView_eartagDividerVisible = R.styleable.EartagItemView_eartagDividerVisible;
    public static final int EartagItemView_eartagShowarrow = R.styleable.EartagItemView_eartagShowarrow;
    public static final int EartagItemView_eartagDividerLeftMargin = R.styleable.EartagItemView_eartagDividerLeftMargin;
    public static final int EartagItemView_eartagDividerRightMargin = R.styleable.EartagItemView_eartagDividerRightMargin;
    public static final int[] CleanTittleStyle = R.styleable.CleanTittleStyle;
    public static final int CleanTittleStyle_clean_leftText = R.styleable.CleanTittleStyle_clean_leftText;
    public static final int CleanTittleStyle_clean_RightText = R.styleable.CleanTittleStyle_clean_RightText;
    public static final int[] track_maxHeight_RecyclerView = R.styleable.track_maxHeight_RecyclerView;
    public static final int track_maxHeight_RecyclerView_track_maxRcvHight = R.styleable.track_maxHeight_RecyclerView_track_maxRcvHight;
    public static final int[] Track_ItemControlTimeStyle = R.styleable.Track_ItemControlTimeStyle;
    public static final int Track_ItemControlTimeStyle_track_title = R.styleable.Track_ItemControlTimeStyle_track_title;
    public static final int Track_ItemControlTimeStyle_track_imgLable = R.styleable.Track_ItemControlTimeStyle_track_imgLable;
    public static final int Track_ItemControlTimeStyle_track_showLine = R.styleable.Track_ItemControlTimeStyle_track_showLine;

    private StyleableIds() {
    }
}
