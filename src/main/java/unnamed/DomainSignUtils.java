/*
 * Helpers for building a signed request. generateUuid makes a random nonce. firstValidDomain and
 * validDomains filter domain strings against one regex. signWithHmac computes HMAC-SHA256 over
 * "timestamp:uuid" using a key read from config and encodes the bytes with ByteEncoder.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DomainSignUtils {
    public static String TAG = DomainSignUtils.class.getSimpleName();

    public static final Random RANDOM = new Random();

    /**
     * Each x or y in the template becomes a random lowercase letter or digit, giving a
     * 36-character string that keeps the dashes and the literal 4. The y slot and other slots may
     * hold letters beyond hex.
     */
    public static String generateUuid() {
        Pattern pattern = Pattern.compile("[xy]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher("xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx");
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String replacement = "abcdefghijklmnopqrstuvwxyz0123456789";
            matcher.appendReplacement(sb,String.valueOf(replacement.charAt(RANDOM.nextInt(replacement.length()))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static String  firstValidDomain(List<String> domains) {
        // The pattern requires labels that start and end alphanumeric, are up to 63 characters
        // long, and end in a 2 to 11 letter suffix. It is anchored, so the whole string must
        // match; the method returns null when no entry matches.
        Pattern domain_exp=Pattern.compile("^([a-zA-Z0-9]([a-zA-Z0-9-_]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,11}$");
        for (String domain : domains){
            if(!domain_exp.matcher(domain).find()){
                continue;
            }

            if(domain.indexOf("/")>-1){
                String[] strings = domain.split("/");
                domain = strings[0];
            }
            if(domain.indexOf("*") > -1){
                domain = domain.replace("*", "test");
            }
            return domain;
        }
        return null;
    }

    /**
     * Applies the same filter as firstValidDomain but keeps every match; duplicates collapse in
     * the set, and no match gives an empty set.
     */
    public static Set<String> validDomains(List<String> domains){
        Set<String> validDomains = new HashSet<String>();

        Pattern domain_exp=Pattern.compile("^([a-zA-Z0-9]([a-zA-Z0-9-_]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,11}$");
        for (String domain : domains){
            if(!domain_exp.matcher(domain).find()){
                continue;
            }

            if(domain.indexOf("/")>-1){
                String[] strings = domain.split("/");
                domain = strings[0];
            }

            if(domain.indexOf("*") > -1){
                domain = domain.replace("*", "test");
            }
            validDomains.add(domain);
        }
        return validDomains;
    }

    public static String signWithHmac(String timestamp,String uuid) throws Exception{

        Charset cs = Charset.forName("utf8");
        String baseString = timestamp + ":" + uuid;
        Mac digestMd = Mac.getInstance("HmacSHA256");

        String serverKey = ConfigReader.readValue(SdpManager.getInstance().getContext(), "sdp_server_key_jzyt_sdp_sdk");
        // A missing config value makes getBytes throw, and the exception propagates to the caller
        // through the throws clause.
        digestMd.init(new SecretKeySpec(serverKey.getBytes(cs), "HmacSHA256") );
        byte[] result = digestMd.doFinal(baseString.getBytes(cs));
        return ByteEncoder.encode(result);
    }

}
