/*
 * Classifies the device from the Build.BRAND string: one check for Oppo and one for Huawei or
 * Honor. Each check returns false instead of throwing when the brand cannot be read or compared.
 */
package unnamed;

import android.os.Build;

public class DeviceBrand {

    /**
     * 判断是否是 Oppo 品牌
     * @return 结果。true：是 oppo 品牌；false：不是。
     */
    public static boolean isOppo() {
        try {
            String brand = DeviceBrand.getBrand();
            // The brand is lower-cased before an exact match, so "OPPO" and "Oppo" both count; a
            // null brand throws inside the try and yields false.
            if (brand.toLowerCase().equals("oppo")) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static boolean isHuaweiOrHonor() {
        try {
            String brand = Build.BRAND;
            return brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("honor");
        } catch (Throwable e) {
            return false;
        }
    }
}
