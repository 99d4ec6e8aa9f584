/*
 * Image view that overlays measurement shapes and a depth ruler on the displayed picture, and
 * turns touches into either point edits or taps. Shapes are PathShape objects in an identity map;
 * drawPointListName selects the current one, which takes touch edits, receives the moving point
 * while drawing and supplies the coordinates sent to calculateListener. onSizeChanged caches width
 * and height; from them onDraw derives pixelSize (pixels per ruler unit), while onSizeChanged and
 * setRulerCurrentScaleValue derive perPixelSize (units per pixel), which setDrawPoints and
 * getScaleInfo rely on. Outside back-fat mode, a touch that stays put reports which half of the
 * view was tapped.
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
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.bean.probe.ProbeType;

import java.util.IdentityHashMap;
import java.util.Map;

import unnamed.PathShape;
import unnamed.SdkColor;
import unnamed.SdkStyleable;

public class AppCompatAutoRateSizeLayout extends AppCompatImageView {

    public boolean rulerEnable = true;
    public boolean rulerGridEnable = false;

    public int rulerMinScale = 0,
            rulerCurrentScale = 0,
            rulerScaleStep = 1;

    /**
     * Ruler length in units across the fixed dimension; the default 160 gives ticks every 10 units
     * and, through onDraw, grid lines every 30.
     */
    public double rulerCurrentScaleValue =  2 * 80;
    public int rulerMaxScale = 7;

    public ColorStateList rulerColor = ColorStateList.valueOf(getResources().getColor(SdkColor.hd_a300_sdk_black));

    /**
     * Any value other than FixedDepend.HEIGHT makes onDraw take its other branch, which draws no
     * focus arrows.
     */
    public int rulerFixedDepend = FixedDepend.HEIGHT;

    public ColorStateList rulerGridColor = ColorStateList.valueOf(getResources().getColor(SdkColor.hd_a300_sdk_translucence));

    public OnClick clickListener;

    /**
     * 按下时Y轴的位置
     */
    public float touchDownY;

    /**
     * 按钮是否已经按下
     */
    public boolean touchPressed;

    /**
     * 深度变化的最小值
     */
    public int depthChangeMinValue = 0;

    /**
     * 深度变化正确时 距离
     */
    public int depthChangeMoveDistance = 150;

    /**
     * Point being placed or dragged for the current shape; onDraw hands it only to that shape, and
     * commitMovePoint sets it to null once the shape is full.
     */
    public Point movePoint;

    /**
     * When true, the next commitMovePoint skips adding movePoint and then clears this flag.
     */
    public boolean movePending;

    /**
     * Ratio of horizontal to vertical screen dpi, reported as the second entry of getScaleInfo.
     */
    public double dpiRatio;

    /**
     * Key of the current shape; because the map compares keys by reference, lookups succeed only
     * with the same String object that was passed to addDrawPointList.
     */
    public String drawPointListName;

    public final Map<String, PathShape> drawPointListMap = new IdentityHashMap<>();

    /**
     * 每像素代表的长度
     */
    public double perPixelSize;

    /**
     * Pixels per ruler unit, set only inside onDraw, so it is 0 until the first ruler draw;
     * drawFocusArrows reads it in the same pass.
     */
    public double pixelSize;

    /**
     * View size cached by onSizeChanged; both are 0 before the first layout.
     */
    public int height;

    public int width;

    /**
     * Starts null; setCalculate must run before back-fat touches, which call it on every down and
     * move.
     */
    public OnCalculate calculateListener;

    public boolean backFatMeasureEnable = false;

    /**
     * Focus depths in ruler units, filled by loadFocusItemConfig and drawn as arrows in
     * height-fixed mode.
     */
    public double[] focusItemData;

    /**
     * Rounds to the nearest pixel: 5 dp at density 2.0 gives (int) 10.5 = 10.
     */
    public int dp2px(float dpVal) {
        return (int) (dpVal * this.getResources().getDisplayMetrics().density + 0.5F);
    }

    public void setOnClick(OnClick clickListener) {
        this.clickListener = clickListener;
    }

    public AppCompatAutoRateSizeLayout(@NonNull Context context) {
        super(context);
        initAttributes(null);
    }

    public AppCompatAutoRateSizeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public AppCompatAutoRateSizeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public final void afterInit() {
    }

    /**
     * Attributes absent from XML keep the field initializers because each read defaults to the
     * current value; the ruler color is replaced only when the attribute yields a list.
     */
    public final void initAttributes(@Nullable AttributeSet attrs) {
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.dpiRatio = getResources().getDisplayMetrics().xdpi / getResources().getDisplayMetrics().ydpi;
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, SdkStyleable.AppCompatAutoRateSizeLayout);

            this.rulerEnable = typedArray.getBoolean(SdkStyleable.AppCompatAutoRateSizeLayout_rulerEnable, this.rulerEnable);
            this.rulerMinScale = typedArray.getInt(SdkStyleable.AppCompatAutoRateSizeLayout_rulerMinScale, this.rulerMinScale);
            this.rulerCurrentScale =  typedArray.getInt(SdkStyleable.AppCompatAutoRateSizeLayout_rulerCurrentScale, this.rulerCurrentScale);
            this.rulerMaxScale =  typedArray.getInt(SdkStyleable.AppCompatAutoRateSizeLayout_rulerMaxScale, this.rulerMaxScale);

            ColorStateList rulerColor = typedArray.getColorStateList(SdkStyleable.AppCompatAutoRateSizeLayout_rulerColor);
            if (null != rulerColor) {
                this.rulerColor = rulerColor;
            }

            this.rulerFixedDepend =  typedArray.getInt(SdkStyleable.AppCompatAutoRateSizeLayout_rulerFixedDepend, this.rulerFixedDepend);

            typedArray.recycle();
        }

        afterInit();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Shapes are drawn before the ruler, so ticks and grid lines appear on top of them.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 未隐藏时绘制各组点和线条
        if (!hideDrawLine) {
            // Each shape is drawn with the cached size; only the current one, matched here by
            // string equality, also receives movePoint.
            for (String key: drawPointListMap.keySet()) {
                PathShape pathShape = drawPointListMap.get(key);
                if (pathShape == null) {
                    continue;
                }

                pathShape.draw(canvas, width, height, key.equals(drawPointListName) ? movePoint : null);
            }
        }

        if (this.rulerEnable) {
            // 设置直线对象
            Paint linePaint = new Paint();
            linePaint.setStrokeWidth(2);
            linePaint.setColor(rulerColor.getDefaultColor());

            // 设置网格线对象
            Paint gridLinePaint = new Paint();
            gridLinePaint.setStrokeWidth(2);
            gridLinePaint.setColor(rulerGridColor.getDefaultColor());
            gridLinePaint.setPathEffect(new DashPathEffect(new float[]{dp2px(5), dp2px(5)}, 0));
            // The cast binds to the value before integer division: 160 gives 160 / 50 = 3, times
            // 10 = 30; values below 50 give 0, which disables grid lines.
            int gridStep = (int) rulerCurrentScaleValue / 50 * 10;

            // 计算刻度宽度
            int markWidth = dp2px(5);

            if (FixedDepend.HEIGHT == rulerFixedDepend) {
                /**
                 * 横向绘制
                 */
                this.pixelSize = ((double) height * 1.0 / rulerCurrentScaleValue);
                for (int i = 0; i < rulerCurrentScaleValue; i += 10) {
                    if (0 != i) {
                        // 绘制小标线
                        canvas.drawLine(width  - markWidth, (int) (pixelSize * i), width, (int) (pixelSize * i), linePaint);

                        // With the default step of 30, dashed grid lines cross the full width at i
                        // = 30, 60, 90, 120 and 150.
                        if (rulerGridEnable && gridStep != 0 && i % gridStep == 0) {
                            // 绘制辅助网格线
                            canvas.drawLine(0, (int) (pixelSize * i), width, (int) (pixelSize * i), gridLinePaint);
                        }
                    }
                }

                drawFocusArrows(canvas, markWidth);
            } else {
                /**
                 * 纵向绘制
                 */
                this.pixelSize = ((double) width * 1.0 / rulerCurrentScaleValue);
                for (int j = 0; j < height; j += 10) {
                    if (0 != j) {
                        // 绘制小标线
                        canvas.drawLine(width  - markWidth, (int) (pixelSize * j), width, (int) (pixelSize * j), linePaint);

                        if (rulerGridEnable && gridStep != 0 && j % gridStep == 0) {
                            // 绘制辅助网格线
                            canvas.drawLine(0, (int) (pixelSize * j), width, (int) (pixelSize * j), gridLinePaint);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // perPixelSize depends on height, so it is recomputed here as well.
        this.width = w;
        this.height = h;
        // Example: value 160 over height 800 gives 0.2 units per pixel.
        this.perPixelSize = rulerCurrentScaleValue / (double) height;
        this.invalidate();
    }

    /**
     * Draws a hollow triangle per focus value with its tip at (width - markWidth, value *
     * pixelSize) and its base at x = width - 2 * markWidth, spanning markWidth above and below;
     * pixelSize must already be set by onDraw.
     */
    public final void drawFocusArrows(Canvas canvas, int markWidth) {
        if (focusItemData != null && focusItemData.length > 0) {
            Paint linePaint = new Paint();
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(2f);
            linePaint.setColor(rulerColor.getDefaultColor());
            linePaint.setStyle(Paint.Style.STROKE); //绘制空心三角形


            for (double data : focusItemData) {
                int halfHeight = markWidth;
                float focusPoint = (float) (data * pixelSize);
                Path path = new Path();
                path.moveTo(width  - markWidth,focusPoint);
                path.lineTo(width  - markWidth - markWidth, focusPoint + halfHeight);
                path.lineTo(width  - markWidth - markWidth, focusPoint - halfHeight);
                path.close();

                canvas.drawPath(path, linePaint); //绘制空心三角形
            }
        }
    }

    /**
     * Always returns true, so the view consumes the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 背膘模式
        if (backFatMeasureEnable && !hideDrawLine) {
            // While back-fat mode is on and lines are shown, every event is consumed, even with no
            // current shape, so OnClick is never called.
            if (getDrawPointList() == null) return true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A one-point shape takes the touch y as a new point; otherwise the last point
                    // is removed and replaced by one at least as low as the start point, e.g.
                    // start y 120 and touch y 80 give y 120.
                    if (getDrawPointList().getPointLimit() == 1) {
                        movePoint = new Point(0, (int) event.getY());
                        commitMovePoint();
                    } else {
                        Point startPoint = getDrawPointList().getStartPoint();
                        movePoint = new Point(0, Math.max(startPoint.y, (int) event.getY()));
                        getDrawPointList().removeLastPoint();
                        commitMovePoint();
                    }

                    // Reports the current shape's coordinates after each down, including when
                    // commitMovePoint has just ended the shape.
                    calculateListener.calculate(getMeasureData());

                    break;
                case MotionEvent.ACTION_MOVE:
                    Point startPoint = getDrawPointList().getStartPoint();
                    // Moves above the start point, or after the shape was completed and movePoint
                    // cleared, are ignored rather than clamped.
                    if (event.getY() < startPoint.y || movePoint == null) return true;

                    // y is clamped to the range from startPoint.y to height, then the view is
                    // redrawn and the coordinates reported.
                    movePoint.y = Math.max(startPoint.y, (int) event.getY());
                    movePoint.y = Math.min(movePoint.y, height);
                    invalidate();

                    calculateListener.calculate(getMeasureData());
                    break;
            }
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Outside back-fat mode a tap is a down and up with no vertical travel of
                // depthChangeMoveDistance or more in between.
                this.touchPressed = true;
                this.touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (this.touchPressed) {
                    // Right half reports false and left half true; with width 1000, x = 500
                    // reports false.
                    if (event.getX() >= this.width / 2.0) {
                        if (clickListener != null) {
                            clickListener.click(false);
                        }
                    } else {
                        if (clickListener != null) {
                            clickListener.click(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The cast applies before integer division: with distance 150, a travel of 149
                // gives 0 and keeps the tap, while 160 gives 1 and cancels it; a distance of zero
                // would throw ArithmeticException.
                int distanceCount = (int) Math.abs(event.getY() - touchDownY) / depthChangeMoveDistance;

                if (distanceCount != 0) {
                    touchPressed = false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    public int getRulerMinScale() {
        return rulerMinScale;
    }

    public void setRulerMinScale(int rulerMinScale) {
        // Keeps current and max as they are; if current is now below the new min, it is left
        // unchanged.
        setRulerScale(rulerMinScale, rulerCurrentScale, rulerMaxScale);
    }

    public int getRulerCurrentScale() {
        return rulerCurrentScale;
    }

    public int getRulerMaxScale() {
        return rulerMaxScale;
    }

    /**
     * Six values: units per pixel, dpi ratio, 0, the given probe type, 0, 0.
     */
    public double[] getScaleInfo(int porbeType) {
        return new double[]{perPixelSize, dpiRatio, 0, porbeType, 0, 0};
    }

    /**
     * Null when no shape is stored under the exact current key object.
     */
    public PathShape getDrawPointList() {
        return drawPointListMap.get(drawPointListName);
    }

    @Nullable
    public Point getMovePoint() {
        return movePoint;
    }

    /**
     * Returns false when there is no moving point or current shape. A shape already holding
     * getType() points is sorted and finished without adding, and movePoint becomes null;
     * otherwise the point is added unless pending, selected, and the shape is finished once it
     * reaches getType() points.
     */
    public boolean commitMovePoint() {
        if (null == movePoint) return false;

        PathShape item = drawPointListMap.get(drawPointListName);
        if (null == item) return false;

        // 点数已满时结束当前图形
        if (item.getPointCount() >= item.getType()) {
            movePoint = null;
            item.sortPoints();
            item.finish();
            invalidate();
            return true;
        }

        if (!movePending) {
            item.addPoint(movePoint);
            item.setSelectedIndex(item.getPoints().size() - 1);
        }

        if (item.getPointCount() >= item.getType()) {
            item.finish();
        }

        movePending = false;

        invalidate();
        return true;
    }

    public void setDepthChangeMInValue(int depthChangeMInValue) {
        this.depthChangeMinValue = depthChangeMInValue;
    }

    public void setDepthChangeMoveDistance(int distance) {
        // The floor of 50 keeps the move check in onTouchEvent from dividing by zero through this
        // setter: 20 becomes 50.
        this.depthChangeMoveDistance = Math.max(distance, 50);
    }

    public void setRulerEnable(boolean visible) {
        this.rulerEnable = visible;
        invalidate();
    }

    public void setRulerFixedDepend(@FixedDepend int fixedDepend) {
        this.rulerFixedDepend = fixedDepend;
        invalidate();
    }

    /**
     * 根据距离设置当前绘制点
     */
    public void setDrawPoints(double[] distances) {
        // Replaces every point of the current shape with one per non-negative distance, at the
        // horizontal center and y = distance / perPixelSize; 20 units at 0.2 units per pixel lands
        // at y = 100. If no point is added, the selected index becomes -1.
        PathShape pathShape = drawPointListMap.get(drawPointListName);
        if (null == pathShape) return;

        pathShape.getPoints().clear();
        for (double distance : distances) {
            if (distance < 0) continue;
            pathShape.addPoint(new Point(width / 2, (int) (distance / perPixelSize)));
        }

        pathShape.setSelectedIndex(pathShape.getPoints().size() - 1);
        pathShape.finish();
        invalidate();
    }

    public Map<String, PathShape> addDrawPointList(String key, PathShape value) {
        // Makes the key current and stores the shape; reusing the same String object replaces its
        // shape, while an equal but distinct String adds a second entry.
        drawPointListName = key;
        drawPointListMap.put(key, value);
        return drawPointListMap;
    }

    /**
     * 清空绘制点集合
     */
    public void clearDrawPointList() {
        // The current key stays set, so getDrawPointList returns null until a shape is added
        // again.
        drawPointListMap.clear();
        invalidate();

    }

    public void setCalculate(OnCalculate calculate) {
        // Null is replaced by a no-op so that touch handling can call the listener
        // unconditionally.
        calculateListener = calculate;

        if (calculateListener == null) {
            calculateListener = AppCompatAutoRateSizeLayout::ignoreCalculate;
        }
    }

    public static void ignoreCalculate(double[] data) {}

    public double[] getMeasureData() {
        // Returns an empty array when no current shape exists, otherwise that shape's coordinates.
        PathShape pathShape = drawPointListMap.get(drawPointListName);
        if (pathShape == null) {
            return new double[0];
        } else {
            return pathShape.getCoordinates();
        }
    }

    public double getRulerCurrentScaleValue() {
        return rulerCurrentScaleValue;
    }

    public void setRulerCurrentScaleValue(double value) {
        this.rulerCurrentScaleValue = value;
        // Needs a laid-out view: with height 0 the division yields infinity or NaN until
        // onSizeChanged recomputes it.
        this.perPixelSize = rulerCurrentScaleValue / (double) height;
        invalidate();
    }

    public void setRulerColor(@ColorRes int color) {
        setRulerColorInt(getResources().getColor(color));
    }

    public void setRulerColorInt(@ColorInt int color) {
        this.rulerColor = ColorStateList.valueOf(color);
        invalidate();
    }

    public void setRulerScale(int min, int current, int max) {
        // A negative min is ignored. current must be at least 0 and at least min, and is capped at
        // the new max. For example, with max 7, calling (0, 9, 10) gives current 9 and max 10.
        if (min >= 0) rulerMinScale = min;
        if (current >= 0 && current >= rulerMinScale) {
            if (current >= max) {
                rulerCurrentScale = max;
            } else {
                rulerCurrentScale = current;
            }
        }
        // max is stored as given, even when it is below min.
        rulerMaxScale = max;

        invalidate();
    }

    public void setRulerGridColor(@ColorRes int color) {
        setRulerGridColorInt(getResources().getColor(color));
    }

    public void setRulerGridColorInt(@ColorInt int color) {
        this.rulerGridColor = ColorStateList.valueOf(color);
        invalidate();
    }

    public void setRulerGridEnable(boolean rulerGridEnable) {
        this.rulerGridEnable = rulerGridEnable;
        invalidate();
    }

   public double getPerPixelSize() {
        return perPixelSize;
   }

    public double getPixelSize() {
        return pixelSize;
    }

    public void setBackFatMeasureEnable(boolean enable) {
        this.backFatMeasureEnable = enable;
    }

    public Map<String, PathShape> getDrawPointListMap() {
        return drawPointListMap;
    }

    public String getDrawPointListName() {
        return drawPointListName;
    }

    public interface OnClick {
        void click(boolean isOut);
    }

    public interface OnCalculate {
        public void calculate(double[] params);
    }

    public interface DepthChange {
        public void onDepthChange(int depth);
    }

    /**
     * When true, shapes are not drawn and back-fat touch handling is bypassed in favour of tap
     * handling.
     */
    public boolean hideDrawLine;

    public void setHideDrawLineDisplay(boolean hide) {
        this.hideDrawLine = hide;
        invalidate();
    }

    /**
     * 调整X尺寸的时候，需要使用此注释
     */
    public @interface FixedDepend {
        int WIDTH = 0x00010101;
        int HEIGHT = 0x00010102;
    }

    /**
     * 加载探头的焦点配置并在标尺上显示
     * @param probeFocusItemIndex 焦点配置下标
     * @param matterLine 读取的焦点个数
     */
    public void loadFocusItemConfig(int probeFocusItemIndex, int matterLine) {
        // Copies the first matterLine focus values of the chosen config row; returns with
        // focusItemData unchanged for a non-positive count, no probe type, no config, or an index
        // past the end.
        if (matterLine <= 0) return;
        ProbeType probeType = SdkGlobals.ImageState.probeType;
        if (probeType == null) return;
        double[][] probeFocusItemConfig = probeType.probeFocusItemConfig();
        if (probeFocusItemConfig == null || probeFocusItemIndex >= probeFocusItemConfig.length) return;
        // A negative index, or a row shorter than matterLine, makes the array access or
        // System.arraycopy throw.
        focusItemData = new double[matterLine];
        System.arraycopy(probeFocusItemConfig[probeFocusItemIndex], 0, focusItemData, 0, matterLine);
        invalidate();
    }
}
