/*
 * Child fragment that builds the landscape ultrasound screen and hands its views to the parent
 * SmartFragment, which keeps them in shared static fields and receives every click. On start it
 * either shows a stored measured session in the general viewer or attaches the live image
 * provider. A static ready flag gates that start work: onCreateView and setSource raise it, and
 * onResume clears it. The parent must be a SmartFragment, or the cast in onCreateView fails.
 */
package com.mimero.smartkit.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mimero.smartkit.open.SmartSetting;
import com.mimero.smartkit.view.usview.BaseViewer;
import com.mimero.smartkit.view.usview.GeneralViewer;
import com.mimero.smartkit.view.usview.UsViewProvider;
import com.mimero.smartuskit.DeviceManager;
import com.mimero.smartuskit.ProbeConfig;

import unnamed.ExamManager;

public final class SmartLandscapeFragment extends Fragment {
    /**
     * Shared across instances. ready decides whether onStart switches viewers, and a non-null
     * source makes the screen show that session instead of live images.
     */
    private static boolean ready;
    private static MeasureSession source;
    private Activity activity;
    private SmartFragment smartFragment;
    private View rootView;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), SmartSetting.getId("layout", "fragment_landscape_90"), null);
        activity = getActivity();
        smartFragment = (SmartFragment) getParentFragment();
        // These assignments replace whatever views SmartFragment's static fields held from the
        // last inflated layout.
        SmartFragment.imageContainer = rootView.findViewById(SmartSetting.getId("id", "image_area"));
        SmartFragment.imageView = rootView.findViewById(SmartSetting.getId("id", "copy_view"));
        SmartFragment.freezeButton = rootView.findViewById(SmartSetting.getId("id", "button_freeze"));
        SmartFragment.freezeButton.setOnClickListener(smartFragment);
        SmartFragment.gainAddButton = rootView.findViewById(SmartSetting.getId("id", "button_gain_add"));
        SmartFragment.gainAddButton.setOnClickListener(smartFragment);
        SmartFragment.gainMinusButton = rootView.findViewById(SmartSetting.getId("id", "button_gain_minus"));
        SmartFragment.gainMinusButton.setOnClickListener(smartFragment);
        SmartFragment.saveButton = rootView.findViewById(SmartSetting.getId("id", "button_save_image"));
        SmartFragment.saveButton.setOnClickListener(smartFragment);
        SmartFragment.rotateButton = rootView.findViewById(SmartSetting.getId("id", "button_rotate"));
        SmartFragment.rotateButton.setOnClickListener(smartFragment);
        SmartFragment.settingButton = rootView.findViewById(SmartSetting.getId("id", "button_quite"));
        SmartFragment.settingButton.setOnClickListener(smartFragment);
        SmartFragment.bodyImage = rootView.findViewById(SmartSetting.getId("id", "copy_view"));
        SmartFragment.measureButton = rootView.findViewById(SmartSetting.getId("id", "button_measure"));
        SmartFragment.measureButton.setOnClickListener(smartFragment);
        SmartFragment.backFatLayout = rootView.findViewById(SmartSetting.getId("id", "measure_btn_ly"));
        SmartFragment.measureButton.setOnClickListener(smartFragment);
        SmartFragment.upButton = rootView.findViewById(SmartSetting.getId("id", "measure_btn_up"));
        SmartFragment.upButton.setOnClickListener(smartFragment);
        SmartFragment.downButton = rootView.findViewById(SmartSetting.getId("id", "measure_btn_down"));
        SmartFragment.downButton.setOnClickListener(smartFragment);
        smartFragment.controlLayout = rootView.findViewById(SmartSetting.getId("id", "enhance_layout"));
        smartFragment.controlLayout.setOnClickListener(smartFragment);
        SmartFragment.examLabel = rootView.findViewById(SmartSetting.getId("id", "tx_exam"));
        SmartFragment.examLabel.setOnClickListener(smartFragment);
        // The exam label shows the probe's current mode, whose value is a string resource name;
        // with no device or no current mode, the label keeps its layout text.
        ProbeConfig config = DeviceManager.getInstance(null).getDevice();
        if (config != null) {
            String curMode = ExamManager.getInstance(null).getCurrentMode(config.probeId);
            if (curMode != null) {
                int id = getResources().getIdentifier(curMode, "string", activity.getPackageName());
                String examName = getResources().getString(id);
                SmartFragment.examLabel.setText(examName);
            }

        }

        // Falls back to an empty label when no device or spec is known.
        String probeName = "";
        if (DeviceManager.getInstance(null) != null && DeviceManager.getInstance(null).getDevice() != null && DeviceManager.getInstance(null).getDevice().spec != null) {
            probeName = DeviceManager.getInstance(null).getDevice().spec;
        }
        // Converts 18 sp to pixels for this display, since the paint behind VerticalTextView takes
        // a raw pixel size.
        float wifiTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getActivity().getResources().getDisplayMetrics());
        SmartFragment.freezeButton = rootView.findViewById(SmartSetting.getId("id", "button_wifi"));
        SmartFragment.freezeButton.setOnClickListener(smartFragment);
        SmartFragment.probeNameView = rootView.findViewById(SmartSetting.getId("id", "wifilabel"));
        SmartFragment.probeNameView.setTextColor("#6699ff");
        SmartFragment.probeNameView.setTextSize(wifiTextSize);
        // Turns the label by -90 degrees about its centre and moves the text origin 100 px left.
        SmartFragment.probeNameView.setRotateAngle(-90);
        SmartFragment.probeNameView.setmCoordinateX(-100);
        SmartFragment.probeNameView.setOnClickListener(smartFragment);
        SmartFragment.probeNameView.setText(probeName);
        smartFragment.markView = rootView.findViewById(SmartSetting.getId("id", "mark_view"));
        smartFragment.captureLayer = rootView.findViewById(SmartSetting.getId("id", "screen_image"));
        // Button states are refreshed once all views are bound; ready is raised last so onStart
        // knows the views exist.
        smartFragment.updateButtons();
        ready = true;
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        rootView = null;
        smartFragment = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears ready, so an onStart after a stop and restart skips viewer switching unless
        // setSource raised the flag again.
        SmartFragment.layoutMode = SmartSetting.LANDSCAPE;
        ready = false;

    }

    @Override
    public final void onStart() {
        super.onStart();
        // On first show this runs after onCreateView and before onResume, so the flag raised at
        // creation is still set.
        if (!ready) return;
        if (source != null) {
            GeneralViewer.getGeneralViewer().attachActivity(activity);
            BaseViewer.switchViewer(SmartFragment.imageContainer, GeneralViewer.getGeneralViewer(), SmartFragment.patientView);
            // The frame is drawn only after the viewer's root has been laid out and has a size,
            // and the listener removes itself so this runs once. The counter is 1-based:
            // frameIndex 0 of 5 frames gives setCount(1, 5).
            GeneralViewer.getGeneralViewer().rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            GeneralViewer.getGeneralViewer().rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            GeneralViewer.getGeneralViewer().showFrame(getSource().settings);
                            BaseViewer.getCurrent().setCount(getSmartFragment(SmartLandscapeFragment.this).frameIndex + 1,
                                    getSmartFragment(SmartLandscapeFragment.this).frames.size());
                        }
                    }
            );
            return;
        }
        // With no stored session, the live image provider is shown instead.
        UsViewProvider.getInstance().attachActivity(activity);
        BaseViewer.switchViewer(SmartFragment.imageContainer, UsViewProvider.getInstance(), SmartFragment.patientView);
    }


    /**
     * Also raises ready, so the next onStart shows this session.
     */
    public static void setSource(MeasureSession measuredSource) {
        SmartLandscapeFragment.source = measuredSource;
        ready = true;
    }

    public static MeasureSession getSource() {
        return source;
    }

    /**
     * Static accessor used by the anonymous layout listener; returns null after onDestroy.
     */
    public static SmartFragment getSmartFragment(SmartLandscapeFragment smartLandscapeFragment) {
        return smartLandscapeFragment.smartFragment;
    }
}
