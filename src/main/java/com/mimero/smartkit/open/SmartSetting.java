/*
 * Static facade through which a host app sets up the ultrasound view and probe. It keeps global
 * settings in static fields, forwards probe settings to the current probe from DeviceManager, and
 * passes display options to SmartFragment, BaseViewer or a registered SmartInterface. Most probe
 * calls check for a missing manager or probe, and then do nothing or return a fallback such as -1
 * or false. init must run before getId or getStyleId, since both read the stored Context. Back-fat
 * calls have no effect until setToSmartInterface has run.
 */
package com.mimero.smartkit.open;

import android.content.Context;

import com.mimero.smartkit.view.SmartFragment;
import com.mimero.smartkit.view.SmartInterface;
import com.mimero.smartkit.view.usview.BaseViewer;
import com.mimero.smartuskit.DeviceManager;
import com.mimero.smartuskit.EnhanceDevice;
import com.mimero.smartuskit.Link;
import com.mimero.smartuskit.ProbeConfig;

import java.util.List;

import unnamed.ExamManager;

public class SmartSetting {
    /**
     * Layout codes stored into SmartFragment.layoutMode by setOrientation; the landscape fragment
     * also sets LANDSCAPE itself on resume.
     */
    public static final int PORTRAIT = 10001;
    public static final int LANDSCAPE = 10002;
    /**
     * Mode values double as indexes into the probe's mode list in switchMode: MODE_PREGNANCY picks
     * the first entry, MODE_BACK_FAT the second.
     */
    public static final int MODE_PREGNANCY = 0;
    public static final int MODE_BACK_FAT = 1;
    private static final String Version = "3.0.15";
    /**
     * Each stays -1 until setGain, setDepthIndex or setHarmonic writes it, and setGain puts -1
     * back whenever its value went to a probe.
     */
    public static int currentGain = -1;
    public static int currentDepth = -1;
    public static int harmonic = -1;
    public static int enhLevel;
    public static int dr;
    private static int currentMode = MODE_PREGNANCY;
    /**
     * user_bias is what getBias returns. bias is the factor from getInternalBias: 1 plus the user
     * value with velocity correction on, and the raw value with it off.
     */
    private static float user_bias;
    private static float bias = 1.0f;
    private static boolean enableBackFat = true;
    private static boolean enable_velocity_correction = true;
    private static Context context;
    private static SmartInterface toSmartInterface;

    public static void registerSmartCallback(SmartCallback callback) {
        SmartFragment.setCallback(callback);
    }

