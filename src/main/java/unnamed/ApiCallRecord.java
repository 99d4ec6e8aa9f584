/*
 * Plain mutable record pairing a name and value with an API event listener and three boolean
 * flags.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.bizframework.ipc.IApiEventListener;

public class ApiCallRecord {
    public String name;
    public String value;
    public IApiEventListener listener;
    public boolean enabled;
    public boolean active;
    public boolean handled;
}
