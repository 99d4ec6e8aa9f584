/*
 * Static state and probe commands shared across the SDK. ImageState holds the connection and image
 * state, the wanted image config and the last one sent, and sends socket commands to the stored
 * device address. Its sending methods return early without an address, and send only in probe
 * state INIT_COMPLETE. sendConfigChanges sends only the fields that differ from lastAppliedConfig
 * and then records a snapshot, so the next call sends only newer changes. AlgorithmCache holds a
 * frame buffer whose capacity is brought in line with cacheSize by syncConfigSnapshot.
 */
package com.hd.hda300.sdk;

import android.content.ComponentName;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.hd.hda300.sdk.bean.probe.ProbeType;
import com.hd.hda300.sdk.bean.vo.ImageConfigVo;
import com.hd.hda300.sdk.enumerate.ImageModelEnum;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.ModelEnum;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;
import com.hd.hda300.sdk.enumerate.SocketCommandEnum;

import unnamed.ProbeParams;
import unnamed.SocketSender;
import unnamed.SocketCommandBuilder;
import unnamed.VideoFrameBuffer;
import com.blankj.utilcode.util.StringUtils;

public class SdkGlobals {

	/**
	 * Every method here is static synchronized on this class, so the methods run one at a time.
	 * The fields are public and can still be written without the lock.
	 */
	public static class ImageState {

		/** 连接状态 */
		public static ProbeStateEnum probeState = ProbeStateEnum.DISCONNECT;

		/** 图像状态 */
		public static ImageStateEnum imageState = ImageStateEnum.FREEZE;

		/** 视频图像类型 */
		public static ImageModelEnum imageModel = ImageModelEnum.B;

		/** 上一次下发的视频图像类型 */
		public static ImageModelEnum lastImageModel = ImageModelEnum.UNKNOWN;

		/** 图像配置信息（对应图像模式） */
		public static ImageConfigVo imageConfig = ImageConfigVo.builderBackFatConfig();

		/** socket连接所需的变量 */
		public static String deviceAddress;

		/** 记录上一个配置的映射关系 */
		public static ImageConfigVo lastAppliedConfig = ImageConfigVo.builderNullConfig();

		/** 探头类型 */
		public static ProbeType probeType = ProbeParams.createProbeType(1, "V1.1.1", "undefined");

		/** 探头模式 */
		public static ModelEnum modelEnum = ModelEnum.B;

		/** 下一帧的数据 */
		public static byte[] pendingData = null;

		/** 下一帧的算法模式 */
		public static ImageModelEnum pendingModel = null;

		/**
		 * 发送配置的请求
		 */
		public static synchronized void sendProbeInfoRequest() {
			// Without an address there is no socket target, so nothing is sent.
			if (StringUtils.isEmpty(ImageState.deviceAddress)) {
				return;
			}
			// In any other probe state the request is skipped without notice.
			if (ProbeStateEnum.INIT_COMPLETE.equals(probeState)) {
				if (probeType == null) {
					// 没有拿到探头信息
					return;
				}
				// 请求探头信息
				SocketSender.getInstance().send(ImageState.deviceAddress,
						SocketCommandBuilder.create()
								.setCommand(SocketCommandEnum.H5_43)
								.setSubCommand(SocketCommandEnum.H5_43_H6_A3)
								.createResponse());
			}
		}

		/**
		 * 冻结或者解冻
		 */
		public static synchronized boolean toggleFreeze() {
			// Example: from FREEZE it asks for DEFROST, and from any other state it asks for
			// FREEZE. The result is whatever setImageState returns.
			if (ImageStateEnum.FREEZE.equals(imageState)) {
				return setImageState(ImageStateEnum.DEFROST);
			} else {
				return setImageState(ImageStateEnum.FREEZE);
			}
		}

		/**
		 * 设置冻结／解冻状态
		 * @param ise 状态
		 * @return true操作成功，false操作失败
		 */
		public static synchronized boolean setImageState(ImageStateEnum ise) {
			// Returns false when there is no address.
			if (StringUtils.isEmpty(ImageState.deviceAddress)) {
				return false;
			}
			if (ProbeStateEnum.INIT_COMPLETE.equals(probeState)) {
				// If the state already matches the request, the method returns true and sends
				// nothing.
				if (SdkGlobals.ImageState.imageState.equals(ise)) {
					return true;
				}
				// 下发冻结／解冻状态到探头
				SocketSender.getInstance().send(ImageState.deviceAddress,
						SocketCommandBuilder.create()
								.setCommand(SocketCommandEnum.H5_F0)
								.setSubCommand(SocketCommandEnum.H5_F0_H6_00)
								.createResponse((byte) ise.getType())
				);
				// imageState is not assigned here, so true means only that the command was handed
				// to SocketSender, not that the state has changed.
				return true;
			} else {
				// Any probe state other than INIT_COMPLETE gives false, and nothing is sent.
				return false;
			}
		}

