/*
 * Stand-in for the SDP controller of the zero-trust VPN (a sign-in server that can't be had), on
 * this machine's loopback address. It holds one tenant: the activation secret, the users and the
 * apps that whoever starts it gives; it has no secret of its own. It takes single-packet knocks
 * (UDP, signed with the secret), serves the client's API over HTTPS (client-init, health check, the
 * OIDC token endpoint) and signs id tokens with a key pair made at start. SdpGateway is its tunnel.
 */
package sdpstandin;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdpController implements Closeable {

    /** The address that the stand-ins listen on, and that the activation parameter names. */
    public static final String HOST = System.getProperty("sdp.standin.host", "127.0.0.1");

    private final String secret;
    private final String tenantId;
    private final String clientId = UUID.randomUUID().toString();
    private final String clientSecret = UUID.randomUUID().toString();
    private final String enterpriseAuthId = UUID.randomUUID().toString();
    private final Map<String, String[]> users = new HashMap<>();
    private final JSONArray apps = new JSONArray();
    private final Set<String> knockedDevices = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, String> refreshTokens = Collections.synchronizedMap(new HashMap<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private long refreshInterval = 3600;
    private KeyPair keyPair;
    private HttpsServer https;
    private DatagramSocket knockSocket;
    private SdpGateway gateway;

    public SdpController(String secret, String tenantId) {
        this.secret = secret;
        this.tenantId = tenantId;
    }

    /** A user of the tenant: the host's staff id within its corp, and the name shown. */
    public SdpController addUser(String staffId, String corpId, String displayName) {
        users.put(staffId, new String[]{corpId, displayName});
        return this;
    }

    /** An app that the tenant's users reach through the tunnel. */
    public SdpController addApp(String appId, String ip, String port, String protocol) throws JSONException {
        apps.put(new JSONObject().put("appId", appId).put("addressList",
                new JSONArray().put(new JSONObject().put("ip", ip).put("port", port).put("protocol", protocol))));
        return this;
    }

    public SdpController setRefreshInterval(long seconds) {
        refreshInterval = seconds;
        return this;
    }

    public void start() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        gateway = new SdpGateway(keyPair.getPublic());
        gateway.start();
        knockSocket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(HOST), 0));
        Thread knocks = new Thread(this::receiveKnocks, "sdp-controller-knock");
        knocks.setDaemon(true);
        knocks.start();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverTls()));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    /** The AppCode activation parameter of this tenant, as the host's config hands it to the client. */
    public String activationParam() throws JSONException {
        JSONObject param = new JSONObject()
                .put("agent_server_addr", HOST)
                .put("init_port", String.valueOf(https.getAddress().getPort()))
                .put("auth_port", String.valueOf(knockSocket.getLocalPort()))
                .put("secret", secret)
                .put("tenant_id", tenantId)
                .put("interval", 60);
        return Base64.encodeToString(param.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public SdpGateway gateway() {
        return gateway;
    }

    /** The devices whose last knock carried a valid signature. */
    public Set<String> knockedDevices() {
        return knockedDevices;
    }

    /** "METHOD path" of every API request, in order. */
    public List<String> requests() {
        return requests;
    }

    @Override
    public void close() {
        if (https != null) {
            https.stop(0);
        }
        if (knockSocket != null) {
            knockSocket.close();
        }
        if (gateway != null) {
            gateway.close();
        }
    }

    private void receiveKnocks() {
        byte[] buffer = new byte[4096];
        while (!knockSocket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                knockSocket.receive(packet);
                JSONObject knock = new JSONObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                String devid = knock.optString("devid");
                String expected = hmac(devid + ":" + knock.optString("time"));
                if (expected.equals(knock.optString("sign"))) {
                    knockedDevices.add(devid);
                } else {
                    knockedDevices.remove(devid);
                }
            } catch (IOException | JSONException e) {
                // a closed socket ends the loop; a packet that is no knock is dropped
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        try (InputStream body = exchange.getRequestBody()) {
            while (body.read() != -1) {
                // the client's body is empty; its data comes in the query
            }
        }
        try {
            if (path.equals("/sdp/api/client-init")) {
                reply(exchange, 200, clientInit());
            } else if (path.equals("/sdp/api/healthcheck")) {
                reply(exchange, 200, new JSONObject().put("status", "UP").toString());
            } else if (path.equals("/public/api/application/plugin_sdp_user/oidc/token")) {
                token(exchange, query(exchange.getRequestURI().getRawQuery()));
            } else {
                reply(exchange, 404, "{\"error\":\"not_found\"}");
            }
        } catch (Exception e) {
            reply(exchange, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private String clientInit() throws JSONException {
        JSONArray extendFields = new JSONArray()
                .put(new JSONObject().put("key", "refreshIdtokenInterval").put("value", refreshInterval))
                .put(new JSONObject().put("key", "enterpriseAuthId").put("value", enterpriseAuthId));
        return new JSONObject()
                .put("client_id", clientId)
                .put("client_secret", clientSecret)
                .put("public_key", Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP))
                .put("spa_communication_port", String.valueOf(gateway.port()))
                .put("sdp_protocol_type", new JSONObject().put("agent", 1))
                .put("extendFields", extendFields)
                .toString();
    }

    private void token(HttpExchange exchange, Map<String, String> query) throws Exception {
        if (!clientId.equals(query.get("client_id"))) {
            reply(exchange, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        String devid = exchange.getRequestHeaders().getFirst("devid");
        if (devid == null || !knockedDevices.contains(devid)) {
            reply(exchange, 403, "{\"error\":\"device has not knocked\"}");
            return;
        }
        String grantType = query.get("grant_type");
        String staffId;
        if ("user_name_sign".equals(grantType)) {
            staffId = query.get("username");
            String time = query.get("time");
            if (!enterpriseAuthId.equals(query.get("enterpriseAuthId"))
                    || time == null || !hmac(staffId + ":" + time).equals(query.get("sign"))) {
                reply(exchange, 401, "{\"error\":\"invalid sign\"}");
                return;
            }
            String[] user = users.get(staffId);
            if (user == null || !user[0].equals(query.get("corpid"))) {
                reply(exchange, 400, "{\"error\":\"validateUsername error\"}");
                return;
            }
        } else if ("refresh_token".equals(grantType)) {
            staffId = refreshTokens.remove(String.valueOf(query.get("refresh_token")));
            if (staffId == null) {
                reply(exchange, 401, "{\"error\":\"invalid_grant\"}");
                return;
            }
        } else {
            reply(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
            return;
        }
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(refreshToken, staffId);
        reply(exchange, 200, new JSONObject()
                .put("access_token", UUID.randomUUID().toString())
                .put("id_token", idToken(staffId))
                .put("refresh_token", refreshToken)
                .put("token_type", "Bearer")
                .put("display_name", users.get(staffId)[1])
                .put("user_name", staffId)
                .toString());
    }

    /** A signed (RS256) id token whose claims carry the tenant's apps. */
    private String idToken(String staffId) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject()
                .put("iss", "https://" + HOST + ":" + https.getAddress().getPort())
                .put("sub", staffId)
                .put("aud", clientId)
                .put("tenant_id", tenantId)
                .put("iat", now)
                .put("exp", now + 3600)
                .put("sdpAppAddressList", apps);
        String signingInput = base64Url("{\"alg\":\"RS256\",\"typ\":\"JWT\"}") + "." + base64Url(claims.toString());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keyPair.getPrivate());
        signature.update(signingInput.getBytes(StandardCharsets.UTF_8));
        return signingInput + "." + Base64.encodeToString(signature.sign(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** The query as sent: a '+' stays a '+' (the client signs in Base64), only %XX is decoded. */
    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (rawQuery == null) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(key, URLDecoder.decode(value.replace("+", "%2B"), "UTF-8"));
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A certificate for this run only, made once by the JDK's keytool for the loopback address. The
     * host trusts it as a device trusts a certificate that its owner installed: its store is the
     * trust store (javax.net.ssl.trustStore) whose roots the platform's default trust manager takes.
     */
    private static synchronized SSLContext serverTls() throws Exception {
        File store = new File(System.getProperty("java.io.tmpdir"), "sdp-controller-" + ProcessHandle.current().pid() + ".p12");
        String password = "sdp-controller";
        if (!store.exists()) {
            store.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
                    "-genkeypair", "-alias", "sdp", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=" + HOST, "-ext", "SAN=IP:" + HOST, "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", password, "-keypass", password)
                    .redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, new SecureRandom());
        return tls;
    }
}
