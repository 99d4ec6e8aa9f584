/*
 * Turns each request method into a server call: it takes an observable from getApiService(), pairs
 * it with an ApiObserver built on this presenter, and passes both to addSubscribe. On success the
 * observer first runs the base onSuccess, then hands the response or its data to the matching View
 * callback. The only state kept between calls is uniqueSeri, the id stamped on new mating records.
 * Delete, batch-number and semen checks are extra public methods, and some of them filter the
 * response before the view sees it.
 */
package com.solmetix.eartag.ui.mating.InputMating;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BreedingFatBean;
import com.solmetix.entity.DataCountMoreBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.HBRelaBatch;
import com.solmetix.entity.HandleStyleBean;
import com.solmetix.entity.InformationEchoBean;
import com.solmetix.entity.InseminationStyleBean;
import com.solmetix.entity.InsterSucess;
import com.solmetix.entity.MateinfoBody;
import com.solmetix.entity.OestrusBody;
import com.solmetix.entity.SemenExist;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class InputMatingPresenter extends BaseMvpPresenter<InputMatingContract.View> implements InputMatingContract.Presenter {
    /**
     * Id for the record being added. It is created on the first addNewMting call while empty and
     * reused by any call made before the pending request ends. It is cleared on success or error
     * so the next record gets a fresh one, and since it is public, other code can read or set it.
     */
    public String uniqueSeri;

    @Override
    public void InseminationStyle() {
        // Only getData() is forwarded, so the view gets the bare list of insemination styles.
        addSubscribe(getApiService().getTransWay(), new ApiObserver<BaseBean<List<InseminationStyleBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<InseminationStyleBean>> inseminationStyleBeans) {
                super.onSuccess(inseminationStyleBeans);
                getView().InseminationStyle(inseminationStyleBeans.getData());
            }
        });
    }

    @Override
    public void getBreedingFat() {
        addSubscribe(getApiService().getBreedingFat(), new ApiObserver<BaseBean<List<BreedingFatBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<BreedingFatBean>> inseminationStyleBeans) {
                super.onSuccess(inseminationStyleBeans);
                getView().getBreedingFat(inseminationStyleBeans.getData());
            }
        });
    }


    @Override
    public void getDataCountMore(String startTime, String endTime) {
        addSubscribe(getApiService().getDataCountMore(startTime, endTime), new ApiObserver<BaseBean<DataCountMoreBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<DataCountMoreBean> dataCountMoreBean) {
                super.onSuccess(dataCountMoreBean);
                getView().getDataCountMore(dataCountMoreBean);
            }
        });
    }

    @Override
    public void getFactoryArea(String areaCode) {
        addSubscribe(getApiService().getFactoryArea(areaCode), new ApiObserver<BaseBean<FactoryAreaBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<FactoryAreaBean> factoryAreaBeans) {
                super.onSuccess(factoryAreaBeans);
                getView().getFactoryArea(factoryAreaBeans.getData());
            }
        });
    }

    @Override
    public void getFeedback(String Id) {
        addSubscribe(getApiService().getInformationEcho(Id), new ApiObserver<BaseBean<InformationEchoBean>>(this) {

            @Override
            public void onSuccess(@NonNull BaseBean<InformationEchoBean> informationEchoBeans) {
                super.onSuccess(informationEchoBeans);
                getView().getFeedback(informationEchoBeans);
            }
        });
    }

    @Override
    public void getMata(OestrusBody oestrusBody) {
        // Uses the same endpoint and body type as getOestrus below; the two differ only in which
        // View callback, getMata or getOestrus, receives the list.
        addSubscribe(getApiService().getMateUserFromHr(oestrusBody), new ApiObserver<BaseBean<List<BreedingFatBean>>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<List<BreedingFatBean>> listBaseBean) {
                super.onSuccess(listBaseBean);
                getView().getMata(listBaseBean.getData());
            }
        });
    }

    @Override
    public void getMateBoarCurFetus(String items) {
        // items goes to the server as given, and the full wrapper comes back to the view.
        addSubscribe(getApiService().getMateBoarCurFetus(items), new ApiObserver<BaseBean<DataCountMoreBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<DataCountMoreBean> dataCountMoreBean) {
                super.onSuccess(dataCountMoreBean);
                getView().getMateBoarCurFetus(dataCountMoreBean);
            }
        });
    }

    @Override
    public void getOestrus(OestrusBody oestrusBody) {
        addSubscribe(getApiService().getMateUserFromHr(oestrusBody), new ApiObserver<BaseBean<List<BreedingFatBean>>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<List<BreedingFatBean>> listBaseBean) {
                super.onSuccess(listBaseBean);
                getView().getOestrus(listBaseBean.getData());
            }
        });
    }


    @Override
    public void updata(MateinfoBody breedingPerson) {
        // This is the full-record update; the HashMap overload further down reports through this
        // same View.updata callback.
        addSubscribe(getApiService().updata(breedingPerson), new ApiObserver<BaseBean<Boolean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<Boolean> aBoolean) {
                super.onSuccess(aBoolean);
                getView().updata(aBoolean);
            }
        });
    }


    @Override
    public void addNewMting(MateinfoBody breedingPerson) {
        // Example: a first call with uniqueSeri null creates UUID A and stamps it on the body. A
        // second call before A's response arrives finds A and stamps it again. After either
        // outcome the field is null, and the next call creates a new id.
        if (TextUtils.isEmpty(uniqueSeri)) {
            uniqueSeri = UUID.randomUUID().toString();
        }
        breedingPerson.setUniqueSeri(uniqueSeri);
        addSubscribe(getApiService().addNewMting(breedingPerson), new ApiObserver<BaseBean<InsterSucess>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<InsterSucess> aBoolean) {
                super.onSuccess(aBoolean);
                // Clearing before notifying the view means any record started from the success
                // callback gets a fresh id.
                uniqueSeri = null;
                getView().addNewMtingSuccess(aBoolean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // It is also cleared on failure, so a resubmission after an error is sent with a
                // new id.
                uniqueSeri = null;
            }
        });
    }

    /**
     * Returns the text before the first '('. For example, "Ear12(B)" splits into "Ear12" and "B)",
     * giving "Ear12", and "(x" gives the empty string. "(" alone splits to an empty array because
     * Java drops trailing empty strings, so the length check fails and "(" comes back unchanged. A
     * null str throws on contains.
     */
    public String trimAfterParenthesis(String str) {
        if (str.contains("(")) {
            String[] parts = str.split("\\(");
            if (parts.length > 0) {
                return parts[0];
            }
        }
        return str;
    }

    @Override
    public void updata(HashMap<String, String> breedingPerson) {
        // Only the fields present in the map are sent, to updatePartialMateBill.
        addSubscribe(getApiService().updatePartialMateBill(breedingPerson), new ApiObserver<BaseBean<Boolean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<Boolean> aBoolean) {
                super.onSuccess(aBoolean);
                getView().updata(aBoolean);
            }
        });
    }

    @Override
    public void gethandleStyle(String factoryNo, String empno) {
        addSubscribe(getApiService().gethandleStyle(factoryNo, empno), new ApiObserver<BaseBean<List<HandleStyleBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<HandleStyleBean>> inseminationStyleBeans) {
                super.onSuccess(inseminationStyleBeans);
                getView().gethandleStyle(inseminationStyleBeans.getData());
            }
        });
    }

    public void deleteMateBill(String staffNo, String mateMsdNo) {
        addSubscribe(getApiService().getMateDel(staffNo, mateMsdNo), new ApiObserver<BaseBean<String>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<String> data) {
                super.onSuccess(data);
                // Only a 200 status with non-null data reaches delMateBill; any other successful
                // response ends here with no view callback.
                if (data.getStatus() == 200 && data.getData() != null) {
                    getView().delMateBill(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void fetchHbRelBatchNo(String breedID, boolean isPostDel) {
        addSubscribe(getApiService().getHbRelBatchNo(breedID), new ApiObserver<BaseBean<HBRelaBatch>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<HBRelaBatch> data) {
                super.onSuccess(data);
                // This is the same gate as deleteMateBill plus a null check on the response
                // itself; otherwise the view is not told.
                if (data != null && data.getStatus() == 200 && data.getData() != null) {
                    getView().getHbRelBatchNoSuccess(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void checkSemenExist(String ear, int index) {
        addSubscribe(getApiService().validateSemenExist(ear), new ApiObserver<BaseBean<String>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<String> data) {
                super.onSuccess(data);
                // There is no status check here, so any response with non-null data is parsed.
                if (data != null && data.getData() != null) {
                    SemenExist semenExist = new SemenExist();
                    // Example: data "{BoarID=B7, Ear=E3}" splits into "{BoarID=B7" and " Ear=E3}";
                    // only the first holds the key and yields "B7". If no segment matches, the
                    // SemenExist is passed on as its constructor left it.
                    String[] parts = data.getData().split(",");
                    for (String part : parts) {
                        if (part.contains("BoarID=")) {
                            // "BoarID=", the braces and surrounding spaces are removed. If several
                            // segments match, the last one wins.
                            String value = part.replace("BoarID=", "").replace("{", "").replace("}", "").trim();
                            semenExist.setBoarID(value);
                        }
                    }
                    // index is never sent to the server; it is echoed back as received.
                    getView().validateSemenExist(semenExist, index);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
