/*
 * Shows live ultrasound frames delivered over EventBus in the image view, and keeps the ruler,
 * focus marks, false-color bar, grid and flip in step with the shared configuration in
 * SdkGlobals.ImageState. Frames are drawn only between onStart and onStop, and a frame whose model
 * differs from the current imaging model is dropped. initView applies the configuration once, each
 * ProbeParamEvent applies it again, and onStart replays the last cached frame when the image is
 * frozen. While frozen, a SaveImgEvent copies the shown frame into the second image view and
 * captures relativeLayout into a bitmap for the listener.
 */
package com.hd.hda300.sdk.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.bean.ImageConfig;
import com.hd.hda300.sdk.databinding.FragmentHDA300SdkUltrasoundImgBinding;
import com.hd.hda300.sdk.enumerate.ImageFalseColorEnum;
import com.hd.hda300.sdk.enumerate.ImageModelEnum;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.OrientationEnum;
import com.hd.hda300.sdk.enumerate.SwitchEnum;
import com.hd.hda300.sdk.event.BaseEvent;
import com.hd.hda300.sdk.event.ProbeParamEvent;
import com.hd.hda300.sdk.event.SaveImgEvent;
import com.hd.hda300.sdk.fragment.base.BaseBindingFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ImageDataEvent;
import unnamed.LayoutRes;

public class HDA300SdkUltrasoundImgFragment extends BaseBindingFragment<FragmentHDA300SdkUltrasoundImgBinding> {

    /**
     * Fragment是否处于活动状态（对应 onStart ~ onStop）。
     * 用于守卫异步回调：只有在活动状态下才渲染图像。
     */
    public boolean started = false;

    /**
     * Priority 500 orders this before lower-priority subscribers of the same thread mode;
     * MAIN_ORDERED queues delivery on the main thread, so the poster does not wait for rendering.
     */
    @Subscribe(priority = 500, threadMode = ThreadMode.MAIN_ORDERED)
    public void event(ImageDataEvent event) {
        // Frames that arrive while stopped are dropped, not buffered; a frozen frame comes back on
        // the next onStart from the algorithm cache instead.
        if (!started) {
            return;
        }
        showImage(event.getModel(), event.getData());
    }

