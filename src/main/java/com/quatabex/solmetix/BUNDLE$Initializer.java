/*
 * Declares what this bundle contributes to the bundle framework: extensions that bind classes to
 * extension points, JS API names, an empty list of event receivers, and the bundle id.
 * getDefinedExtensions creates ten Extension records: eight home lifecycle handlers, the
 * MainBundle application entry and a JS bridge. getDefinedJsApis lists thirty-five API names. init
 * sets bundleId to the same string that MainBundle.a() returns.
 */
package com.quatabex.solmetix;

import com.alibaba.android.dingtalk.bundle.BundleInitializer;

import java.util.ArrayList;
import java.util.List;

public class BUNDLE$Initializer extends BundleInitializer {

    @Override
    public List<Extension> getDefinedExtensions() {
        // Each record is created, added to the list and only then filled in. This works because
        // the list holds a reference to the same object, so fields set after add still show in the
        // returned list.
        List<Extension> extensionList = new ArrayList<Extension>();
        Extension extension = null;

        // 001
        extension = new Extension();
        extensionList.add(extension);
        extension.clazz = unnamed.BioSafetyHomeLifecycle.class;
        extension.id = "bio_safety_home_lifecycle";
        // The eight home lifecycle entries, 001 to 008, share this extension point, container and
        // slot and differ only in class and id. A new handler is added by copying one of these
        // blocks with a distinct id.
        extension.extensionPointId = "home_lifecycle";
        extension.containerId = "exclusiveSdk_home_lifecycle_manager";
        // In every entry, slotId repeats extensionPointId.
        extension.slotId = "home_lifecycle";

        // 002
        extension = new Extension();
        extensionList.add(extension);
        extension.clazz = unnamed.CleanProductionHomeLifecycle.class;
        extension.id = "CleanProduction_home_lifecycle";
        extension.extensionPointId = "home_lifecycle";
        extension.containerId = "exclusiveSdk_home_lifecycle_manager";
        extension.slotId = "home_lifecycle";

        // 003
        extension = new Extension();
        extensionList.add(extension);
        extension.clazz = unnamed.EartagHomeLifecycle.class;
        extension.id = "eartag_home_lifecycle";
        extension.extensionPointId = "home_lifecycle";
        extension.containerId = "exclusiveSdk_home_lifecycle_manager";
        extension.slotId = "home_lifecycle";

        // 004
        extension = new Extension();
        extensionList.add(extension);
        extension.clazz = unnamed.FusionHomeLifecycle.class;
        extension.id = "fusion_home_lifecycle";
        extension.extensionPointId = "home_lifecycle";
        extension.containerId = "exclusiveSdk_home_lifecycle_manager";
        extension.slotId = "home_lifecycle";

        // 005
        extension = new Extension();
        extensionList.add(extension);
        extension.clazz = unnamed.LibUtilHomeLifecycle.class;
        extension.id = "lib_util_home_lifecycle";
        extension.extensionPointId = "home_lifecycle";
        extension.containerId = "exclusiveSdk_home_lifecycle_manager";
        extension.slotId = "home_lifecycle";

        // 006
        extension = new Extension();
        extensionList.add(extension);
        extension.clazz = unnamed.TrackHomeLifecycle.class;
        extension.id = "track_home_lifecycle";
        extension.extensionPointId = "home_lifecycle";
        extension.containerId = "exclusiveSdk_home_lifecycle_manager";
        extension.slotId = "home_lifecycle";

        // 007
        extension = new Extension();
        extensionList.add(extension);
        extension.clazz = unnamed.UserInfoRcCameraHomeLifecycle.class;
        extension.id = "userinforccamera_home_lifecycle";
        extension.extensionPointId = "home_lifecycle";
        extension.containerId = "exclusiveSdk_home_lifecycle_manager";
        extension.slotId = "home_lifecycle";

        // 008
        extension = new Extension();
        extensionList.add(extension);
        extension.clazz = unnamed.WatermarkHomeLifecycle.class;
        extension.id = "watermark_home_lifecycle";
        extension.extensionPointId = "home_lifecycle";
        extension.containerId = "exclusiveSdk_home_lifecycle_manager";
        extension.slotId = "home_lifecycle";

        // 009
        extension = new Extension();
        extensionList.add(extension);
        // Only this entry uses the getApplications point and the bundle_extensions container, and
        // its id is the fully qualified name of the registered class.
        extension.clazz = com.quatabex.solmetix.MainBundle.class;
        extension.id = "com.quatabex.solmetix.MainBundle";
        extension.extensionPointId = "getApplications";
        extension.containerId = "bundle_extensions";
        extension.slotId = "getApplications";

        // 010
        extension = new Extension();
        extensionList.add(extension);
        extension.clazz = unnamed.JsBridgeExtension.class;
        // Unlike the other ids, this one does not follow the class name, so any lookup by id must
        // use this exact string.
        extension.id = "generate_1701589936069";
        extension.extensionPointId = "jsBridge";
        extension.containerId = "exclusiveSdk_jsBridge_manager";
        extension.slotId = "jsBridge";

        // The list keeps insertion order, 001 to 010.
        return extensionList;
    }

