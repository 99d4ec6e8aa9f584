/*
 * Stand-in for the host app's contacts (not rebuilt): a corp id's organisation id, as the contact
 * server stand-in knows it; null for a corp with no organisation.
 */
package unnamed;

import imserver.ContactServer;

public final class CorpIdMapper {

    private static final CorpIdMapper INSTANCE = new CorpIdMapper();

    public static CorpIdMapper getInstance() {
        return INSTANCE;
    }

    public Long getOrgId(String corpId) {
        return ContactServer.orgId(corpId);
    }
}
