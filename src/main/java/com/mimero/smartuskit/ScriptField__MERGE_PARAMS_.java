package com.mimero.smartuskit;

import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Script;

/**
 * The "imageexenhancer" script's MERGE_PARAMS struct: nine integers that weight the merge of the
 * enhanced layers.
 */
public class ScriptField__MERGE_PARAMS_ extends Script.FieldBase {
    public static final class a_2 {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public int h;
        public int i;
    }

    public static Element createElement(RenderScript rs) {
        Element.Builder eb = new Element.Builder(rs);
        for (String name : new String[] {"a", "b", "c", "d", "e", "f", "g", "h", "i"}) {
            eb.add(Element.I32(rs), name);
        }
        return eb.create();
    }
}
