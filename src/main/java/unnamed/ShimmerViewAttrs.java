package unnamed;

/**
 * ShimmerView 的样式属性
 *
 */
public final class ShimmerViewAttrs {
    /**
     * The index constants below point into this array, so element order must match them.
     */
    public static final int[] ShimmerView = {
            R.attr.reflectionColor
    };
    /**
     * <p>Index of the reflectionColor attribute in the {@link #ShimmerView} array.
     *
     */
    public static final int ShimmerView_reflectionColor = 0;

    /**
     * Holds constants only; no instances.
     */
    private ShimmerViewAttrs() {}
}
