package unnamed;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.ui.deviceservice.responsepeople.AddResponsePeopleContract;

import java.util.HashMap;

/**
 * Saves a maintenance owner for a region, area or field; the server's answer goes back to the
 * screen through addResult.
 */
public class AddResponsePeoplePresenter extends BasePresenter2<AddResponsePeopleContract.View> implements AddResponsePeopleContract.Presenter {

    public AddResponsePeoplePresenter(AddResponsePeopleContract.View view) {
        super(view);
    }

    @Override
    public void add(HashMap<Object, Object> map) {
        ((TrackRepository2) getModel()).addPerson(map).subscribe(new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                getView().addResult(result);
            }
        });
    }
}
