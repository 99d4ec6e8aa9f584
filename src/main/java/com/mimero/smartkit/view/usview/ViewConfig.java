package com.mimero.smartkit.view.usview;

import java.io.Serializable;

/**
 * 手势处理的配置信息
 * 
 */
public final class ViewConfig implements Serializable {

	/** 监测到了手势动作 */
	public boolean enabled;
	/** 手势标记 */
	public int index;
	/** 平移的偏移量 */
	public float offsetX, offsetY;
	/** 缩放的比例 */
	public float scaleX, scaleY;

	/** 手势画出的轮廓 */
	public PathRecorder gestureListener = new PathRecorder();

}
