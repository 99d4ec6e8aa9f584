/*
 * Stand-in for the host IM's float window base (not rebuilt): what the float window manager asks
 * of a window, its view, size, kind and lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;

public abstract class FloatWindowBase {

    public abstract View getView();

    public abstract void createRuntime(Activity activity, View contentView, ViewGroup rootView);

    public abstract void onCreate(Activity activity, FloatWindowObject wo);

    public abstract void onResume(boolean fromUser);

    public abstract void onPause(boolean fromUser);

    public abstract void destroy();

    public abstract int getHeight();

    public abstract int getType();
}
