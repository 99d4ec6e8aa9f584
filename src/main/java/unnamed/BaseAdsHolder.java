package unnamed;

/** Keeps the current ad of a slot. */
public class BaseAdsHolder {
    public AdsObject adsObject;
}
