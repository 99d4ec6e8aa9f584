/*
 * Float animatable value whose animation is a FloatKeyframeAnimation over its own keyframes. The
 * no-argument form holds a single keyframe at 0.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;
import java.util.List;

public class FloatKeyframeHolder extends AnimatableFloatValue {
    public FloatKeyframeHolder() {
        // A single keyframe at 0F yields a constant value of 0.
        super(Collections.singletonList(new Keyframe<>(0F)));
    }

    public FloatKeyframeHolder(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        // Each call builds a new animation over the same keyframe list.
        return new FloatKeyframeAnimation(getKeyframes());
    }
}
