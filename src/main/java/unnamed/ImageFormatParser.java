/*
 * Turns a URL-encoded JSON string into an image format object, falling back to a default format
 * built from the best text available at each failure point.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkim.mdrender.format.DtImageFormat;

import java.net.URLDecoder;

public class ImageFormatParser {

    public static DtImageFormat parseImageFormat(String info) {

        // Empty or null input gives a default built from null, since there is no text to keep.
        if (TextUtils.isEmpty(info)) {
            return DtImageFormat.buildDefault(null);
        }

        try {
            // Decoding throws IllegalArgumentException on malformed percent escapes; that case
            // reaches the outer catch and ends with a default built from the raw input.
            String imageJson = URLDecoder.decode(info);
            if (!TextUtils.isEmpty(imageJson)) {
                try {
                    DtImageFormat dtImageFormat = JsonUtil.parseObject(imageJson, DtImageFormat.class, true);
                    // A null parse result or a parse exception both fall back to a default built
                    // from the decoded text, not the original.
                    return dtImageFormat != null ? dtImageFormat : DtImageFormat.buildDefault(imageJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    return DtImageFormat.buildDefault(imageJson);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DtImageFormat.buildDefault(info);
    }
}
