package unnamed;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.plugins.RxJavaHooks;

public final class LiftedOnSubscribe<T, R> implements Observable.OnSubscribe<R> {

	public LiftedOnSubscribe(Observable.OnSubscribe<T> onSubscribe, Observable.Operator<? extends R, ? super T> operator) {
		this.source = onSubscribe;
		this.operator = operator;
	}

	public final Observable.Operator<? extends R, ? super T> operator;
	public final Observable.OnSubscribe<T> source;

	/**
	 * Errors from the operator reach the downstream subscriber o. Errors while subscribing st to
	 * source go to st. Fatal errors are rethrown before either.
	 */
	@Override public void call(Subscriber<? super R> o) {
		try {
			Subscriber<? super T> st = RxJavaHooks.onObservableLift(operator).call(o);
			try {
				// new Subscriber created and being subscribed with so 'onStart' it
				st.onStart();
				source.call(st);
			} catch (Throwable e) {
				// localized capture of errors: they are reported to the lifted subscriber
				Exceptions.throwIfFatal(e);
				st.onError(e);
			}
		} catch (Throwable e) {
			Exceptions.throwIfFatal(e);
			o.onError(e);
		}
	}
}
