/*
 * A capture action that aborts its ActionAborter when a capture completes after a deadline,
 * counted from begin, and the action has not yet finished.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.engine.action.ActionHolder;

@RequiresApi(api = 21)
public class TimeoutCaptureAction extends CaptureAction {
    public long startTime;
    public long timeoutMillis;
    public ActionAborter action;

    public TimeoutCaptureAction(long timeoutMillis, @NonNull ActionAborter action) {
        this.timeoutMillis = timeoutMillis;
        this.action = action;
    }

    @Override
    public void begin(@NonNull ActionHolder holder) {
        // The deadline counts from this moment; startTime stays 0 until begin runs.
        this.startTime = System.currentTimeMillis();
        super.begin(holder);
    }

    @Override
    @NonNull
    public ActionAborter getAction() {
        return this.action;
    }

    @Override
    public void onCaptureCompleted(@NonNull ActionHolder holder, @NonNull CaptureRequest captureRequest, @NonNull TotalCaptureResult totalCaptureResult) {
        super.onCaptureCompleted(holder, captureRequest, totalCaptureResult);
        // Abort once the timeout has passed without the action finishing
        if (!isCompleted() && System.currentTimeMillis() > this.startTime + this.timeoutMillis) {
            // The timeout is checked only inside capture callbacks, so nothing aborts without a
            // later capture; with timeoutMillis 500 and begin at 1000, the first incomplete
            // callback after 1500 aborts.
            getAction().abort(holder);
        }
    }
}
