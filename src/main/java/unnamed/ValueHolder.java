/*
 * Holds one value of type D; reads through getValue may be redirected by the IpChange runtime,
 * while the public field is read and written directly.
 */
package unnamed;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ValueHolder<D> {
    private static transient IpChange $ipChange;
    public D value;

    public ValueHolder(D value) {
        this.value = value;
    }

    public D getValue() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "162698566")) {
            return (D) ipChange.ipc$dispatch("162698566", new Object[]{this});
        }
        return this.value;
    }
}
