package unnamed;

/** The organisation the user works in now. */
public final class OrgInfo {
    private static volatile long orgId;

    private OrgInfo() {
    }

    public static long getOrgId() {
        return orgId;
    }

    public static void setOrgId(long id) {
        orgId = id;
    }
}
