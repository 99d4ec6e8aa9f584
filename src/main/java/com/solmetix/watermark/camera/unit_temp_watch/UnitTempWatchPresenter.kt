/*
 * Drives the UnitTempWatch form: it caches the region tree, records the chosen place levels into
 * watermarkData, compresses up to three photos, uploads them and submits the record with their
 * urls. uploadImage compresses on the IO scheduler and hands a three-slot list to uploadFiles on
 * the main thread. uploadFiles picks an upload shape from which slots hold "/", then calls
 * addUnitTempWatch only when every photo is accepted. watermarkData is shared state that must be
 * assigned first.
 */
package com.solmetix.watermark.camera.unit_temp_watch

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.solmetix.common.enty.FileInfor
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.api.UpLoadUtil
import com.solmetix.watermark.entity.Place
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File
import java.io.IOException
import top.zibin.luban.Luban
import unnamed.ApiObserver
import unnamed.BaseMvpPresenter
import unnamed.MainScheduler
import unnamed.PreferenceStore
import unnamed.StorageDirs
import unnamed.WatermarkRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Single

class UnitTempWatchPresenter(view: UnitTempWatchContract.View?) :
    BaseMvpPresenter<UnitTempWatchContract.View>(view),
    UnitTempWatchContract.Presenter {

    /**
     * Every later cast of getModel() to WatermarkRepository relies on this returning that type.
     */
    override fun createModel() = WatermarkRepository.getInstance(context)

    val photoPaths = arrayOf("", "", "")

    /**
     * Must be assigned before joinPlaceNames or addUnitTempWatch runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watermarkData: UnitTempWatchBean

    override fun addUnitTempWatch(data: List<FileInfor>) {
        // Urls are joined in list order with commas, e.g. urls a and b give "a,b"; an empty list
        // gives an empty string.
        watermarkData.imageUrl = data.joinToString(separator = ",") { it.url }
        (getModel() as WatermarkRepository).addUnitTempWatch(watermarkData)
            .subscribe(object : ApiObserver<BaseBean<Any>>(this) {
                override fun onSuccess(result: BaseBean<Any>) {
                    super.onSuccess(result)
                    view?.addUnitTempWatchSuccess()
                }
            })
    }

    /**
     * Writes up to four levels of the chosen place into watermarkData and returns their titles
     * joined by "/", e.g. [R, A, F, T] gives "R/A/F/T" while [R, A] gives "R/A/". Null or empty
     * input returns null and leaves watermarkData untouched.
     */
    fun joinPlaceNames(placeList: List<Place?>?): String? {
        if (placeList.isNullOrEmpty()) {
            return null
        }
        val buffer = StringBuffer()
        var position = 0
        placeList.forEach {
            // position counts entries, so the index picks the level; entries past the fourth are
            // skipped and a null entry throws at the !!.
            when (position++) {
                0 -> {
                    watermarkData.regionId = it!!.value
                    watermarkData.regionName = it.title
                    buffer.append(it.title)
                    buffer.append("/")
                }

                1 -> {
                    watermarkData.areaId = it!!.value
                    watermarkData.areaName = it.title
                    buffer.append(it.title)
                    buffer.append("/")
                }

                2 -> {
                    watermarkData.fieldId = it!!.value
                    watermarkData.fieldName = it.title
                    buffer.append(it.title)
                    buffer.append("/")
                }

                // The fourth level adds no separator, the only case without a trailing slash.
                3 -> {
                    watermarkData.roomTypeId = it!!.value
                    watermarkData.roomTypeName = it.title
                    buffer.append(it.title)
                }
            }
        }
        return buffer.toString()
    }

    /**
     * needNotice is only passed on to the view and does not change the request.
     */
    override fun getRegionAreaFieldTreeComfortLevel(needNotice: Boolean) {
        (getModel() as WatermarkRepository).getRegionAreaFieldTree(false)
            .subscribe(object : ApiObserver<BaseBean<List<Place>>>(this) {
                override fun onSuccess(result: BaseBean<List<Place>>) {
                    super.onSuccess(result)
                    if (!result.data.isNullOrEmpty()) {
                        // The tree is cached as JSON under this key before the view is told, and
                        // only when it is non-empty.
                        PreferenceStore.getInstance()
                            .put("place_json_places_comfortLevel", Gson().toJson(result.data))
                        view?.getNoticeAreaTreeSuccess(result.data, needNotice)
                    } else {
                        // A null or empty tree gets the same failure toast as a request error.
                        ToastUtils.showShort("区域加载失败")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtils.showShort("区域加载失败")
                }
            })
    }

    override fun uploadImage(photos: Array<String>) {
        // Paths become File objects eagerly on the calling thread; compression then runs on the IO
        // scheduler and results arrive on the main thread. Errors are printed and a toast is shown,
        // so nothing is uploaded.
        addDisposable(Observable.just(photos.map { File(it) }).subscribeOn(Schedulers.io())
            .map(object : Function<List<File>, List<File>> {
                @Throws(IOException::class)
                override fun apply(files: List<File>): List<File> {
                    // Luban 3 reads every file that it is given: only the photos taken go through
                    // it, and an empty slot stays "/".
                    val compressed = Luban.with(view?.context)
                        .setTargetDir(StorageDirs.getCacheDir())
                        .load(files.filter { it.isFile })
                        .get().iterator()
                    // The iterator advances only for real files, pairing the nth compressed file
                    // with the nth real one, e.g. [a, missing, c] becomes [a', "/", c'].
                    return files.map { if (it.isFile) compressed.next() else File("/") }
                }
            })
            .observeOn(MainScheduler.mainThread())
            .doOnError(ErrorPrinter)
            .doOnError { ToastUtils.showShort("图片文件上传失败") }
            .onErrorResumeNext(Observable.empty())
            .subscribe(object : Consumer<List<File>> {
                override fun accept(list: List<File>) {
                    uploadFiles(list)
                }
            }))
    }

    fun uploadFiles(list: List<File>) {
        // Only the three-slot list from uploadImage is handled; any other size returns with no
        // toast.
        if (list.size != 3) {
            return
        }
        // An empty slot arrives as File("/"), whose absolutePath is "/", the marker the branches
        // below test.
        val path1 = list[0].absolutePath
        val path2 = list[1].absolutePath
        val path3 = list[2].absolutePath
        // The first slot is uploaded in every branch, and its path is never tested for "/".
        val file1 = UpLoadUtil.getUploadRequestEvcBody(path1)
        val observable1 = (getModel() as WatermarkRepository).uploadFile(file1)
        // The branch follows which of slots two and three hold files, e.g. paths [a, "/", c] fail
        // the first two tests and reach the pair with the third photo.
        if ("/" != path2 && "/" != path3) {
            //三张图片都存在
            val file2 = UpLoadUtil.getUploadRequestEvcBody(path2)
            val observable2 = (getModel() as WatermarkRepository).uploadFile(file2)
            val file3 = UpLoadUtil.getUploadRequestEvcBody(path3)
            val observable3 = (getModel() as WatermarkRepository).uploadFile(file3)
            // Single.zip waits for all three uploads and errors as a whole if any one fails, so
            // onSuccess never sees a partial set.
            Single.zip(
                observable1,
                observable2,
                observable3,
                ThreePhotoMerger(path1, path2, path3)
            ).subscribe(object : ApiObserver<List<FileInfor>>(this) {
                override fun onSuccess(t: List<FileInfor>) {
                    super.onSuccess(t)
                    // Responses that arrived but were rejected by the merger shorten the list, so
                    // any size below three is a failure.
                    if (t.size == 3) {
                        addUnitTempWatch(t)
                    } else {
                        ToastUtils.showShort("图片文件上传失败")
                    }
                }
            })
        } else if ("/" != path2 && "/" == path3) {
            //一、二张存在一张
            val file2 = UpLoadUtil.getUploadRequestEvcBody(path2)
            val observable2 = (getModel() as WatermarkRepository).uploadFile(file2)
            Single.zip(
                observable1,
                observable2,
                FirstPhotoPairMerger(path1, path2)
            ).subscribe(object : ApiObserver<List<FileInfor>>(this) {
                override fun onSuccess(t: List<FileInfor>) {
                    super.onSuccess(t)
                    // Two means both uploads were accepted.
                    if (t.size == 2) {
                        addUnitTempWatch(t)
                    } else {
                        ToastUtils.showShort("图片文件上传失败")
                    }
                }
            })
        } else if ("/" != path3 && "/" == path2) {
            //一张、三张存在一张
            val file2 = UpLoadUtil.getUploadRequestEvcBody(path3)
            // This upload carries the third photo's file.
            val observable2 = (getModel() as WatermarkRepository).uploadFile(file2)
            Single.zip(
                observable1,
                observable2,
                SecondPhotoPairMerger(path1, path3)
            ).subscribe(object : ApiObserver<List<FileInfor>>(this) {
                override fun onSuccess(t: List<FileInfor>) {
                    super.onSuccess(t)
                    if (t.size == 2) {
                        addUnitTempWatch(t)
                    } else {
                        ToastUtils.showShort("图片文件上传失败")
                    }
                }
            })
        } else {
            //只存在第一张
            observable1.subscribe(object : ApiObserver<BaseBean<FileInfor>>(this) {
                // Like the zipped branches, nothing is submitted when the upload failed.
                override fun onSuccess(t: BaseBean<FileInfor>) {
                    super.onSuccess(t)
                    // Reached when slots two and three are both "/"; the single response is
                    // checked with the same status and url rule as the mergers.
                    val files = arrayListOf<FileInfor>()
                    if (t.status == 200) {
                        if (!t.data?.url.isNullOrEmpty()) {
                            files.add(t.data!!.apply { this.path = path1 })
                        }
                    }
                    if (files.isNotEmpty()) {
                        addUnitTempWatch(files)
                    } else {
                        ToastUtils.showShort("图片文件上传失败")
                    }
                }
            })
        }
    }
}
