package unnamed;

/**
 * Styleable attribute arrays of custom views and the index of each attribute in its array, taken
 * from the declare-styleable of the same name (res/values/attrs_common.xml) as aapt orders them.
 */
public final class SdkStyleable {
    public static final int[] AppCompatAutoRateSizeLayout = R.styleable.AppCompatAutoRateSizeLayout;
    public static final int AppCompatAutoRateSizeLayout_rulerEnable = R.styleable.AppCompatAutoRateSizeLayout_rulerEnable;
    public static final int AppCompatAutoRateSizeLayout_rulerMinScale = R.styleable.AppCompatAutoRateSizeLayout_rulerMinScale;
    public static final int AppCompatAutoRateSizeLayout_rulerCurrentScale = R.styleable.AppCompatAutoRateSizeLayout_rulerCurrentScale;
    public static final int AppCompatAutoRateSizeLayout_rulerMaxScale = R.styleable.AppCompatAutoRateSizeLayout_rulerMaxScale;
    public static final int AppCompatAutoRateSizeLayout_rulerColor = R.styleable.AppCompatAutoRateSizeLayout_rulerColor;
    public static final int AppCompatAutoRateSizeLayout_rulerFixedDepend = R.styleable.AppCompatAutoRateSizeLayout_rulerFixedDepend;

    private SdkStyleable() {
    }
}
