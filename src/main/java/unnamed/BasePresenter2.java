package unnamed;

import com.solmetix.common.http.DataReposity;

/**
 * The presenter base of the track part: BaseMvpPresenter whose repository is the track
 * repository (TrackRepository2), so getModel() hands out the track part's requests.
 */
public class BasePresenter2<V> extends BaseMvpPresenter<V> {

    public BasePresenter2(V view) {
        super(view);
    }

    @Override
    public DataReposity createModel() {
        return TrackRepository2.getInstance3(getContext());
    }
}
