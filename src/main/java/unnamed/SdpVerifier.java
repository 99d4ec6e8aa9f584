package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Host names for the SDP client's HTTPS: the SDP server's configured address is taken as it is;
 * any other host is checked as usual.
 */
public class SdpVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        String server = ConfigReader.getString(SdpManager.getInstance().getContext(), "sdp_server_ip_jzyt_sdp_sdk");
        if (hostname != null && hostname.equals(server)) {
            return true;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
