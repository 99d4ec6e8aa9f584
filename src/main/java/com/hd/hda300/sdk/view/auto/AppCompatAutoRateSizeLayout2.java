/*
 * Draws, over the image it shows, PathShape point tracks from drawPointListMap, a tick ruler along
 * the right edge with optional dashed grid lines and triangle markers, and turns touches into
 * either ruler level changes or left/right taps. The ruler level (rulerCurrentScale) is kept
 * between rulerMinScale and rulerMaxScale by updateRuler, which every level setter goes through
 * before invalidating; setRulerCurrentScale also tells the DepthChange listener. onSizeChanged
 * stores width and height, and onDraw derives pixelSize from them and rulerCurrentScaleValue, so
 * markers and getPixelSize reflect the last draw. Taps reach OnClick with true for the left half
 * and false for the right.
 */
package com.hd.hda300.sdk.view.auto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.IdentityHashMap;
import java.util.Map;

import unnamed.PathShape;
import unnamed.SdkColor;
import unnamed.SdkStyleable;

/**
 * 辅助布局
 * <p>
 * 用于对位点、尺子、创建测量点
 */
public class AppCompatAutoRateSizeLayout2 extends AppCompatImageView {

    /**
     * Set on ACTION_DOWN and cleared once the finger moves; ACTION_UP reports a tap only while it
     * is still set.
     */
    public boolean clickPending;

    public float touchStartY;
    /**
     * Ruler level at ACTION_DOWN, rounded down to a multiple of scaleStep; swipe offsets are added
     * to this rather than to the live level, so one swipe does not compound across move events.
     */
    public int touchStartScale;
    public boolean depthChangeEnable = false;
    public int depthChangeMoveDistance = 150;
    public DepthChange depthChangeListener;
    /**
     * Lowest level a swipe can reach; separate from rulerMinScale, and updateRuler still ignores a
     * level below rulerMinScale.
     */
    public int depthChangeMinValue = 0;
    /**
     * Levels moved per depthChangeMoveDistance of swipe; it is an integer divisor in onTouchEvent,
     * so 0 would throw ArithmeticException.
     */
    public int scaleStep = 1;

    /**
     * Ruler units per pixel of height, set only by setRulerCurrentScaleValue.
     */
    public double scaleValuePerPixel;

    /**
     * Pixels per ruler unit, recomputed on each onDraw while the ruler is enabled; it is 0 until
     * the first such draw, and drawMarkers multiplies marker positions by it.
     */
    public double pixelSize;
    public double dpiRatio;
    public OnClick clickListener;
    public int width, height;
    public boolean rulerEnable = true;
    public boolean rulerGridEnable = false;
    public int rulerMinScale = 0;
    public int rulerCurrentScale = 0;
    /**
     * Number of ruler units spanned by the full height (or width, per rulerFixedDepend); a tick
     * falls every 10 units.
     */
    public double rulerCurrentScaleValue = 160.0;
    public int rulerMaxScale = 7;
    public ColorStateList rulerColor = ColorStateList.valueOf(getResources().getColor(SdkColor.hd_a300_sdk_black));
    public int rulerFixedDepend = FixedDepend.HEIGHT;
    public ColorStateList rulerGridColor = ColorStateList.valueOf(getResources().getColor(SdkColor.hd_a300_sdk_translucence));

    /**
     * Key of the track that receives movePoint when drawn. drawPointListMap is an IdentityHashMap,
     * so get finds an entry only when this is the very String instance used as the key; an equal
     * but distinct String returns null.
     */
    public String drawPointListName;
    public Point movePoint;// 意义：手指的位置点
    public final Map<String, PathShape> drawPointListMap = new IdentityHashMap<>();


    /**
     * Marker positions in ruler units, turned into y pixels by pixelSize in drawMarkers; null or
     * empty draws none.
     */
    public double[] markerPositions;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public AppCompatAutoRateSizeLayout2(@NonNull Context context) {
        super(context);
        this.initAttributes(null);
    }

    public void setRulerColor(@ColorRes int rulerColorId) {
        this.setRulerColorInt(getResources().getColor(rulerColorId));
    }

    public void setRulerColorInt(@ColorInt int rulerColor) {
        this.rulerColor = ColorStateList.valueOf(rulerColor);
        invalidate();
    }

    public final void onInitialized() {
    }

    public void setDepthChange(DepthChange depthChange) {
        this.depthChangeListener = depthChange;
    }

    public void setDepthChangeEnable(boolean depthChangeEnable) {
        this.depthChangeEnable = depthChangeEnable;
    }

    public void setDepthChangeMInValue(int depthChangeMInValue) {
        this.depthChangeMinValue = depthChangeMInValue;
    }


