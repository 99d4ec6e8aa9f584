/*
 * Turns the time passed since start() into eased progress for a subclass, one frame at a time.
 * start() arms the animator, and the first advance(time) after it records that frame's time as the
 * origin. Each call then clamps elapsed/duration to 0..1, runs it through the interpolator if one
 * is set, and passes it to applyProgress.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * 一个可以插值的动画器
 */
public abstract class InterpolatedAnimator {
    /**
     * 开始时间；-2 表示未运行，-1 表示等待下一帧开始
     */
    public long startTime = -2;

    public Interpolator interpolator;

    /**
     * 动画持续时间
     */
    public int duration;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 应用当前进度（0~1，已经过插值）
     */
    public abstract void applyProgress(float timeProgress);

    public boolean advance(long time) {
        // Not started, or already finished: nothing is applied and no further frame is asked for.
        if (startTime == -2) {
            return false;
        }
        //传入的是当前帧的时间，startTime为-1时把当前帧的时间作为开始时间
        if (startTime == -1) {
            startTime = time;
        }

        int currentDuration = (int) (time - startTime);
        //获得时间的百分比，以duration为参照物
        float timeProgress = duration > 0 ? currentDuration / (float) duration : 1;
        timeProgress = clamp(timeProgress, 0, 1);
        if (interpolator != null) {
            timeProgress = interpolator.getInterpolation(timeProgress);
        }
        applyProgress(timeProgress);
        //到达持续时间后标记为结束
        if (currentDuration >= duration) {
            startTime = -2;
        }
        // The frame that reaches the duration still has full progress applied before false is
        // returned.
        return startTime != -2;
    }

    public final float clamp(float value, float min, float max) {
        if (value > max) {
            value = max;
        } else if (value < min) {
            value = min;
        }
        return value;
    }


    public void reset() {
        startTime = -2;
    }

    public void start() {
        startTime = -1;
    }

}
