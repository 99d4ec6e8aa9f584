/*
 * Base click listener that drops taps arriving within 1200 ms of the last accepted one and passes
 * the rest, if the view is non-null, to onSafeClick. lastClickTime is static, so every instance
 * shares one window.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private static transient IpChange $ipChange;
    public static long lastClickTime;

    public DebouncedClickListener() {
    }

    public abstract void onSafeClick(View view);

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1597690159")) {
            ipChange.ipc$dispatch("-1597690159", new Object[]{this, view});
        } else {
            long now = SystemClock.elapsedRealtime();
            // Example: with a tap accepted at 5000 ms, a tap at 6000 gives 1000 < 1200 and is
            // dropped, while a tap at 6200 passes. The time is recorded even when view is null.
            if (now - lastClickTime >= 1200L) {
                lastClickTime = now;
                if (view != null) {
                    this.onSafeClick(view);
                }

            }
        }
    }
}
