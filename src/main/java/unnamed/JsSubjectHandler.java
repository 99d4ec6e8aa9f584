package unnamed;

/**
 * A JS subject (@JSSubject): the page subscribes to it, and the handler keeps the callback to send
 * on later. Subclasses hook in as onSubscribe/onUnsubscribe or as onBind/onUnbind.
 */
public abstract class JsSubjectHandler {

    public void onSubscribe(JsCallContext context, JsCallback callback) {
        onBind(context, callback);
    }

    public void onUnsubscribe(JsCallContext context) {
        onUnbind(context);
    }

    public void onBind(JsCallContext context, JsCallback callback) {
    }

    public void onUnbind(JsCallContext context) {
    }
}
