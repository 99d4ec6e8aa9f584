/*
 * Sends each list-screen request through getApi() and registers it with addSubscribe, together
 * with an ApiObserver whose onSuccess forwards the reply to the matching View callback. The three
 * actions put the id string under the single key "ids", while the list call passes the activity's
 * map unchanged. Replies to the actions reach the view as the whole BaseBean, so the activity can
 * read status and message; the list reply is unwrapped first.
 */
package com.solmetix.cleanproduction.ui.enviorment.outairlist;

import com.solmetix.cleanproduction.entity.OutAirListBean;
import com.solmetix.common.enty.bean.BaseBean;

import java.util.HashMap;

import unnamed.ApiObserver;
import unnamed.BaseRxPresenter;

public class OutAirListPresenter extends BaseRxPresenter<OutAirListContract.View> implements OutAirListContract.Presenter{

    @Override
    public void check_OutAir(String ids) {
        HashMap map = new HashMap();
        // The server receives the ids string exactly as the activity built it, trailing comma
        // included.
        map.put("ids",ids);
        addSubscribe(
                getApi().check_OutAir(map),
                new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // super.onSuccess runs first so the base observer's shared handling
                        // happens before the view is told.
                        super.onSuccess(baseBean);
                        getView().check_OutAirResult(baseBean);
                    }
                }
        );
    }

    @Override
    public void del_OutAir(String ids) {
        HashMap map = new HashMap();
        map.put("ids",ids);
        addSubscribe(
                getApi().del_OutAir(map),
                new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        getView().del_OutAirResult(baseBean);
                    }
                }
        );
    }

    @Override
    public void uncheck_OutAir(String ids) {
        HashMap map = new HashMap();
        map.put("ids",ids);
        addSubscribe(
                getApi().uncheck_OutAir(map),
                new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        getView().uncheck_OutAirResult(baseBean);
                    }
                }
        );
    }

    @Override
    public void getOutAirList(HashMap map) {
        addSubscribe(
                getApi().getOutAirList(map),
                new ApiObserver<BaseBean<OutAirListBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<OutAirListBean> bean) {
                        super.onSuccess(bean);
                        // Only the inner data is forwarded, so getOutAirListResult never sees the
                        // envelope's status or message.
                        getView().getOutAirListResult(bean.getData());
                    }
                }
        );
    }
}
