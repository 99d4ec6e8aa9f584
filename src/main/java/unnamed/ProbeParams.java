package unnamed;

import com.hd.hda300.sdk.bean.probe.ProbeType;
import com.hd.hda300.sdk.bean.probe.impl.ProbeType80Convex2;

/**
 * Probe types by what the probe reports of itself (43/B1). The 80 mm convex probe is the one type
 * the SDK knows.
 */
public final class ProbeParams {

    private ProbeParams() {}

    public static ProbeType createProbeType(int probeId, String version, String uniqueId) {
        return new ProbeType80Convex2(version, uniqueId);
    }

    /** The probe's unique id is its type followed by its number, e.g. "A30" and 7 give "A307". */
    public static ProbeType create(byte probeId, String probeType, String softVersion) {
        return createProbeType(probeId & 0xff, softVersion, probeType.trim() + (probeId & 0xff));
    }
}
