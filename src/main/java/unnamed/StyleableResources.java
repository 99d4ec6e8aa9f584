package unnamed;

/**
 * Styleable attribute arrays of custom views and the index of each attribute in its array, taken
 * from the declare-styleable of the same name (res/values/attrs_common.xml) as aapt orders them.
 */
public final class StyleableResources {
    public static final int[] XDash = R.styleable.XDash;
    public static final int XDash_common_dashImg = R.styleable.XDash_common_dashImg;
    public static final int XDash_common_height = R.styleable.XDash_common_height;
    public static final int XDash_common_dashStyle = R.styleable.XDash_common_dashStyle;
    public static final int[] FlowLayoutViewGroup = R.styleable.FlowLayoutViewGroup;
    public static final int FlowLayoutViewGroup_common_itemMargin = R.styleable.FlowLayoutViewGroup_common_itemMargin;
    public static final int FlowLayoutViewGroup_common_rowMargin = R.styleable.FlowLayoutViewGroup_common_rowMargin;
    public static final int FlowLayoutViewGroup_common_alignType = R.styleable.FlowLayoutViewGroup_common_alignType;
    public static final int FlowLayoutViewGroup_common_itemTextColor = R.styleable.FlowLayoutViewGroup_common_itemTextColor;
    public static final int FlowLayoutViewGroup_common_itemCanChecked = R.styleable.FlowLayoutViewGroup_common_itemCanChecked;
    public static final int[] CommonEnterItemViewStyle = R.styleable.CommonEnterItemViewStyle;
    public static final int CommonEnterItemViewStyle_common_leftDrawable = R.styleable.CommonEnterItemViewStyle_common_leftDrawable;
    public static final int CommonEnterItemViewStyle_common_contentText = R.styleable.CommonEnterItemViewStyle_common_contentText;
    public static final int[] ViewWithLine = R.styleable.ViewWithLine;
    public static final int ViewWithLine_common_leftSize = R.styleable.ViewWithLine_common_leftSize;
    public static final int ViewWithLine_common_rightSize = R.styleable.ViewWithLine_common_rightSize;
    public static final int ViewWithLine_common_rightHeight = R.styleable.ViewWithLine_common_rightHeight;
    public static final int ViewWithLine_common_topSize = R.styleable.ViewWithLine_common_topSize;
    public static final int ViewWithLine_common_bottomSize = R.styleable.ViewWithLine_common_bottomSize;
    public static final int ViewWithLine_common_leftTopMargin = R.styleable.ViewWithLine_common_leftTopMargin;
    public static final int ViewWithLine_common_rightTopMargin = R.styleable.ViewWithLine_common_rightTopMargin;
    public static final int ViewWithLine_common_leftBottomMargin = R.styleable.ViewWithLine_common_leftBottomMargin;
    public static final int ViewWithLine_common_rightBottomMargin = R.styleable.ViewWithLine_common_rightBottomMargin;
    public static final int ViewWithLine_common_leftColor = R.styleable.ViewWithLine_common_leftColor;
    public static final int ViewWithLine_common_rightColor = R.styleable.ViewWithLine_common_rightColor;
    public static final int ViewWithLine_common_topColor = R.styleable.ViewWithLine_common_topColor;
    public static final int ViewWithLine_common_bottomColor = R.styleable.ViewWithLine_common_bottomColor;

    private StyleableResources() {
    }
}
