package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.blankj.utilcode.util.Utils;

/**
 * The measuring line of the back-fat and gestation screens: two end points on the centre line
 * (the probe face and the fat edge), joined, in the colour of the ruler.
 */
public class ScaleInfo extends PathShape {
    public static final String DEFAULT_KEY = "scale";

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** @param colorRes the colour resource of the line; none given (-1, or 0 unset) draws it yellow */
    public ScaleInfo(int type, int colorRes) {
        super(type);
        paint.setColor(colorRes <= 0 ? Color.YELLOW : Utils.getApp().getResources().getColor(colorRes));
        paint.setStrokeWidth(3);
    }

    @Override
    public void drawPoint(Canvas canvas, int width, int height, Point point, boolean isStartPoint) {
        canvas.drawLine(point.x - 20, point.y, point.x + 20, point.y, paint);
    }

    @Override
    public void drawSegment(Canvas canvas, Point startPoint, Point endPoint) {
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }

    @Override
    public void drawSelectedPoint(Canvas canvas, int width, int height, Point point) {
        canvas.drawCircle(point.x, point.y, 12, paint);
    }

    @Override
    public int getPointLimit() {
        return 2;
    }
}