    @Subscribe(priority = 50, threadMode = ThreadMode.MAIN_ORDERED)
    public void event1(BaseEvent event) throws Throwable {
        if (event instanceof ProbeParamEvent) {
            applyImageConfig(((ProbeParamEvent) event).getImageConfig());
            // 当前为冻结状态时，参数变更后清空当前图像
            if (ImageStateEnum.FREEZE.equals(SdkGlobals.ImageState.imageState)) {
                // Posted to the view's queue, so the clear runs after this handler returns instead
                // of inside it.
                binding.myImage.post(() -> clearImage());
            }
        } else if (event instanceof SaveImgEvent) {
            // A save request while stopped returns without calling the listener, so the caller
            // gets neither success nor failure.
            if (!started) {
                return;
            }
            SaveImgEvent saveImgEvent = (SaveImgEvent) event;
            // Only DEFROST is rejected here; any other state goes on to the data check.
            if (ImageStateEnum.DEFROST.equals(SdkGlobals.ImageState.imageState)) {
                saveImgEvent.getSaveImgListener().onSaveImgFail("图像未冻结");
            } else {
                if (binding.myImage.getImgData() == null) {
                    saveImgEvent.getSaveImgListener().onSaveImgFail("当前未生成图像");
                } else {
                    // The capture goes through the second ruler and image view: -1 is passed for
                    // both focus values, the depth scale matches the live ruler, the ruler is
                    // disabled, and the orientation is fixed at Y 180 and X 0 whatever the live
                    // flip settings are.
                    binding.secondAutoRateLayout.loadFocusItemConfig(-1, -1);
                    double depth = SdkGlobals.ImageState.probeType.probeDepthConfig()[SdkGlobals.ImageState.imageConfig.getDepth()];
                    binding.secondAutoRateLayout.setRulerCurrentScaleValue(depth);
                    binding.secondAutoRateLayout.setRulerEnable(false);

                    binding.secondMyImage.setRotationY(180.0F);
                    binding.secondMyImage.setRotationX(0.0F);
                    binding.secondMyImage.setImageData(binding.myImage.getImgData(),
                            SdkGlobals.ImageState.imageConfig.getAlgorithmParam(),
                            binding.myImage.getImageModelEnum());

                    // The bitmap takes the layout's current size, so a layout not yet measured
                    // reports 0 for both sides.
                    int width = binding.relativeLayout.getWidth();
                    int height = binding.relativeLayout.getHeight();
                    Bitmap bitmap = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Bitmap.createBitmap(width,
                            height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    binding.relativeLayout.draw(canvas);
                    // The fragment keeps no reference to the bitmap; the listener also gets the
                    // current config and the second ruler's per-pixel size for measuring.
                    saveImgEvent.getSaveImgListener().onSaveImgSucceed(bitmap, width, height,
                            SdkGlobals.ImageState.imageConfig,
                            binding.secondAutoRateLayout.getPerPixelSize());
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        applyImageConfig(SdkGlobals.ImageState.imageConfig);
    }

    /**
     * A null config or a binding not yet set is ignored, so a config event that comes before the
     * view exists does not throw.
     */
    public final void applyImageConfig(ImageConfig config) {
        if (config == null || binding == null) {
            return;
        }
        // Focus is passed plus one, so a focus of 0 reaches the ruler as 1; depth is an index into
        // the probe type's depth table, e.g. depth 2 selects the third entry.
        binding.autoRateLayout.loadFocusItemConfig(config.getFocusLength(), config.getFocus() + 1);
        double depth = SdkGlobals.ImageState.probeType.probeDepthConfig()[config.getDepth()];
        binding.autoRateLayout.setRulerCurrentScaleValue(depth);
        ImageFalseColorEnum imageFalseColorEnum = ImageFalseColorEnum.valueOf(config.getFalseColor());
        binding.imageView.setImageDrawable(getResources().getDrawable(imageFalseColorEnum.getSrcId()));
        binding.autoRateLayout.setRulerGridEnable(SwitchEnum.isON(config.getGrid()));
        // A FORWARD horizontal mirrors the image with a 180-degree Y rotation; a FORWARD portrait
        // leaves X at 0, and any other value flips it with 180.
        binding.myImage.setRotationY(OrientationEnum.FORWARD.getType() == config.getHorizontal() ? 180 : 0);
        binding.myImage.setRotationX(OrientationEnum.FORWARD.getType() == config.getPortrait() ? 0 : 180);
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // 当前为冻结状态时，将底层缓存的帧数据补渲染到图像视图
        restoreFrozenImage();
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    /**
     * 恢复冻结图像：若当前为冻结状态且底层缓存中有帧数据，
     * 投递到图像视图的消息队列中再重绘。
     */
    public final void restoreFrozenImage() {
        // Only a frozen image is replayed, and an empty cache leaves the view as it is.
        if (ImageStateEnum.FREEZE.equals(SdkGlobals.ImageState.imageState)
                && !SdkGlobals.AlgorithmCache.cache.isEmpty()) {
            // Posting defers the redraw to the view's queue, so it runs after onStart returns.
            binding.myImage.post(() -> redrawFromCache());
        }
    }

    /**
     * 接收底层帧数据并渲染到图像视图。
     */
    public final synchronized void showImage(ImageModelEnum modelEnum, byte[] data) {
        // Compared by identity with the model in SdkGlobals, so a frame tagged B is ignored while
        // another model is selected.
        if (SdkGlobals.ImageState.imageModel != modelEnum) {
            return;//与当前成像模式不一致时忽略
        }
        // The accepted frame and its model go into shared static state before rendering, so
        // pendingData holds the last frame accepted by either fragment.
        SdkGlobals.ImageState.pendingData = data;
        SdkGlobals.ImageState.pendingModel = modelEnum;
        binding.myImage.setImageData(data, SdkGlobals.ImageState.imageConfig
                .getAlgorithmParam(), modelEnum);
    }

    /**
     * 清空图像视图。
     */
    private void clearImage() {
        binding.myImage.setImageBitmap(null);
    }

    private void redrawFromCache() {
        // Always replays as model B, so when the current model is not B, showImage's model check
        // drops the replay.
        showImage(ImageModelEnum.B, SdkGlobals.AlgorithmCache.cache.getLast());
    }

    public static HDA300SdkUltrasoundImgFragment newInstance() {
        return new HDA300SdkUltrasoundImgFragment();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns the opposite of the base class's default, which controls whether this fragment's
        // EventBus handlers are used.
        return !super.isEventBusEnabled();
    }

    @Override
    public int layoutResID() {
        return LayoutRes.fragment_h_d_a300_sdk_ultrasound_img;
    }
}
