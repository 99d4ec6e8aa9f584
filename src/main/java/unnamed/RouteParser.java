package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Splits the route list of the id token: [0] the addresses ("10.1.2.3", "10.1.2.0/24", IPv6),
 * each with its prefix (a whole address when none is given), [1] the domains, prefix 0.
 */
public class RouteParser {

    private static final Pattern IPV4 = Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$");

    @SuppressWarnings("unchecked")
    public static List<RouteAddress>[] parseRoutes(List<String> routes) {
        List<RouteAddress> addresses = new ArrayList<>();
        List<RouteAddress> domains = new ArrayList<>();
        for (String route : routes) {
            String[] parts = route.trim().split("/", 2);
            String host = parts[0];
            boolean v4 = IPV4.matcher(host).matches();
            if (!v4 && !host.contains(":")) {
                domains.add(new RouteAddress(host, 0));
                continue;
            }
            int prefix = v4 ? 32 : 128;
            if (parts.length == 2) {
                try {
                    prefix = Integer.parseInt(parts[1]);
                } catch (NumberFormatException e) {
                    Logger3.warn("RouteParser", "bad prefix in route " + route);
                    continue;
                }
            }
            addresses.add(new RouteAddress(host, prefix));
        }
        return new List[]{addresses, domains};
    }
}
