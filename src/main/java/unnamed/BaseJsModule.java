package unnamed;

import com.alibaba.dingtalk.extension.annotation.JSMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A class of JS methods (@JSModule): each @JSMethod answers the JS API that it names. */
public abstract class BaseJsModule {

    /** Hands the call to the method whose @JSMethod carries its name. */
    public void route(JsCallContext context, JsCallback callback) {
        Method method = findMethod(getClass(), context.getName());
        if (method == null) {
            callback.error("api_not_found", "no JS method answers " + context.getName());
            return;
        }
        try {
            method.invoke(this, context, callback);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    static Method findMethod(Class<?> moduleClass, String apiName) {
        for (Method method : moduleClass.getMethods()) {
            JSMethod jsMethod = method.getAnnotation(JSMethod.class);
            if (jsMethod != null && jsMethod.value().equals(apiName)) {
                return method;
            }
        }
        return null;
    }
}
