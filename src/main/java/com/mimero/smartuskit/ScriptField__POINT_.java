/*
 * Describes a RenderScript struct of two 16-bit fields, x and y, and manages an Allocation of such
 * items. The factory methods build the element first and then allocate 1D, 2D or custom-typed
 * storage for it. A Java-side Point2 array mirrors the contents, and a lazily created FieldPacker
 * holds the packed bytes for the whole X dimension. The setters update the mirror and, when
 * copyNow is set, push one element or one field to the allocation. copyAll packs every mirrored
 * item and uploads the buffer starting at element 0.
 */
package com.mimero.smartuskit;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSIllegalArgumentException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.Type;

import java.lang.ref.WeakReference;

public class ScriptField__POINT_ extends Script.FieldBase {
    private static WeakReference<Element> mElementCache = new WeakReference<Element>(null);

    /**
     * Builds a new two-field element on each call, so separately created instances hold distinct
     * Element objects; this is why createCustom compares layouts and not only identity.
     */
    public static Element createElement(RenderScript rs) {
        Element.Builder eb = new Element.Builder(rs);
        eb.add(Element.I16(rs), "x");
        eb.add(Element.I16(rs), "y");
        return eb.create();
    }

    public static final class Point2 {
        public short x;
        public short y;
    }

    /**
     * Java-side copy of the items, created on the first set with a length equal to the
     * allocation's X dimension; it stays null until then.
     */
    private Point2[] mItemArray = null;
    /**
     * Packed bytes for all X items at four bytes per item, created lazily by copyToArray, set_x or
     * set_y.
     */
    private FieldPacker mIOBuffer = null;

    /**
     * Sets only the element; the factory methods attach the allocation afterwards.
     */
    private ScriptField__POINT_(RenderScript rs) {
        mElement = createElement(rs);
    }

    public ScriptField__POINT_(RenderScript rs, int count) {
        mElement = createElement(rs);
        init(rs, count);
    }

    public ScriptField__POINT_(RenderScript rs, int count, int usages) {
        mElement = createElement(rs);
        init(rs, count, usages);
    }

    public static Type.Builder createTypeBuilder(RenderScript rs) {
        Element e = createElement(rs);
        return new Type.Builder(rs, e);
    }

    public static ScriptField__POINT_ createCustom(RenderScript rs, Type.Builder tb, int usages) {
        ScriptField__POINT_ obj = new ScriptField__POINT_(rs);
        Type t = tb.create();
        // A type built from a different Element object still passes if sameLayout finds the same
        // field names, array sizes and compatible sub-elements.
        if (t.getElement() != obj.mElement && !sameLayout(t.getElement(), obj.mElement)) {
            throw new RSIllegalArgumentException("Type.Builder did not match expected element type.");
        }
        obj.mAllocation = Allocation.createTyped(rs, t, usages);
        return obj;
    }

