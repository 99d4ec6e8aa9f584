package unnamed;

/** One route of the VPN: an address and its prefix length. */
public class RouteAddress {

    private final String address;
    private final int prefixLength;

    public RouteAddress(String address, int prefixLength) {
        this.address = address;
        this.prefixLength = prefixLength;
    }

    public String getAddress() {
        return address;
    }

    public int getPrefixLength() {
        return prefixLength;
    }
}
