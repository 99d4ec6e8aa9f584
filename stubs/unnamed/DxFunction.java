/*
 * Stand-in for the DinamicX engine (not rebuilt): an expression function of its templates, known
 * by its name and evaluated with the expression's arguments.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

public abstract class DxFunction {

    public abstract Object evalWithArgs(Object[] args, DXRuntimeContext context);

    public abstract String getDxFunctionName();
}
