package unnamed;

import com.solmetix.cleanproduction.http.CleanApiService;
import com.solmetix.common.http.RepositoryModule;

/**
 * The presenter base of the clean-production pages: the MVP base, with the clean-production
 * service on the platform's host.
 */
public class BaseRxPresenter<V> extends BaseMvpPresenter<V> {
    public CleanApiService api;

    public CleanApiService getApi() {
        if (api == null) {
            api = RepositoryModule.provideRetrofit(getContext()).create(CleanApiService.class);
        }
        return api;
    }
}
