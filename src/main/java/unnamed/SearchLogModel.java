package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The search log of one query on a page: the page's log parameters, the keyword and the query's
 * id.
 */
public class SearchLogModel {
    public final Map<String, String> logParams = new HashMap<>();
    public final String keyword;
    public final String queryId;

    public SearchLogModel(Map<String, String> logParams, String keyword, String queryId) {
        if (logParams != null) {
            this.logParams.putAll(logParams);
        }
        this.keyword = keyword;
        this.queryId = queryId;
    }
}
