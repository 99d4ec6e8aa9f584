/*
 * Handles the "ut_bussiness" push action. It stores the map's "tpk" value in the session and logs
 * the session's tpk_md5 value.
 */
package unnamed;

import java.util.Map;

public class UtBusinessPushHandler extends ActionHandler {
    @Override
    public void handle(String content, Map<String, String> map) {
        if (map.containsKey("tpk")) {
            String tpk = map.get("tpk");
            // A "tpk" key with a null value is skipped, which leaves the stored tpk unchanged. The
            // content argument is never read.
            if (tpk != null) {
                SessionManager.getInstance().setTpk(tpk);
                AnalyticsLogger.log("tpk_md5", SessionManager.getInstance().getTpkMd5());
            }
        }
    }

    @Override
    public String[] getActions() {
        return new String[]{"ut_bussiness"};
    }

    @Override
    public void onEvent(String content) {
        super.onEvent(content);
    }
}
