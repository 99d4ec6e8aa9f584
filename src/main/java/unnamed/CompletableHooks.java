package unnamed;

import rx.Completable;

/**
 * Hooks for {@link Completable}; each default implementation returns its argument unchanged.
 */
public abstract class CompletableHooks {
    /**
     * Override this to wrap or alter a {@link Completable.OnSubscribe} function.
     *
     * @param onSubscribe the original OnSubscribe function
     * @return the OnSubscribe function to actually use
     */
    @Deprecated
    public Completable.OnSubscribe hookOnSubscribe(Completable.OnSubscribe onSubscribe) {
        // Default keeps the original function, so unoverridden hooks leave subscription unchanged.
        return onSubscribe;
    }

    /**
     * Override this to wrap or alter a {@link Completable.Operator} function.
     *
     * @param onLift the original Operator function
     * @return the Operator function to actually use
     */
    @Deprecated
    public Completable.Operator hookOperator(Completable.Operator onLift) {
        return onLift;
    }

    /**
     * Override this to modify an error.
     *
     * @param error the original throwable
     * @return the throwable to actually use
     */
    @Deprecated
    public Throwable hookError(Throwable error) {
        // Errors pass through unaltered unless a subclass returns a different throwable.
        return error;
    }

    /**
     * Override this to wrap or alter the {@link Completable.OnSubscribe} function
     * of a given {@link Completable} instance.
     *
     * @param instance the current Completable instance
     * @param onSubscribe the original OnSubscribe function
     * @return the OnSubscribe function to actually use
     */
    @Deprecated
    public Completable.OnSubscribe hookSubscribe(Completable instance, Completable.OnSubscribe onSubscribe) {
        // The instance is ignored by default. An override can use it to treat individual
        // Completables differently.
        return onSubscribe;
    }
}
