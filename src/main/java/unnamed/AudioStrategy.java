package unnamed;

import com.alibaba.android.mozisdk.mozi.client.MoziRemoteStream;
import com.alibaba.android.mozisdk.mozi.client.subscribe.ForwardMode;
import com.alibaba.android.mozisdk.utils.DDCallback;

/**
 * How a client's audio is subscribed for one forward mode.
 */
public interface AudioStrategy {
    ForwardMode getForwardMode();

    void subscribe(DDCallback callback);

    void unsubscribe();

    void onStreamAdded(MoziRemoteStream remoteStream);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    /** Subscribed and enabled. */
    boolean isActive();

    void release();
}
