/*
 * Displays single ultrasound frames, with a lazily created singleton that attachActivity binds to
 * the "general_viewer" layout and its labels. showFrame picks a display config by layout mode,
 * fills a missing size from the laid-out root view, updates the config from the frame, calls the
 * overridable updateDisplay hook, loads the image, scales the gray bar bitmap to its view and
 * writes the time, gain and zoom labels. A gesture listener on the root view turns horizontal
 * flings into handler messages, but only while a probe exists, is not busy and a handler is set.
 */
package com.mimero.smartkit.view.usview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimero.smartkit.open.SmartSetting;
import com.mimero.smartkit.view.SmartFragment;
import com.mimero.smartkit.view.measure.USMarkView;
import com.mimero.smartuskit.Frame2;
import com.mimero.smartuskit.Link;
import com.mimero.smartuskit.DeviceManager;
import com.mimero.smartuskit.MeasureScale;
import com.mimero.smartuskit.ProbeConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * 一般的单幅图像显示
 * 
 */
public class GeneralViewer extends BaseViewer implements View.OnClickListener {

	/** 时间提示标签 */
	public TextView timeLabel;
	/** 增益提示标签 */
	public TextView gainLabel;
	/** 缩放提示标签 */
	public TextView zoomLabel;

	public USMarkView markView;

	/** 手势监听器 */
	public GestureDetector gestureDetector;

	/** 当前显示的图像参数，包含了图像帧的所有附加信息 */
	public Frame2 frameData;
	/** 当前存档信息 */
	public ProbeConfig sessionInfo;

	/** 文字大小 */
	public float textSize;
	/** 偏移量 */
	private int offsetX, offsetY;
	/**
	 * This is set in attachActivity to the default display's height in pixels.
	 */
	public float screenHeight;

	public boolean paused = false;

	public boolean active = false;

	private final float initX = 0;
	private final float initY = 0;
	private final float initScale = 0;
	private final float initAlpha = 0;

	/**
	 * This holds the spec of the last non-null frame received, and it is updated even when the
	 * frame could not be drawn yet.
	 */
	public String frameTag;

	public boolean ready = false;

	public GeneralViewer() {
		super();
	}

	public static GeneralViewer instance;

	/**
	 * @return 获取单例对象
	 */
	public static synchronized GeneralViewer getGeneralViewer() {
		// The instance is created lazily under the class lock, and every caller shares the one
		// viewer.
		if (instance == null) {
			instance = new GeneralViewer();
		}
		return instance;
	}

	/**
	 * 附加单例对象到容器视图
	 * 
	 * @param containerActivity
	 *            当前Activity
	 */
	@Override
	public void attachActivity(Activity containerActivity) {

		// The activity has to be stored first, because the inflater and initGestures below read
		// it.
		super.attachActivity(containerActivity);

		// The layout is inflated with no parent, so switchViewer can add it to any container.
		rootView = this.activity.getLayoutInflater().inflate(
				SmartSetting.getId("layout", "general_viewer"), null);
		offsetX = offsetY = 0;
		scaleView = rootView.findViewById(SmartSetting.getId(
				"id", "general_scale"));
		imageView = rootView.findViewById(SmartSetting.getId(
				"id", "general_image"));
		grayBarsView = rootView.findViewById(SmartSetting.getId(
				"id", "general_grayBars"));
		timeLabel = rootView.findViewById(SmartSetting.getId("id",
				"general_timelabel"));
		gainLabel = rootView.findViewById(SmartSetting.getId("id",
				"general_gainlabel"));
		zoomLabel = rootView.findViewById(SmartSetting.getId("id",
				"general_zoomlabel"));
		patientView = rootView.findViewById(SmartSetting.getId(
				"id", "general_patient_view"));
		liveLabel = rootView.findViewById(SmartSetting.getId("id",
				"general_live_label"));
		countLabel = rootView.findViewById(SmartSetting.getId("id",
				"general_count_label"));
		TextView versionView = rootView.findViewById(SmartSetting
				.getId("id", "kit_version_name"));
		versionView.setText("V " + SmartSetting.getVersion());
		infoLayout = rootView.findViewById(SmartSetting.getId(
				"id", "general_information"));
		markView = rootView.findViewById(SmartSetting.getId("id",
				"general_mark_view"));
		// initGestures runs after inflation, because it attaches its listener to rootView.
		initGestures();
		screenHeight = activity.getWindowManager().getDefaultDisplay()
				.getHeight();
	}

