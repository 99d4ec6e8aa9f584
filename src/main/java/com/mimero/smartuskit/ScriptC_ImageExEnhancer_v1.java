package com.mimero.smartuskit;

import android.renderscript.Allocation;
import android.renderscript.FieldPacker;
import android.renderscript.RenderScript;
import android.renderscript.ScriptC;

/**
 * Java binding for the "imageexenhancer_v1" script: the enhance mode and level globals, and the
 * process function that enhances one 8-bit image allocation into another.
 */
public class ScriptC_ImageExEnhancer_v1 extends ScriptC {
    private static final int mExportVarIdx_m_enhance_mode = 0;
    private static final int mExportVarIdx_m_enhance_level = 1;
    private static final int mExportFuncIdx_process = 0;

    public ScriptC_ImageExEnhancer_v1(RenderScript rs) {
        super(rs, "imageexenhancer_v1", new byte[0], new byte[0]);
    }

    public synchronized void set_m_enhance_mode(int v) {
        setVar(mExportVarIdx_m_enhance_mode, v);
    }

    public synchronized void set_m_enhance_level(int v) {
        setVar(mExportVarIdx_m_enhance_level, v);
    }

    public void invoke_process(Allocation input, Allocation output) {
        FieldPacker process_fp = new FieldPacker(64);
        process_fp.addObj(input);
        process_fp.addObj(output);
        invoke(mExportFuncIdx_process, process_fp);
    }
}
