package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public class FloatKeyframeHolder extends KeyframeListBase<Float, Float> {
    public FloatKeyframeHolder() {
        // Without keyframes, the holder starts from the single value 0.
        super(0F);
    }

    public FloatKeyframeHolder(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        // Each call builds a new animator over the same keyframe list.
        return new FloatKeyframeAnimator(keyframes);
    }
}
