package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSSubject;

@JSSubject("solmetix.native.camera")
public class NativeCameraPlugin extends JsSubjectHandler {

    public JsCallback callback;

    @Override
    public void onSubscribe(@NonNull JsCallContext callContext, @NonNull JsCallback jsCallback) {
        // The latest subscriber replaces the previous callback. onUnsubscribe clears this field
        // and the one given to NativeBridge.
        this.callback = jsCallback;
        NativeBridge.getInstance().setCamera(jsCallback);
    }

    @Override
    public void onUnsubscribe(@NonNull JsCallContext jsCallContext) {
        NativeBridge.getInstance().handlers.remove("solmetix.native.camera", this.callback);
        this.callback = null;
    }
}
