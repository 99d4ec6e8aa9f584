/*
 * Turns a WebView snapshot into a watermarked JPEG, uploads it, and submits the add record with
 * the returned image URL. captureAndSave checks the network. saveScreenshot then draws text from
 * buildWaterInfoFromForm and writes the file. uploadAndAdd sends the file, and roseAdd posts
 * addBean. The view hears the outcome through roseAddResult, which is false for a null bitmap, an
 * upload error, an empty upload reply, or an add error. The watermark text reads waterMarkBean, so
 * getRoseOdorWaterInfo should finish first. Otherwise the text uses a freshly constructed bean.
 */
package com.solmetix.cleanproduction.ui.roseodor.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Environment;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.framework.common.NetworkUtil;
import com.solmetix.cleanproduction.entity.RoseAddBean;
import com.solmetix.cleanproduction.entity.RoseOdorListBean;
import com.solmetix.cleanproduction.entity.RoseWaterMarkBean;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.api.UpLoadUtil;
import com.tencent.smtt.sdk.WebView;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.ApiObserver;
import unnamed.GeoUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import unnamed.KeyboardUtils2;
import unnamed.BaseRxPresenter;

public class RoseMapPresenter extends BaseRxPresenter<RoseMapContract.View> implements RoseMapContract.Presenter {
    /**
     * Holds the latest watermarked image so that recycleBitmap can free it.
     */
    public Bitmap waterBitmap;
    /**
     * Replaced by a successful getRoseOdorWaterInfo reply. Supplies the stock and weather lines of
     * the watermark.
     */
    public RoseWaterMarkBean waterMarkBean = new RoseWaterMarkBean();
    /**
     * Replaced on each capture. Supplies the times, pressure and distance, and receives the
     * uploaded image URL.
     */
    public RoseAddBean addBean = new RoseAddBean();
    /**
     * Stays null until loadOrderSource gets a non-empty list.
     */
    public List<String> sourceList;

