package unnamed;

/**
 * Holds style resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StyleIds {
    public static final int BaseBottomSheetDialogStyle = 2131886080;
    public static final int BaseDialogStyle = 2131886081;
    public static final int DialogStyle_Bottom = 2131886082;
    public static final int LoadDialogStyle = 2131886083;
    public static final int PopAnim_Scale_DOWN2UP = 2131886084;
    public static final int PopAnim_Scale_LT2RB = 2131886085;
    public static final int PopAnim_btb = 2131886086;
    public static final int WatermarkDialogMenuAnimStyle = 2131886089;
    public static final int mypopwindow_right_style = 2131886090;
    public static final int watermark_PhotoChooseWindowStyle = 2131886091;

    private StyleIds() {
    }
}
