package com.hd.hda300.sdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hd.hda300.sdk.HDA300Sdk;
import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.so.HDA300SoUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The SDK's measuring and playback screens over the frames that the live image has cached. */
@RunWith(RobolectricTestRunner.class)
public class HDA300SdkFragmentsTest {

    private static final int LINES = 160;
    private static final int SAMPLES = 510;

    private AppCompatActivity host;

    @Before
    public void setUp() {
        HDA300Sdk.init(RuntimeEnvironment.getApplication());
        SdkGlobals.AlgorithmCache.cache.clear();
        SdkGlobals.AlgorithmCache.cacheCursor = 0;
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void backFatMeasureTipsUntilFrozenThenMeasuresTheLastFrame() {
        SdkGlobals.ImageState.imageState = ImageStateEnum.DEFROST;
        show(HDA300SdkBackFatMeasureFragment.create(2));
        assertEquals(List.of("图像未冻结"), shownTexts());

        SdkGlobals.ImageState.imageState = ImageStateEnum.FREEZE;
        show(HDA300SdkBackFatMeasureFragment.create(2));
        assertEquals(List.of("当前未生成图像"), shownTexts());

        byte[] frame = new byte[LINES * SAMPLES];
        for (int line = 0; line < LINES; line++) {
            for (int s = 0; s < SAMPLES; s++) {
                frame[line * SAMPLES + s] = (byte) (s % 100 == 0 || s % 100 == 1 ? 200 : 10);
            }
        }
        SdkGlobals.AlgorithmCache.cache.appendAll(new byte[LINES * SAMPLES], frame);
        HDA300SdkBackFatMeasureFragment measure = HDA300SdkBackFatMeasureFragment.create(2);
        List<Double> results = new ArrayList<>();
        measure.setRealtimeResultListener(results::add);
        show(measure);
        double[] params = SdkGlobals.ImageState.imageConfig.getAlgorithmParam().clone();
        params[15] = 2;
        double[] found = HDA300SoUtil.getInstance().measureAutoBackFat(frame, params);
        assertTrue(found[0] != -9999);
        double thickness = found[found.length - 1] - 2;
        assertEquals(List.of(thickness), results);
        assertEquals(List.of(String.format("背膘厚度：%.1fmm", thickness)), shownTexts());
    }

    @Test
    public void backFatMeasureKeepsItsStartValueAndRulerColourWhenRecreated() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, HDA300SdkBackFatMeasureFragment.newInstance(3, 7)).commitNow();
        controller.recreate();   // e.g. the screen is rotated
        HDA300SdkBackFatMeasureFragment restored = (HDA300SdkBackFatMeasureFragment) controller.get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(3, restored.baseValue, 0);
        assertEquals(7, restored.rulerMode);
    }

    /** Raising the ruler's top lets its level go above the old top. */
    @Test
    public void rulerLevelIsCappedAtTheNewTop() {
        com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout2 ruler =
                new com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout2(host, null);
        ruler.updateRuler(0, 9, 10);
        assertEquals(9, ruler.rulerCurrentScale);
    }

    @Test
    public void gestationMeasuresTheLastFrameForItsListenerOnly() {
        SdkGlobals.ImageState.imageState = ImageStateEnum.FREEZE;
        byte[] frame = new byte[LINES * SAMPLES];
        for (int line = 0; line < LINES; line++) {
            for (int s = 0; s < SAMPLES; s++) {
                frame[line * SAMPLES + s] = (byte) (s % 100 == 0 || s % 100 == 1 ? 200 : 10);
            }
        }
        SdkGlobals.AlgorithmCache.cache.appendAll(frame);
        HDA300SdkGestationMeasureFragment gestation = new HDA300SdkGestationMeasureFragment();
        gestation.baseValue = 2;
        List<Double> results = new ArrayList<>();
        gestation.realtimeResultListener = results::add;
        show(gestation);   // no ruler colour given: the line is drawn in the default one
        double[] params = SdkGlobals.ImageState.imageConfig.getAlgorithmParam().clone();
        params[15] = 2;
        double[] found = HDA300SoUtil.getInstance().measureAutoBackFat(frame, params);
        assertEquals(List.of(found[found.length - 1] - 2), results);
        assertEquals(List.of(), shownTexts());
    }

    @Test
    public void videoStepsThroughTheCachedFrames() {
        SdkGlobals.ImageState.imageState = ImageStateEnum.FREEZE;
        SdkGlobals.AlgorithmCache.cache.appendAll(new byte[LINES * SAMPLES], new byte[LINES * SAMPLES],
                new byte[LINES * SAMPLES]);
        HDA300SdkVideoFragment video = new HDA300SdkVideoFragment();
        show(video);
        assertEquals("3", video.binding.firstTextView.getText().toString());
        video.binding.firstImageView.performClick();   // next frame
        video.binding.firstImageView.performClick();
        video.binding.firstImageView.performClick();   // stays on the last
        assertEquals("3", video.binding.secondTextView.getText().toString());
        video.binding.fourthImageView.performClick();  // previous frame
        assertEquals("2", video.binding.secondTextView.getText().toString());
        assertEquals(1, SdkGlobals.AlgorithmCache.cacheCursor);
    }

    @Test
    public void videoShowsTheFrameItsLabelNames() {
        SdkGlobals.ImageState.imageState = ImageStateEnum.FREEZE;
        byte[][] frames = {new byte[LINES * SAMPLES], new byte[LINES * SAMPLES]};
        SdkGlobals.AlgorithmCache.cache.appendAll(frames);
        HDA300SdkVideoFragment video = new HDA300SdkVideoFragment();
        show(video);
        assertSame(frames[0], video.binding.myImage.getImgData());
        video.binding.thirdImageView.performClick();   // play
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", video.binding.secondTextView.getText().toString());
        assertSame(frames[1], video.binding.myImage.getImgData());
    }

    @Test
    public void videoComesBackFromTheBackStack() {
        SdkGlobals.ImageState.imageState = ImageStateEnum.FREEZE;
        SdkGlobals.AlgorithmCache.cache.appendAll(new byte[LINES * SAMPLES]);
        show(new HDA300SdkVideoFragment());
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().popBackStackImmediate();
        assertEquals("1", ((HDA300SdkVideoFragment) host.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).binding.firstTextView.getText().toString());
    }

    private void show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that the screen shows (visible on the way up to the root). */
    private List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        collect(host.findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
