/*
 * Declares a final class that is both an AbstractSubscriber and an rx Observer.
 */
package unnamed;

import rx.Observer;

public final class ObserverAdapter<T> extends AbstractSubscriber implements Observer<T> {
}
