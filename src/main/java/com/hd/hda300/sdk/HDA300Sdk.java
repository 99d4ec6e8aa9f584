/*
 * Entry point that holds one process-wide HDA300Sdk and the current ProbeEventHandler. init or
 * initWithCacheSize must run before getInstance, which throws otherwise. Init creates the
 * instance, initialises the utility library and the native helper, sets up a disabled cache and
 * clamps the frame cache size. connect or connectWithReset then builds a ProbeEventHandler and
 * starts its heartbeat; the other calls forward to that handler, or fall back when it is null. A
 * lifecycle observer freezes the image on stop, and on resume restarts the buffer of the socket
 * data thread when the image is defrosted.
 */
package com.hd.hda300.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.hd.hda300.sdk.bean.ImageConfig;
import com.hd.hda300.sdk.bean.vo.ImageConfigVo;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.event.SaveImgEvent;
import com.hd.hda300.sdk.listener.HDA300SdkSaveImgListener;
import com.hd.hda300.sdk.listener.HDA300SdkTerminalInfoListener;
import com.hd.hda300.sdk.so.HDA300SoUtil;

import java.util.Set;

import unnamed.CacheConfig;
import unnamed.EventBusHelper;
import unnamed.ProbeEventHandler;
import unnamed.SocketBuffer;
import unnamed.SocketDataDisposeThread;

/**
 * SDK 接口类
 */
public class HDA300Sdk {
	/**
	 * Assigned only in initWithCacheSize, and never replaced once it has been set.
	 */
	public static HDA300Sdk instance;

	public HDLifecycleObserver lifecycleObserver;
	/**
	 * Null until the first connect. It is replaced by connectWithReset with isReset true, and by
	 * reconnectRunnable.
	 */
	public ProbeEventHandler sdkImpl;

	/** 探头信息的Handler */
	public HDA300SdkTerminalInfoListener terminalInfoListener;

	/** 主线程Handler */
	public Handler handler = new Handler(Looper.getMainLooper());

	/** 重新创建探头处理对象，释放后再启动 */
	public Runnable reconnectRunnable = new Runnable() {
		@Override
		public void run() {
			// Releases the current handler, builds a new one from the listener that connect last
			// stored, then calls startHeartbeat on it. Before the first connect, that listener is null.
			if (sdkImpl != null) {
				sdkImpl.release();
			}
			sdkImpl = new ProbeEventHandler(terminalInfoListener);
			sdkImpl.startHeartbeat();
		}
	};
	
	/**
	 * The Application argument is not kept; only the lifecycle observer is created.
	 */
	public HDA300Sdk(Application app) {
		lifecycleObserver = new HDLifecycleObserver();
	}

	/**
	 * When no init has run, this throws NullPointerException rather than returning null.
	 */
	public static synchronized HDA300Sdk getInstance() {
		if (instance == null) {
			throw new NullPointerException("使用前请先初始化！！！");
		}
		return instance;
	}

	public DefaultLifecycleObserver getLifecycleObserver() {
		return lifecycleObserver;
	}

	public class HDLifecycleObserver implements DefaultLifecycleObserver {

		@Override
		public void onStop(@NonNull LifecycleOwner owner) {
			DefaultLifecycleObserver.super.onStop(owner);
			// setImageState sends FREEZE only when a device address is set and the probe state is
			// INIT_COMPLETE; in any other case stopping has no effect on the probe.
			SdkGlobals.ImageState.setImageState(ImageStateEnum.FREEZE);
		}

		@Override
		public void onResume(@NonNull LifecycleOwner owner) {
			DefaultLifecycleObserver.super.onResume(owner);
			// 仅在解冻状态下处理数据线程的缓冲
			if (SdkGlobals.ImageState.imageState == ImageStateEnum.DEFROST) {
				// The instanceof check also rejects the null returned when no thread has this
				// name.
				Thread thread = findThreadByName("RBean_SocketDataDisposeThread");
				if (thread instanceof SocketDataDisposeThread) {
					SocketBuffer socketDataBuffer = ((SocketDataDisposeThread) thread).socketBuffer;
					if (socketDataBuffer != null) {
						socketDataBuffer.resume();
					}
				}
			}
		}
	}

