package unnamed

/**
 * A state that a view model posts to its page (BaseMvvmViewModel's uiChange.toast): the code
 * (200 when a request has succeeded), its message, two numbers and an object that go with it.
 */
data class LoadState(val code: Int, val msg: String?, val arg1: Int, val arg2: Int, val obj: Any?)
