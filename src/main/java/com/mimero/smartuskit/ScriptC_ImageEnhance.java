package com.mimero.smartuskit;

import android.renderscript.RenderScript;
import android.renderscript.ScriptC;

/**
 * Java binding for the "imageenhance" script (no exported kernels are called from Java).
 */
public class ScriptC_ImageEnhance extends ScriptC {
    public ScriptC_ImageEnhance(RenderScript rs) {
        super(rs, "imageenhance", new byte[0], new byte[0]);
    }
}
