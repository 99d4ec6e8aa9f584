package com.hd.hda300.sdk.bean.draw;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * 描点信息
 *
 */
public class DrawPointInfo extends ArrayList<Point> {

    /**
     * Appends a separate copy of the last point, so moving one later leaves the other alone.
     * Throws on an empty list and otherwise always returns true.
     */
    public boolean addLastPoint() {
        Point last = get(size() - 1);
        return add(new Point(last));
    }

    /**
     * 点位校正
     *
     * @param index
     * @param startX
     * @param startY
     * @param endX
     * @param endY
     */
    public void pointScope(int index, int startX, int startY, int endX, int endY) {
        // Clamps the stored point in place, e.g. x = -5 in 0..100 becomes 0. If start exceeds end,
        // the min runs last and end wins.
        Point point = get(index);
        point.x = Math.max(point.x, startX);
        point.y = Math.max(point.y, startY);
        point.x = Math.min(point.x, endX);
        point.y = Math.min(point.y, endY);
    }

    /**
     * 点位校正
     *
     * @param point
     * @param startX
     * @param startY
     * @param endX
     * @param endY
     */
    public static void pointScope(Point point, int startX, int startY, int endX, int endY) {
        if (point != null) {
            point.x = Math.max(point.x, startX);
            point.y = Math.max(point.y, startY);
            point.x = Math.min(point.x, endX);
            point.y = Math.min(point.y, endY);
        }
    }
}