	/**
	 * 初始化手势
	 */
	public final void initGestures() {
		// Every touch on rootView is passed to this detector, which sends flings to FlingListener.
		gestureDetector = new GestureDetector(activity, new FlingListener());
		rootView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public final boolean onTouch(View v, MotionEvent event) {
				gestureDetector.onTouchEvent(event);
				rootView.setFocusable(true);
				rootView.setFocusableInTouchMode(true);
				rootView.requestFocus();
				// Each touch also makes the root view focusable and requests focus; returning true
				// consumes the event, so the view's own touch handling does not run.
				return true;
			}
		});
		rootView.setClickable(true);
		rootView.setLongClickable(true);
	}

	/**
	 * 更新视图内容，动态变化
	 * 
	 * @param frameData
	 *            图像帧
	 */
	public void updateDisplay(Frame2 frameData) {

		// 设置刻度尺的单位
		scaleView.setScale(MeasureScale.currentScale());

	}

	/**
	 * 显示单幅图像
	 * 
	 * @param frame
	 *            单幅图像帧
	 */
	@Override
	public void showFrame(Frame2 frame) {

		// A layoutMode of 10001 selects the config named for portrait; any other value selects the
		// landscape one.
		if (SmartFragment.layoutMode == 10001) {
			displayConfig = MeasureScale
					.getConfig("GENERAL_VIEW_DSCOR_PHONE_PORTRAIT");
		} else {
			displayConfig = MeasureScale
					.getConfig("GENERAL_VIEW_DSCOR_PHONE_LANDSCAPE");
		}
		// Both values are 0 until the root view has been laid out.
		int myW = rootView.getWidth();
		int myH = rootView.getHeight();
		// Drawing goes ahead if the config already has a positive size or the root view has been
		// measured; for example, a 0x0 config with a 1080x720 root becomes 1080x720, while a
		// config that already has a size keeps it.
		if ((displayConfig.width > 0 && displayConfig.height > 0) || (myW > 0 && myH > 0)) {

			if (!(displayConfig.width > 0) || !(displayConfig.height > 0)) {
				displayConfig.width = myW;
				displayConfig.height = myH;
			}
		} else {
			// 显示区域尚未确定，只更新标记
			if (frame != null) {
				// Only the tag is recorded, and no image is drawn until a later frame arrives
				// after layout.
				frameTag = frame.config.spec;
			}
			return;
		}

		// A null frame returns here, after the sizing step above may already have changed the
		// config.
		if (frame == null) {
			return;
		}

		displayConfig.update(frame);

		this.frameData = frame;

		sessionInfo = frame.config;

		// 更新视图内容
		updateDisplay(this.frameData);
		// 显示图像
		imageView.loadImage(frame, displayConfig);

		// The gray bar bitmap is stretched to fill its view; for example, a 20x256 bitmap in a
		// 40x512 view scales by 2 on both axes. Scaling is skipped while the view has no size.
		Bitmap bitmap = MeasureScale.grayBarBitmap();
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();
		/* get the current bitmap's width and height */
		float viewW = grayBarsView.getWidth();
		float viewH = grayBarsView.getHeight();
		if (viewH > 0 && viewW > 0) {
			Matrix matrix = new Matrix();
			matrix.setScale(viewW / width, viewH / height);
			Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			grayBarsView.setImageBitmap(newbitmap);
		}

		// 显示日期
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Time, gain (frame.level with "dB") and zoom (the geometry focusDepths entry at
		// config.zoom, with "mm") are filled in order.
		timeLabel.setText(format.format(frame.timestamp));
		// 显示增益
		gainLabel.setText(activity.getString(SmartSetting.getId("string",
				"smartvus_gain"))
				+ frame.level + "dB");
		// 显示缩放
		zoomLabel.setText(activity.getString(SmartSetting.getId("string",
				"smartvus_zoom"))
				+ frame.config.geometry.focusDepths[frame.config.zoom] + "mm");
		frameTag = frame.config.spec;
	}

	/**
	 * 设置播放模式，live/freeze
	 * 
	 * @param mode
	 *            模式编号
	 */
	@Override
	public final void setMode(int mode) {
		// This only delegates to BaseViewer.setMode, and being final, it stops subclasses from
		// changing it.
		super.setMode(mode);
	}

	/**
	 * 滑动手势监听
	 * 
	 */

	public final class FlingListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public final boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {

			// Start minus end means a positive offsetX is a leftward swipe.
			float offsetX = e1.getX() - e2.getX();
			float offsetY = e1.getY() - e2.getY();

			float x = Math.abs(offsetX);
			float y = Math.abs(offsetY);
			// Despite its name, this local holds the probe Link from DeviceManager and not an
			// Activity.
			Link activity = DeviceManager.getInstance(
					GeneralViewer.this.activity).getProbe();

			// Only flings that are mostly horizontal send a message; for example, x going from 500
			// to 200 gives offsetX 300, and when that exceeds the vertical distance message 0x2001
			// is sent.
			if (x > y && activity != null) {
				// No message is sent while the probe is busy or no handler is bound.
				if ((activity.isBusy())) {
					return super.onFling(e1, e2, velocityX, velocityY);
				}
				if (handler == null) {
					return super.onFling(e1, e2, velocityX, velocityY);
				}
				if (offsetX > 0) {
					Message message = new Message();
					message.what = 0x2001;
					handler.sendMessage(message);
				} else {
					Message message = new Message();
					message.what = 0x2002;
					handler.sendMessage(message);
				}
			}

			// Every path returns the superclass result, which SimpleOnGestureListener gives as
			// false by default.
			return super.onFling(e1, e2, velocityX, velocityY);
		}

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public final boolean isInteractive() {
		// Unlike BaseViewer, this viewer and its subclass report themselves as interactive.
		return true;
	}

}
