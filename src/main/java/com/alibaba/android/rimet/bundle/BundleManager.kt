/*
 * Keeps the process-wide registry of bundle contexts, keyed by bundle id, and builds it once when
 * init2 receives the Application. init2 first adds a hard-coded framework context and two packaged
 * bundles. It then turns each BundleInitializer, whether listed directly or found through manifest
 * meta-data, into a context. Finally it copies service declarations into BundleServiceManager and
 * hands the contexts to the event and permission managers. The framework context lives only in
 * builtinContexts, so id lookups, getAllContexts and reporting never see it, while getService and
 * hasPermission read the registry and getService caches results per context.
 */
package com.alibaba.android.rimet.bundle

import android.app.Application
import android.content.pm.PackageManager
import android.text.TextUtils
import com.alibaba.android.dingtalk.bundle.BundleInitializer
import com.alibaba.android.dingtalk.extension.event.EventReceiver
import com.alibaba.android.dingtalk.extension.service.IService
import com.alibaba.android.dingtalk.openapi.user.service.AccountService
import com.alibaba.android.dingtalk.openapi.user.service.OrgService
import com.alibaba.android.dingtalk.openapi.user.service.RelationService
import com.alibaba.android.dingtalk.openapi.user.service.UserNavService
import com.alibaba.android.rimet.extension.event.BundleEventManager
import com.alibaba.android.rimet.extension.monitor.BundleMonitorManager
import com.alibaba.android.rimet.extension.permission.BundlePermissionManager
import com.alibaba.android.rimet.extension.service.BundleServiceManager
import com.alibaba.dingtalk.im.openservice.service.IMService
import com.quatabex.solmetix.MainBundle
import unnamed.BioSafetyHomeLifecycle
import unnamed.BundleContext
import unnamed.BundleContextImpl
import unnamed.BundleLoadedListener
import unnamed.BundleLog
import unnamed.CleanProductionHomeLifecycle
import unnamed.DingTalkFramework
import unnamed.EartagHomeLifecycle
import unnamed.FusionHomeLifecycle
import unnamed.GenerateJsBridgeExtension
import unnamed.GetApplicationsExtension
import unnamed.IdaasEventReceiver
import unnamed.IdaasHomeLifecyclePlugin
import unnamed.JsBridgeExtension
import unnamed.LibUtilHomeLifecycle
import unnamed.PermissionInfo
import unnamed.SdpGlobalState
import unnamed.ServiceInfo
import unnamed.TrackHomeLifecycle
import unnamed.UserInfoRcCameraHomeLifecycle
import unnamed.WatermarkHomeLifecycle
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Single instance reached through getInstance; the private constructor keeps other code from
 * making a second registry.
 */
class BundleManager private constructor() {

    /**
     * Application 引用
     */
    @JvmField
    var application: Application? = null

    /**
     * Contexts keyed by bundle id. init2 fills it and treats a non-empty map as already
     * initialized, and getOrCreateContext adds to it on demand.
     */
    @JvmField
    val bundleContexts = ConcurrentHashMap<String, BundleContextImpl>()

    /**
     * Holds the framework context from registerBuiltinBundles. It is kept out of bundleContexts,
     * so only registerServices and the permission manager reach it.
     */
    @JvmField
    val builtinContexts = ArrayList<BundleContextImpl>()

    /**
     * Initializers set directly by callers; getInitializers lists them ahead of the discovered
     * ones.
     */
    @JvmField
    var initializers = mutableListOf<BundleInitializer>()

    /**
     * Filled by scanInitializers with one instance per accepted manifest entry, in key-set order.
     */
    @JvmField
    var discoveredInitializers = mutableListOf<BundleInitializer>()

    /**
     * Flips to true on the first getInitializers call, so the manifest scan runs once even across
     * threads.
     */
    @JvmField
    var initialized = AtomicBoolean(false)

