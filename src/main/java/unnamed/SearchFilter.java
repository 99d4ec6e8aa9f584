/*
 * Holds filter settings filled from a SearchFilterModel; each subclass turns them into a
 * FilterItem.
 */
package unnamed;

import com.alibaba.android.search.model.idl.models.SearchFilterModel;

import java.util.Map;

public abstract class SearchFilter {
    public int type;

    public boolean searchWithNoQuery;
    public boolean dontSearch;
    public boolean permanent;
    public String filterCode;
    public Map<String, String> localizedNames;

    /**
     * A null model returns early and keeps all current values. Otherwise every field is
     * overwritten, and localizedNames holds the model's own map, not a copy.
     */
    public void fillFrom(SearchFilterModel model) {
        if (model == null) {
            return;
        }
        this.type = ConfigUtils.toInt(model.type);
        this.searchWithNoQuery = ConfigUtils.toBoolean(model.searchWithNoQuery);
        this.dontSearch = ConfigUtils.toBoolean(model.dontSearch);
        this.permanent = ConfigUtils.toBoolean(model.permanent);
        this.filterCode = model.filterCode;
        this.localizedNames = model.name;
    }

    public String getDisplayName() {
        return LocaleUtils.getLocalizedName(this.localizedNames);
    }

    public abstract FilterItem createFilterItem();
}
