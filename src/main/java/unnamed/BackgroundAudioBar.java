/*
 * Header bar for background audio. initViews binds the title, sets a music icon and hides the
 * close control. refreshContent shows a playing label followed by the track title from the data's
 * extras. A tap on the container opens the background audio screen with those same extras. Refresh
 * and tap do nothing once the context is no longer alive, or when data is not a
 * BackgroundAudioInfo.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class BackgroundAudioBar extends SessionHeaderBase implements View.OnClickListener {
    private static transient IpChange $ipChange;
    public TextView titleView;

    public BackgroundAudioBar() {
    }

    @Override
    public void initViews() {
        // When a replacement handler is registered in $ipChange, the call goes to it with the
        // method key and arguments, and the local body is skipped; every method here opens with
        // the same check.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1142674290")) {
            ipChange.ipc$dispatch("-1142674290", new Object[]{this});
        } else {
            // titleView is kept because refreshContent writes to it, so initViews must run before
            // any refresh.
            this.titleView = this.rootView.findViewById(IdRes.tv_title);
            TextView iconView = this.rootView.findViewById(IdRes.tv_icon);
            iconView.setText(StringRes.icon_music);
            // The close control takes no space.
            this.rootView.findViewById(IdRes.layout_close).setVisibility(View.GONE);
            // The listener sits on rootView, and onClick acts only when the clicked id is
            // IdRes.container, so rootView must carry that id for taps to do anything.
            this.rootView.setOnClickListener(this);
        }

    }

    @Override
    public SessionHeaderType getHeaderType() {
        IpChange ipChange = $ipChange;
        // With no handler installed, the header always reports BACKGROUND_AUDIO.
        return AndroidInstantRuntime.support(ipChange, "1923088838") ? (SessionHeaderType)ipChange.ipc$dispatch("1923088838", new Object[]{this}) : SessionHeaderType.BACKGROUND_AUDIO;
    }

    @Override
    public void refreshContent() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "339448492")) {
            ipChange.ipc$dispatch("339448492", new Object[]{this});
        } else if (ActivityUtils.isContextAlive(this.context)) {
            if (this.data instanceof BackgroundAudioInfo) {
                BackgroundAudioInfo audioInfo = (BackgroundAudioInfo)this.data;
                Bundle extras = audioInfo.extras;
                String title;
                // Null extras leave the title text as it was. A missing title key becomes an empty
                // string, so the label still shows: title Song gives the playing string, two
                // spaces, then Song.
                if (extras != null) {
                    String rawTitle = extras.getString("title");
                    title = rawTitle;
                    if (rawTitle == null) {
                        title = "";
                    }

                    TextView titleText = this.titleView;
                    Context ctx = this.context;
                    titleText.setText(ctx.getString(StringRes.dt_background_audio_is_playing) + "  " + title);
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1741484753")) {
            ipChange.ipc$dispatch("-1741484753", new Object[]{this, view});
        } else if (ActivityUtils.isContextAlive(this.context)) {
            if (view.getId() == IdRes.container) {
                if (this.data instanceof BackgroundAudioInfo) {
                    BackgroundAudioInfo audioInfo = (BackgroundAudioInfo)this.data;
                    Bundle extras = audioInfo.extras;
                    // extras is passed on as it is, without a null check here.
                    MainModuleInterface.getInstance().openBackgroundAudio(this.context, extras);
                }
            }
        }
    }
}
