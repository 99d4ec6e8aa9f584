package unnamed;

/**
 * Holds style resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StyleRes2 {
    public static final int TrackDialogMenuAnimStyle = 2131886087;
    public static final int TrackPhotoChooseWindowStyle = 2131886088;
    public static final int mypopwindow_right_style = 2131886090;

    private StyleRes2() {
    }
}
