/*
 * Stand-in for the host app's conference UI (teleconf), which is not rebuilt: the parts of the
 * conference page; a part knows its host, and is bound with a Config.
 */
package com.alibaba.android.teleconf.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.mozisdk.conf.IConfSession;

public abstract class AbstractTeleConfView {

    /**
     * What hosts a part of the conference page.
     */
    public interface ViewHost {
        Activity getAttachedActivity();
    }

    /**
     * What a part is bound to: its context and host, the root view, a fragment manager and the
     * session.
     */
    public static class Config {
        public final Context context;
        public final ViewHost viewHost;
        public final View rootView;
        public final FragmentManager fragmentManager;
        public final IConfSession session;

        public Config(Context context, ViewHost viewHost, View rootView, FragmentManager fragmentManager, IConfSession session) {
            this.context = context;
            this.viewHost = viewHost;
            this.rootView = rootView;
            this.fragmentManager = fragmentManager;
            this.session = session;
        }
    }
}
