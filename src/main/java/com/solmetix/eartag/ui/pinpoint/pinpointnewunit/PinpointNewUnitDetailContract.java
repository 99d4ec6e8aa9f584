/*
 * Declares the contract between a screen and its presenter: the Presenter side takes request
 * arguments such as field code, unit, date range, record ids and ear-card values, and the View
 * side receives each outcome. Most presenter requests answer through a View callback of similar
 * name. The ear-card binding has no callback of its own and reuses the drive-out one. The
 * boar-change callback has no matching request in this interface. Some callbacks receive the
 * server's wrapped reply, while others receive a plain record or id.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnewunit;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.DelpartBody;
import com.solmetix.entity.FieldUnitTmpStyEntity;
import com.solmetix.entity.PigDetailInfoBean;
import com.solmetix.entity.PinpointNewUnitBean;

public interface PinpointNewUnitDetailContract {

    interface View extends BaseView {

        void getPinpointUnitNewDetail(BaseBean<PinpointNewUnitBean> result);

        /**
         * isCase is true only when the first record returned by the boar-change lookup has bill
         * type "0". The other arguments are echoed back from the call that started the lookup.
         */
        void boarChgInfoSuccess(String pigCode, boolean isCase,
                                PigDetailInfoBean pigDetailInfoBean,
                                String sexAbnormalFoul,
                                PinpointNewUnitBean.StyUnitDetailsDTO sonUnitDetailsDTO);

        void delpartDataSuccss(BaseBean<Object> result);

        /**
         * Also receives the reply of an ear-card binding made with ishandearcard 0, so an
         * implementation cannot tell the two requests apart by this callback alone.
         */
        void driveOutPigPinpoint(BaseBean<Object> result);


        void addFieldUnitTmpStySuccess(FieldUnitTmpStyEntity.Record record);

        /**
         * Receives the id that was sent in the delete request, not a value read from the response.
         */
        void delFieldUnitTmpStySuccess(int id);

        /**
         * The presenter fills the second argument with the sexAbnormalFoul value it was given,
         * along with the unit entry.
         */
        void getPigDetailInfo(BaseBean<PigDetailInfoBean> result,
                              String pigCode,
                              PinpointNewUnitBean.StyUnitDetailsDTO sonUnitDetailsDTO);
    }

    interface Presenter extends BasePresenter<View> {

        void getPinpointUnitNewDetail(String fieldCode,
                                      String unit,
                                      String beginDate,
                                      String endDate,
                                      String fsex);

        void delpartData(DelpartBody delpartBody);

        void driveOutPigPinpoint(String pignum, DelpartBody delpartBody, int finsae);

        void addFieldUnitTmpSty(String ffieldcode,
                                String funit,
                                String fpigname,
                                int fstynum,
                                String fstyno_2);

        void delFieldUnitTmpSty(int id);

        /**
         * ishandearcard 0 is the only value for which the view is told of the result.
         */
        void fieldUnitTmpStyBindEarCard(int fid, String earcard, int ishandearcard);

        void getPigDetailInfo(String pigCode,
                              String billType,
                              String pigType,
                              String sexAbnormalFoul,
                              PinpointNewUnitBean.StyUnitDetailsDTO sonUnitDetailsDTO);

    }
}
