/*
 * Stand-in for the host app's mail module (alimei utils), which is not rebuilt: slides a view in
 * or out along its height. The letters are the module's (obfuscated) names: g slides in, c slides
 * out.
 */
package com.alibaba.alimei.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorUtils {

    public enum Orientation {
        BOTTOM_TO_TOP,
        TOP_TO_BOTTOM
    }

    private AnimatorUtils() {
    }

    private static float height(View view) {
        return Math.max(view.getHeight(), view.getMeasuredHeight());
    }

    public static Animator g(View view, Orientation orientation) {
        float from = orientation == Orientation.BOTTOM_TO_TOP ? height(view) : -height(view);
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, 0f).setDuration(200);
    }

    public static AnimatorSet c(View view, Orientation orientation) {
        float to = orientation == Orientation.TOP_TO_BOTTOM ? height(view) : -height(view);
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, to).setDuration(200));
        return set;
    }
}
