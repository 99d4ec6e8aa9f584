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
    // Only the local field is cleared; the callback handed to NativeBridge in onBind stays set
    // there.
    this.responder = null;
  }
}
