/*
 * Pairs the add-person screen with its presenter: add receives the field map, and the outcome
 * returns through addResult.
 */
package com.solmetix.track.ui.deviceservice.responsepeople

import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.BaseView
import com.solmetix.common.enty.bean.BaseBean

interface AddResponsePeopleContract{
    interface View:BaseView{
        fun addResult(result: BaseBean<*>)
    }
    interface Presenter:BasePresenter<View>{
        fun add(map:HashMap<Any,Any>)
    }
}
