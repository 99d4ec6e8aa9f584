/*
 * Stand-in for the host app's base library audio focus (dingtalkbase.audio), which no registry
 * serves: the app's modules ask for the audio focus by name; the newest holder has it, and the one
 * it took it from is told. When the system takes the focus away ("auto lost"), the holder decides
 * whether to hand it on or to ask again.
 */
package com.alibaba.android.dingtalkbase.audio;

import java.util.ArrayList;
import java.util.List;

public class AudioFocusManager {

    public interface AudioFocusLoseListener {
        void onLose(FocusEntry audioFocus);

        void onAutoLost(FocusEntry audioFocus);
    }

    public static class FocusEntry {
        private final String name;
        public final int type;

        public FocusEntry(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }
    }

    private static final AudioFocusManager INSTANCE = new AudioFocusManager();

    public final List<FocusEntry> stack = new ArrayList<>();
    private final List<AudioFocusLoseListener> listeners = new ArrayList<>();

    public static AudioFocusManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addLoseListener(AudioFocusLoseListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeLoseListener(AudioFocusLoseListener listener) {
        listeners.remove(listener);
    }

    public synchronized FocusEntry current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Takes the focus for the named module; the listeners hear of the one it took it from. */
    public void requestFocus(String name, int type) {
        FocusEntry entry = new FocusEntry(name, type);
        FocusEntry previous;
        List<AudioFocusLoseListener> copy;
        synchronized (this) {
            previous = current();
            stack.add(entry);
            copy = new ArrayList<>(listeners);
        }
        if (previous != null) {
            for (AudioFocusLoseListener listener : copy) {
                listener.onLose(entry);
            }
        }
    }

    /** The system gave the focus to another app (the entry names who has it now). */
    public void onSystemFocusLost(FocusEntry taker) {
        List<AudioFocusLoseListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (AudioFocusLoseListener listener : copy) {
            listener.onAutoLost(taker);
        }
    }

    /** The focus goes to the taker for good. */
    public synchronized void handleFocusChange(FocusEntry taker) {
        stack.add(taker);
    }
}
