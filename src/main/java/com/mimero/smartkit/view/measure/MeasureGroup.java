/*
 * Lays out child measurements in a vertical column below one static rectangle that every group
 * shares. Drawing, hit tests, deselection and completion checks are forwarded to the children. It
 * also keeps a small stack of slot numbers 0 to 3 that starts full, is drawn down with popSlot and
 * is refilled with pushSlot.
 */
package com.mimero.smartkit.view.measure;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;

public final class MeasureGroup extends Measurement
{
    // 全局共享 bounds（供所有子測量項用）
    public static Rect2 sharedBounds = new Rect2(0, 0, 0, 0);

    /**
     * Live entries are slots[0..slotCount-1]. While only pushSlot, popSlot and clear change them,
     * they stay distinct values in 0..3, so slotCount never passes 4 and pushSlot never writes
     * past the array.
     */
    public int[] slots = new int[]{0, 1, 2, 3};
    public int slotCount = 4;

    
    public ArrayList<Measurement> children;

    
    //在畫布上繪製該Measurement
    @Override
    public final void draw(Canvas canvas)
    {
        if (children != null)
        {
            //所有測量項目統一使用同一個 bounds，按行向下排列
            Rect2 b = sharedBounds;

            float lh = b.height;
            for (int i = 0; i < children.size(); i++)
            {
                // Each child gets the shared size, shifted down by whole rows: with top 100 and
                // height 40, child 2 starts at 180.
                children.get(i).setBounds(new Rect2(
                        b.left + 0f,
                        b.top + i * lh,
                        b.width,
                        b.height
                ));
                children.get(i).draw(canvas);
            }
        }
    }

    //是否所有子測量項都已完成
    @Override
    public final boolean isComplete()
    {
        if (children != null)
        {
            for (int i = 0; i < children.size(); i++)
            {
                if (!children.get(i).isComplete())
                    return false;
            }
        }
        // A null or empty child list counts as complete.
        return true;
    }

    //移動控制點（Handle）
    @Override
    public final void moveHandle(float nx, float mx)
    {
    }

    //往 slots 堆疊 插入 int
    public final void pushSlot(int n)
    {
        // Out-of-range values and values already live are ignored. After two pops from the full
        // stack, pushing 3 stores it at index 2 and the count becomes 3.
        if (n < 0 || n > 3) return;
        for (int i = 0; i < slotCount; i++)
            if (n == slots[i]) return;
        slots[slotCount] = n;
        slotCount++;
    }

    //從 slots 堆疊 取出最後一個 int 並移除
    public final int popSlot()
    {
        if (slotCount > 0)
        {
            slotCount--;
            return slots[slotCount];
        }
        // -1 signals an empty stack.
        return -1;
    }

    // 清除所有 child，重置 slot 狀態
    public final void clear()
    {
        if (children != null)
        {
            children.clear();
            // The array is restored to 0..3 and the count to 4. Nothing changes when children
            // is null.
            for (int i = 0; i < 4; i++) slots[i] = i;
            slotCount = 4;
        }
    }

    //找出最後一個「需要刷新」的子量測
    public final Measurement findActive()
    {
        Measurement result = null;
        if (children != null)
        {
            for (int i = 0; i < children.size(); i++)
            {
                Measurement m = children.get(i);
                // Later matches overwrite earlier ones, so the last flagged child wins; the result
                // is null when no child is flagged.
                if (m.needsRefresh()) result = m;
            }
        }
        return result;
    }

    // 設置所有測量共用的 bounds
    public static void setSharedBounds(Rect2 r)
    {
        sharedBounds = r;
    }


    @Override
    public final MarkItem hitTest(PointF point)
    {
        Measurement item = null;
        if (children != null)
        {
            for (int i = 0; i < children.size(); i++)
            {
                item = (Measurement) children.get(i).hitTest(point);
                // Stops at the first child that reports a hit, so later children are not asked at
                // all.
                if (item != null) return item;
            }
        }
        return item;
    }

    @Override
    public final void deselect()
    {
        if (children != null)
        {
            for (int i = 0; i < children.size(); i++)
            {
                children.get(i).deselect();
            }
        }
    }

}
