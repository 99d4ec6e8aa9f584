/*
 * Holds a freehand outline as a list of touch points and closes it into a polygon. It draws that
 * polygon as a dashed white line and fills the bounds rectangle in translucent green while
 * highlighted. addPoint starts a fresh outline when newStroke is set. isComplete is true only when
 * points exist and newStroke has been set again, so the caller raises newStroke both to end one
 * stroke and to begin the next. hitTest updates the highlight as a side effect.
 */
package com.mimero.smartkit.view.measure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.ArrayList;

public final class FreehandMeasure extends Measurement
{
    public PointF startPoint;
    public ArrayList<PointF> points = new ArrayList<>();
    public Anchor path = null;
    public boolean highlighted = false;
    public boolean newStroke = false;

    //計算多邊形面積（按 10 像素網格取樣）
    private float computeArea(Canvas canvas)
    {
        Path p = buildPath();

        if (p == null)
        {
            return 0f;
        }
        else
        {
            RectF rectf = new RectF();
            // Bounds are computed exactly and then truncated to ints for the clip region, so the
            // region covers only the polygon's box.
            p.computeBounds(rectf, true);

            Region region = new Region();
            region.setPath(p, new Region((int)rectf.left, (int)rectf.top, (int)rectf.right, (int)rectf.bottom));

            int time = 0;
            // Samples every 10th pixel of the canvas, starting at (0,0); each hit stands for one
            // 10 by 10 cell. Pixels past the last full multiple of 10 in width or height are not
            // sampled.
            for (int i = 0; i < canvas.getWidth() / 10; i++)
            {
                for (int j = 0; j < canvas.getHeight() / 10; j++)
                {
                    if (region.contains(i * 10, j * 10)) time++;
                }
            }
            if (time == 0)
            {
                return 0;
            }
            else
            {
                // The two factors of 100 cancel, leaving hits times scale squared: 30 hits at
                // scale 0.5 give 30 * 100 * 0.25 / 100 = 7.5.
                return time* 100 * this.scale * this.scale / 100l;
            }
        }
    }

    //構建多邊形
    private Path buildPath()
    {
        if (points.size()<=0)
        {
            return null;
        }
        else
        {
            Path p1 = new Path();
            p1.moveTo(points.get(0).x,points.get(0).y);
            for (int i = 1; i < points.size(); i++)
            {
                p1.lineTo(points.get(i).x,points.get(i).y);
            }
            // Closing joins the last point back to the first; a single point gives a path that is
            // only a move.
            p1.close();
            return p1;
        }
    }

    //取消選中此測量項
    @Override
    public final void deselect()
    {
        highlighted = false;
    }

    //在畫布上繪製該Measurement
    @Override
    public final void draw(Canvas canvas)
    {
        Paint pl = new Paint();
        pl.setStrokeWidth(2);
        pl.setColor(Color.WHITE);
        pl.setStyle(Style.STROKE);
        pl.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 2));
        Path p = buildPath();
        if (p != null)
        {
            canvas.drawPath(p, pl);

            //如果已選中，則以半透明色填充 bounds 區域
            if (highlighted)
            {
                Paint pf = new Paint();
                pf.setStyle(Style.FILL);
                pf.setColor(0x7000FF00);
                // Rect2 supplies left and top plus width and height, so right and bottom are
                // derived here.
                canvas.drawRect(bounds.left, bounds.top, bounds.left + bounds.width, bounds.top + bounds.height, pf);
            }
            USMarkView.getAnchorBitmap();
        }
    }

    //添加一個點；若開始新的一筆，則先清除舊的點並記錄起點
    @Override
    public final void addPoint(PointF pt)
    {
        // The first point after newStroke was set discards the old outline and clears the flag, so
        // isComplete stays false until newStroke is set again.
        if (newStroke)
        {
            points.clear();
            startPoint = pt;
            newStroke = false;
            points.add(pt);
            return;
        }
        points.add(pt);
    }

    //設置 bounds（外部框線）
    @Override
    public final void setBounds(Rect2 rt)
    {
        super.setBounds(rt);
    }

    //設置當前倍數比例
    @Override
    public final void setScale(float scale)
    {
        super.setScale(scale);
    }

    //是否點擊到了該測量項
    @Override
    public final MarkItem hitTest(PointF pt)
    {
        if (super.containsPoint(pt))
        {
            highlighted = true;
            return this;
        }
        else
        {
            highlighted = false;
            return null;
        }
    }

    //移動控制點
    @Override
    public final void moveHandle(float x, float y)
    {
    }

    //是否測量完成了
    @Override
    public final boolean isComplete()
    {
        return points.size() > 0 && newStroke;
    }

    //該Measurement是否正在被拖動中
    @Override
    public final boolean isDragging()
    {
        return true;
    }


}
