package unnamed;

import rx.exceptions.OnErrorNotImplementedException;

/**
 * An observer that ignores values and completion; an error that nobody handles is thrown on, as
 * RxJava's own empty observer does.
 */
public abstract class AbstractSubscriber {
    public void onNext(Object value) {
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        throw new OnErrorNotImplementedException(e);
    }
}
