package unnamed;

import java.util.Arrays;

/** Builds the {@link RenderParams} of a probe; only the first steerCount steer offsets are kept. */
public final class RenderParamsBuilder {
    private RenderParamsBuilder() {}

    public static RenderParams build(float startDepth, float endDepth, float step, int lines,
                                     int samples, int aperture, int steerCount, float[] steers) {
        RenderParams params = new RenderParams();
        params.startDepth = startDepth;
        params.endDepth = endDepth;
        params.step = step;
        params.lines = lines;
        params.samples = samples;
        params.aperture = aperture;
        params.steers = Arrays.copyOf(steers, steerCount);
        return params;
    }
}
