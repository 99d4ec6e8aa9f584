/*
 * Builds signed GET request URLs for a KMS Decrypt call. buildDecryptRequest collects the action
 * parameters and the token's credentials, signs them with signParams, adds the Signature parameter
 * and turns the map into a query URL with buildQueryUrl. Signing sorts the keys and
 * percent-encodes each pair into a canonical query. It wraps that as GET&%2F&<encoded query> and
 * computes an HMAC-SHA1 over it, keyed with the secret plus a trailing ampersand; ByteEncoder
 * encodes the digest bytes. Each method first checks the $ipChange runtime and forwards to it when
 * supported.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.encryptkey.model.ALiCloudTokenObject;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * KMS 拉取接口签名算法
 *
 */
public class KmsRequestSigner {
    private static transient IpChange $ipChange;

    /**
     * @return 默认请求头
     */
    public static Map<String, String> getDefaultHeaders() {

        IpChange ipChange = $ipChange;
        // Returns a new mutable map on each call. A capacity of 6 with load factor 1.0 holds the
        // four headers without resizing.
        if (AndroidInstantRuntime.support(ipChange, "888376769")) return (Map) ipChange.ipc$dispatch("888376769", new Object[0]);

        Map<String,String> headers = new HashMap<>(6,1.0f);
        headers.put("Accept","application/json");
        headers.put("Content-Type","application/x-www-form-urlencoded");
        headers.put("x-sdk-client","Java/2.0.0");
        headers.put("x-sdk-invoke-type","normal");
        return headers;
    }

