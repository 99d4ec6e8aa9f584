/*
 * Builds OkHttp request bodies for uploads and form posts: multipart bodies that carry one or more
 * files plus text fields, URL-encoded forms, and raw JSON. The two getNewRequestBody overloads
 * fill a parameter map with the app code and a lifecycle tag, then hand it to the single-file
 * multipart builder. That builder picks each file part's media type from the ending of the path.
 * The list and map variants repeat the same ending check for each file, but they write the text
 * fields before the files. No state is kept between calls, and each call returns a new body.
 */
package com.solmetix.common.http.api;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyUtils {
    /**
     * Storage lifecycle choices for an upload. The builders in this class read only the content
     * string, so LIFECYCLE_DAY_7 goes out as "DAY_7".
     */
    public enum UpLifecycle {
        LIFECYCLE_ALWAYS(1001, "ALWAYS", "永久存储"),
        LIFECYCLE_DAY_1(1002, "DAY_1", "存储1天"),
        LIFECYCLE_DAY_7(1003, "DAY_7", "存储7天"),
        LIFECYCLE_MONTH_1(1004, "MONTH_1", "存储1月"),
        LIFECYCLE_MONTH_3(1005, "MONTH_3", "存储3月"),
        LIFECYCLE_MONTH_6(1006, "MONTH_6", "存储6月"),
        LIFECYCLE_YEAR_1(1007, "YEAR_1", "存储1年");

        private int code;
        private String content;
        private String description;

        UpLifecycle(int code, String content, String description) {
            this.code = code;
            this.content = content;
            this.description = description;
        }

        public int getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }
    }

    private static final String KEY_APP_CODE = "appCode";
    private static final String KEY_LIFECYCLE = "lifecycle";
    private static final String KEY_FILE_NAME = "fileName";
    private static final String KEY_PATH_NAME_RULE = "pathNameRule";

    /**
     * 带lifecycle的上传
     *
     * @param lifecycle 生命周期
     */
    public static RequestBody getNewRequestBody(String path,String appCode,UpLifecycle lifecycle){
        // This is a HashMap, so the appCode and lifecycle parts follow hash order, not the order
        // of the put calls.
        Map<String, String> params = new HashMap<>();
        params.put(KEY_APP_CODE, appCode);
        // A null lifecycle throws NullPointerException here, before any body is built.
        params.put(KEY_LIFECYCLE, lifecycle.getContent());
        // The file goes in a part named "file", and its media type is chosen from the path ending
        // as in the three-argument builder.
        return getRequestBody(path,"file",params);
    }

    /**
     * 带lifecycle 和 pathnamerule的上传
     *
     * @param file 文件
     * @param lifecycle 生命周期
     * @param pathNameRule 文件路径名规则
     */
    public static RequestBody getNewRequestBody(File file, String appCode, UpLifecycle lifecycle, String pathNameRule){
        Map<String, String> params = new HashMap<>();
        params.put(KEY_APP_CODE, appCode);
        params.put(KEY_LIFECYCLE, lifecycle.getContent());
        // Unlike the path overload, this one also sends the raw file name and the path rule as
        // text fields, next to the URL-encoded name that the file part carries.
        params.put(KEY_FILE_NAME, file.getName());
        params.put(KEY_PATH_NAME_RULE, pathNameRule);
        return getRequestBody(file.getPath(),"file",params);
    }

    /**
     * 仅返回file部分的单文件blody
     *
     * @param path 文件路径
     */
    public static RequestBody getRequestBody(String path) {
        // Uses "upload_file" as the part name and adds no text fields.
        return getRequestBody(path, "upload_file", null);
    }

    /**
     * 只有文件的单文件请求体，文件在multipart/form-data中的参数名自定义
     *
     * @param path     文件路径
     * @param partName 自定义参数名称
     */
    public static RequestBody getRequestBody(String path, String partName) {
        return getRequestBody(path, partName, null);
    }

    /**
     * 带参数文件的单文件请求体
     *
     * @param path   文件路径
     * @param params 需要携带的参数
     */

    public static RequestBody getRequestBody(String path, String partName, Map<String, String> params) {
        // The FORM type makes the body multipart/form-data, so the file and text parts each become
        // a named form field.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(path);
        String fileName = file.getName();
        try {
            // The name is URL-encoded as UTF-8, so "my photo.jpg" is sent as "my+photo.jpg". If
            // encoding throws, the raw name from the line above is kept.
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The ending test is case-sensitive except for the PNG and TXT pairs. A path such as
        // "a.JPG" or "a.pdf" matches no branch and falls to the last one, so it is sent as
        // image/jpeg.
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            builder.addFormDataPart(partName, fileName, RequestBody.create(MediaType.parse("image/jpeg"), file));
        } else if (path.endsWith(".png") || path.endsWith(".PNG")) {
            builder.addFormDataPart(partName, fileName, RequestBody.create(MediaType.parse("image/png"), file));
        } else if (path.endsWith(".bmp")) {
            builder.addFormDataPart(partName, fileName, RequestBody.create(MediaType.parse("image/bmp"), file));
        } else if (path.endsWith(".txt") || path.endsWith(".TXT")) {
            builder.addFormDataPart(partName, fileName, RequestBody.create(MediaType.parse("text/plain"), file));
        } else {
            builder.addFormDataPart(partName, fileName, RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        // Text fields are added after the file part, in the map's iteration order. A null map adds
        // none.
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
        return builder.build();
    }

    /**
     * 表单请求体，空值以空字符串提交
     */
    public static RequestBody getRequestBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                // TextUtils.isEmpty is true for both null and "", so a key mapped to null is still
                // posted, with an empty value.
                if (!TextUtils.isEmpty(params.get(key))) {
                    builder.add(key, params.get(key));
                } else {
                    builder.add(key, "");
                }
            }
        }
        return builder.build();
    }


    public static RequestBody getRequestBody(List<String> list, Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Here the text fields come before the file parts, the reverse of the single-file builder.
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
        if (list != null && list.size() > 0) {
            // Every file uses the same part name "upload_file", so the files arrive as repeated
            // fields in list order. This loop has no .txt branch, so a text file goes out as
            // image/jpeg.
            for (String path : list) {
                File file = new File(path);
                String fileName = file.getName();
                try {
                    fileName = URLEncoder.encode(file.getName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                    builder.addFormDataPart("upload_file", fileName, RequestBody.create(MediaType.parse("image/jpeg"), file));
                } else if (path.endsWith(".png") || path.endsWith(".PNG")) {
                    builder.addFormDataPart("upload_file", fileName, RequestBody.create(MediaType.parse("image/png"), file));
                } else if (path.endsWith(".bmp")) {
                    builder.addFormDataPart("upload_file", fileName, RequestBody.create(MediaType.parse("image/bmp"), file));
                } else {
                    builder.addFormDataPart("upload_file", fileName, RequestBody.create(MediaType.parse("image/jpeg"), file));
                }
            }
        }
        return builder.build();
    }

    public static RequestBody getRequestBody(Map<String, String> files, Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
        if (files != null && files.size() > 0) {
            Set<String> keys = files.keySet();
            // Each map key becomes the part name for the file at its path. Name encoding and media
            // type follow the same rules as the list variant.
            for (String key : keys) {
                String path = files.get(key);
                File file = new File(path);
                String fileName = file.getName();
                try {
                    fileName = URLEncoder.encode(file.getName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                    builder.addFormDataPart(key, fileName, RequestBody.create(MediaType.parse("image/jpeg"), file));
                } else if (path.endsWith(".png") || path.endsWith(".PNG")) {
                    builder.addFormDataPart(key, fileName, RequestBody.create(MediaType.parse("image/png"), file));
                } else if (path.endsWith(".bmp")) {
                    builder.addFormDataPart(key, fileName, RequestBody.create(MediaType.parse("image/bmp"), file));
                } else {
                    builder.addFormDataPart(key, fileName, RequestBody.create(MediaType.parse("image/jpeg"), file));
                }
            }
        }
        return builder.build();
    }

    /**
     * json 请求体
     */
    public static RequestBody getRequestBodyJson(String content) {
        // The string is sent exactly as given, with a UTF-8 JSON content type, so the caller must
        // pass JSON that is already serialized.
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), content);

    }

}
