package com.solmetix.mywebfunny;

/** The kinds of event that the tracker records: the app's launch, a page appearing, a page going. */
public final class MYEventType {
    public static final String M_EVENT_LAUNCH = "launch";
    public static final String M_EVENT_APPEAR = "appear";
    public static final String M_EVENT_DISAPP = "disappear";

    private MYEventType() {
    }
}
