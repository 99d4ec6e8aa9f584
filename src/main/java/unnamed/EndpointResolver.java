package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Resolves the app's API ids to the platform's endpoints ("service:method") and answers whether
 * the signed-in user's page lists an endpoint for the user. The list is the array "apis" of the
 * auth JSON that the mini-app page hands over (UserSession.getAuth()); an id counts as listed when
 * it, or the endpoint it resolves to, is in that array. The pages read the answer under the names
 * their gates use.
 */
public abstract class EndpointResolver {

    protected EndpointResolver() {
        initEndpoints();
    }

    public abstract void initEndpoints();

    /** The endpoint of an API id, or null for an unknown id. */
    public abstract String lookup(String id);

    public boolean isKnown(String idOrEndpoint) {
        Set<String> listed = listedEndpoints();
        String endpoint = lookup(idOrEndpoint);
        return listed.contains(idOrEndpoint) || (endpoint != null && listed.contains(endpoint));
    }

    public boolean isAllowed(String idOrEndpoint) {
        return isKnown(idOrEndpoint);
    }

    public boolean isDisabled(String idOrEndpoint) {
        return isKnown(idOrEndpoint);
    }

    public boolean isRestricted(String idOrEndpoint) {
        return isKnown(idOrEndpoint);
    }

    private static Set<String> listedEndpoints() {
        Set<String> listed = new HashSet<>();
        try {
            JSONArray apis = new JSONObject(UserSession.getInstance().getString("auth", "{}")).optJSONArray("apis");
            for (int i = 0; apis != null && i < apis.length(); i++) {
                listed.add(apis.getString(i));
            }
        } catch (Exception e) {
            // no page auth yet: nothing is listed
        }
        return listed;
    }
}