    public void saveScreenshot(WebView webView, RoseAddBean addBean) {
        // Must be set before the text is built, because buildWaterInfoFromForm reads addBean.
        this.addBean = addBean;
        // Converts 15dp to pixels for the current screen density.
        int paintSize = KeyboardUtils2.dp2px(getView().getContext(), 15);
        // A null or zero-size snapshot makes drawWatermark return null, which reports failure
        // below.
        waterBitmap = drawWatermark(webView.getDrawingCache(), buildWaterInfoFromForm(), paintSize, Color.WHITE, false);
        long currentTime = System.currentTimeMillis();//当前时刻
        FileOutputStream fileOutputStream = null;
        try {
            //指定图片存储位置
            String filePathString = Environment.getExternalStorageDirectory().getPath() + "/" + currentTime + ".jpg";
            // The file is named after the current time in milliseconds, at the root of external
            // storage.
            fileOutputStream = new FileOutputStream(filePathString);
            if (waterBitmap != null) {
                // Writes the JPEG at quality 70 before uploadAndAdd reads the file from that path.
                waterBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                uploadAndAdd(filePathString, addBean);
            } else {
                getView().roseAddResult(false);
            }
        } catch (Exception e) {
            // An exception here only shows a toast. roseAddResult is not called.
            showToast("e" + e.getMessage().toString());
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * 上传图片,成功后用返回的图片URL去添加操作
     *
     * @param addBean
     */
    public void uploadAndAdd(String fileLocalAbsolutePath, RoseAddBean addBean) {
        this.addBean = addBean;
        // Builds the upload body from the local file path.
        RequestBody requestBody = UpLoadUtil.INSTANCE.getUploadCleanProduceRequestBody(fileLocalAbsolutePath);
        addSubscribe(getApi().uploadImage(requestBody), new ApiObserver<BaseBean<FileInfor>>(RoseMapPresenter.this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().roseAddResult(false);
            }

            @Override
            public void onSuccess(BaseBean<FileInfor> value) {
                super.onSuccess(value);
                // A reply without data counts as failure. Otherwise the URL is stored in addBean
                // before the add request is sent.
                if (value.getData() != null) {
                    String url = value.getData().getUrl();
                    addBean.setRoseUrl(url);
                    roseAdd(addBean);

                } else {
                    getView().roseAddResult(false);
                }
            }
        });
    }

    /**
     * 给WebView中的图片添加水印字符串信息
     *
     * @param webView
     * @param waterInfo
     * @param textSize
     */
    public static Bitmap drawWatermark(Bitmap webView, String waterInfo, int textSize, int textColor, boolean recycleSource) {
        // A null text or an empty bitmap gives null. Otherwise the text is drawn on a mutable
        // copy, so the source stays unchanged.
        if (isBitmapEmpty(webView) || waterInfo == null) {
            return null;
        } else {
            Bitmap bitmap = webView.copy(webView.getConfig(), true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Canvas canvas = new Canvas(bitmap);           // 创建画布

            TextPaint textPaint = new TextPaint(); //只能有这个才能用Staticlayout
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            // 文字换行类,方法传入的参数意义,最大宽度bitmap宽度的一半
            StaticLayout layout = new StaticLayout(waterInfo, textPaint, bitmap.getWidth() / 2, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0, true);
            //位图开始绘制的X，Y坐标
            canvas.save();
            //向右边移动20，距离上面的高是 bitmap.getHeight() * 2 / 5
            canvas.translate(20, bitmap.getHeight() * 2 / 5f);
            // For a 1080×1920 bitmap, the text wraps at 540px and starts at x=20, y=768. restore
            // then undoes the translate.
            layout.draw(canvas);
            canvas.restore();

            // The source is recycled only on request. saveScreenshot passes false.
            if (recycleSource && !webView.isRecycled()) {
                webView.recycle();
            }
            return bitmap;
        }
    }

    public static boolean isBitmapEmpty(Bitmap bm) {
        // A zero width or height counts as empty, the same as null.
        return bm == null || bm.getWidth() == 0 || bm.getHeight() == 0;
    }

    public void showToast(String text) {
        ToastUtils.showShort(text);
    }

    /**
     * 逐个回收临时bitmap对象
     */
    public void recycleBitmap() {
        // Only the most recent watermark is held, so earlier ones are not freed here.
        if (waterBitmap != null) {
            waterBitmap.recycle();
        }
    }

    /**
     * 这里截图的同时，给图片添加水印
     *
     * @param baseActivity
     * @param webView
     */
    public void captureAndSave(BaseActivity baseActivity, final WebView webView, final RoseAddBean addBean) {
        // Without a network, nothing is captured or uploaded and only a toast is shown.
        if (!NetworkUtil.isNetworkAvailable(baseActivity)) {
            showToast("请检查网络");
        } else {
            saveScreenshot(webView, addBean);
        }
    }

    public String buildWaterInfo(RoseOdorListBean.RowsBean rowsBean) {
        // Builds the same eleven lines as buildWaterInfoFromForm, but takes every value from a
        // list row.
        String pregnancyStock = rowsBean.getPregnancyStock();
        String reserveStock = rowsBean.getReserveStock();
        String boarStock = rowsBean.getBoarStock();
        String childStock = rowsBean.getChildStock();
        String startTime = rowsBean.getStartTime();
        String endTime = rowsBean.getEndTime();
        // Missing or short times show as "--".
        startTime = formatTime(startTime);
        endTime = formatTime(endTime);

        return "母猪规模：" + pregnancyStock + " 万头\n" +
                "肥猪规模：" + reserveStock + " 万头\n" +
                "母猪存栏：" + boarStock + " 万头\n" +
                "肥猪存栏：" + childStock + " 万头\n" +
                "评估时间：" + startTime + "--" + endTime + "\n" +
                "天气情况：" + rowsBean.getWeather() + "\n" +
                "温度：" + rowsBean.getLowerTemp() + "℃~" + rowsBean.getHighTemp() + "℃\n" +
                "湿度：" + rowsBean.getHumidity() + "%\n" +
                "风向风速：" + rowsBean.getWindDirection() + rowsBean.getWindLevel() + "级\n" +
                "气压：" + rowsBean.getPressure() + "hPa\n" +
                "臭气扩散距离：" + rowsBean.getDiffusionDistance() + "米\n";
    }

    public final String buildWaterInfoFromForm() {

        // Stock and weather come from the fetched waterMarkBean. Times, pressure and diffusion
        // distance come from the submitted addBean.
        String pregnancyStock = waterMarkBean.getPregnancyStock();
        String reserveStock = waterMarkBean.getReserveStock();
        String boarStock = waterMarkBean.getBoarStock();
        String childStock = waterMarkBean.getChildStock();
        String startTime = addBean.getStartTime();
        String endTime = addBean.getEndTime();
        startTime = formatTime(startTime);
        endTime = formatTime(endTime);

        return "母猪规模：" + pregnancyStock + " 万头\n" +
                "肥猪规模：" + reserveStock + " 万头\n" +
                "母猪存栏：" + boarStock + " 万头\n" +
                "肥猪存栏：" + childStock + " 万头\n" +
                "评估时间：" + startTime + "--" + endTime + "\n" +
                "天气情况：" + waterMarkBean.getWeather() + "\n" +
                "温度：" + waterMarkBean.getLowerTemp() + "℃~" + waterMarkBean.getHighTemp() + "℃\n" +
                "湿度：" + waterMarkBean.getHumidity() + "%\n" +
                "风向风速：" + waterMarkBean.getWindDirection() + waterMarkBean.getWindLevel() + "级\n" +
                "气压：" + addBean.getPressure() + "hPa\n" +
                "臭气扩散距离：" + addBean.getDiffusionDistance() + "米\n";
    }

    public String formatOdorCharts(RoseOdorListBean.RowsBean bean) {
        // Serialises the row's odor chart data to JSON and logs it at error level before returning
        // it.
        String s = GsonUtils.toJson(bean.getOdorCharts());
        LogUtils.e(s + "----");
        return s;
    }

    public final String formatTime(String startTime) {
        // Keeps characters 11 to 15, so "yyyy-MM-dd HH:mm:ss" becomes "HH:mm". Null or empty
        // input, and strings of 16 characters or fewer such as "yyyy-MM-dd HH:mm", give "--".
        if (!TextUtils.isEmpty(startTime) && startTime.length() > 16) {
            startTime = startTime.substring(11, 16);
        } else {
            startTime = "--";
        }
        return startTime;
    }

    /**
     * 获取水印基础信息
     *
     * @param id
     */
    @Override
    public void getRoseOdorWaterInfo(String id) {
        addSubscribe(getApi().getRoseOdorWaterInfo(id), new ApiObserver<BaseBean<RoseWaterMarkBean>>(this) {
            @Override
            public void onSuccess(BaseBean<RoseWaterMarkBean> value) {
                super.onSuccess(value);

                RoseWaterMarkBean data = value.getData();
                // Only a successful reply with data replaces waterMarkBean and notifies the view.
                // Otherwise the earlier values stay.
                if (value.isRel() && data != null) {
                    waterMarkBean = data;
                    getView().getRoseOdorWaterInfoResult(data);
                }
            }
        });
    }

    public String currentTime() {
        // Gives the current time in the same layout that formatTime slices.
        return TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public void loadOrderSource() {
        addSubscribe(getApi().getOrderSource(), new ApiObserver<BaseBean<List<String>>>(RoseMapPresenter.this) {
            @Override
            public void onSuccess(BaseBean<List<String>> value) {
                super.onSuccess(value);
                // Needs status 200 and a non-empty list. Otherwise sourceList keeps its previous
                // value.
                if (value.getStatus() == 200) {
                    List<String> data = value.getData();
                    if (data != null && data.size() > 0) {
                        sourceList = data;
                    }
                }
            }

            @Override
            public boolean showErrorToast() {
                return false;
            }
        });
    }

    public List<String> getSourceList() {
        return sourceList;
    }

    /**
     * 通过两个坐标，计算两坐标之间的距离
     */
    public double distance(double sourceLat, double sourceLon, double targetLat, double targetLon) {
        // Delegates to GeoUtils, keeping the latitude-then-longitude order for each point.
        return GeoUtils.getDistance(sourceLat, sourceLon, targetLat, targetLon);
    }

    /**
     * 添加
     *
     * @param addBean
     */
    public final void roseAdd(RoseAddBean addBean) {
        // This is the last step of the add chain. Success or error each end it through
        // roseAddResult.
        addSubscribe(getApi().roseAdd(addBean), new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean value) {
                super.onSuccess(value);
                getView().roseAddResult(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().roseAddResult(false);
            }
        });
    }
}
