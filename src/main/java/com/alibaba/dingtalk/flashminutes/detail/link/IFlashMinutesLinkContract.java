package com.alibaba.dingtalk.flashminutes.detail.link;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel;

/**
 * The minutes' links tab: what its presenter tells it.
 */
public interface IFlashMinutesLinkContract {

    interface IFlashMinutesLinkView {
        boolean isActive();

        void createMinutesDocSuccess(MinutesDocResponseModel model);

        void onServiceError();

        void deleteConfSummarySuccess(MinutesDocResponseModel model);

        void deleteLinkSuccess(MinutesLinkModel model, MinutesLinkResponseModel data);
    }
}
