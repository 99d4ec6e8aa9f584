/*
 * Wraps an Android Path and mirrors each moveTo and lineTo into a point list, so toPath can
 * rebuild the latest subpath as a fresh closed polygon. Because moveTo clears the list, only
 * points from the last moveTo onward are kept. reset clears both the path and the list.
 */
package com.mimero.smartkit.view.usview;

import android.graphics.Path;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public final class PathRecorder extends Path implements Serializable
{
    private ArrayList<PathPoint> points = new ArrayList<>();

    public final Path toPath()
    {
        // Returns null before any moveTo or after reset; USLoinView checks for this before drawing
        // or measuring.
        if (this.points.size() == 0)
        {
            return null;
        } else
        {
            Path p = new Path();
            p.moveTo(this.points.get(0).x, this.points.get(0).y);

            for (int i = 1; i < this.points.size(); i++)
            {
                p.lineTo(this.points.get(i).x, this.points.get(i).y);
            }
            p.close();
            return p;
        }
    }

    @Override
    public final void lineTo(float x, float y)
    {
        super.lineTo(x, y);
        PathRecorder.PathPoint p = new PathRecorder.PathPoint(x, y);
        this.points.add(p);
    }

    @Override
    public final void moveTo(float x, float y)
    {
        super.moveTo(x, y);
        this.points.clear();
        PathRecorder.PathPoint p = new PathRecorder.PathPoint(x, y);
        this.points.add(p);
    }

    @Override
    public final void reset()
    {
        super.reset();
        this.points.clear();
    }

    @Override
    public final void set(@NonNull Path src)
    {
        // Only the Path geometry is copied and the recorded points stay as they were, so toPath
        // does not reflect src.
        super.set(src);
    }

    public static final class PathPoint implements Serializable
    {
        public float x;
        public float y;

        public PathPoint(float x1, float y1)
        {
            this.x = x1;
            this.y = y1;
        }
    }
}
