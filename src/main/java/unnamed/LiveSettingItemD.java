package unnamed;

/**
 * A live panel row whose option the stand-in live service does not offer: it gives no view.
 */
public class LiveSettingItemD extends SettingItem {
}