	/**
	 * 按名字查找线程
	 * @param threadName 线程名字
	 * @return 线程
	 */
	public static Thread findThreadByName(String threadName) {
		// getAllStackTraces takes a snapshot of the live threads. The first thread whose name
		// matches exactly is printed and returned, and null is returned if none matches.
		Set<Thread> keySet = Thread.getAllStackTraces().keySet();
		for (Thread thread : keySet) {
			if (thread.getName().equals(threadName)) {
				System.out.println(thread.getName());
				return thread;
			}
		}
		return null;
	}

	/**
	 * 初始化（默认缓存帧数为100）
	 * @param context 应用的上下文
	 */
	public static synchronized void init(Application context) {
		// 100 already lies inside the 30 to 300 clamp, so it is kept as it is.
		initWithCacheSize(context, 100);
	}

	/**
	 * 初始化（兼容动图算法不同帧数输入）
	 * @param context 应用的上下文
	 * @param algorithmCacheSize 帧缓存容量（为动图算法提供算帧缓存）
	 */
	public static synchronized void initWithCacheSize(Application context, int algorithmCacheSize) {
		// Repeated calls keep the first instance but run the setup below again, so a later call
		// can still change cacheSize.
		if (instance == null) {
			instance = new HDA300Sdk(context);
		}
		// 初始化工具库
		Utils.init(context);
		HDA300SoUtil.createInstance();

		// 设置Cache的配置信息
		// 限定1M空间
		CacheConfig.getInstance().setEnabled(false).setMaxSize(1024 * 1024).setSizeLimit(20480).setMaxCount(0);
		// 为动图算法提供算帧缓存（限定在30~300之间）
		SdkGlobals.AlgorithmCache.cacheSize = Math.min(Math.max(30, algorithmCacheSize), 300);
	}

	/**
	 * 搜索音视频设备（连接）
	 * @param listener 连接结果监听器
	 */
	public void connect(HDA300SdkTerminalInfoListener listener) {
		// If a handler already exists, this returns at once and the new listener is ignored.
		connectWithReset(listener, false);
	}

	/**
	 * 连接后的重置（断开探头的影像，再重新开始播放）
	 * @param listener 连接结果监听器
	 * @param isReset 是否重置
	 */
	public void connectWithReset(HDA300SdkTerminalInfoListener listener, boolean isReset) {
		// With isReset, the old handler is released before it is replaced. Without it, an existing
		// handler is kept and nothing else happens.
		if (sdkImpl != null) {
			if (isReset) {
				sdkImpl.release();
				sdkImpl = null;
			} else {
				return;
			}
		}

		// Stored so that reconnectRunnable can rebuild the handler with the same listener.
		terminalInfoListener = listener;
		sdkImpl = new ProbeEventHandler(listener);
		sdkImpl.startHeartbeat();
	}

	/**
	 * 是否已连接
	 * @return true已连接，false未连接
	 */
	public boolean isConnected() {
		// Returns false before any connect; after that, the handler's probe readiness decides.
		if (sdkImpl == null) {
			return false;
		} else {
			return sdkImpl.isProbeReady();
		}
	}

	/**
	 * 改变影像状态：冻结、解冻
	 */
	public boolean changeImageState(ImageStateEnum ise) {
		// Returns false when no handler exists, and no state is changed.
		if (sdkImpl == null) {
			return false;
		} else {
			return sdkImpl.checkImageState(ise);
		}
	}

	/**
	 * 应用影像配置信息
	 * @param imgConfig 影像配置信息（映射表）
	 * @return 是否应用成功
	 */
	public boolean applyImageConfig(ImageConfig imgConfig) {
		if (sdkImpl == null) {
			// Before connect, a copy goes straight into the shared config and is not sent to the
			// probe by this call, so the result is always true.
			SdkGlobals.ImageState.imageConfig = ImageConfigVo.copy(imgConfig);
			return true;
		} else {
			return sdkImpl.updateImageConfig(imgConfig);
		}
	}

	/**
	 * 保存影像
	 * @param listener 保存影像的监听器
	 */
	public void saveImage(HDA300SdkSaveImgListener listener) {
		// 以事件方式通知
		EventBusHelper.post(new SaveImgEvent(listener));
	}

	/**
	 * 打开wifi设置面板
	 * @return true成功，false失败
	 */
	public boolean openWifiSettings() {
		// Forwards to SdkGlobals, which returns false if the settings screen cannot be started.
		return SdkGlobals.openWifiSettings();
	}

}
