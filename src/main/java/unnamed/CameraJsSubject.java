package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSSubject;

@JSSubject("solmetix.native.sty_camera")
public class CameraJsSubject extends JsSubjectHandler {

  public JsCallback responder;

  @Override
  public void onBind(@NonNull JsCallContext ctx, @NonNull JsCallback callback) {
    this.responder = callback;
    NativeBridge.getInstance().setStyCamera(callback);
  }

  @Override
  public void onUnbind(@NonNull JsCallContext ctx) {
    // The local field and the callback handed to NativeBridge in onBind are both cleared.
    // setStyCamera ignores null, so the callback is removed from the bridge's map directly.
    NativeBridge.getInstance().handlers.remove("solmetix.native.sty_camera", this.responder);
    this.responder = null;
  }
}
