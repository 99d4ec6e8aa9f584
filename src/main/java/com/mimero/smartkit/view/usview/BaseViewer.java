/*
 * Provides the base for the ultrasound image viewers, with one static current viewer and container
 * shared by all of them. switchViewer makes a viewer current: it moves the shared header view into
 * that viewer's patientView, puts the viewer's rootView into the container and applies the static
 * header flag to its infoLayout. Subclasses fill rootView, patientView, infoLayout and the labels
 * in attachActivity, which has to run before switchViewer, setMode or setCount reach those fields.
 */
package com.mimero.smartkit.view.usview;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimero.smartkit.open.SmartSetting;
import com.mimero.smartuskit.Frame2;
import com.mimero.smartuskit.MeasureScale;

/**
 * 图像显示类的基类
 * 
 */
public abstract class BaseViewer {

	/** 是否显示信息栏，默认显示 */
	public static boolean showHeader = true;
	/** 现在使用的显示模型 */
	public static BaseViewer current;
	/** 当前的容器视图 */
	private static ViewGroup currentContainer;
	/** 调试信息 是否显示 */
	public static boolean debugFlag = false;
	/** 上下文Activity */
	public Activity activity;
	/** 布局管理器 */
	public View rootView;

	/**
	 * 切换显示模式，外部调用
	 * 
	 * @param container
	 * @param model
	 *            当前模式
	 * @param headerView
	 *            当前模式头部视图
	 */
	public static void switchViewer(ViewGroup container, final BaseViewer model,
			final View headerView) {
		// A null container changes nothing, and the previous current viewer stays in place.
		if (container == null) {
			return;
		}

		// The call does nothing only when both the model and the container match the last call;
		// the same model with a different container is moved into the new container.
		if (current == model && currentContainer != null
				&& currentContainer == container) {
			// 相同，再次点击一般无效
			return;
		}
		// The static state is updated before any views are moved, so getCurrent already returns
		// the new model while the re-parenting runs.
		currentContainer = container;
		current = model;

		// 患者信息
		if (headerView.getParent() != null) {
			((LinearLayout) headerView.getParent()).removeView(headerView);
		}
		// The header was first detached from its old parent, because a View may have only one
		// parent and addView would throw IllegalStateException otherwise; that old parent is
		// assumed to be a LinearLayout.
		current.patientView.addView(headerView);
		// The rootView is detached the same way before it is added, so a viewer shown in one
		// container can be moved to another.
		if (model.rootView.getParent() != null) {
			((LinearLayout) model.rootView.getParent())
					.removeView(model.rootView);
		}

		// 添加视图
		container.removeAllViews();
		container.addView(model.rootView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// The stored showHeader flag is applied here, so a newly shown viewer matches the last
		// setHeaderVisible call.
		if (current.infoLayout != null) {
			if (showHeader) {
				current.infoLayout
						.setVisibility(LinearLayout.VISIBLE);
			} else {
				current.infoLayout
						.setVisibility(LinearLayout.GONE);
			}
		}
	}

	/**
	 * 传递Activity指针
	 * 
	 * @param activity
	 */
	public void attachActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 设置播放模式，live/freeze
	 * 
	 * @param m
	 */
	public void setMode(int m) {

		// Only 1 selects the "live" string; any other value shows "freeze"; both are looked up by
		// name through SmartSetting.getId.
		if (m == 1) {
			liveLabel
					.setText(rootView.getResources().getString(
							SmartSetting.getId("string", "live")));
		} else {
			liveLabel.setText(rootView.getResources().getString(
					SmartSetting.getId("string", "freeze")));
		}
	}

	/** 显示参数管理器 */
	public MeasureScale displayConfig;

	/**
	 * 设置帧计数器
	 * 
	 * @param seq
	 *            当前帧
	 * @param count
	 *            总帧数
	 */
	public final void setCount(int seq, int count) {
		// For example, seq 3 and count 10 display "3/10".
		countLabel.setText(seq + "/" + count);
	}

	/**
	 * 动态隐藏显示
	 * 
	 * @param isShown
	 */
	public static void setHeaderVisible(boolean isShown) {
		// The flag is stored even when no viewer is current, so a later switchViewer still applies
		// it.
		showHeader = isShown;
		if (current != null && current.infoLayout != null) {
			if (isShown) {
				current.infoLayout
						.setVisibility(LinearLayout.VISIBLE);
			} else {
				current.infoLayout
						.setVisibility(LinearLayout.GONE);
			}
		}
	}

	/** 信息显示容器 */
	public LinearLayout infoLayout;

	/** 患者信息容器 */
	public LinearLayout patientView;

	/** 播放模式标签 */
	public TextView liveLabel;
	/** 帧计数器 */
	public TextView countLabel;
	/** 图像容器 */
	public USImageView imageView;
	/** 刻度尺容器 */
	public USScaleView scaleView;
	/** 灰度条容器 */
	public ImageView grayBarsView;

	public boolean inited = false;
	public boolean hidden = false;
	public boolean visible = true;
	/** 更新界面的Handler */
	public Handler handler;

	/**
	 * 绑定更新界面的handler
	 * 
	 * @param handler
	 */
	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	public static BaseViewer getCurrent() {
		return current;
	}

	/**
	 * 子类必须重写，显示图像，外部调用
	 * 
	 * @param frame
	 *            图像帧
	 */
	public abstract void showFrame(Frame2 frame);

	/**
	 * This stays null until a subclass assigns displayConfig, as GeneralViewer.showFrame does.
	 */
	public final MeasureScale getScaleConfig() {
		return this.displayConfig;
	}

	/**
	 * GeneralViewer overrides this to return true.
	 */
	public boolean isInteractive() {
		return false;
	}
}
