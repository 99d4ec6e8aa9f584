package unnamed;

/**
 * Distances on the earth's surface.
 */
public final class GeoUtils {
    private static final double EARTH_RADIUS_METRES = 6378137;

    private GeoUtils() {
    }

    /**
     * The great-circle distance in metres between two points given in degrees.
     */
    public static double getDistance(double sourceLat, double sourceLon, double targetLat, double targetLon) {
        double lat1 = Math.toRadians(sourceLat);
        double lat2 = Math.toRadians(targetLat);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(targetLon - sourceLon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }
}
