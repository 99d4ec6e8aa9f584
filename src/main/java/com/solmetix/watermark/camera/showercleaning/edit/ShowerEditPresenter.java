/*
 * Loads data for the shower-edit screen from WatermarkRepository and hands the results to the
 * view. It also keeps a history of picked places for each selection path, stored as JSON in
 * PreferenceStore. Spray-head types go into a shared list that each load clears and refills, and a
 * sequence counter lets only the latest load fill it. The comfort-level area tree is cached as
 * JSON under a fixed key before the view is told. Each network call subscribes an ApiObserver
 * bound to this presenter and calls its super hooks first.
 */
package com.solmetix.watermark.camera.showercleaning.edit;

import com.solmetix.common.http.DataReposity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.shower.SprayHeadTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiObserver;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.BaseMvpPresenter;
import unnamed.PreferenceStore;
import unnamed.WatermarkRepository;

public class ShowerEditPresenter extends BaseMvpPresenter<ShowerEditContract.View> implements ShowerEditContract.Presenter {

    /**
     * Every request method casts the model back to WatermarkRepository, so createModel must keep
     * returning that type.
     */
    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }
    /**
     * Shared with the view through getSprayHeadTypes. Each load clears it at the start, and only
     * the latest load fills it.
     */
    public ArrayList<SprayHeadTypeBean> sprayHeadTypes = new ArrayList<>();
    /**
     * Counts loads. Each success reply compares the number it captured with this one and drops
     * itself if a newer load has started.
     */
    private int sprayHeadLoadSeq;


    public ShowerEditPresenter(ShowerEditContract.View view) {
        super(view);
    }

    /**
     * 将 place 移到历史记录最前
     **/
    public void addToHistory(List<Place> history, Place place) {
        // Scans the whole list and keeps the last index whose value matches, removes that entry,
        // then puts place at index 0. For example, [A, B, C] with a new place equal in value to B
        // becomes [B', A, C]. Every stored entry needs a non-null value, since equals is called on
        // it.
        if (history == null || place == null) return;
        int index = -1;
        for (Place p : history) {
            if (p.getValue().equals(place.getValue())) {
                index = history.indexOf(p);
            }
        }
        if (index >= 0) history.remove(index);
        history.add(0, place);
    }

    public void loadSprayHeadTypes(Place unit) {
        String fieldId = unit.getValue();
        sprayHeadTypes.clear();
        // Suppose loads 1 and 2 start in that order. When reply 1 arrives it sees 1 != 2 and
        // returns, so two units' types never mix in the list.
        final int seq = ++sprayHeadLoadSeq;
        ((WatermarkRepository) getModel()).getSprayHeadType(fieldId)
                .subscribe(new ApiObserver<BaseBean<List<SprayHeadTypeBean>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<SprayHeadTypeBean>> listBaseBean) {
                        super.onSuccess(listBaseBean);
                        if (seq != sprayHeadLoadSeq) return;
                        // A success reply with null data is reported to the view as a failure.
                        if (listBaseBean.getData() != null) {
                            sprayHeadTypes.addAll(listBaseBean.getData());
                            getView().resultSprayHeadType(true);
                        } else {
                            getView().resultSprayHeadType(false);
                            ToastUtils.showShort("区域加载失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView().resultSprayHeadType(false);
                        ToastUtils.showShort("喷淋头类型加载失败");
                    }
                });
    }

    /**
     * Appends "unit 单元、" for each entry, then deletes the final character, the trailing 、. For
     * example, ["1", "2"] gives "1 单元、2 单元". A null or empty list gives an empty buffer.
     */
    public StringBuffer joinUnits(List<String> units) {
        StringBuffer text = new StringBuffer();
        if (units != null && units.size() > 0) {
            for (String unit : units) {
                text.append(unit + " 单元、");
            }
            text.delete(text.length() - 1, text.length());
        }
        return text;
    }

    @Override
    public void saveUnitHistory(List<Place> data, @NotNull Place place) {
        ArrayList<Place> history = new ArrayList<>();
        // The key joins the view's prefix with the keys of the first four places, plus the fifth
        // when exactly five are given, so each selection path has its own history. data must hold
        // at least four places.
        String keys = getView().getSaveKey() + data.get(0).getKey() + data.get(1).getKey() + data.get(2).getKey() + data.get(3).getKey();
        if (data.size() == 5) {
            keys = keys + data.get(4).getKey();
        }
        String json = PreferenceStore.getInstance().getString(keys, "");
        // With no stored JSON, history stays the new empty list, so the first save stores a
        // one-entry list.
        if (!TextUtils.isEmpty(json)) {
            history = (ArrayList<Place>) GsonUtils.fromJson(json, GsonUtils.getListType(Place.class));
        }
        addToHistory(history, place);
        // Writes the whole updated list back, replacing the old JSON under the same key.
        PreferenceStore.getInstance().putString(keys, GsonUtils.toJson(history));

    }

    /**
     * The segment goes back to the view with the result, so the view knows which segment's units
     * arrived. Replies without isRel or with null data never reach the view.
     */
    public void loadAbSegmentUnits(final String segment) {
        ((WatermarkRepository) getModel()).getRoomTypeUnitTreeByFieldClean(segment)
                .subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<Place>> listBaseBean) {
                        super.onSuccess(listBaseBean);
                        if (listBaseBean.isRel() && listBaseBean.getData() != null) {
                            getView().getAbSegmentUnitSuccess(segment, listBaseBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    @Override
    public void getRegionAreaFieldTreeComfortLevel(boolean noticeComfortChanged) {
        ((WatermarkRepository) getModel()).getRegionAreaFieldTreeComfortLevel()
                .subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<Place>> listBaseBean) {
                        super.onSuccess(listBaseBean);
                        // Only a non-empty tree is cached and passed on, and it is cached before
                        // the view call. Null or empty data leaves the cached JSON unchanged and
                        // only shows a toast. noticeComfortChanged is passed through unchanged.
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            String comfortLevel = new Gson().toJson(listBaseBean.getData());
                            PreferenceStore.getInstance().putString("place_json_places_comfortLevel", comfortLevel);
                            getView().getNoticeAreaTreeSuccess(listBaseBean.getData(), noticeComfortChanged);
                        } else {
                            ToastUtils.showShort("区域加载失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort("区域加载失败");
                    }
                });
    }

    /**
     * Returns the live list, which the next loadSprayHeadTypes call clears.
     */
    public ArrayList<SprayHeadTypeBean> getSprayHeadTypes() {
        return sprayHeadTypes;
    }
}
