/*
 * Plays back or steps through the frames held in SdkGlobals.AlgorithmCache on a main-thread
 * Handler, drawing each one into myImage. initData sets up the UI from the shared image state.
 * Unless the image is frozen and the cache holds frames, it clears and disables the controls, and
 * it runs again whenever a SocketFreezeAndDefrostEvent arrives. Playback, the step buttons and
 * dragging all move the shared cacheCursor through the seek bar, whose onProgressChanged copies
 * progress into the cursor and queues the draw. thirdImageView and secondImageView form a
 * play/pause pair, and every path shows exactly one of them.
 */
package com.hd.hda300.sdk.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.bean.ImageConfig;
import com.hd.hda300.sdk.databinding.FragmentHDA300SdkVideoBinding;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.VideoPlayTipEnum;
import com.hd.hda300.sdk.event.SocketFreezeAndDefrostEvent;
import com.hd.hda300.sdk.fragment.base.BaseBindingFragment;
import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Layouts;

/**
 * Shows frames from SdkGlobals.AlgorithmCache, either playing them every mPerFrameTime ms or
 * stepping through them. The seek bar position and AlgorithmCache.cacheCursor always track each other.
 */
public class HDA300SdkVideoFragment extends BaseBindingFragment<FragmentHDA300SdkVideoBinding>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Created in initView, which the base class calls before initData, so initData, the clicks and
     * the runnable can rely on it; bound to the main looper so ticks touch views on the UI thread.
     */
    public Handler mHandler;
    /**
     * Delay between played frames in milliseconds, which gives about 20 frames per second.
     */
    public final int mPerFrameTime = 50;

    @Override
    public boolean isEventBusEnabled() {
        // The base returns false, so this returns true and the base class registers the fragment
        // with EventBus in onCreateView.
        return !super.isEventBusEnabled();
    }

    @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN_ORDERED)
    public void event(SocketBaseEvent socketBaseEvent) {
        // A freeze or defrost changes ImageState, so the whole UI state is rebuilt; other socket
        // events are ignored.
        if (socketBaseEvent instanceof SocketFreezeAndDefrostEvent) initData();
    }

    @Override
    public int layoutResID() {
        return Layouts.fragment_h_d_a300_sdk_video;
    }

    @Override
    public void initData() {
        super.initData();
        // Every rebuild starts again from the first frame.
        SdkGlobals.AlgorithmCache.cacheCursor = 0;
        // There are three outcomes: not frozen shows PROBE_UNFROZEN, frozen with an empty cache
        // shows NO_CACHE, and otherwise the controls are enabled for the cached frames.
        if (!ImageStateEnum.FREEZE.equals(SdkGlobals.ImageState.imageState)) {
            // The listener is detached before progress is reset so that onProgressChanged does not
            // queue a draw of a frame the cache may not hold.
            binding.seekBar.setOnSeekBarChangeListener(null);
            binding.secondTextView.setText(String.valueOf(0));
            binding.seekBar.setProgress(0);
            binding.firstTextView.setText(String.valueOf(0));
            binding.seekBar.setMax(0);
            binding.thirdImageView.setVisibility(View.VISIBLE);
            binding.secondImageView.setVisibility(View.GONE);
            // Stops any playback still running.
            mHandler.removeCallbacks(mRunnable);
            binding.thirdImageView.setEnabled(false);
            binding.secondImageView.setEnabled(false);
            binding.fourthImageView.setEnabled(false);
            binding.firstImageView.setEnabled(false);
            binding.seekBar.setEnabled(false);
            binding.autoRateLayout.setRulerEnable(false);
            binding.myImage.setImageBitmap(null);
            binding.setVideoPlayTip(VideoPlayTipEnum.PROBE_UNFROZEN);
        } else if (SdkGlobals.AlgorithmCache.cache.isEmpty()) {
            binding.seekBar.setOnSeekBarChangeListener(null);
            binding.secondTextView.setText(String.valueOf(0));
            binding.seekBar.setProgress(0);
            binding.firstTextView.setText(String.valueOf(0));
            binding.seekBar.setMax(0);
            binding.thirdImageView.setVisibility(View.VISIBLE);
            binding.secondImageView.setVisibility(View.GONE);
            mHandler.removeCallbacks(mRunnable);
            binding.thirdImageView.setEnabled(false);
            binding.secondImageView.setEnabled(false);
            binding.fourthImageView.setEnabled(false);
            binding.firstImageView.setEnabled(false);
            binding.seekBar.setEnabled(false);
            binding.autoRateLayout.setRulerEnable(false);
            binding.myImage.setImageBitmap(null);
            binding.setVideoPlayTip(VideoPlayTipEnum.NO_CACHE);
        } else {
            // The listener is reattached before progress is set, so later seeks and steps draw
            // their frames.
            binding.seekBar.setOnSeekBarChangeListener(this);
            // The counter is one-based: with 10 frames it reads 1 of 10 while progress runs from 0
            // to 9.
            binding.secondTextView.setText(String.valueOf(SdkGlobals.AlgorithmCache.cacheCursor + 1));
            binding.seekBar.setProgress(SdkGlobals.AlgorithmCache.cacheCursor);
            binding.firstTextView.setText(String.valueOf(SdkGlobals.AlgorithmCache.cache.getSize()));
            binding.seekBar.setMax(SdkGlobals.AlgorithmCache.cache.getSize() - 1);
            binding.thirdImageView.setVisibility(View.VISIBLE);
            binding.secondImageView.setVisibility(View.GONE);
            mHandler.removeCallbacks(mRunnable);
            binding.thirdImageView.setEnabled(true);
            binding.secondImageView.setEnabled(true);
            binding.fourthImageView.setEnabled(true);
            binding.firstImageView.setEnabled(true);
            binding.seekBar.setEnabled(true);
            binding.autoRateLayout.setRulerEnable(true);
            binding.setVideoPlayTip(VideoPlayTipEnum.PASS);
            applyImageConfig(SdkGlobals.ImageState.imageConfig);
            // The frame is drawn explicitly because setProgress does not notify the listener when
            // progress was already 0.
            binding.myImage.post(this::renderCurrentFrame);
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.setClickListener(this);
        mHandler = new Handler(Looper.getMainLooper());
        binding.thirdImageView.setVisibility(View.VISIBLE);
        binding.secondImageView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.equals(binding.thirdImageView)) {
            binding.thirdImageView.setVisibility(View.GONE);
            binding.secondImageView.setVisibility(View.VISIBLE);
            // A finished playback leaves the cursor equal to the cache size, so pressing play
            // restarts from frame 0.
            if (SdkGlobals.AlgorithmCache.cacheCursor >= SdkGlobals.AlgorithmCache.cache.getSize()) SdkGlobals.AlgorithmCache.cacheCursor = 0;
            // Removing first keeps a single pending tick even if play is pressed twice.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, mPerFrameTime);
        } else if (view.equals(binding.secondImageView)) {
            binding.thirdImageView.setVisibility(View.VISIBLE);
            binding.secondImageView.setVisibility(View.GONE);
            mHandler.removeCallbacks(mRunnable);
        } else if (view.equals(binding.fourthImageView)) {
            binding.thirdImageView.setVisibility(View.VISIBLE);
            binding.secondImageView.setVisibility(View.GONE);
            mHandler.removeCallbacks(mRunnable);
            // Steps back one frame, clamped at 0; a changed progress fires onProgressChanged,
            // which draws the frame.
            if (--SdkGlobals.AlgorithmCache.cacheCursor < 0) SdkGlobals.AlgorithmCache.cacheCursor = 0;
            binding.seekBar.setProgress(SdkGlobals.AlgorithmCache.cacheCursor);
        } else if (view.equals(binding.firstImageView)) {
            binding.thirdImageView.setVisibility(View.VISIBLE);
            binding.secondImageView.setVisibility(View.GONE);
            mHandler.removeCallbacks(mRunnable);
            // Steps forward one frame, clamped at the last index, size - 1.
            if (++SdkGlobals.AlgorithmCache.cacheCursor >= SdkGlobals.AlgorithmCache.cache.getSize())
                SdkGlobals.AlgorithmCache.cacheCursor = SdkGlobals.AlgorithmCache.cache.getSize() - 1;
            binding.seekBar.setProgress(SdkGlobals.AlgorithmCache.cacheCursor);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks and resets the shared cursor, which lives outside this fragment.
        mHandler.removeCallbacks(mRunnable);
        SdkGlobals.AlgorithmCache.cacheCursor = 0;
    }

    // Plays the cached frames one per tick and stops after the last one
    public final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Progress is set before the increment, so onProgressChanged records and draws the
            // current frame, and only then does the cursor move on. With 3 frames the ticks show
            // 0, 1 and 2; after the last one the cursor is 3, ticking stops and the play icon
            // returns.
            binding.seekBar.setProgress(SdkGlobals.AlgorithmCache.cacheCursor);
            if (++SdkGlobals.AlgorithmCache.cacheCursor >= SdkGlobals.AlgorithmCache.cache.getSize()) {
                binding.thirdImageView.setVisibility(View.VISIBLE);
                binding.secondImageView.setVisibility(View.GONE);
            } else mHandler.postDelayed(mRunnable, mPerFrameTime);
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Keeps the one-based counter and the shared cursor in step with every progress change,
        // whether it comes from the user, a step button or playback.
        binding.secondTextView.setText(String.valueOf(progress + 1));
        SdkGlobals.AlgorithmCache.cacheCursor = progress;
        // The draw is queued on the view rather than done inline, and draws the frame at this progress.
        binding.myImage.post(() -> renderFrame(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Playback is stopped only while it is running (play icon hidden), so dragging takes over
        // from it.
        if (binding.thirdImageView.getVisibility() != View.VISIBLE) {
            mHandler.removeCallbacks(mRunnable);
            binding.thirdImageView.setVisibility(View.VISIBLE);
            binding.secondImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final void applyImageConfig(ImageConfig imageConfig) {
        // With no config there is nothing to apply.
        if (imageConfig == null) return;
        binding.autoRateLayout.loadFocusItemConfig(imageConfig.getFocusLength(), imageConfig.getFocus() + 1);
        // The depth is an index into the probe type's depth table, and a value outside that table
        // throws.
        double value = SdkGlobals.ImageState.probeType.probeDepthConfig()[imageConfig.getDepth()];
        binding.autoRateLayout.setRulerCurrentScaleValue(value);
        // Rotating 180 degrees about Y mirrors the image horizontally, and the X rotation is reset
        // to 0.
        binding.myImage.setRotationY(180);
        binding.myImage.setRotationX(0);
    }

    public final void renderCurrentFrame() {
        // Expects the cursor to be within the cache and ImageState.imageConfig to be set.
        renderFrame(SdkGlobals.AlgorithmCache.cacheCursor);
    }

    private void renderFrame(int frame) {
        // Reads the current ImageState config and model on each draw, so a changed config applies
        // from the next frame drawn.
        binding.myImage.setImageData(SdkGlobals.AlgorithmCache.cache.getFrame(frame), SdkGlobals.ImageState.imageConfig.getAlgorithmParam(), SdkGlobals.ImageState.imageModel);
    }
}
