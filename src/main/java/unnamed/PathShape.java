/*
 * Keeps the ordered vertices of a hand-drawn shape and renders them as a polyline through subclass
 * hooks. Adding a point selects it and reopens drawing. finish() stops the live point from being
 * painted. Each draw() passes the live point and every vertex through DrawPointInfo.pointScope
 * with the canvas bounds. It then draws vertices and joining segments, and, while unfinished, the
 * live point with a segment to it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;

import com.hd.hda300.sdk.bean.draw.DrawPointInfo;

import java.util.Collections;

/**
 * 手工绘制的绘图形状基类
 */
public abstract class PathShape {
    /** 图形类型 */
    public int type;
    /** 选中的点的索引 */
    public int selectedIndex = -1;
    /** 绘制是否完成，完成后不再绘制选中的点 */
    public boolean finished = false;
    /** 图形的顶点 */
    public DrawPointInfo points = new DrawPointInfo();

    /**
     * 构造器
     */
    public PathShape(int type) {
        this.type = type;
        this.finished = false;
    }

    /**
     * 添加顶点坐标
     */
    public void addPoint(Point point) {
        points.add(point);
        // The newest vertex becomes the selected one, so three points leave selectedIndex at 2.
        selectedIndex = (points.size() - 1);
        // Adding after finish() reopens the shape, so the live point is drawn again.
        finished = false;
    }

    /**
     * 绘制
     */
    public void draw(Canvas canvas, int width, int height, Point currentPoint) {
        DrawPointInfo.pointScope(currentPoint, 0, 0, width, height);
        boolean selectedPointInDraw = false;
        for (int i = 0; i < points.size(); i++) {
            points.pointScope(i, 0, 0, width, height);
            Point point = points.get(i);
            // This is an identity test: a live point that is one of the stored vertices is skipped
            // here and drawn below as the selected point instead.
            if (currentPoint != null && point == currentPoint) {
                selectedPointInDraw = true;
            } else {
                drawPoint(canvas, width, height, point, i == 0);
            }
            // Segments join consecutive vertices only, so n vertices give n-1 segments and the
            // shape is not closed here.
            if (i != points.size() - 1) {
                drawSegment(canvas, points.get(i), points.get(i + 1));
            }
        }
        if (currentPoint != null && !finished) {
            drawSelectedPoint(canvas, width, height, currentPoint);
            int size = points.size();
            // The segment to the live point is added only when the live point is not already a
            // stored vertex. Otherwise it would duplicate an existing segment.
            if (size > 0 && !selectedPointInDraw) {
                drawSegment(canvas, points.get(size - 1), currentPoint);
            }
        }
    }

    /**
     * 获取起始点
     */
    public Point getStartPoint() {
        if (points.size() > 0) {
            return points.get(0);
        }
        return null;
    }

    /**
     * 绘制顶点，由子类实现
     */
    public abstract void drawPoint(Canvas canvas, int width, int height, Point point, boolean isStartPoint);

    /**
     * 绘制线段，由子类实现
     */
    public abstract void drawSegment(Canvas canvas, Point startPoint, Point endPoint);

    /**
     * 绘制正在修改的顶点，由子类实现
     */
    public abstract void drawSelectedPoint(Canvas canvas, int width, int height, Point point);

    /**
     * 获取顶点数量的上限，由子类实现
     */
    public abstract int getPointLimit();

    /**
     * 绘制结束
     */
    public void finish() {
        this.finished = true;
    }

    public int getType() {
        return type;
    }

    public DrawPointInfo getPoints() {
        return points;
    }

    public int getPointCount() {
        return points.size();
    }

    /**
     * 移除最后一个顶点（至少保留一个顶点）
     */
    public Point removeLastPoint() {
        // At least one vertex is kept. With one or zero vertices nothing is removed and null is
        // returned.
        if (points.size() > 1) {
            return points.remove(points.size() - 1);
        }
        return null;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * 获取顶点坐标数组，x、y 交替排列
     */
    public double[] getCoordinates() {
        if (points.isEmpty()) {
            return new double[0];
        }
        // Coordinates alternate x then y, so vertices (1,2) and (3,4) give [1, 2, 3, 4].
        double[] coords = new double[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            coords[i * 2] = point.x;
            coords[i * 2 + 1] = point.y;
        }
        return coords;
    }

    /**
     * 顶点坐标按Y轴比较
     */
    public static int compareY(Point p1, Point p2) {
        // A negative result means p1 is higher on screen, where y is smaller, so sorting is
        // ascending by y.
        return p1.y - p2.y;
    }

    /**
     * 排序点集
     */
    public void sortPoints() {
        // Collections.sort is stable, so vertices with equal y keep their order, and selectedIndex
        // is not adjusted to follow the moved vertex.
        Collections.sort(points, (point1, point2) -> compareY(point1, point2));
    }
}
