/*
 * Builds a popup panel's view from the layout a subclass returns in getLayoutId, and routes its
 * clicks. The constructor inflates the layout, registers the panel as click listener on the root
 * view and on the optional header close view, stores the data and then calls initView. onClick
 * sends each click to onRootClick, onCloseClick or onOtherClick by comparing the clicked view with
 * rootView and closeView. onCloseClick then tells the single PanelListener set through
 * setListener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import org.jetbrains.annotations.NotNull;

public abstract class BasePopupPanel implements View.OnClickListener {
    /**
     * When AndroidInstantRuntime reports support for a method's id on this hook, that method
     * forwards its arguments to ipc$dispatch instead of running the code below it.
     */
    private static transient IpChange $ipChange;
    public Activity activity;
    public View closeView;
    public PanelData data;
    public PanelListener listener;
    public View rootView;

    @LayoutRes
    public abstract int getLayoutId();

    public BasePopupPanel(@NotNull Activity activity, @NotNull ViewGroup container) {
        this(activity, container, null);
    }

    public BasePopupPanel(@NotNull Activity activity, @NotNull ViewGroup container, @Nullable PanelData data) {
        this.activity = activity;
        // attachToRoot is false, so the container only supplies layout params; the caller has to
        // add rootView to a parent itself.
        View inflate = activity.getLayoutInflater().inflate(getLayoutId(), container, false);
        this.rootView = inflate;
        // A click on the root view itself reaches onClick and from there onRootClick.
        inflate.setOnClickListener(this);
        this.data = data;
        // The layout need not contain header_close; then closeView stays null and no close clicks
        // can arrive.
        this.closeView = this.rootView.findViewById(ResourceIds.header_close);
        View view = this.closeView;
        if (view != null) {
            view.setOnClickListener(this);
        }
        // Runs last so overrides can read rootView, closeView and data. It runs inside this
        // constructor, before a subclass constructor assigns its own fields.
        initView();
    }

    /**
     * Does nothing here; subclasses override it to set up their views.
     */
    public void initView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1213692534")) {
            ipChange.ipc$dispatch("-1213692534", new Object[]{this});
        }
    }

    public View getRootView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-884727950")) {
            return (View) ipChange.ipc$dispatch("-884727950", new Object[]{this});
        }
        return this.rootView;
    }

    /**
     * No-op in the base class; subclasses may override it to handle typed events.
     */
    public void dispatchEvent(int type, Object data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2012985334")) {
            ipChange.ipc$dispatch("2012985334", new Object[]{this, Integer.valueOf(type), data});
        }
    }

    public void setListener(PanelListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1013145522")) {
            ipChange.ipc$dispatch("-1013145522", new Object[]{this, listener});
            return;
        }
        // Only one listener is kept: a later call replaces the earlier one, and null stops close
        // notifications.
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1621810960")) {
            ipChange.ipc$dispatch("-1621810960", new Object[]{this, v});
        } else if (v == this.rootView) {
            onRootClick(v);
        } else if (v == this.closeView) {
            onCloseClick(v);
        } else {
            // Any other view that a subclass registers with this panel as its click listener lands
            // here.
            onOtherClick(v);
        }
    }

    public void onRootClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "245824814")) {
            ipChange.ipc$dispatch("245824814", new Object[]{this, v});
        }
    }

    public void onOtherClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "160060031")) {
            ipChange.ipc$dispatch("160060031", new Object[]{this, v});
        }
    }

    /**
     * Overrides must call super, or the listener never hears about the close.
     */
    @CallSuper
    public void onCloseClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1150925472")) {
            ipChange.ipc$dispatch("-1150925472", new Object[]{this, v});
            return;
        }
        PanelListener listener = this.listener;
        if (listener != null) {
            listener.onClose(this);
        }
    }
}
