package com.mimero.smartuskit;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Script;

/**
 * The "dscenhance" script's DSC_INDEX_TAG struct: for one output pixel of the scan conversion, the
 * source sample it comes from and the weights of its neighbours.
 */
public class ScriptField_DSC_INDEX_TAG extends Script.FieldBase {
    public static Element createElement(RenderScript rs) {
        Element.Builder eb = new Element.Builder(rs);
        eb.add(Element.I32(rs), "index");
        eb.add(Element.F32(rs), "weightX");
        eb.add(Element.F32(rs), "weightY");
        return eb.create();
    }

    private ScriptField_DSC_INDEX_TAG(RenderScript rs) {
        mElement = createElement(rs);
    }

    public static ScriptField_DSC_INDEX_TAG create1D(RenderScript rs, int dimX) {
        ScriptField_DSC_INDEX_TAG obj = new ScriptField_DSC_INDEX_TAG(rs);
        obj.mAllocation = Allocation.createSized(rs, obj.mElement, dimX, Allocation.USAGE_SCRIPT);
        return obj;
    }
}
