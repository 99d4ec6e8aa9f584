package unnamed;

/**
 * Stream subscription settings carried by SubscribeOption.config.
 */
public class SubscribeConfig {
}
