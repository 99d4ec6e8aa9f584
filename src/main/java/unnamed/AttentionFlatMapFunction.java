package unnamed;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.entity.MYAttentionNew;
import com.solmetix.track.ui.unitlist.UnitListPresenter;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * The unit list's second step after the follows have come: the presenter keeps them and asks for
 * the page of units with the list's filters.
 */
public class AttentionFlatMapFunction implements Function<BaseBean<MYAttentionNew>, Single<BaseBean<DeviceListResp.DataBean>>> {
    private final UnitListPresenter presenter;
    private final String[] query;

    public AttentionFlatMapFunction(UnitListPresenter presenter, String appToken, String appClientVersion, String ip,
                                    String fieldId, String authType, String segmentId, String keyword, String lineStatus,
                                    String state, String alarmStatus, String alarmType, String limit, String isSound,
                                    String isInfrared, String weightingOnline, String fishEye) {
        this.presenter = presenter;
        this.query = new String[]{appToken, appClientVersion, ip, fieldId, authType, segmentId, keyword, lineStatus,
                state, alarmStatus, alarmType, limit, isSound, isInfrared, weightingOnline, fishEye};
    }

    @Override
    @SuppressWarnings("unchecked")
    public Single<BaseBean<DeviceListResp.DataBean>> apply(BaseBean<MYAttentionNew> attention) throws Exception {
        String[] q = query;
        return (Single<BaseBean<DeviceListResp.DataBean>>) presenter.fetchUnitPage(q[0], q[1], q[2], q[3], q[4], q[5], q[6], q[7], q[8], q[9], q[10], q[11],
                q[12], q[13], q[14], q[15], attention);
    }
}
