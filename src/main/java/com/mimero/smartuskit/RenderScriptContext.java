/*
 * Keeps a RenderScript context and an enhancement script in private statics set by initialize,
 * beside a public shared list of byte buffers. Each initialize call replaces the earlier values.
 */
package com.mimero.smartuskit;

import android.renderscript.RenderScript;

import java.util.ArrayList;
import java.util.List;

public class RenderScriptContext
{
	public static List<byte[]> buffers = new ArrayList<>();
	private static  RenderScriptContext instance = null;
	private static RenderScript renderScript = null;
    private static  ScriptC_ImageEnhance script;

    public static void initialize(RenderScript rs, ScriptC_ImageEnhance imageEnhance)
    {
    	renderScript = rs;
        script = imageEnhance;
    }
}
