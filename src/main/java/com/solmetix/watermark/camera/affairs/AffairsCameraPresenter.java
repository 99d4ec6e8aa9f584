/*
 * Handles the camera screen's photo work: it compresses a photo with Luban into the cache
 * directory, then uploads the original and the compressed file one after the other. The server
 * reply for the compressed upload becomes a list of FileInfor for the view. It also submits an
 * AffairsCameraRequest and fetches the area tree. It stores that tree as JSON under the
 * "affairs_place_json" key, which AffairsCameraEditPresenter later reads instead of calling the
 * network again.
 */
package com.solmetix.watermark.camera.affairs;

import com.solmetix.common.http.DataReposity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.api.UpLoadUtil;
import com.solmetix.watermark.camera.affairs.edit.AffairsCameraRequest;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import unnamed.BaseMvpPresenter;
import unnamed.ApiObserver;
import unnamed.PreferenceStore;
import unnamed.StorageDirs;
import unnamed.WatermarkRepository;
import okhttp3.RequestBody;

public class AffairsCameraPresenter extends BaseMvpPresenter<AffairsCameraContract.View> implements AffairsCameraContract.Presenter {

    /**
     * Every (WatermarkRepository) getModel() cast in this class depends on this method returning
     * the shared WatermarkRepository.
     */
    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }
    public AffairsCameraPresenter(AffairsCameraContract.View view) {
        super(view);
    }

    @Override
    public void submitHerdInfo(AffairsCameraRequest request) {
    }

    @Override
    public void compressionImage(String filPath) {
        // Luban runs asynchronously and reports through the listener, and files smaller than the
        // ignoreBy threshold of 1024 KB are not compressed.
        Luban.with(this.getView().getContext())
                .load(filPath)//原图地址
                .ignoreBy(1024)
                .setTargetDir(StorageDirs.getCacheDir())//图片缓存地址
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        //压缩成功后回调，返回压缩后的图片文件
                        getView().compressionSuccess(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        //当压缩过程出现问题时回调
                        e.printStackTrace();
                        // Failure goes through compressionSuccess with an empty path, so the view
                        // has to treat "" as a failed compression.
                        getView().compressionSuccess("");
                    }
                }).launch();// 启动压缩;
    }

    /**
     * 多图上传
     *
     * @param sourceImgPath
     * @param compressionImgPath
     */
    @Override
    public void uploadImage(String sourceImgPath, String compressionImgPath) {
        // The uploads run in sequence, and the second one starts only after the first reply
        // arrives.
        RequestBody sourceImgRequest = UpLoadUtil.INSTANCE.getUploadCleanProduceRequestBody(sourceImgPath);
        RequestBody compressionImgRequest = UpLoadUtil.INSTANCE.getUploadCleanProduceRequestBody(compressionImgPath);
        ((WatermarkRepository) getModel()).uploadAffairsFile(sourceImgRequest)
                .flatMap(s -> ((WatermarkRepository) getModel()).uploadAffairsFile(compressionImgRequest))
                .flatMap(k -> {
                    // Only the compressed upload's reply s reaches this point, because the first
                    // reply is dropped. toFileList attaches sourceImgPath to that reply.
                    return toFileList(sourceImgPath, k);
                }).subscribe(new ApiObserver<ArrayList<FileInfor>>(this) {
            @Override
            public void onSuccess(ArrayList<FileInfor> fileInfors) {
                super.onSuccess(fileInfors);
                // An empty list means toFileList rejected the reply, either for a status other
                // than 200 or for null data. The user gets a short toast instead of an
                // uploadSuccess call.
                if (fileInfors != null && fileInfors.size() > 0) {
                    getView().uploadSuccess(fileInfors);
                } else {
                    ToastUtils.showShort("图片文件上次失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Turns one server reply into a list of zero or one entries. Status 200 with data gives a
     * one-element list whose path is set to filePath. Status 500, or status 200 with null data,
     * gives an empty list.
     */
    public static SingleSource<ArrayList<FileInfor>> toFileList(String filePath, BaseBean<FileInfor> result) throws Exception {
        ArrayList<FileInfor> list = new ArrayList<>();
        if (200 == result.getStatus()) {
            if (result.getData() != null) {
                FileInfor fileInfor = result.getData();
                fileInfor.setPath(filePath);
                list.add(fileInfor);
            }
        }
        return Single.just(list);
    }

    public void submit(AffairsCameraRequest request) {
        ((WatermarkRepository) getModel()).submitAffairsPigHerdInfo(request)
                .subscribe(new ApiObserver<BaseBean<Object>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> fileResourceBaseBean) {
                        super.onSuccess(fileResourceBaseBean);
                        getView().submitSuccess();
                    }
                });
    }

    @Override
    public void getNoticeAreaTree() {
        ((WatermarkRepository) getModel()).getAffairsTree()
                .subscribe(new ApiObserver<BaseBean<List<AffairsMyArea>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<AffairsMyArea>> listBaseBean) {
                        super.onSuccess(listBaseBean);
                        // The view is not notified here, since the result is only cached. A null
                        // data value is written as the JSON text null.
                        PreferenceStore.getInstance().put("affairs_place_json", new Gson().toJson(listBaseBean.getData()));
                    }

                    @Override
                    public boolean isShowLoading() {
                        // This background fetch opts out of the loading display that ApiObserver
                        // offers.
                        return false;
                    }
                });
    }
}
