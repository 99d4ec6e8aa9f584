package unnamed;

/** One ad (here a red dot) of a slot: its id and text. */
public class AdsObject {
    public String adsId;
    public String text;
}
