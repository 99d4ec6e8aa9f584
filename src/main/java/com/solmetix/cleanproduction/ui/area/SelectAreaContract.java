package com.solmetix.cleanproduction.ui.area;

import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.MyAttention;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

import java.util.List;

/**
 * Callbacks the area presenter invokes on the picker screen.
 */
public interface SelectAreaContract {
    public interface View extends BaseView {
        void deleteAttentionSuccess(MyAttention item);
        void getAttentionListSuccess(List<MyAttention> list);
        /**
         * isAttention says whether the chosen field is already followed.
         */
        void updateAttentionStatusUI(boolean isAttention);
        /**
         * tabCount is the level just loaded, with 1 as the first level. s is the parent whose
         * children are in list.
         */
        void getLevelAreaListSuccess(List<AreaLevel> list,int tabCount,AreaLevel s);
        void addAttentionSuccess(MyAttention myAttention);
    }

    interface Presenter extends BasePresenter<SelectAreaContract.View> {
    }
}
