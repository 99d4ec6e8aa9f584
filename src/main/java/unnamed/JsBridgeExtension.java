package unnamed;

import android.content.Context;

import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.alibaba.dingtalk.extension.annotation.JSSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The bundle's JS bridge (extension point "jsBridge"): the host hands it each JS API call of a
 * mini-app page, and it passes the call to the @JSModule method or the @JSSubject that carries
 * the call's name. A page's subscription to another "solmetix.native." subject goes to
 * NativeBridge under that name. A name that none carries gets the bridge's own error.
 */
public class JsBridgeExtension {

    /** The bundle's JS modules and subjects; one that the build leaves out is passed over. */
    private static final String[] HANDLERS = {
            "unnamed.AirCameraJsModule",
            "unnamed.BioSafetyJsModule",
            "unnamed.CameraJsModule",
            "unnamed.CleanProductionJsModule",
            "unnamed.FatPigJsModule",
            "unnamed.FattenJsModule",
            "unnamed.FusionJsModule",
            "unnamed.LensJsModule",
            "unnamed.MeasureBackFatModule",
            "unnamed.RadiotubeJsModule",
            "unnamed.ReceiptsJsModule",
            "unnamed.RecordCameraModule",
            "unnamed.StyCameraJsModule",
            "unnamed.TrackJsModule",
            "unnamed.UserInforCameraModule",
            "unnamed.VeterinaryModule",
            "unnamed.CameraJsSubject",
            "unnamed.NativeCameraPlugin",
    };

    /** One instance of each handler for the process: subjects keep their subscribers. */
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    public void invoke(Context page, String apiName, JSONObject params, JsCallback callback) {
        JsCallContext context = new JsCallContext(apiName, params, page);
        for (String name : HANDLERS) {
            Class<?> handler;
            try {
                handler = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            JSSubject subject = handler.getAnnotation(JSSubject.class);
            if (subject != null && subject.value().equals(apiName)) {
                ((JsSubjectHandler) instance(handler)).onSubscribe(context, callback);
                return;
            }
            if (handler.isAnnotationPresent(JSModule.class) && BaseJsModule.findMethod(handler, apiName) != null) {
                ((BaseJsModule) instance(handler)).route(context, callback);
                return;
            }
        }
        if (apiName.startsWith("solmetix.native.")) {
            // the bundle's other subjects: the screens send to the page through NativeBridge
            NativeBridge.getInstance().handlers.put(apiName, callback);
            return;
        }
        callback.error("api_not_found", "no JS module answers " + apiName);
    }

    private static Object instance(Class<?> handler) {
        return INSTANCES.computeIfAbsent(handler, cls -> {
            try {
                return cls.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