    @Override
    public List<JsApi> getDefinedJsApis() {
        // The second JsApi argument is false for entries 001 to 020, whose names use the module or
        // js prefix, and true for 021 to 035, whose names use the native prefix. Several names
        // appear under both prefixes, such as solmetix.module.fatten and solmetix.native.fatten.
        List<JsApi> jsApiList = new ArrayList<JsApi>();

        // 001
        jsApiList.add(new JsApi("solmetix.module.fatten", false));

        // 002
        jsApiList.add(new JsApi("solmetix.module.bio_safety", false));

        // 003
        jsApiList.add(new JsApi("solmetix.module.fatpig", false));

        // 004
        jsApiList.add(new JsApi("solmetix.module.radiotube", false));

        // 005
        jsApiList.add(new JsApi("solmetix.module.sty_camera", false));

        // 006
        jsApiList.add(new JsApi("solmetix.module.veterinary", false));

        // 007
        jsApiList.add(new JsApi("solmetix.module.cleanproduction", false));

        // 008
        jsApiList.add(new JsApi("solmetix.js.token", false));

        // 009
        jsApiList.add(new JsApi("solmetix.js.back_fat_submit_result", false));

        // 010
        jsApiList.add(new JsApi("solmetix.module.receipts", false));

        // 011
        jsApiList.add(new JsApi("solmetix.module.measure_back_fat", false));

        // 012
        jsApiList.add(new JsApi("solmetix.module.fusion", false));

        // 013
        jsApiList.add(new JsApi("solmetix.module.setting", false));

        // 014
        jsApiList.add(new JsApi("solmetix.module.track", false));

        // 015
        jsApiList.add(new JsApi("solmetix.module.recordCamera", false));

        // 016
        jsApiList.add(new JsApi("solmetix.module.userinforcamera", false));

        // 017
        jsApiList.add(new JsApi("solmetix.module.lens", false));

        // 018
        jsApiList.add(new JsApi("solmetix.module.aircamera", false));

        // 019
        jsApiList.add(new JsApi("solmetix.js.callBack", false));

        // 020
        jsApiList.add(new JsApi("solmetix.module.camera", false));

        // 021
        jsApiList.add(new JsApi("solmetix.native.fatten", true));

        // 022
        jsApiList.add(new JsApi("solmetix.native.bio_safety", true));

        // 023
        jsApiList.add(new JsApi("solmetix.native.fatpig", true));

        // 024
        jsApiList.add(new JsApi("solmetix.native.radiotube", true));

        // 025
        jsApiList.add(new JsApi("solmetix.native.sty_camera", true));

        // 026
        jsApiList.add(new JsApi("solmetix.native.veterinary", true));

        // 027
        jsApiList.add(new JsApi("solmetix.native.refresh-token", true));

        // 028
        jsApiList.add(new JsApi("solmetix.native.home", true));

        // 029
        jsApiList.add(new JsApi("solmetix.native.close", true));

        // 030
        jsApiList.add(new JsApi("solmetix.native.exit", true));

        // 031
        jsApiList.add(new JsApi("solmetix.native.measure_back_fat", true));

        // 032
        jsApiList.add(new JsApi("solmetix.native.fusion", true));

        // 033
        jsApiList.add(new JsApi("solmetix.native.recordCamera", true));

        // 034
        jsApiList.add(new JsApi("solmetix.native.userinforcamera", true));

        // 035
        jsApiList.add(new JsApi("solmetix.native.camera", true));

        // Thirty-five distinct strings are returned. refresh-token, home, close and exit exist
        // only under native, while cleanproduction, receipts, setting, track, lens and aircamera
        // exist only under module.
        return jsApiList;
    }

    @Override
    public List<EventHolder> getEventReceivers() {
        // Each call returns a new empty list, so this bundle declares no event receivers.
        return new ArrayList<EventHolder>();
    }

    @Override
    public void init() {
        // This id must stay equal to the string returned by MainBundle.a(); both are the literal
        // zhmydd_sdk.
        this.bundleId = "zhmydd_sdk";
    }
}
