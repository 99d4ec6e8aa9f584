package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event bus: named channels that screens observe while they live. An observer hears
 * what is posted after it came (a sticky observer also hears the last value before). The
 * channels go by several names (get, with, channel, typedChannel, sticky, b): all are get.
 */
public final class EventBus3 {
    private static final EventBus3 INSTANCE = new EventBus3();
    private static final Map<String, Channel<Object>> CHANNELS = new HashMap<>();

    private boolean debug;
    private boolean enabled = true;
    private boolean autoInit = true;

    public static EventBus3 getInstance() {
        return INSTANCE;
    }

    /** Logs each post. */
    public EventBus3 setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** A disabled bus drops what is posted. */
    public EventBus3 setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /** Channels are made on first use; without it, only channels already in use are given out. */
    public EventBus3 setAutoInit(boolean autoInit) {
        this.autoInit = autoInit;
        return this;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Channel<T> get(String key, Class<T> type) {
        Channel<Object> channel = CHANNELS.get(key);
        if (channel == null) {
            if (!INSTANCE.autoInit) {
                throw new IllegalStateException("no channel " + key);
            }
            channel = new Channel<>(key);
            CHANNELS.put(key, channel);
        }
        return (Channel<T>) channel;
    }

    public static Channel<Object> get(String key) {
        return get(key, Object.class);
    }

    public static <T> Channel<T> with(String key, Class<T> type) {
        return get(key, type);
    }

    public static Channel<Object> channel(String key) {
        return get(key);
    }

    public static <T> Channel<T> channel(String key, Class<T> type) {
        return get(key, type);
    }

    public static <T> Channel<T> typedChannel(String key, Class<T> type) {
        return get(key, type);
    }

    public static <T> Channel<T> sticky(String key, Class<T> type) {
        return get(key, type);
    }

    public static Channel<Object> b(String key) {
        return get(key);
    }

    /** One named channel. */
    public static final class Channel<T> {
        private final String key;
        private final MutableLiveData<T> data = new MutableLiveData<>();
        private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        private int version;

        Channel(String key) {
            this.key = key;
        }

        /** Posts from any thread; observers hear it on the main thread. */
        public void post(T value) {
            if (!INSTANCE.enabled) {
                return;
            }
            if (INSTANCE.debug) {
                Log.d("EventBus3", key + " <- " + value);
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                set(value);
            } else {
                main.post(() -> set(value));
            }
        }

        private void set(T value) {
            version++;
            data.setValue(value);
        }

        /** Hears each post from now on, as it is posted, until owner is destroyed (in the background too). */
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            int[] seen = {version};
            Observer<T> wrapper = value -> {
                if (version > seen[0]) {
                    seen[0] = version;
                    observer.onChanged(value);
                }
            };
            wrappers.put(observer, wrapper);
            data.observeForever(wrapper);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeObserver(observer);
                }
            });
        }

        /** Hears the last value posted, then each new one, until removed. */
        public void observeStickyForever(Observer<? super T> observer) {
            Observer<T> wrapper = observer::onChanged;
            wrappers.put(observer, wrapper);
            data.observeForever(wrapper);
        }

        public void removeObserver(Observer<? super T> observer) {
            Observer<T> wrapper = wrappers.remove(observer);
            if (wrapper != null) {
                data.removeObserver(wrapper);
            }
        }
    }
}
