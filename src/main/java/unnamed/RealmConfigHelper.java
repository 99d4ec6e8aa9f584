package unnamed;

/** Reads the realm's switches for the mail module. */
public class RealmConfigHelper {
    public boolean isMailEnabled() {
        return RealmSettings.isOn("mail");
    }
}
