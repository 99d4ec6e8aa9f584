package unnamed;

/**
 * Base of the IM callbacks that the host's instant-run runtime may take over.
 */
public class CallbackBase {
}
