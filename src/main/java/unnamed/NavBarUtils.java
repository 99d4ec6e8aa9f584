/*
 * Chooses navigation-bar icons and loads a page's background image. getOverflowIcon picks an
 * overflow icon from a feature toggle and from isLightColor applied to the bar colour, and
 * getHelpIcon maps a numeric type to a help icon. loadBackgroundImage reads a resource of the
 * page, decodes it to a bitmap on the calling thread and posts the background change through
 * MainHandler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.lightapp.runtime.R;
import com.alibaba.lightapp.runtime.ariver.utils.TheOneAppUtils;
import com.alibaba.wireless.security.aopsdk.replace.android.graphics.BitmapFactory;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.IOException;
import java.io.InputStream;

public class NavBarUtils {
    private static transient IpChange $ipChange;

    public static int getOverflowIcon(int intColor) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-36302115")) {
            return ((Integer) ipChange.ipc$dispatch("-36302115", new Object[]{Integer.valueOf(intColor)})).intValue();
        }
        if (Toggles.isEnabled("ra_655x_h5_iconfont_android")) {
            // -1 is the ARGB int for opaque white; isLightColor already gives true for it, since
            // white has saturation 0 and value 1.
            return (isLightColor(intColor) || intColor == -1) ? R.drawable.h5_bar_more_icon_def : R.drawable.h5_bar_more_dark;
        } else if (isLightColor(intColor) || intColor == -1) {
            return R.drawable.menu_overflow_v2;
        } else {
            return R.drawable.ic_actbar_light_white_setting;
        }
    }

    public static int getHelpIcon(int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1698656626")) {
            return ((Integer) ipChange.ipc$dispatch("1698656626", new Object[]{Integer.valueOf(type)})).intValue();
        }
        // Types 1, 2, 3, 101, 102 and 103 each have their own icon; any other type, including 0 or
        // a negative one, falls back to the same icon as type 1.
        switch (type) {
            case 1:
                return R.drawable.attendance_detail_help;
            case 2:
                return R.drawable.ic_actbar_help_new;
            case 3:
                return R.drawable.ic_actbar_help_hot;
            default:
                switch (type) {
                    case 101:
                        return R.drawable.ic_actbar_guide;
                    case 102:
                        return R.drawable.ic_actbar_help_new_blue;
                    case 103:
                        return R.drawable.ic_actbar_help_hot_blue;
                    default:
                        return R.drawable.attendance_detail_help;
                }
        }
    }

    public static boolean isLightColor(int color) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1680734248")) {
            return ((Boolean) ipChange.ipc$dispatch("1680734248", new Object[]{Integer.valueOf(color)})).booleanValue();
        }
        // Fills hsv with hue, saturation and value; saturation and value lie in 0..1, and alpha
        // plays no part.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // A colour counts as light when the point (saturation, value) lies within 0.5 of (0, 1),
        // which is pure white. Light grey 0xFFCCCCCC has s 0 and v 0.8, giving distance 0.2, so it
        // is light. Pure red has s 1 and v 1, giving distance 1, and black has v 0, also giving 1,
        // so neither is light.
        if (Math.sqrt(Math.pow(hsv[1], 2.0d) + Math.pow(1.0f - hsv[2], 2.0d)) < 0.5d) {
            return true;
        }
        return false;
    }

    public static void loadBackgroundImage(Page page, final View view, String resource) {
        IpChange ipChange = $ipChange;
        // The branches are inverted: without the hook the local code runs, and with it the else
        // branch forwards the call.
        if (!AndroidInstantRuntime.support(ipChange, "-851447544")) {
            if (view == null) {
                RVLogger.d("NavBarUtils", "page : " + page + " no view to load resource");
            } else if (TextUtils.isEmpty(resource)) {
                RVLogger.d("NavBarUtils", "page : " + page + " no url to load resource");
            } else {
                Resource resource2 = TheOneAppUtils.getAriverResourceByPage(page, resource);
                if (resource2 == null) {
                    RVLogger.d("NavBarUtils", "page : " + page + " lost it's Resource");
                    return;
                }
                // Whenever a piece is missing (view, URL, Resource, stream or bitmap), the method
                // only logs it and returns without touching the view.
                InputStream inputStream = resource2.getStream();
                if (inputStream == null) {
                    RVLogger.d("NavBarUtils", "page : " + page + " lost it's Resource Stream");
                    return;
                }
                final Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        RVLogger.d("NavBarUtils", "page : " + page + " close Resource Stream error: " + e);
                    }
                }
                if (bitmap == null) {
                    RVLogger.d("NavBarUtils", "page : " + page + " lost it's Resource bitmap");
                } else {
                    // The background is set inside a posted Runnable rather than directly, so the
                    // change happens later; view and bitmap are final so the Runnable can capture
                    // them.
                    MainHandler.getInstance().post(new Runnable() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void run() {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "45631744")) {
                                ipChange.ipc$dispatch("45631744", new Object[]{this});
                                return;
                            }
                            com.alibaba.wireless.security.aopsdk.replace.android.view.View.setBackgroundDrawable(view, new BitmapDrawable(bitmap));
                        }
                    });
                }
            }
        } else {
            ipChange.ipc$dispatch("-851447544", new Object[]{page, view, resource});
        }
    }
}
