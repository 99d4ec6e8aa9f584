package com.solmetix.track.ui.myattention;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.MYAttentionNew;
import com.solmetix.track.entity.MyAttention;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.DeviceNavigationPresenter;
import unnamed.TrackRepository2;

/**
 * My follows: the list of followed regions, areas, fields (and units), pinning and removing
 * them; a tapped follow opens its page through {@link DeviceNavigationPresenter}.
 */
public class MyAttentionPresenter extends DeviceNavigationPresenter<MyAttentionContract.View> implements MyAttentionContract.Presenter {

    public MyAttentionPresenter(MyAttentionContract.View view) {
        super(view);
    }

    /** Regions, areas, fields and, when asked, units, in that order. */
    public void loadAttentionList(boolean isShowUnit) {
        ((TrackRepository2) getModel()).getGdAttentionListV3().subscribe(new ApiObserver<BaseBean<MYAttentionNew>>(this) {
            @Override
            public void onSuccess(BaseBean<MYAttentionNew> bean) {
                super.onSuccess(bean);
                MYAttentionNew data = bean.getData();
                if (data == null) {
                    getView().getAttentionListSuccess(null);
                    return;
                }
                List<MyAttention> list = new ArrayList<>();
                addAll(list, data.getRegion());
                addAll(list, data.getArea());
                addAll(list, data.getField());
                if (isShowUnit) {
                    addAll(list, data.getUnit());
                }
                getView().getAttentionListSuccess(list);
            }
        });
    }

    private static void addAll(List<MyAttention> into, List<MyAttention> part) {
        if (part != null) {
            into.addAll(part);
        }
    }

    /** Pins or unpins a follow: map holds its id and the new sign. */
    public void updateAttention(String flag, HashMap<String, Object> map) {
        ((TrackRepository2) getModel()).updateGdAttention(map).subscribe(new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                getView().UpdateResult(bean.isRel());
            }
        });
    }

    /** Removes the follows whose ids are given, comma-joined. */
    public void deleteAttention(String flag, String ids) {
        ((TrackRepository2) getModel()).deleteAttention(ids).subscribe(new ApiObserver<BaseBean<Boolean>>(this) {
            @Override
            public void onSuccess(BaseBean<Boolean> bean) {
                super.onSuccess(bean);
                getView().DeleteResult(Boolean.TRUE.equals(bean.getData()));
            }
        });
    }
}