    /**
     * 扫描 BundleInitializer
     *
     * @param application [Application]
     */
    fun scanInitializers(application: Application?) {
        // Does nothing when scanning is turned off in BundleConfig or no Application is given,
        // leaving discoveredInitializers unchanged.
        if (!BundleConfig.getInstance().isInitializerScanEnabled() || application == null) {
            return
        }
        val packageManager = application.packageManager ?: return
        val appInfo = packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
        val metaData = appInfo?.metaData ?: return
        for (key in metaData.keySet() ?: return) {
            if (key.startsWith("BUNDLE_INF:")) {
                // Drops the 11-character prefix, so a key of BUNDLE_INF:com.example.Init yields
                // the class name com.example.Init. Only the key is read, never the meta-data
                // value.
                val className = key.substring(11)
                try {
                    // Classes that load but do not implement BundleInitializer are skipped without
                    // a log.
                    if (!BundleInitializer::class.java.isAssignableFrom(Class.forName(className))) {
                        continue
                    }
                    // Needs a public no-argument constructor. Any failure to load, build or cast
                    // is printed and skipped, so one bad entry does not stop the rest.
                    discoveredInitializers.add(Class.forName(className).newInstance() as BundleInitializer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 获取所有 BundleInitializer
     *
     * @return List<[BundleInitializer]>
     */
    fun getInitializers(): List<BundleInitializer> {
        // Only the first caller runs prepare and the scan; later callers get the lists as they
        // stand. The scan therefore needs application already set, which init2 arranges before
        // registerInitializedBundles calls here.
        if (initialized.compareAndSet(false, true)) {
            prepare()
            scanInitializers(application)
        }
        // Returns a fresh list on each call, explicit initializers first, so callers can change it
        // without touching the stored lists.
        val allInitializers = mutableListOf<BundleInitializer>()
        allInitializers.addAll(initializers)
        allInitializers.addAll(discoveredInitializers)
        return allInitializers
    }

    /**
     * Called once from getInitializers before the scan; its body is empty.
     */
    fun prepare() {
        // Nothing to prepare.
    }

    /**
     * 获取 Bundle 上下文
     */
    fun getOrCreateContext(bundleId: String): BundleContext {
        // Returns the registered context, or creates one with the third constructor flag true and
        // stores it under bundleId. Creation throws IllegalStateException until init2 has set
        // application.
        var context = bundleContexts[bundleId]
        if (context == null) {
            context = BundleContextImpl(application ?: throw IllegalStateException("please call init() first."), bundleId, true).also {
                bundleContexts[bundleId] = it
            }
        }
        return context
    }

    /**
     * Walks the registered contexts and returns the first whose declared extension class is the
     * given class or one of its supertypes. The framework context in builtinContexts is not
     * searched, the map's iteration order is not fixed, and null means no match.
     */
    fun findContextByExtension(extensionClass: Class<*>): BundleContext? {
        for (context in bundleContexts.values) {
            for (extension in context.getExtensions()) {
                if (extension.getExtensionClass().isAssignableFrom(extensionClass)) {
                    return context
                }
            }
        }
        return null
    }

    fun <T : IService> getService(bundleId: String?, serviceClass: Class<T>): T? {
        // A null id becomes an empty string for logging only; the context lookup below still tests
        // the original value.
        val id = bundleId ?: ""
        BundleLog.info("$id getService@${serviceClass.simpleName}")
        // check cache
        val context = if (!TextUtils.isEmpty(bundleId)) bundleContexts[id] else null
        // Entries enter the cache only after passing the check below, so a hit returns without
        // checking again.
        if (context != null && context.getServiceCache().containsKey(serviceClass)) {
            return context.getServiceCache()[serviceClass] as T
        }
        // check auth
        if (context != null && !BundleServiceManager.getInstance().checkPermission(context, serviceClass)) {
            BundleLog.warn("$id no auth to use ${serviceClass.simpleName}")
            return null
        }
        // A result is cached only when it is non-null and a context exists; a null result is
        // looked up again on the next call.
        return BundleServiceManager.getInstance().getService(context, serviceClass)?.also {
            context?.getServiceCache()?.put(serviceClass, it)
        }
    }

    /**
     * Always stores the Application, but registration runs only while bundleContexts is empty, so
     * a repeated call changes nothing else.
     */
    fun init2(context: Application) {
        application = context
        if (bundleContexts.isNotEmpty()) {
            return
        }
        // Order matters. Packaged bundles go in first, so an initializer with the same bundle id
        // is skipped, and services are copied only after every context exists.
        registerBuiltinBundles()
        registerInitializedBundles()
        registerServices()

        // The event manager receives only bundleContexts, while the permission manager below also
        // gets the framework context.
        BundleEventManager.getInstance().registerContexts(bundleContexts.values)

        val allContexts = ArrayList<BundleContextImpl>(builtinContexts).apply {
            addAll(bundleContexts.values)
        }
        BundlePermissionManager.getInstance().registerContexts(allContexts)
        // The framework listener is registered only when BundleConfig enables it.
        if (BundleConfig.getInstance().isFrameworkListenerEnabled()) {
            DingTalkFramework.getInstance().apply {
                getListenerRegistry().register(BundleLoadedListener())
            }
        }
    }

    /**
     * Builds a context for each initializer from getInitializers, calling init() on every one
     * first, even when its bundle id is already registered. The first context for an id wins;
     * later initializers with that id only get init(). Used permissions are always copied, while
     * extensions, event receivers, declared permissions and JS APIs are copied only when the
     * initializer returns a non-null list.
     */
    fun registerInitializedBundles() {
        // Returns before scanning when init2 has not set application, since every new context
        // needs it.
        if (application == null) {
            return
        }
        for (initializer in getInitializers()) {
            initializer.init()
            if (bundleContexts[initializer.getBundleID()] == null) {
                val context = BundleContextImpl(application!!, initializer.getBundleID(), false)
                context.getUsedPermissions().addAll(initializer.getUsedPermissions())
                initializer.getDefinedExtensions()?.forEach {
                    context.getExtensions().add(BundleContextImpl.Extension(it.extensionPointId, it.id, it.clazz))
                }
                initializer.getEventReceivers()?.forEach {
                    context.getEventReceivers().add(BundleContextImpl.EventReceiverInfo().apply {
                        setSync(it.sync)
                        getEvents().addAll(it.events)
                        // Each receiver class is instantiated here through its no-argument
                        // constructor. A failed construction or cast throws out of this method and
                        // out of init2.
                        setReceiver(it.receiverCls.newInstance() as EventReceiver)
                    })
                }
                initializer.getDeclaredPermission()?.forEach {
                    context.getDeclaredPermissions().add(PermissionInfo(it.groupName, it.permission, it.level))
                }
                initializer.getDefinedJsApis()?.forEach {
                    context.getJsApis().add(BundleContextImpl.JsApiInfo(it.apiName, it.isSubject))
                }
                // Stored only after all of its lists are filled here.
                bundleContexts[initializer.getBundleID()] = context
            }
        }
    }

    /**
     * Copies the exported services of each context whose isBuiltin() is false into
     * BundleServiceManager's exported list. It also maps each framework service by its class into
     * the builtin service map, where a later entry for the same class replaces an earlier one. Run
     * it once, after all contexts exist, as init2 does, since the exported list is appended to.
     */
    fun registerServices() {
        // register contexts
        for (context in bundleContexts.values) {
            if (!context.isBuiltin()) {
                for (e in context.getExportedServices()) {
                    BundleServiceManager.getInstance().getExportedServices().add(e);
                }
            }
        }

        // register builtin bundle service
        for (context in builtinContexts) {
            for (e in context.getServices()) {
                BundleServiceManager.getInstance().getBuiltinServices()[e.getServiceClass()] = e
            }
        }
    }

    /**
     * Returns true when bundleId is not registered, and true when its context holds at least one
     * of the given permissions. Otherwise it returns false, including for an empty array. For
     * example, a known bundle holding only permission A, asked for A and B, gets true.
     */
    fun hasPermission(bundleId: String, permissions: Array<String>): Boolean {
        bundleContexts[bundleId]?.let { context ->
            for (permission in permissions) {
                if (context.hasPermission(permission)) {
                    return true
                }
            }
        } ?: return true
        return false
    }

    /**
     * Sends one dt_bundle_info record for each registered context with a non-empty id, and sends
     * nothing when no monitor is set. The extensions value joins extension ids with a trailing
     * comma, so ids a and b give a,b,. The jsapi value is the count of JS APIs as text.
     */
    fun reportBundleInfo() {
        bundleContexts.values.forEach { context ->
            if (context.getBundleId().isEmpty()) {
                return@forEach
            }
            val extensions = StringBuilder()
            context.getExtensions().forEach { extension ->
                extensions.append(extension.getId()).append(",")
            }
            val eventMap = LinkedHashMap<String, String>()
            eventMap["extensions"] = extensions.toString()
            eventMap["jsapi"] = context.getJsApis().size.toString()
            eventMap["bundle_id"] = context.getBundleId()
            BundleMonitorManager.getInstance().getMonitor()?.commit(context.getBundleId(), "dt_bundle_info", eventMap)
        }
    }

    /**
     * Returns a copy of the registered contexts, without the framework context, so callers can
     * change it freely.
     */
    fun getAllContexts(): List<BundleContextImpl> {
        return bundleContexts.values.toMutableList()
    }

    fun getApplication(): Application? {
        return application
    }

    companion object {
        /**
         * Created under a lock on the first getInstance call, giving one registry per process. It
         * holds the Application, hence the lint suppression.
         */
        @Suppress("StaticFieldLeak")
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BundleManager()
        }

        @JvmStatic
        fun getInstance(): BundleManager {
            return lazyInstance.value
        }
    }

    /**
     * Plain lookup that, unlike getOrCreateContext, returns null for an unknown id and never
     * creates a context.
     */
    fun getBundleContext(bundleId: String): BundleContextImpl? {
        return bundleContexts[bundleId]
    }

    /**
     * Registers the built-in framework services and the bundles packaged with the app.
     */
    fun registerBuiltinBundles() {
        // The framework context uses the literal text null, not a Kotlin null, as its id and goes
        // only into builtinContexts. init2 sets application before this runs, so getApplication()
        // is the live Application here.
        builtinContexts.add(BundleContextImpl(getApplication(), "null", true).apply {
            // IMService requires the listed permission string; the other four services carry no
            // permissions.
            getServices().add(ServiceInfo(IMService::class.java as Class<IService>).apply {
                getPermissions().add("dingtalk.permission.CHAT")
            })
            getServices().add(ServiceInfo(AccountService::class.java as Class<IService>))
            getServices().add(ServiceInfo(UserNavService::class.java as Class<IService>))
            getServices().add(ServiceInfo(RelationService::class.java as Class<IService>))
            getServices().add(ServiceInfo(OrgService::class.java as Class<IService>))
            // Declares six permissions in one group, three with level privacy and three with level
            // danger.
            getDeclaredPermissions().apply {
                add(PermissionInfo("dingtalk.permission-group.CONTACT", "dingtalk.permission.READ_PERSONAL_DETAIL", "privacy"))
                add(PermissionInfo("dingtalk.permission-group.CONTACT", "dingtalk.permission.READ_PERSONAL_MOBILE", "privacy"))
                add(PermissionInfo("dingtalk.permission-group.CONTACT", "dingtalk.permission.READ_PERSONAL_EMP_DETAIL", "privacy"))
                add(PermissionInfo("dingtalk.permission-group.CONTACT", "dingtalk.permission.QUERY_EMP_DETAIL", "danger"))
                add(PermissionInfo("dingtalk.permission-group.CONTACT", "dingtalk.permission.READ_DEPT_DETAIL", "danger"))
                add(PermissionInfo("dingtalk.permission-group.CONTACT", "dingtalk.permission.READ_EMP_MOBILE", "danger"))
            }
        })

        // Assigned straight into the map, replacing any earlier context under this id, then filled
        // with its package and native library lists.
        bundleContexts["zhmydd_sdk"] = BundleContextImpl(getApplication(), "zhmydd_sdk", false).apply {
            getPackages().add("com.dalsabex.netsdk")
            getPackages().add("com.dalsabex.util")
            getPackages().add("com.mimero.smartuskit")
            getPackages().add("com.mimero.a.b")
            getPackages().add("com.otaliastudios.cameraview")
            getPackages().add("com.mimero.a.a")
            getPackages().add("com.solmetix.recognition.caffe")
            getPackages().add("com.mimero.a.d")
            getPackages().add("com.mimero.a.c")
            getPackages().add("com.hd.hda300.sdk")
            getPackages().add("com.mimero.smartkit.view")
            getPackages().add("com.mimero.smartkit.open")
            getPackages().add("com.zhmydd.base")
            getNativeLibraries().add("librs.imageexenhancer_v1.so")
            getNativeLibraries().add("libAudioEngine.so")
            getNativeLibraries().add("libHCCore.so")
            getNativeLibraries().add("libHCIndustry.so")
            getNativeLibraries().add("libyolo_detect.so")
            getNativeLibraries().add("libMediaAssistant.so")
            getNativeLibraries().add("libSystemTransform.so")
            getNativeLibraries().add("libHCVoiceTalk.so")
            getNativeLibraries().add("libFormatConversion.so")
            getNativeLibraries().add("libhcnetsdk.so")
            getNativeLibraries().add("libPrivateCrypto.so")
            getNativeLibraries().add("libMediaExtractor.so")
            getNativeLibraries().add("libFormatConversionSDK.so")
            getNativeLibraries().add("librs.dscenhance.so")
            getNativeLibraries().add("libHCPlayBack.so")
            getNativeLibraries().add("libjnidispatch.so")
            getNativeLibraries().add("libhda300so.so")
            getNativeLibraries().add("libhpr.so")
            getNativeLibraries().add("libMediaVDecode.so")
            getNativeLibraries().add("librs.imageexenhancer_full.so")
            getNativeLibraries().add("libTNN.so")
            getNativeLibraries().add("libNPQos.so")
            getNativeLibraries().add("libcrypto.so")
            getNativeLibraries().add("libPrivateSSL.so")
            getNativeLibraries().add("librs.imageenhance.so")
            getNativeLibraries().add("libMediaVEncode.so")
            getNativeLibraries().add("libresnet_classify.so")
            getNativeLibraries().add("libMediaMuxer.so")
            getNativeLibraries().add("libssl.so")
            getNativeLibraries().add("libopensslwrap.so")
            getNativeLibraries().add("libHCGeneralCfgMgr.so")
            getNativeLibraries().add("libHCCoreDevCfg.so")
            getNativeLibraries().add("libPlayCtrl_L.so")
            getNativeLibraries().add("libMediaPostProc.so")
            getNativeLibraries().add("libgnustl_shared.so")
            getNativeLibraries().add("libPlayCtrl.so")
            getNativeLibraries().add("libHCAlarm.so")
            getNativeLibraries().add("librs.imageexenhancer.so")
            getNativeLibraries().add("libHCDisplay.so")
            getNativeLibraries().add("libHCPreview.so")
            getNativeLibraries().add("libMediaACodec.so")
            getNativeLibraries().add("libHPSClient.so")
            getNativeLibraries().add("libHPSClientSDK.so")
            getNativeLibraries().add("liblog.so")
            // Each extension takes the extension point id, the extension id and then the
            // implementing class; findContextByExtension matches on that class.
            getExtensions().add(BundleContextImpl.Extension("getApplications", "com.zhmydd.base.MainBundle", GetApplicationsExtension::class.java))
            getExtensions().add(BundleContextImpl.Extension("jsBridge", "generate_1700790407876", GenerateJsBridgeExtension::class.java))
            getExtensions().add(BundleContextImpl.Extension("home_lifecycle", "bio_safety_home_lifecycle", BioSafetyHomeLifecycle::class.java))
            getExtensions().add(BundleContextImpl.Extension("home_lifecycle", "CleanProduction_home_lifecycle", CleanProductionHomeLifecycle::class.java))
            getExtensions().add(BundleContextImpl.Extension("home_lifecycle", "eartag_home_lifecycle", EartagHomeLifecycle::class.java))
            getExtensions().add(BundleContextImpl.Extension("home_lifecycle", "fusion_home_lifecycle", FusionHomeLifecycle::class.java))
            getExtensions().add(BundleContextImpl.Extension("home_lifecycle", "lib_util_home_lifecycle", LibUtilHomeLifecycle::class.java))
            getExtensions().add(BundleContextImpl.Extension("home_lifecycle", "track_home_lifecycle", TrackHomeLifecycle::class.java))
            getExtensions().add(BundleContextImpl.Extension("home_lifecycle", "userinforccamera_home_lifecycle", UserInfoRcCameraHomeLifecycle::class.java))
            getExtensions().add(BundleContextImpl.Extension("home_lifecycle", "watermark_home_lifecycle", WatermarkHomeLifecycle::class.java))
            getExtensions().add(BundleContextImpl.Extension("getApplications", "com.quatabex.solmetix.MainBundle", MainBundle::class.java))
            getExtensions().add(BundleContextImpl.Extension("jsBridge", "generate_1701589936069", JsBridgeExtension::class.java))
            // These 20 names are added with the second JsApiInfo argument false and the 15 below
            // with true; initializers fill that same argument from isSubject.
            arrayListOf(
                "solmetix.module.fatten",
                "solmetix.module.bio_safety",
                "solmetix.module.fatpig",
                "solmetix.module.radiotube",
                "solmetix.module.sty_camera",
                "solmetix.module.veterinary",
                "solmetix.module.cleanproduction",
                "solmetix.js.token",
                "solmetix.js.back_fat_submit_result",
                "solmetix.module.receipts",
                "solmetix.module.measure_back_fat",
                "solmetix.module.fusion",
                "solmetix.module.setting",
                "solmetix.module.track",
                "solmetix.module.recordCamera",
                "solmetix.module.userinforcamera",
                "solmetix.module.lens",
                "solmetix.module.aircamera",
                "solmetix.js.callBack",
                "solmetix.module.camera"
            ).forEach {
                getJsApis().add(BundleContextImpl.JsApiInfo(it, false))
            }
            arrayListOf(
                "solmetix.native.fatten",
                "solmetix.native.bio_safety",
                "solmetix.native.fatpig",
                "solmetix.native.radiotube",
                "solmetix.native.sty_camera",
                "solmetix.native.veterinary",
                "solmetix.native.refresh-token",
                "solmetix.native.home",
                "solmetix.native.close",
                "solmetix.native.exit",
                "solmetix.native.measure_back_fat",
                "solmetix.native.fusion",
                "solmetix.native.recordCamera",
                "solmetix.native.userinforcamera",
                "solmetix.native.camera"
            ).forEach {
                getJsApis().add(BundleContextImpl.JsApiInfo(it, true))
            }
        }

        // idass
        bundleContexts["idaas_sdk_sdp"] = BundleContextImpl(getApplication(), "idaas_sdk_sdp", false).apply {
            // This second packaged bundle is also stored straight into the map, with its package
            // list and one native library.
            getPackages().add("com.meltera.jose4j.json")
            getPackages().add("ch.qos.logback.core")
            getPackages().add("com.meltera.jose4j.zip")
            getPackages().add("com.meltera.idaas.sdp")
            getPackages().add("com.meltera.logger")
            getPackages().add("com.meltera.jose4j.jwa")
            getPackages().add("org.slf4j.impl")
            getPackages().add("com.meltera.nanohttpd.util")
            getPackages().add("com.meltera.sdpserver")
            getPackages().add("com.meltera.jose4j.http")
            getPackages().add("com.meltera.jose4j.jwe")
            getPackages().add("go")
            getPackages().add("com.meltera.jose4j.log")
            getPackages().add("com.meltera.jose4j.jwk")
            getPackages().add("ch.qos.logback.classic")
            getPackages().add("com.meltera.jose4j.jwx")
            getPackages().add("com.meltera.jose4j.keys")
            getPackages().add("com.meltera.jose4j.jws")
            getPackages().add("com.meltera.jose4j.jca")
            getPackages().add("com.meltera.jose4j.jwt")
            getPackages().add("com.meltera.jose4j.base64url")
            getPackages().add("sdp")
            getPackages().add("com.meltera.nanohttpd.protocols.http")
            getPackages().add("com.meltera.jose4j.lang")
            getPackages().add("com.meltera.jose4j.mac")
            getPackages().add("com.alibaba.android.rimet.idaas.sdp.plugin")
            getNativeLibraries().add("libgojni.so")
            // One receiver instance is registered synchronously for four events. Because it is set
            // up here, it exists before any initializer runs.
            getEventReceivers().add(BundleContextImpl.EventReceiverInfo().apply {
                setSync(true)
                setReceiver(IdaasEventReceiver())
                getEvents().apply {
                    add("dingtalk.login")
                    add("dingtalk.logout")
                    add("dingtalk.enter.foreground")
                    add("dingtalk.enter.background")
                }
            })
            // Both extensions are found through their extension point ids; the second sits under
            // getApplications, like the first bundle's MainBundle entries.
            getExtensions().add(BundleContextImpl.Extension("home_lifecycle", "idaas_sdk_sdp_home_lifecycle", IdaasHomeLifecyclePlugin::class.java))
            getExtensions().add(BundleContextImpl.Extension("getApplications", "com.alibaba.android.rimet.idaas.sdp.plugin.MainBundle", SdpGlobalState::class.java))
        }
    }
}
