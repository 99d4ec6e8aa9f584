/*
 * Keeps one audio subscription strategy per attached client and routes subscribe, unsubscribe,
 * forward-mode and stream-added events to it. attachClient must run first: it stores the client,
 * builds a DefaultAudioStrategy and registers an observer that hands each added remote stream to
 * whichever strategy is current at that moment. The subscribed flag records what the caller last
 * asked for, so when applyForwardMode swaps in a new strategy it can carry over the enabled state
 * and subscribe again. Each method first offers its call to the static $ipChange hook and skips
 * its own body when the hook takes it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.McsClientObserverAdapter;
import com.alibaba.android.mozisdk.mozi.client.MoziRemoteStream;
import com.alibaba.android.mozisdk.mozi.client.subscribe.ForwardMode;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class AudioSubscriber {
    private static transient IpChange $ipChange;
    public McsClientInterface client;
    /**
     * Registered by attachClient. It reads the strategy field when the event arrives, so once
     * applyForwardMode replaces the strategy, new streams go to the replacement, and streams are
     * dropped while no strategy exists.
     */
    public McsClientInterface.McsClientObserver clientObserver = new McsClientObserverAdapter() {
        private static transient IpChange $ipChange;

        @Override
        public void onStreamAdded(MoziRemoteStream remoteStream) {
            if (AndroidInstantRuntime.support($ipChange, "-1830072306")) {
                $ipChange.ipc$dispatch("-1830072306", new Object[]{this, remoteStream});
            } else if (AudioSubscriber.this.strategy != null) {
                AudioSubscriber.this.strategy.onStreamAdded(remoteStream);
            }
        }
    };
    public boolean subscribed;
    public AudioStrategy strategy;

    /**
     * Must come before detachClient and applyForwardMode, which both use this.client.
     */
    public void attachClient(@NonNull McsClientInterface client) {
        if (AndroidInstantRuntime.support($ipChange, "2019181129")) {
            $ipChange.ipc$dispatch("2019181129", new Object[]{this, client});
            return;
        }
        this.client = client;
        this.strategy = new DefaultAudioStrategy(client);
        this.client.addObserver(this.clientObserver);
    }

    public void detachClient() {
        if (AndroidInstantRuntime.support($ipChange, "-1200552260")) {
            $ipChange.ipc$dispatch("-1200552260", new Object[]{this});
            return;
        }
        if (this.strategy != null) {
            this.strategy.release();
        }
        // this.client is only set by attachClient, so calling detachClient before it throws a
        // NullPointerException here.
        this.client.removeObserver(this.clientObserver);
    }

    public ForwardMode getForwardMode() {
        if (AndroidInstantRuntime.support($ipChange, "-1469836388")) {
            return (ForwardMode) $ipChange.ipc$dispatch("-1469836388", new Object[]{this});
        } else if (this.strategy == null) {
            return null;
        } else {
            return this.strategy.getForwardMode();
        }
    }

    public void applyForwardMode(ForwardMode forwardMode) {
        if (AndroidInstantRuntime.support($ipChange, "235865778")) {
            $ipChange.ipc$dispatch("235865778", new Object[]{this, forwardMode});
            return;
        }
        DDLog.e("AudioSubscriber", "applyForwardMode forwardMode " + forwardMode);
        // A null mode, or one equal to the current strategy's mode, leaves everything unchanged.
        // With no strategy at all, any non-null mode goes through.
        if (forwardMode != null && (this.strategy == null || this.strategy.getForwardMode() != forwardMode)) {
            if (this.strategy != null) {
                this.strategy.unsubscribe();
            }
            // The enabled state carries over. It is true when there was no previous strategy and
            // otherwise copied, so a disabled strategy yields a disabled replacement.
            boolean forwardEnable = true;
            if (this.strategy != null && !this.strategy.isEnabled()) {
                forwardEnable = false;
            }
            this.strategy = new DefaultAudioStrategy(this.client);
            this.strategy.setEnabled(forwardEnable);
            // Resubscribes only if the caller's last call was subscribe. No caller callback exists
            // at this point, so a null DDCallback is passed.
            if (this.subscribed) {
                this.strategy.subscribe((DDCallback) null);
            }
        }
    }

    public void subscribe(DDCallback callback) {
        if (AndroidInstantRuntime.support($ipChange, "756494034")) {
            $ipChange.ipc$dispatch("756494034", new Object[]{this, callback});
            return;
        }
        DDLog.e("AudioSubscriber", "subscribe audio");
        // Set before the strategy check, so even a subscribe that fails for lack of a strategy
        // makes a later applyForwardMode subscribe its new one.
        this.subscribed = true;
        if (this.strategy != null) {
            this.strategy.subscribe(callback);
        } else {
            CallbackHelper.notifyFail(callback, ConfError.create("no active audio subscribe strategy"));
        }
    }

    public void unsubscribe() {
        if (AndroidInstantRuntime.support($ipChange, "113250502")) {
            $ipChange.ipc$dispatch("113250502", new Object[]{this});
            return;
        }
        DDLog.e("AudioSubscriber", "unsubscribe audio");
        this.subscribed = false;
        if (this.strategy != null) {
            this.strategy.unsubscribe();
        }
    }

    public boolean isSubscribed() {
        if (AndroidInstantRuntime.support($ipChange, "-667445109")) {
            return ((Boolean) $ipChange.ipc$dispatch("-667445109", new Object[]{this})).booleanValue();
        }
        return this.subscribed;
    }

    public boolean hasActiveStrategy() {
        if (AndroidInstantRuntime.support($ipChange, "457232309")) {
            return ((Boolean) $ipChange.ipc$dispatch("457232309", new Object[]{this})).booleanValue();
        }
        // False both with no strategy and with one that reports itself inactive.
        return this.strategy != null && this.strategy.isActive();
    }
}
