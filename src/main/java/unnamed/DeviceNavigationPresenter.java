/*
 * Presenter that turns a search result or a followed item into three AreaLevel objects (region,
 * area, field) and opens a list screen with them. dispatchAttention fills the levels and, only
 * when flag is "GD", picks the screen from GD_flag. openSearchPage starts the search screen
 * directly. Each open method packs levels into CommonAreaLevel extras named data, data2 and data3,
 * which the target activities read by those keys.
 */
package unnamed;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.CommonAreaLevel;
import com.solmetix.track.entity.FileSearchBean;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.ui.deviceservice.devicelist.DeviceListActivity;
import com.solmetix.track.ui.myattention_search.MyAttentionSearchActivity;
import com.solmetix.track.ui.unitlist.UnitListActivity;
import com.solmetix.track.ui.voiceequip.list.VoiceEquipmentListActivity;

public class DeviceNavigationPresenter<V extends BaseView> extends BasePresenter2<V> {

    public DeviceNavigationPresenter(V view) {
        super(view);
    }


    /**
     * Fills the three levels from targetBean first, then from myAttention, so when both are
     * non-null myAttention's values overwrite targetBean's. If both are null, the levels stay
     * freshly constructed and are still passed on. A flag other than "GD", or a GD_flag other than
     * the three handled values, opens nothing.
     */
    public void dispatchAttention(FileSearchBean.RowsBean targetBean, MyAttention myAttention, String flag, BaseActivity baseActivity, String GD_flag) {
        AreaLevel regionLevel = new AreaLevel();
        AreaLevel areaLevel = new AreaLevel();
        AreaLevel fieldLevel = new AreaLevel();
        if (targetBean != null) {
            regionLevel.setRegionName(targetBean.getRegionName());
            regionLevel.setRegionNum(targetBean.getRegionId());
            areaLevel.setRegionName(targetBean.getAreaName());
            areaLevel.setRegionNum(targetBean.getAreaId());
            fieldLevel.setRegionName(targetBean.getFieldName());
            fieldLevel.setRegionNum(targetBean.getFieldId());
            // Only the field level carries the track and road flags.
            fieldLevel.setIsTrack(targetBean.getIsTrack());
            fieldLevel.setIsRoad(targetBean.getIsRoad());
        }
        if (myAttention != null) {
            regionLevel.setRegionName(myAttention.getRegionName());
            regionLevel.setRegionNum(myAttention.getRegionId());
            areaLevel.setRegionName(myAttention.getAreaName());
            areaLevel.setRegionNum(myAttention.getAreaId());
            fieldLevel.setRegionName(myAttention.getFieldName());
            fieldLevel.setRegionNum(myAttention.getFieldId());
            fieldLevel.setIsTrack(myAttention.getIsTrack());
            fieldLevel.setIsRoad(myAttention.getIsRoad());
        }
        if ("GD".equals(flag)) {
            if ("GD_Car".equals(GD_flag)) {
                // The unit list receives the lowercase value "gd" as its Track_flag extra.
                this.openUnitList(regionLevel, areaLevel, fieldLevel, baseActivity, "gd");
            } else if ("GD_Voice".equals(GD_flag)) {
                this.openVoiceEquipmentList(regionLevel, areaLevel, fieldLevel, baseActivity);
            } else if ("GD_Service".equals(GD_flag)) {
                this.openDeviceList(regionLevel, areaLevel, fieldLevel, baseActivity);
            }
        }
    }

    /**
     * Passes flag, GD_flag and the search text as string extras under their own names, so the
     * search activity must read them with exactly these keys.
     */
    public void openSearchPage(BaseActivity baseActivity, String flag, String GD_flag, String mSeachStr) {
        Intent intent = new Intent(baseActivity, MyAttentionSearchActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("GD_flag", GD_flag);
        intent.putExtra("mSeachStr", mSeachStr);
        baseActivity.startActivity(intent);
    }

    /**
     * Starts UnitListActivity from the passed activity, with data2, data3 and Track_flag extras.
     */
    public void openUnitList(AreaLevel leve1, AreaLevel leve2, AreaLevel leve3, BaseActivity activity, String flag) {
        Intent intent = new Intent(activity, UnitListActivity.class);
        intent.putExtra("data2", new CommonAreaLevel(leve2.getRegionName(), leve2.getRegionNum()));
        intent.putExtra("data3", new CommonAreaLevel(leve3.getRegionName(), leve3.getRegionNum()));
        intent.putExtra("Track_flag", flag);
        activity.startActivity(intent);
    }

    /**
     * Builds the intent from the presenter view's context and starts it with
     * ActivityUtils.startActivity. All three levels go in, as data, data2 and data3.
     */
    public final void openDeviceList(AreaLevel leve1, AreaLevel leve2, AreaLevel leve3, BaseActivity activity) {
        Intent intent = new Intent(this.getView().getContext(), DeviceListActivity.class);
        intent.putExtra("data", new CommonAreaLevel(leve1.getRegionName(), leve1.getRegionNum()));
        intent.putExtra("data2", new CommonAreaLevel(leve2.getRegionName(), leve2.getRegionNum()));
        intent.putExtra("data3", new CommonAreaLevel(leve3.getRegionName(), leve3.getRegionNum()));
        ActivityUtils.startActivity(intent);
    }

    /**
     * Same packing as openDeviceList, targeting the voice equipment list.
     */
    public final void openVoiceEquipmentList(AreaLevel leve1, AreaLevel leve2, AreaLevel leve3, BaseActivity activity) {
        Intent intent = new Intent(this.getView().getContext(), VoiceEquipmentListActivity.class);
        intent.putExtra("data", new CommonAreaLevel(leve1.getRegionName(), leve1.getRegionNum()));
        intent.putExtra("data2", new CommonAreaLevel(leve2.getRegionName(), leve2.getRegionNum()));
        intent.putExtra("data3", new CommonAreaLevel(leve3.getRegionName(), leve3.getRegionNum()));
        ActivityUtils.startActivity(intent);
    }
}