    /**
     * 设置手指滑动多少个像素时改变一次标尺档位，最小为50个像素
     *
     * @param depthChangeMoveDistance 滑动距离（像素）
     */
    public void setDepthChangeMoveDistance(int depthChangeMoveDistance) {
        this.depthChangeMoveDistance = Math.max(depthChangeMoveDistance, 50);
    }


    /**
     * Selects whether pixelSize comes from height or width in onDraw; any value other than HEIGHT
     * takes the width branch.
     */
    public @interface FixedDepend {
        /**
         * 固定深度依赖于宽度
         */
        int WIDTH = 65793;
        /**
         * 固定深度依赖于高度
         */
        int HEIGHT = 65794;
    }

    /**
     * 根据附加属性设置当前控件的属性
     *
     * @param attrs 附加属性集合
     */
    public final void initAttributes(@Nullable AttributeSet attrs) {
        // 用于开启其完全软件绘制功能，但关闭了硬件加速功能，
        // 即只能使用那些原先已经被软件渲染功能支持了的图形功能
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dpiRatio = getResources().getDisplayMetrics().xdpi / getResources().getDisplayMetrics().ydpi;
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, SdkStyleable.AppCompatAutoRateSizeLayout);
            // Each field's current default is passed as the fallback, so attributes absent from
            // the XML keep it.
            this.rulerEnable = ta.getBoolean(SdkStyleable.AppCompatAutoRateSizeLayout_rulerEnable, this.rulerEnable);
            this.rulerMinScale = ta.getInt(SdkStyleable.AppCompatAutoRateSizeLayout_rulerMinScale, this.rulerMinScale);
            this.rulerCurrentScale = ta.getInt(SdkStyleable.AppCompatAutoRateSizeLayout_rulerCurrentScale, this.rulerCurrentScale);
            this.rulerMaxScale = (ta.getInt(SdkStyleable.AppCompatAutoRateSizeLayout_rulerMaxScale, this.rulerMaxScale));
            ColorStateList color = ta.getColorStateList(SdkStyleable.AppCompatAutoRateSizeLayout_rulerColor);
            if (color != null)
                this.rulerColor = color;
            this.rulerFixedDepend = (ta.getInt(SdkStyleable.AppCompatAutoRateSizeLayout_rulerFixedDepend, this.rulerFixedDepend));
            ta.recycle();
        }
        this.onInitialized();
    }


    /**
     * 更新ruler的值
     *
     * @param rulerMinScale min
     * @param rulerCurrentScale current
     * @param rulerMaxScale max
     */
    public void updateRuler(int rulerMinScale, int rulerCurrentScale, int rulerMaxScale) {
        // A negative min is ignored; the min is applied first so the current-level check below
        // compares against the new min.
        if (rulerMinScale >= 0) {
            this.rulerMinScale = rulerMinScale;
        }
        // A negative current level, or one below the min, is ignored. A level above the max is
        // clamped to the new max.
        if (rulerCurrentScale >= 0 && rulerCurrentScale >= this.rulerMinScale) {
            if (rulerCurrentScale >= rulerMaxScale)
                rulerCurrentScale = rulerMaxScale;
            this.rulerCurrentScale = rulerCurrentScale;
        }
        // The max is stored unconditionally, even when it is below the min.
        this.rulerMaxScale = rulerMaxScale;
        this.invalidate();
    }


    public PathShape getDrawPointList() {
        return drawPointListMap.get(drawPointListName);
    }

    public Map<String, PathShape> getDrawPointListMap() {
        return drawPointListMap;
    }

    public String getDrawPointListName() {
        return drawPointListName;
    }

    /**
     * 只能获取一个列表
     */
    public double[] getMeasureData() {
        // Returns an empty array rather than null when no track is found under drawPointListName
        // by identity.
        PathShape pathShape = drawPointListMap.get(drawPointListName);
        return pathShape == null ? new double[0] : pathShape.getCoordinates();
    }


    @Nullable
    public Point getMovePoint() {
        return movePoint;
    }

    public double getPixelSize() {
        return pixelSize;
    }

    public int getRulerCurrentScale() {
        return rulerCurrentScale;
    }

    public double getRulerCurrentScaleValue() {
        return rulerCurrentScaleValue;
    }

    public int getRulerMaxScale() {
        return rulerMaxScale;
    }

    public int getRulerMinScale() {
        return rulerMinScale;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // IdentityHashMap iteration order is unspecified, so overlapping tracks may stack in any
        // order.
        for (String key : drawPointListMap.keySet()) {
            PathShape pathShape = drawPointListMap.get(key);
            if (pathShape == null) {
                continue;
            }


            // 判断要拖动的点列表
            Point movePoint = null;
            // Here keys are compared with equals, unlike the identity lookup of get, so a track
            // whose key merely equals drawPointListName still gets movePoint.
            if (key.equals(drawPointListName)) {
                movePoint = this.movePoint;
            }
            // 测量点轨迹
            pathShape.draw(canvas, width, height, movePoint);
        }


        if (rulerEnable) {
            Paint pt = new Paint();
            pt.setStrokeWidth(2);
            // Only the state list's default colour is used, so state-specific colours given in XML
            // have no effect.
            pt.setColor(rulerColor.getDefaultColor());
            Paint pathPaint = new Paint();
            pathPaint.setStrokeWidth(2);// 初始化线的宽度
            pathPaint.setColor(rulerGridColor.getDefaultColor());// ruler间隔标尺线的颜色
            PathEffect pathEffect = new DashPathEffect(new float[]{dpToPx(5), dpToPx(5)}, 0);
            pathPaint.setPathEffect(pathEffect);
            // 标尺线
            int gridStep = (int) rulerCurrentScaleValue / 50 * 10;
            int ruler = dpToPx(5);
            if (FixedDepend.HEIGHT == rulerFixedDepend) {
                // Example: height 800 and 160 units give 5 px per unit, so ticks at units 10..150
                // land at y = 50..750 and grid lines at 30, 60, 90, 120, 150; unit 0 is skipped so
                // no tick sits on the top edge.
                pixelSize = height * 1.0 / rulerCurrentScaleValue;
                for (int i = 0; i < rulerCurrentScaleValue; i += 10) {
                    if (i != 0) {
                        canvas.drawLine(width - ruler, (int) (pixelSize * i), width, (int) (pixelSize * i), pt);
                        if (rulerGridEnable) {
                            if (gridStep != 0 && i % gridStep == 0) {
                                canvas.drawLine(0, (int) (pixelSize * i), width, (int) (pixelSize * i),
                                        pathPaint);
                            }
                        }
                    }
                }
                // Markers are drawn only in this height-dependent branch.
                this.drawMarkers(canvas, ruler);
            } else {
                // Here pixelSize comes from the width, while the loop runs up to the view height
                // and ticks are still placed along y at pixelSize * i.
                pixelSize = width * 1.0 / rulerCurrentScaleValue;
                for (int i = 0; i < height; i += 10) {
                    if (i != 0) {
                        canvas.drawLine(width - ruler, (int) (pixelSize * i), width, (int) (pixelSize * i), pt);
                        if (rulerGridEnable) {
                            if (gridStep != 0 && i % gridStep == 0) {
                                canvas.drawLine(0, (int) (pixelSize * i), width, (int) (pixelSize * i),
                                        pathPaint);
                            }
                        }
                    }
                }
            }
        }
    }

    // 在标尺刻度左侧为每个标记位置绘制三角形
    public final void drawMarkers(Canvas canvas, int ruler) {
        if (this.markerPositions == null || this.markerPositions.length <= 0)
            return;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        paint.setColor(rulerColor.getDefaultColor());
        paint.setStyle(Paint.Style.STROKE);
        for (double pos : this.markerPositions) {
            // Example: position 40 at 5 px per unit gives y = 200; the triangle points right, tip
            // at the inner end of the tick, base one tick length further left, spanning y plus and
            // minus the tick length.
            float y = (float) (pos * pixelSize);
            Path triangle = new Path();
            triangle.moveTo(width - ruler, y);
            triangle.lineTo(width - ruler - ruler, y + ruler);
            triangle.lineTo(width - ruler - ruler, y - ruler);
            triangle.close();
            canvas.drawPath(triangle, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Used by onDraw, the tap half-split and setRulerCurrentScaleValue; both are 0 until the
        // first layout.
        width = w;
        height = h;
        this.invalidate();
    }

    /**
     * 事件处理：启用深度调节时上下滑动改变标尺档位；未滑动时按点击位置在左半区或右半区触发点击回调
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (depthChangeEnable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    clickPending = true;
                    touchStartY = event.getY();
                    // Example: level 7 with scaleStep 2 starts the swipe from 6.
                    touchStartScale = rulerCurrentScale / this.scaleStep * this.scaleStep;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float moveY = event.getY() - touchStartY;
                    // Integer division: a 320 px move with distance 150 gives 2 steps; upward
                    // moves (negative moveY) raise the level and downward moves lower it.
                    int flag = ((int) Math.abs(moveY) / depthChangeMoveDistance);
                    // In this mode any nonzero movement cancels the tap, whereas the other mode
                    // waits for a full step.
                    if (moveY != 0.0)
                        clickPending = false;
                    int scaleOffset = moveY > 0 ? -flag : flag;
                    int targetScale = touchStartScale + scaleOffset * this.scaleStep;
                    // Bounds win over the target: at or below depthChangeMinValue the level snaps
                    // to it, and at or above the max rounded down to a scaleStep multiple it snaps
                    // to the exact rulerMaxScale. These two branches call setRulerCurrentScale on
                    // every move event while past the bound, so the listener hears the same level
                    // again; only the middle branch skips unchanged levels.
                    if (targetScale <= depthChangeMinValue) {
                        setRulerCurrentScale(depthChangeMinValue);
                    } else if (targetScale >= (rulerMaxScale / this.scaleStep * this.scaleStep)) {
                        setRulerCurrentScale(rulerMaxScale);
                    } else if (targetScale != rulerCurrentScale) {
                        setRulerCurrentScale(targetScale);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (clickPending) {
                        // performClick is called only in the depth-change mode.
                        performClick();
                        // A tap at or right of the centre reports false, left of it true.
                        if (event.getX() >= width / 2.0) {
                            if (clickListener != null)
                                clickListener.click(false);
                        } else {
                            if (clickListener != null)
                                clickListener.click(true);
                        }
                    }
                    break;
                }
            }
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    clickPending = true;
                    touchStartY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Here the tap is cancelled only after the finger has moved at least one
                    // depthChangeMoveDistance.
                    int flag = ((int) Math.abs(event.getY() - touchStartY) / depthChangeMoveDistance);
                    if (flag != 0)
                        clickPending = false;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (clickPending) {
                        if (event.getX() >= width / 2.0) {
                            if (clickListener != null)
                                clickListener.click(false);
                        } else {
                            if (clickListener != null)
                                clickListener.click(true);
                        }
                    }
                    break;
                }
            }
        }
        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true;
    }


    public void setOnClick(OnClick onClick) {
        clickListener = onClick;
    }

    public void setRulerCurrentScale(int rulerCurrentScale) {
        // The listener gets the requested level before updateRuler applies it, so it can receive a
        // value that updateRuler then ignores (negative or below rulerMinScale) or clamps to
        // rulerMaxScale.
        if (depthChangeListener != null)
            depthChangeListener.onDepthChange(rulerCurrentScale);
        this.updateRuler(rulerMinScale, rulerCurrentScale, rulerMaxScale);
    }

    /**
     * 设置当前的标尺值（默认160）
     *
     * @param rulerCurrentScaleValue 标尺值
     */
    public void setRulerCurrentScaleValue(double rulerCurrentScaleValue) {
        this.rulerCurrentScaleValue = rulerCurrentScaleValue;
        // Computed only here against the current height: a later resize does not refresh it, and
        // with height 0 before layout the double division gives infinity for a positive value.
        this.scaleValuePerPixel = this.rulerCurrentScaleValue / this.height;
        this.invalidate();
    }

    public void setRulerEnable(boolean rulerEnable) {
        this.rulerEnable = rulerEnable;
        this.invalidate();
    }

    public void setRulerFixedDepend(@FixedDepend int depth) {
        this.rulerFixedDepend = depth;
        this.invalidate();
    }

    public void setRulerGridColor(@ColorRes int rulerGridColor) {
        this.setRulerGridColorInt(getResources().getColor(rulerGridColor));
    }

    public void setRulerGridColorInt(@ColorInt int rulerGridColor) {
        this.rulerGridColor = ColorStateList.valueOf(rulerGridColor);
        this.invalidate();
    }

    public void setRulerGridEnable(boolean rulerGridEnable) {
        this.rulerGridEnable = rulerGridEnable;
        this.invalidate();
    }

    public void setRulerMinScale(int rulerMinScale) {
        this.updateRuler(rulerMinScale, rulerCurrentScale, rulerMaxScale);
    }

    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 5 dp at density 2.75 is 13.75 + 0.5 =
        // 14.25, giving 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Receives true for a tap in the left half of the view and false for the right half.
     */
    public interface OnClick {
        void click(boolean depth);
    }


    /**
     * Called from setRulerCurrentScale with the requested level, including each level a swipe
     * reaches.
     */
    public interface DepthChange {
        /**
         * @param currentScale 当前标尺档位
         */
        void onDepthChange(int currentScale);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   附加属性集合
     */
    public AppCompatAutoRateSizeLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(attrs);
    }

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param attrs    附加属性集合
     * @param defStyle 定义的样式
     */
    public AppCompatAutoRateSizeLayout2(@NonNull Context context, @Nullable AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
        this.initAttributes(attrs);
    }
}
