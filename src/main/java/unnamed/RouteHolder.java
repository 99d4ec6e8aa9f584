package unnamed;

import java.util.Set;

/**
 * The domains of the user's apps, from the id token's route list: after the VPN starts, the first
 * of them must resolve into the tunnel (DeviceDnsUtils.checkDomainDns).
 */
public class RouteHolder {

    public static volatile String firstDomain;
    public static volatile Set<String> validDomains;
}