    public static String buildDecryptRequest(@NonNull ALiCloudTokenObject tokenObject,
                                             @NonNull String ecnryptContext,
                                             @NonNull String cipher) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "286571351")) return (String) ipChange.ipc$dispatch("286571351", new Object[]{tokenObject, ecnryptContext, cipher});

        // If any credential field is missing, the method returns null before any parameter is
        // built.
        if (tokenObject.mAccessKeyId == null || tokenObject.mAccessKeySecret == null
                || tokenObject.mRegionId == null || tokenObject.mSecurityToken == null) {
            return null;
        }
        Map<String,String> params = new HashMap<>(16,1.0f);
        params.put("Action","Decrypt");
        // Timestamp and nonce are generated per call, so two calls with the same inputs yield
        // different URLs and signatures.
        params.put("Timestamp", getIsoTimestamp());
        params.put("SecurityToken",tokenObject.mSecurityToken);
        params.put("SignatureVersion","1.0");
        params.put("ServiceCode","kms");
        params.put("Format","JSON");
        params.put("EncryptionContext",ecnryptContext);
        params.put("SignatureNonce",generateNonce());
        params.put("Version","2016-01-20");
        params.put("CiphertextBlob",cipher);
        params.put("AccessKeyId",tokenObject.mAccessKeyId);
        params.put("SignatureMethod","HMAC-SHA1");
        params.put("RegionId",tokenObject.mRegionId);
        // The HMAC key is the access key secret followed by "&"; for a secret "abc" the key is
        // "abc&".
        final String secretKey = StringConcat.concat(tokenObject.mAccessKeySecret, "&");
        // The signature is computed before Signature itself is added, so it covers every other
        // parameter. If signing fails, null is put as the Signature value.
        final String signature = signParams(params, secretKey);
        params.put("Signature",signature);
        return buildQueryUrl(params);
    }

    public static String buildQueryUrl(@NonNull Map<String,String> params) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1503568959")) return (String) ipChange.ipc$dispatch("-1503568959", new Object[]{params});

        // Parameters are appended in the HashMap's iteration order, not sorted. Uri.Builder
        // encodes each key and value itself, independent of percentEncode.
        Uri.Builder uriBuilder = new Uri.Builder().scheme("https").authority("kms.cn-hangzhou.aliyuncs.com");
        for (Map.Entry<String,String> entry : params.entrySet()) {
            if (entry == null) continue;
            uriBuilder.appendQueryParameter(entry.getKey(),entry.getValue());
        }
        return uriBuilder.toString();
    }



    /**
     * Keys are sorted by Arrays.sort in natural String order, which is case-sensitive, so ASCII
     * uppercase sorts before lowercase.
     */
    public static String buildStringToSign(@NonNull Map<String,String> params) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1110680330")) return (String) ipChange.ipc$dispatch("-1110680330", new Object[]{params});

        final String method = "GET";
        final String request = "/";
        // Sort the key
        final String[] sortedKeys = params.keySet().toArray(new String[]{});
        Arrays.sort(sortedKeys);
        // Build query String
        try {
            // With an empty map the builder stays empty and substring(1) throws, which the catch
            // below turns into a null result.
            final DDStringBuilder canonicalQueryBuilder = DDStringBuilderProxy.getDDStringBuilder();
            for (String key : sortedKeys) {
                // Percent-encode each key and value
                canonicalQueryBuilder.append("&")
                        .append(percentEncode(key)).append("=")
                        .append(percentEncode(params.get(key)));
            }
            // Remove the first &
            String canonicalQueryString = canonicalQueryBuilder.toString().substring(1);
            // Build the string to sign
            DDStringBuilder stringToSignBuilder = DDStringBuilderProxy.getDDStringBuilder();
            // Worked example: params {A=1, B=x y} give the canonical query "A=1&B=x%20y" and the
            // string to sign "GET&%2F&A%3D1%26B%3Dx%2520y".
            stringToSignBuilder.append(method);
            stringToSignBuilder.append("&");
            stringToSignBuilder.append(percentEncode(request));
            stringToSignBuilder.append("&");
            stringToSignBuilder.append(percentEncode(canonicalQueryString));
            return stringToSignBuilder.toString();
        } catch (Throwable e) {
            // Any exception, including an encoding failure in percentEncode, is logged and yields
            // null.
            EncryptKeyLog.error(null, "getString2Sign exception ", e.getMessage());
            return null;
        }
    }

    /**
     * ISO 8601标准处理
     */
    public static String getIsoTimestamp(){

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "228439325")) return (String) ipChange.ipc$dispatch("228439325", new Object[0]);

        // Takes the time from ClockUtils and formats it in GMT with Locale.US in the form
        // yyyy-MM-ddTHH:mm:ssZ. A new SimpleDateFormat per call means no formatter state is shared
        // between threads.
        Date now = new Date(ClockUtils.currentTimeMillis());
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return format.format(now);
    }

    /**
     * 生成 nonce
     */
    public static String generateNonce() {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1535531067")) return (String) ipChange.ipc$dispatch("-1535531067", new Object[0]);

        // Concatenates a random UUID, the current millisecond time and the calling thread's id,
        // with no separators.
        final DDStringBuilder builder = DDStringBuilderProxy.getDDStringBuilder();
        builder.append(UUID.randomUUID().toString());
        builder.append(ClockUtils.currentTimeMillis());
        builder.append(Thread.currentThread().getId());
        return builder.toString();
    }

    public static String percentEncode(String value) throws UnsupportedEncodingException {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2087656618")) return (String) ipChange.ipc$dispatch("2087656618", new Object[]{value});

        // URLEncoder produces form encoding, and the replacements turn it into RFC 3986 style: a
        // space becomes %20 instead of +, * becomes %2A and ~ stays literal. For "a b*~" the
        // result is "a%20b%2A~". A literal + in the input is already %2B, so only spaces are
        // affected. A null value returns null.
        return value != null ? URLEncoder.encode(value, "UTF-8")
                .replace("+", "%20").replace("*", "%2A").replace("%7E", "~") : null;
    }


    /**
     * 参数签名
     * @param params 带签名参数
     * @param signSecret 签名密钥
     */
    public static String signParams(@NonNull Map<String,String> params,@NonNull String signSecret) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "508000311")) return (String) ipChange.ipc$dispatch("508000311", new Object[]{params, signSecret});

        String string2sign = buildStringToSign(params);
        // A null or empty string to sign yields a null signature without running the HMAC.
        if (TextUtils.isEmpty(string2sign))  return null;
        return hmacSha1Sign(string2sign,signSecret);
    }


    /**
     * 加密签名
     * @param string2sign string2sign
     * @param signSecret 签名密钥
     * @return 加密后的字符串
     */
    public static String hmacSha1Sign(@NonNull String string2sign,@NonNull String signSecret) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1075328905")) return (String) ipChange.ipc$dispatch("-1075328905", new Object[]{string2sign, signSecret});

        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // Both key and data are taken as UTF-8 bytes. Any failure in Mac setup or hashing is
            // logged and returns null.
            mac.init(new SecretKeySpec(signSecret.getBytes("UTF-8"), "HmacSHA1"));
            byte[] signBytes = mac.doFinal(string2sign.getBytes("UTF-8"));
            return ByteEncoder.encode(signBytes);
        } catch (Throwable e) {
            EncryptKeyLog.error(null, "signString exception ", e.getMessage());
            return null;
        }
    }

}
