package unnamed

/**
 * Sealed, so it cannot be instantiated directly. Subclasses must share its package and module.
 */
sealed class HiddenConstructorBase