		/**
		 * 发送影像配置信息
		 */
		public static synchronized boolean sendConfigChanges() {
			// Returns false when there is no address, and lastAppliedConfig stays as it is.
			if (StringUtils.isEmpty(ImageState.deviceAddress)) {
				return false;
			}
			if (ProbeStateEnum.INIT_COMPLETE.equals(probeState)) {
				// Each field below is compared with lastAppliedConfig and sent only if it differs.
				// lastAppliedConfig starts as the config from builderNullConfig.
				if (SdkGlobals.ImageState.imageConfig.getFocus() != SdkGlobals.ImageState.lastAppliedConfig.getFocus()) {
					SocketSender.getInstance().send(ImageState.deviceAddress,
							SocketCommandBuilder.create()
									.setCommand(SocketCommandEnum.H5_F0)
									.setSubCommand(SocketCommandEnum.H5_F0_H6_01)
									.createResponse((byte) ImageState.imageConfig.getFocus())
					);
				}
				if (SdkGlobals.ImageState.imageConfig.getFocusLength() != SdkGlobals.ImageState.lastAppliedConfig.getFocusLength()) {
					SocketSender.getInstance().send(ImageState.deviceAddress,
							SocketCommandBuilder.create()
									.setCommand(SocketCommandEnum.H5_F0)
									.setSubCommand(SocketCommandEnum.H5_F0_H6_02)
									.createResponse((byte) ImageState.imageConfig.getFocusLength())
					);
				}
				// 深度
				if (SdkGlobals.ImageState.imageConfig.getDepth() != SdkGlobals.ImageState.lastAppliedConfig
						.getDepth()) {
					// The depth is used as an index into the probe type's table, so it must lie
					// within that table or the array access throws.
					SocketSender.getInstance().send(ImageState.deviceAddress,
							SocketCommandBuilder.create()
									.setCommand(SocketCommandEnum.H5_F0)
									.setSubCommand(SocketCommandEnum.H5_F0_H6_05)
									// 根据探头类型映射深度参数
									.createResponse(ImageState.probeType.probeDepthIssuedConfig()[(byte) ImageState.imageConfig.getDepth()])
					);
				}
				if (SdkGlobals.ImageState.imageConfig.getSmooth() != SdkGlobals.ImageState.lastAppliedConfig.getSmooth()) {
					SocketSender.getInstance().send(ImageState.deviceAddress,
							SocketCommandBuilder.create()
									.setCommand(SocketCommandEnum.H5_F0)
									.setSubCommand(SocketCommandEnum.H5_F0_H6_06)
									.createResponse((byte) ImageState.imageConfig.getSmooth())
					);
				}
				// 三段增益
				if (SdkGlobals.ImageState.imageConfig.getRecentIncrease() != SdkGlobals.ImageState.lastAppliedConfig
						.getRecentIncrease() || SdkGlobals.ImageState.imageConfig.getMediumIncrease() != SdkGlobals.ImageState.lastAppliedConfig
						.getMediumIncrease() || SdkGlobals.ImageState.imageConfig.getFarIncrease() != SdkGlobals.ImageState.lastAppliedConfig
						.getFarIncrease()) {
					// All three gains are sent in one command when any of them differs, each minus
					// 1. Example: gains 3, 5 and 8 are sent as bytes 2, 4 and 7.
					SocketSender.getInstance().send(ImageState.deviceAddress,
							SocketCommandBuilder.create()
									.setCommand(SocketCommandEnum.H5_F0)
									.setSubCommand(SocketCommandEnum.H5_F0_H6_0D)
									.createResponse((byte) (ImageState.imageConfig.getRecentIncrease() - 1),
											(byte) (ImageState.imageConfig.getMediumIncrease() - 1),
											(byte) (ImageState.imageConfig.getFarIncrease() - 1))
					);
				}
				// 总增益
				if ((ImageState.imageConfig.getTotalIncrease() != SdkGlobals.ImageState.lastAppliedConfig
						.getTotalIncrease())) {
					// The total gain is also sent minus 1, so a total gain of 10 goes out as 9.
					SocketSender.getInstance().send(ImageState.deviceAddress,
							SocketCommandBuilder.create()
									.setCommand(SocketCommandEnum.H5_F0)
									.setSubCommand(SocketCommandEnum.H5_F0_H6_10)
									.createResponse((byte) (ImageState.imageConfig.getTotalIncrease() - 1))
					);
				}
				// 对比度
				if (SdkGlobals.ImageState.imageConfig.getContrast() != SdkGlobals.ImageState.lastAppliedConfig
						.getContrast()) {
					// 对比度最大为7，深度为0时固定为7
					byte contrast = (byte) (SdkGlobals.ImageState.imageConfig.getContrast() > 7
							? 7 : SdkGlobals.ImageState.imageConfig.getContrast());
					// Example: contrast 9 is sent as 7 and contrast 4 as 4, but contrast 4 with
					// depth 0 is sent as 7.
					if (SdkGlobals.ImageState.imageConfig.getDepth() == 0) {
						contrast = (byte) 7;
					}
					SocketSender.getInstance().send(ImageState.deviceAddress,
							SocketCommandBuilder.create()
									.setCommand(SocketCommandEnum.H5_F0)
									.setSubCommand(SocketCommandEnum.H5_F0_H6_17)
									.createResponse(contrast)
					);
				}
				// 频率（分档）
				if (SdkGlobals.ImageState.imageConfig.getFrequency() != SdkGlobals.ImageState.lastAppliedConfig
						.getFrequency()) {
					SocketSender.getInstance().send(ImageState.deviceAddress,
							SocketCommandBuilder.create()
									.setCommand(SocketCommandEnum.H5_F0)
									.setSubCommand(SocketCommandEnum.H5_F0_H6_14)
									.createResponse((byte) SdkGlobals.ImageState.imageConfig.getFrequency())
					);
				}
				// 记录上次配置映射
				SdkGlobals.ImageState.lastAppliedConfig = SdkGlobals.ImageState.imageConfig.copy();

				// 应用视频图像类型
				if (!SdkGlobals.ImageState.imageModel.equals(SdkGlobals.ImageState.lastImageModel)) {
					// lastImageModel starts as UNKNOWN, so the first successful call sends the
					// model unless imageModel is UNKNOWN too.
					SocketSender.getInstance().send(ImageState.deviceAddress,
							SocketCommandBuilder.create()
									.setCommand(SocketCommandEnum.H5_F0)
									.setSubCommand(SocketCommandEnum.H5_F0_H6_07)
									.createResponse((byte) SdkGlobals.ImageState.imageModel.getType())
					);
				}
				// 记录上次的影像类型（以进行比对）
				SdkGlobals.ImageState.lastImageModel = ImageModelEnum.valueOf(SdkGlobals.ImageState.imageModel.getType());

				// 更新数据的算法块
				SdkGlobals.ImageState.imageConfig.refreshAlgorithmParam();
				// The buffer is cleared but not resized here, which drops frames built with the
				// old parameters. Its capacity changes only in syncConfigSnapshot.
				if (SdkGlobals.AlgorithmCache.cache != null) {
					// 清空缓存
					SdkGlobals.AlgorithmCache.cache.clear();
					// The cursor goes back to 0 together with the emptied buffer.
					SdkGlobals.AlgorithmCache.cacheCursor = 0;
				}
				return true;
			} else {
				// Nothing is sent and the snapshot is not updated, so the same differences are
				// sent on the next successful call.
				return false;
			}
		}

