/*
 * A DinamicX expression function registered under the name "sub". It passes its arguments to
 * DxArithmetic.evaluate with the fixed selector 2.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

public class SubFunction extends DxFunction {
    @Override
    public Object evalWithArgs(Object[] objects, DXRuntimeContext dxRuntimeContext) {
        return DxArithmetic.evaluate(objects, 2);
    }

    @Override
    public String getDxFunctionName() {
        return "sub";
    }
}
