/*
 * Glide transformation that rounds a bitmap's corners by drawing the source through a clamped
 * BitmapShader into a same-size ARGB_8888 bitmap, filling only a rounded rectangle. The radius is
 * dp times the system display density and is stored per instance and also in the static
 * cornerRadius. The two-argument createRoundedBitmap reads cornerRadius, so that entry point uses
 * the radius of whichever instance was constructed last.
 */
package com.solmetix.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundCornerTransform extends BitmapTransformation {
    /**
     * This field is static, so each constructor call sets the radius used by
     * createRoundedBitmap.
     */
    public static float cornerRadius;

    private final float radius;

    public RoundCornerTransform(Context context) {
        this(context, 2);
    }

    public RoundCornerTransform(Context context, int dp) {
        // Density comes from Resources.getSystem(); for example, density 3.0 with the default 2 dp
        // gives a 6 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
        cornerRadius = radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps raw's size; outWidth and outHeight do not change it.
        return createRoundedBitmap(pool, toTransform, radius);
    }

    public static Bitmap createRoundedBitmap(BitmapPool pool,Bitmap raw) {
        return createRoundedBitmap(pool, raw, cornerRadius);
    }

    private static Bitmap createRoundedBitmap(BitmapPool pool, Bitmap raw, float radius) {
        try {
            // A null source yields null rather than a bitmap.
            if (raw == null) {
                return null;
            }

            //取输出Bitmap的ARGB空间，其他空间保持透明
            Bitmap result = pool.get(raw.getWidth(), raw.getHeight(), Bitmap.Config.ARGB_8888);
            // A null pool result falls back to a newly allocated bitmap of the same size and
            // config.
            if (result == null) {
                result = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Bitmap.createBitmap(raw.getWidth(),
                        raw.getHeight(), Bitmap.Config.ARGB_8888);
            }

            //把原来的Bitmap绘制到结果Bitmap中
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            //BitmapShader可以定义一个图片来渲染图形
            //TileMode的值的含义：CLAMP拉伸， MIRROR镜像， REPEAT重复
            paint.setShader(new BitmapShader(raw, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP));
            //设置抗锯齿
            paint.setAntiAlias(true);

            //按照结果Bitmap的宽高设置矩形
            RectF rectF = new RectF(0, 0, raw.getWidth(), raw.getHeight());
            //按照矩形和圆角的radius值来绘制一个矩形，这个矩形肯定是圆角矩形。
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged; the RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
