package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.alibaba.doraemon.Doraemon;

/** Whether the phone is in a call (the system's audio mode says so). */
public final class CallStateChecker {
    private CallStateChecker() {
    }

    public static boolean isCalling() {
        AudioManager audio = (AudioManager) Doraemon.getContext().getSystemService(Context.AUDIO_SERVICE);
        int mode = audio.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }
}