    private static boolean sameLayout(Element a, Element b) {
        int n = a.getSubElementCount();
        if (n != b.getSubElementCount()) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            if (!a.getSubElementName(i).equals(b.getSubElementName(i))
                    || a.getSubElementArraySize(i) != b.getSubElementArraySize(i)
                    || !a.getSubElement(i).isCompatible(b.getSubElement(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A usages value of 1 is Allocation.USAGE_SCRIPT.
     */
    public static ScriptField__POINT_ create1D(RenderScript rs, int dimX) {
        return create1D(rs, dimX, 1);
    }

    public static ScriptField__POINT_ create1D(RenderScript rs, int dimX, int usages) {
        ScriptField__POINT_ obj = new ScriptField__POINT_(rs);
        obj.mAllocation = Allocation.createSized(rs, obj.mElement, dimX, usages);
        return obj;
    }

    public static ScriptField__POINT_ create2D(RenderScript rs, int dimX, int dimY) {
        return create2D(rs, dimX, dimY, 1);
    }

    public static ScriptField__POINT_ create2D(RenderScript rs, int dimX, int dimY, int usages) {
        ScriptField__POINT_ obj = new ScriptField__POINT_(rs);
        Type.Builder tb = new Type.Builder(rs, obj.mElement);
        tb.setX(dimX);
        tb.setY(dimY);
        obj.mAllocation = Allocation.createTyped(rs, tb.create(), usages);
        return obj;
    }


    /**
     * Each item takes getBytesSize bytes, so index 3 starts at byte 12 of the buffer when the
     * element is 4 bytes.
     */
    private void copyToArray(Point2 d, int index) {
        if (this.mIOBuffer == null) {
            this.mIOBuffer = new FieldPacker(this.mElement.getBytesSize() * getType().getX());
        }
        this.mIOBuffer.reset(index * this.mElement.getBytesSize());
        copyToArrayLocal(d, this.mIOBuffer);
    }

    private void copyToArrayLocal(Point2 d, FieldPacker fp) {
        fp.addI16(d.x);
        fp.addI16(d.y);
    }

    /**
     * Needs mItemArray to exist with each slot filled, since every index up to its length is
     * packed; the whole buffer is then uploaded starting at element 0.
     */
    public synchronized void copyAll() {
        for (int ct = 0; ct < this.mItemArray.length; ct++) {
            copyToArray(this.mItemArray[ct], ct);
        }
        this.mAllocation.setFromFieldPacker(0, this.mIOBuffer);
    }

    /**
     * Returns null before any set call; an index outside the X dimension throws.
     */
    public synchronized Point2 get(int index) {
        if (this.mItemArray == null) {
            return null;
        }
        return this.mItemArray[index];
    }

    public synchronized short get_x(int index) {
        if (this.mItemArray == null) {
            return 0;
        }
        return this.mItemArray[index].x;
    }

    public synchronized short get_y(int index) {
        if (this.mItemArray == null) {
            return 0;
        }
        return this.mItemArray[index].y;
    }

    /**
     * With copyNow the value is packed twice: into the shared buffer at its offset, and into a
     * one-element packer that updates only that element in the allocation.
     */
    public synchronized void set(Point2 v, int index, boolean copyNow) {
        if (this.mItemArray == null) {
            this.mItemArray = new Point2[getType().getX()];
        }
        this.mItemArray[index] = v;
        if (copyNow) {
            copyToArray(v, index);
            FieldPacker fp = new FieldPacker(this.mElement.getBytesSize());
            copyToArrayLocal(v, fp);
            this.mAllocation.setFromFieldPacker(index, fp);
        }
    }

    public synchronized void set_x(int index, short v, boolean copyNow) {
        if (this.mIOBuffer == null) {
            this.mIOBuffer = new FieldPacker(this.mElement.getBytesSize() * getType().getX());
        }
        if (this.mItemArray == null) {
            this.mItemArray = new Point2[getType().getX()];
        }
        if (this.mItemArray[index] == null) {
            this.mItemArray[index] = new Point2();
        }
        this.mItemArray[index].x = v;
        if (copyNow) {
            // Keeps the shared buffer in step with the mirror: x sits at the item's first byte, so
            // index 3 writes bytes 12 and 13.
            this.mIOBuffer.reset(this.mElement.getBytesSize() * index);
            this.mIOBuffer.addI16(v);
            FieldPacker fp = new FieldPacker(2);
            fp.addI16(v);
            // Component 0 is x, so only that field of the element changes in the allocation.
            this.mAllocation.setFromFieldPacker(index, 0, fp);
        }
    }

    public synchronized void set_y(int index, short v, boolean copyNow) {
        if (this.mIOBuffer == null) {
            this.mIOBuffer = new FieldPacker(this.mElement.getBytesSize() * getType().getX());
        }
        if (this.mItemArray == null) {
            this.mItemArray = new Point2[getType().getX()];
        }
        if (this.mItemArray[index] == null) {
            this.mItemArray[index] = new Point2();
        }
        this.mItemArray[index].y = v;
        if (copyNow) {
            // y follows the 2-byte x, so index 3 writes bytes 14 and 15 of the buffer.
            this.mIOBuffer.reset(this.mElement.getBytesSize() * index + 2);
            this.mIOBuffer.addI16(v);
            FieldPacker fp = new FieldPacker(2);
            fp.addI16(v);
            // Component 1 selects y and leaves the element's x untouched.
            this.mAllocation.setFromFieldPacker(index, 1, fp);
        }
    }
}