    /**
     * The mode is stored first, so getMode reports it even with no probe. With a device, it takes
     * that probe's mode name at the mode index, records it as current and resolves its id, then
     * sends the id if a link exists. The mode must be a valid index into that list. Frames are
     * reset in every case.
     */
    public static void switchMode(int mode) {
        currentMode = mode;
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null) {
            ProbeConfig config = DeviceManager.getInstance(null).getDevice();
            if (config != null) {
                Link link = DeviceManager.getInstance(null).getProbe();
                List<String> modes = ExamManager.getInstance(null).getModes(config.probeId);
                String currentModeName = modes.get(getMode());
                ExamManager.getInstance(null).setCurrentMode(config.probeId, currentModeName);
                String modeId = ExamManager.getInstance(null).resolveMode(config.probeId, currentModeName);
                if (link != null) {
                    link.setMode(modeId);
                }
            }
        }
        SmartFragment.resetFrames();
    }

    public static int getMode() {
        return currentMode;
    }

    /**
     * Overwrites both bias values: enabling gives user 0 and internal 1, and disabling gives 2 and
     * 2.
     */
    public static void enableVelocityCorrection(boolean enable) {
        enable_velocity_correction = enable;
        if (enable) {
            user_bias = 0;
            bias = 1;
        } else {
            user_bias = 2;
            bias = 2;
        }
    }

    /**
     * The internal value depends on the flag at call time. With correction on, setBias(0.5f) gives
     * getBias 0.5 and getInternalBias 1.5; with it off, both are 0.5.
     */
    public static void setBias(float value) {
        if (enable_velocity_correction) {
            user_bias = value;
            bias = 1 + value;
        } else {
            user_bias = value;
            bias = value;
        }
    }

    public static boolean enableBackFat() {
        return enableBackFat;
    }

    public static void setVisibilityBackFat(boolean visible) {
        enableBackFat = visible;
        if (toSmartInterface != null)
            toSmartInterface.setVisibilityBackFat(visible);
    }

    public static float getBias() {
        return user_bias;
    }

    public static float getInternalBias() {
        return bias;
    }

    /**
     * Resolves a resource id by name at runtime in the host package, so no compiled R references
     * are needed; getIdentifier yields 0 for an unknown name.
     */
    public static int getId(final String type, final String resName) {
        return context.getResources().getIdentifier(resName, type, context.getPackageName());
    }

    public static int getStyleId(String id) {
        return getId("style", id);
    }

    public static void setToSmartInterface(SmartInterface smartInterface) {
        toSmartInterface = smartInterface;
    }

    public static void clear() {
        if (toSmartInterface != null) {
            toSmartInterface.release();
        }
    }

    public static void setBackFat(float value) {
        if (toSmartInterface != null)
            toSmartInterface.setBackFat(value);
    }

    public static void toggleLive() {
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() != null) {
            deviceManager.getProbe().toggleLive();
        }
    }

    public static void init(final Context ctx) {
        context = ctx;
    }

    public static void setInformation(String info) {
        SmartFragment.setPatientInfo(info);
    }

    public static void enableSavedToPhotosAlbum(boolean enable) {
        SmartFragment.setSaveImageEnabled(enable);
    }

    public static void showEnhWindow(boolean show) {
        SmartFragment.setBackFatVisible(show);
    }

    public static void showUSInformation(boolean show) {
        BaseViewer.setHeaderVisible(show);
    }

    public static void setOrientation(int screenLayoutMode) {
        SmartFragment.layoutMode = screenLayoutMode;
    }

    /**
     * Levels outside 0..4 are ignored with nothing changed; a valid level is stored in enhLevel
     * even when the probe cannot enhance.
     */
    public static void setEnhLevel(int level) {
        if (level < 0 || level > 4) return;
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() instanceof EnhanceDevice) {
            ((EnhanceDevice) deviceManager.getProbe()).setEnhanceLevel(level);
        }
        enhLevel = level;
    }

    /**
     * Reads the level back from the probe rather than from enhLevel, giving 0 when the probe is
     * not an EnhanceDevice.
     */
    public static int getEnhLevel() {
        int enhanceLevel = 0;
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() instanceof EnhanceDevice) {
            enhanceLevel = ((EnhanceDevice) deviceManager.getProbe()).getEnhanceLevel();
        }
        return enhanceLevel;
    }

    /**
     * Returns -1 without an EnhanceDevice probe; getHarmonic likewise falls back to false.
     */
    public static int getDR() {
        int ret = -1;
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() instanceof EnhanceDevice) {
            ret = ((EnhanceDevice) deviceManager.getProbe()).getDynamicRange();
        }
        return ret;
    }

    public static boolean getHarmonic() {
        boolean ret = false;
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() instanceof EnhanceDevice) {
            ret = ((EnhanceDevice) deviceManager.getProbe()).isHarmonic();
        }
        return ret;
    }

    /**
     * Accepts 40 to 110 inclusive. For example, 30 returns at once and leaves the dr field
     * unchanged, while 80 is stored even with no EnhanceDevice connected.
     */
    public static void setDR(int dr) {
        if (dr < 40 || dr > 110) return;
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() instanceof EnhanceDevice) {
            ((EnhanceDevice) deviceManager.getProbe()).setDynamicRange(dr);
        }
        SmartSetting.dr = dr;
    }

    public static void setHarmonic(boolean enable) {
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() instanceof EnhanceDevice) {
            ((EnhanceDevice) deviceManager.getProbe()).setHarmonic(enable);
        }
        // Records the choice as 1 or 0, replacing the initial -1.
        if (enable)
            harmonic = 1;
        else
            harmonic = 0;
    }

    public static int getDepthIndex() {
        int ret = -1;
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() != null) {
            ret = deviceManager.getProbe().getDepthIndex();
        }
        return ret;
    }

    public static void setDepthIndex(int value) {
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() != null) {
            deviceManager.getProbe().setDepthIndex(value);
        }
        currentDepth = value;
    }

    public static int getGain() {
        int ret = -1;
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() != null) {
            ret = deviceManager.getProbe().getGain();
        }
        return ret;
    }

    /**
     * With a probe, the gain goes straight to it and currentGain is cleared to -1; without one,
     * the value is only kept in currentGain.
     */
    public static void setGain(int value) {
        DeviceManager deviceManager = DeviceManager.getInstance(null);
        if (deviceManager != null && deviceManager.getProbe() != null) {
            deviceManager.getProbe().setGain(value);
            currentGain = -1;
        } else {
            currentGain = value;
        }
    }

    public static boolean openAIMeasure() {
        return false;
    }

    /**
     * Connected here means the manager holds a device config, not that a link or live image
     * exists.
     */
    public static boolean getProbeConnected() {
        DeviceManager devices = DeviceManager.getInstance(null);
        return devices != null && devices.getDevice() != null;
    }

    public static String getVersion() {
        return Version;
    }
}