		/**
		 * 同步下发配置快照状态
		 */
		public static synchronized void syncConfigSnapshot() {
			// 记录上次配置映射
			SdkGlobals.ImageState.lastAppliedConfig = SdkGlobals.ImageState.imageConfig.copy();
			// 记录上次的影像类型（以进行比对）
			SdkGlobals.ImageState.lastImageModel = ImageModelEnum.valueOf(SdkGlobals.ImageState.imageModel.getType());
			// 更新数据的算法块
			SdkGlobals.ImageState.imageConfig.refreshAlgorithmParam();
			// This method needs no address or probe state and sends nothing, so a later
			// sendConfigChanges sends only changes made after it. The buffer is rebuilt only when
			// its capacity differs from cacheSize; for example, after initWithCacheSize(context,
			// 200) a 100-frame buffer is replaced by one of 200.
			if (SdkGlobals.AlgorithmCache.cache != null) {
				// 仅在容量变化时重建缓存
				if (SdkGlobals.AlgorithmCache.cacheSize != SdkGlobals.AlgorithmCache.cache.getCapacity()) {
					// 调整容量
					SdkGlobals.AlgorithmCache.cache = new VideoFrameBuffer(SdkGlobals.AlgorithmCache.cacheSize);
					// A new buffer is empty, so the cursor starts again at 0.
					SdkGlobals.AlgorithmCache.cacheCursor = 0;
				}
			} else {
				// 创建容量
				SdkGlobals.AlgorithmCache.cache = new VideoFrameBuffer(SdkGlobals.AlgorithmCache.cacheSize);
				// Reached when the buffer was set to null elsewhere; it is rebuilt at the current
				// cacheSize.
				SdkGlobals.AlgorithmCache.cacheCursor = 0;
			}
		}
	}

	/**
	 * cache is built when the class loads, using the initial cacheSize of 100. A later change to
	 * cacheSize reaches it only through syncConfigSnapshot.
	 */
	public static class AlgorithmCache {
		// 算帧容量
		public static int cacheSize = 100;
		// 算帧对象
		public static VideoFrameBuffer cache = new VideoFrameBuffer(cacheSize);
		// 总帧
		public static int cacheCursor = 0;
	}

	/**
	 * 打开 Wi-Fi 设置面板
	 * @return true成功，false失败
	 */
	public static boolean openWifiSettings() {
		Intent go2Set = new Intent();
		// NEW_TASK is required because startActivity is called on the application context, not on
		// an activity.
		go2Set.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// The settings activity is named explicitly by class. If it does not exist on the device,
		// startActivity throws and false is returned.
		ComponentName com = new ComponentName("com.android.settings",
				"com.android.settings.Settings$WifiP2pSettingsActivity");
		go2Set.setComponent(com);
		try {
			Utils.getApp().startActivity(go2Set);
			return true;
		} catch (Exception e) {
			// Any exception from startActivity, not only a missing activity, gives false.
			return false;
		}
	}
}
