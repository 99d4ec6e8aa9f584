/*
 * Builds the portrait layout of the parent SmartFragment. It inflates the view, stores each widget
 * in SmartFragment's static fields and registers the parent as their click listener, then fills in
 * the exam label and the probe spec text. The static session and sessionPending fields are shared
 * by every instance: onCreateView and setSession raise the flag and onResume clears it. As a
 * result, onStart switches the image viewer only on the first start after the view is created or
 * after a new session is set. With a session it shows that session's frame in GeneralViewer;
 * without one it attaches the live UsViewProvider.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mimero.smartkit.open.SmartSetting;
import com.mimero.smartkit.view.measure.USMarkView;
import com.mimero.smartkit.view.usview.BaseViewer;
import com.mimero.smartkit.view.usview.GeneralViewer;
import com.mimero.smartkit.view.usview.UsViewProvider;
import com.mimero.smartuskit.DeviceManager;
import com.mimero.smartuskit.Frame2;
import com.mimero.smartuskit.ProbeConfig;

import unnamed.ExamManager;

public final class PortraitFragment extends Fragment {
	private LayoutInflater inflater;
	private View rootView;
	private SmartFragment smartFragment;
	private Activity activity;
	/**
	 * Shared by every PortraitFragment; when non-null, onStart shows its stored frame instead of
	 * the live view.
	 */
	static private MeasureSession session;
	/**
	 * True from view creation or setSession until the next onResume, and gates the viewer switch
	 * in onStart.
	 */
	static private boolean sessionPending;

	public	static	SmartFragment	getSmartFragment(PortraitFragment portraitFragment) {
		return portraitFragment.smartFragment;
	}

	@Nullable
	@Override
	public final View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, Bundle savedInstanceState) {
	    //导入绘制需要的view
		this.inflater = inflater;
		rootView = View.inflate(this.getActivity(), SmartSetting.getId("layout", "fragment_portrait"), null);
		// This fragment must be nested inside a SmartFragment, because the cast and the parent
		// field writes further down depend on it.
		smartFragment = (SmartFragment)this.getParentFragment();

		activity = this.getActivity();
        // The widgets go into static fields of SmartFragment, so the parent can reach them without
        // holding this fragment, and each later onCreateView overwrites them.
        SmartFragment.imageContainer = rootView.findViewById(SmartSetting.getId("id", "image_area"));
		SmartFragment.imageView = rootView.findViewById(SmartSetting.getId("id", "copy_view"));

        // Every button sends its clicks to the parent SmartFragment, which handles them all.
        SmartFragment.saveButton = rootView.findViewById(SmartSetting.getId("id", "button_freeze"));
        SmartFragment.saveButton.setOnClickListener(smartFragment);

        SmartFragment.gainAddButton = rootView.findViewById(SmartSetting.getId("id", "button_gain_add"));
        SmartFragment.gainAddButton.setOnClickListener(smartFragment);
        SmartFragment.gainMinusButton = rootView.findViewById(SmartSetting.getId("id", "button_gain_minus"));
        SmartFragment.gainMinusButton.setOnClickListener(smartFragment);

		SmartFragment.quietButton = rootView.findViewById(SmartSetting.getId("id", "button_save_image"));
			SmartFragment.quietButton.setOnClickListener(smartFragment);

		SmartFragment.rotateButton = rootView.findViewById(SmartSetting.getId("id", "button_rotate"));
			SmartFragment.rotateButton.setOnClickListener(smartFragment);

		SmartFragment.settingButton = rootView.findViewById(SmartSetting.getId("id", "button_quite"));
		SmartFragment.settingButton.setOnClickListener(smartFragment);

		SmartFragment.measureButton = rootView.findViewById(SmartSetting.getId("id", "button_measure"));
		SmartFragment.measureButton.setOnClickListener(smartFragment);

		SmartFragment.bodyImage = rootView.findViewById(SmartSetting.getId("id", "copy_view"));

        SmartFragment.examLabel = rootView.findViewById(SmartSetting.getId("id", "tx_exam"));
		SmartFragment.examLabel.setOnClickListener(smartFragment);

        SmartFragment.backFatLayout = rootView.findViewById(SmartSetting.getId("id", "measure_btn_ly"));
		SmartFragment.measureButton.setOnClickListener(smartFragment);

        SmartFragment.upButton = rootView.findViewById(SmartSetting.getId("id", "measure_btn_up"));
        SmartFragment.upButton.setOnClickListener(smartFragment);
        SmartFragment.downButton = rootView.findViewById(SmartSetting.getId("id", "measure_btn_down"));
        SmartFragment.downButton.setOnClickListener(smartFragment);


		// The exam label is set only when a probe is connected and ExamManager has an exam name
		// for its id; otherwise it keeps the text from the layout.
		ProbeConfig probe = DeviceManager.getInstance(null).getDevice();
		if (probe != null) {
			final ExamManager examManager = ExamManager.getInstance(null);
			final String exam = examManager.getExamName(probe.probeId);
			if(exam != null) {
				// The exam name is used as a string resource name in the app package.
				// getIdentifier returns 0 when no such string exists and getString then throws, so
				// each exam name needs a matching string.
				int examId = this.getResources().getIdentifier(exam, "string", activity.getPackageName());
				String examText = this.getResources().getString(examId);
				SmartFragment.examLabel.setText(examText);

			}
		}



		// These views go into instance fields of the parent, unlike the static widgets above.
		smartFragment.markView = rootView.findViewById(SmartSetting.getId("id", "mark_view"));
        smartFragment.captureLayer = rootView.findViewById(SmartSetting.getId("id", "screen_image"));
		smartFragment.controlLayout = rootView.findViewById(SmartSetting.getId("id", "enhance_layout"));
		smartFragment.controlLayout.setOnClickListener(smartFragment);


		// 18 sp converted to pixels for this display, e.g. 36 px at a scaled density of 2.
		float frameFontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0f, this.getActivity().getResources().getDisplayMetrics());
		String spec = "";
		// Each link in the chain is checked, so spec stays empty when there is no device or the
		// device has no spec.
		if(DeviceManager.getInstance(null) !=  null && DeviceManager.getInstance(null).getDevice() != null && DeviceManager.getInstance(null).getDevice().spec != null) {
			spec = DeviceManager.getInstance(null).getDevice().spec;
		}
		SmartFragment.freezeButton = rootView.findViewById(SmartSetting.getId("id", "button_wifi"));
		SmartFragment.freezeButton.setOnClickListener(smartFragment);
		SmartFragment.probeNameView= rootView.findViewById(SmartSetting.getId("id", "wifilabel"));

		SmartFragment.probeNameView.setTextColor("#6699ff");
		SmartFragment.probeNameView.setTextSize(frameFontSize);
		SmartFragment.probeNameView.setRotateAngle(0);
		SmartFragment.probeNameView.setmCoordinateX(0);
		SmartFragment.probeNameView.setOnClickListener(smartFragment);
		SmartFragment.probeNameView.setText(spec);
		// Runs once every widget above is bound.
		smartFragment.updateButtons();
		
		// Raised so that the onStart following view creation switches the viewer.
		sessionPending = true;
		return rootView;
	}

	@Override
	public final void onDestroy() {

		super.onDestroy();
	    this.inflater = null;
	    this.rootView = null;
		this.smartFragment = null;
	}

	@Override
	public final void onResume() {

		super.onResume();
        // Stores a fixed layout mode value in SmartFragment's static state on every resume.
        SmartFragment.layoutMode = 10001;
		// Cleared after resume, so a later onStart without a new view or session leaves the
		// current viewer in place.
		sessionPending = false;
	}

	@Override
	public final void onStart() {

		super.onStart();
		if (!sessionPending) {
			return;
		}

		// A stored session shows its frame in GeneralViewer; without one, the live UsViewProvider
		// is attached instead.
		if (session != null) {
			GeneralViewer viewer = GeneralViewer.getGeneralViewer();
			viewer.attachActivity(activity);
			BaseViewer.switchViewer(SmartFragment.imageContainer, GeneralViewer.getGeneralViewer(), SmartFragment.patientView);
			// Showing the frame waits for the next layout pass of the viewer's root view, and the
			// listener removes itself first so it runs only once.
			GeneralViewer.getGeneralViewer().rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public final void onGlobalLayout() {
					GeneralViewer.getGeneralViewer().rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

					// The session is read at layout time, so a setSession made between onStart and
					// layout takes effect.
					Frame2 settings = getSession().settings;
					GeneralViewer.getGeneralViewer().showFrame(settings);
					// Shows a 1-based position and the total, e.g. frameIndex 2 with 5 frames
					// passes 3 and 5.
					BaseViewer.getCurrent().setCount( SmartFragment.frameIndex + 1, SmartFragment.frames.size());
				}
			});
		} else {
			UsViewProvider.getInstance().attachActivity(activity);
			BaseViewer.switchViewer(SmartFragment.imageContainer, UsViewProvider.getInstance(), SmartFragment.patientView);
		}
	}

	public static MeasureSession getSession() {
		return session;
	}

	/**
	 * Raises the pending flag so the next onStart switches to the matching viewer.
	 */
	public static void setSession(MeasureSession session) {
		PortraitFragment.session = session;
		sessionPending = true;
	}
}
