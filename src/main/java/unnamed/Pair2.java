/*
 * Mutable generic pair with value-based equality, a hash and a readable string. Every method first
 * offers the call to the instant-runtime hook in $ipChange and, when support accepts its key,
 * returns the dispatched result instead of running its own body.
 */
package unnamed;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class Pair2<F, S> {
    public F first;
    public S second;

    /**
     * XORs the two component hashes, a null part counting as 0; e.g. first null and second "a"
     * gives 0 ^ 97 = 97, and swapped pairs such as (a, b) and (b, a) always share a hash.
     */
    @Override
    public int hashCode() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1545990718")) {
            return (Integer) change.ipc$dispatch("-1545990718", new Object[]{this});
        }

        int i = (this.first == null ? 0 : this.first.hashCode());
        return i ^ (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1931912203")) {
            return (Boolean) change.ipc$dispatch("1931912203", new Object[]{this, obj});
        }

        // Any argument that is not a Pair2, including null, is unequal; otherwise both components
        // are compared through equal, and the element types are not checked.
        if (!(obj instanceof Pair2)) {
            return false;
        }

        Pair2 anothor = (Pair2) obj;
        if (!equal(anothor.first, this.first) || !equal(anothor.second, this.second)) {
            return false;
        }

        return true;
    }

    public static boolean equal(Object o1, Object o2) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1061783930")) {
            return (Boolean) change.ipc$dispatch("-1061783930", new Object[]{o1, o2});
        }

        return ObjectUtils.equal(o1, o2);
    }

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "871412354")) {
            return (String) change.ipc$dispatch("871412354", new Object[]{this});
        }

        // E.g. a pair of 1 and "x" prints PairWrapper{1 x}; null parts print as null.
        return "PairWrapper{" +
                "" + first +
                " " + second +
                '}';
    }

    public void setFirst(F first) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1670462856")) {
            change.ipc$dispatch("-1670462856", new Object[]{this, first});
            return;
        }

        this.first = first;
    }

    public void setSecond(S second) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "61904870")) {
            change.ipc$dispatch("61904870", new Object[]{this, second});
            return;
        }

        this.second = second;
    }


    private static transient IpChange $ipChange;
}
