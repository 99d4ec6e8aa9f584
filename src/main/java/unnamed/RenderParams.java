package unnamed;

/**
 * What scan conversion needs of a probe at one depth index: the depths of the first and last
 * sample, the sampling step, the lines and samples of a frame, the aperture, and the steer offset
 * of each line group.
 */
public final class RenderParams {
    public float startDepth;
    public float endDepth;
    public float step;
    public int lines;
    public int samples;
    public int aperture;
    public float[] steers;
}
