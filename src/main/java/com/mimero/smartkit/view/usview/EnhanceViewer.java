/*
 * Shows the enhanced image, which is a GeneralViewer that builds its own "enhance_viewer" layout
 * and keeps a separate lazily created singleton. After the general frame display, showFrame fills
 * extra labels for enhance level, dynamic range and frequency from the frame and its
 * EnhancedProbeInfo config. The updateDisplay hook, which the base showFrame calls, sets the scale
 * and draws focus guide lines taken from the focus depth table row chosen by the frame's
 * focusIndex.
 */
package com.mimero.smartkit.view.usview;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimero.smartkit.open.SmartSetting;
import com.mimero.smartkit.view.measure.USMarkView;
import com.mimero.smartuskit.BaseResponse;
import com.mimero.smartuskit.EnhancedProbeInfo;
import com.mimero.smartuskit.Frame2;
import com.mimero.smartuskit.MeasureScale;

/**
 * 增强图像显示类，在增强图像下显示额外的参数
 * 
 */
public final class EnhanceViewer extends GeneralViewer {

	/**
	 * Both fields hold the last non-null frame passed to showFrame and that frame's config.
	 */
	public BaseResponse enhanceInfo;
	public EnhancedProbeInfo enhanceData;

	/** ENH标签视图 */
	public TextView enhLabel;
	/** DR标签视图 */
	public TextView drLabel;
	/** F标签视图 */
	public TextView fLabel;

	public EnhanceViewer() {
		super();
	}

	public static EnhanceViewer instance2;

	/**
	 * @return 获取单例对象
	 */
	public static synchronized EnhanceViewer getEnhanceViewer() {
		// The instance is created lazily under the class lock; instance2 is a different object
		// from GeneralViewer.instance, so the two viewers never share views.
		if (instance2 == null) {
			instance2 = new EnhanceViewer();
		}
		return instance2;
	}

	/**
	 * GeneralViewer.showFrame calls this instead of the base version; it uses applyScale with
	 * false in place of setScale, then adds the focus lines.
	 */
	@Override
	public final void updateDisplay(Frame2 data) {

		// 设置刻度尺的单位
		scaleView.applyScale(MeasureScale.currentScale(), false);

		// 设置刻度尺辅助线
		BaseResponse frame = (BaseResponse) data;
		// The frame must be a BaseResponse whose config is an EnhancedProbeInfo; any other type
		// throws ClassCastException.
		EnhancedProbeInfo ehance = (EnhancedProbeInfo) frame.config;
		int index = frame.focusIndex;
		float[] lines = null;
		int size;
		int i;
		// The harmonic flag chooses the table; for example, with focusCount 3 and focusIndex 1 the
		// lines are focusDepths[1][0], [1][1] and [1][2].
		if (!frame.harmonic) {
			size = ehance.params.focusCount;
			// The array length equals the focus count, so each table row must hold at least that
			// many entries.
			lines = new float[size];
			for (i = 0; i < size; i++) {
				lines[i] = ehance.params.focusDepths[index][i];
			}
		} else {
			size = ehance.params.harmonicFocusCount;
			lines = new float[size];
			for (i = 0; i < size; i++) {
				lines[i] = ehance.params.harmonicFocusDepths[index][i];
			}
		}
		scaleView.setFocus(lines);
	}

	@Override
	public final void attachActivity(Activity containerActivity) {
		// The activity is set directly and super is not called, so the general layout is never
		// inflated for this viewer.
		this.activity = containerActivity;

		// The layout is inflated with no parent; switchViewer attaches it to a container later.
		rootView = this.activity.getLayoutInflater().inflate(
				SmartSetting.getId("layout", "enhance_viewer"), null);

		// 布局连接到成员
		imageView = (USImageView) rootView
				.findViewById(SmartSetting.getId("id", "enhance_image"));
		scaleView = (USScaleView) rootView
				.findViewById(SmartSetting.getId("id", "enhance_scale"));
		grayBarsView = (ImageView) rootView
				.findViewById(SmartSetting.getId("id", "enhance_grayBars"));
		infoLayout = rootView.findViewById(SmartSetting.getId(
				"id", "enhance_image_information_layout"));
		timeLabel = rootView.findViewById(SmartSetting.getId("id",
				"enhance_timelabel"));
		gainLabel = rootView.findViewById(SmartSetting.getId("id",
				"enhance_gainlabel"));
		zoomLabel = rootView.findViewById(SmartSetting.getId("id",
				"enhance_zoomlabel"));
		patientView = rootView.findViewById(SmartSetting.getId(
				"id", "enhance_patient_view"));
		TextView versionView = rootView.findViewById(SmartSetting
				.getId("id", "kit_version_name"));
		versionView.setText("V " + SmartSetting.getVersion());
		enhLabel = rootView.findViewById(SmartSetting.getId("id",
				"enhance_enh"));
		drLabel = rootView.findViewById(SmartSetting.getId("id",
				"enhance_dr"));
		fLabel = rootView.findViewById(SmartSetting.getId("id",
				"enhance_f"));
		liveLabel = rootView.findViewById(SmartSetting.getId("id",
				"enhance_live_label"));
		countLabel = rootView.findViewById(SmartSetting.getId("id",
				"enhance_count_label"));
		markView = rootView.findViewById(SmartSetting.getId("id",
				"enhance_mark_view"));

		// 计算MM字号
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 7,
				activity.getResources().getDisplayMetrics());

		// textSize above holds 7 millimetres in pixels for this display; gestures are bound only
		// after rootView exists, because initGestures installs its touch listener on it.
		initGestures();
	}

	@Override
	public final void showFrame(Frame2 frame) {

		// The base call can return early while the view has no size, without running updateDisplay
		// or drawing, but the labels below are still updated for any non-null frame.
		super.showFrame(frame);

		if (frame == null) {
			return;
		}
		BaseResponse ehInfo = (BaseResponse) frame;
		// Both fields are replaced on every frame, so they always describe the last frame shown.
		this.enhanceInfo = ehInfo;
		this.enhanceData = (EnhancedProbeInfo) frame.config;

		enhLabel.setText("ENH: " + enhanceInfo.enhance);
		drLabel.setText("DR: " + enhanceInfo.dynamicRange);
		EnhancedProbeInfo nInfo = this.enhanceData;
		// F is updated only when the config and its params exist; otherwise it keeps its previous
		// text. A harmonic frame gets an "H" prefix, for example "F: H5.0 MHz".
		if (nInfo != null && nInfo.params != null) {
			if (this.enhanceInfo.harmonic == true) {
				fLabel.setText("F: H" + this.enhanceData.params.harmonicFrequency + " MHz");
			} else {
				fLabel.setText("F: " + this.enhanceData.params.frequency + " MHz");
			}
		}

	}

}
