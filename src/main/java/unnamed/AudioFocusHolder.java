/*
 * Keeps one lazily created shared holder whose listener reacts when audio focus is taken away.
 * Plain losses are only logged. On an automatic loss, the change is passed to the focus manager if
 * a VoIP call, conference, call or active session is under way; otherwise the holder requests
 * focus again under a fixed name.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.audio.AudioFocusManager;
import com.alibaba.android.teleconf.operation.TeleConfVoipHelper;

public class AudioFocusHolder {
    public static final String TAG = "qih";
    /**
     * Created by the first getInstance and cleared by release; a later getInstance builds a fresh
     * holder with a new listener object.
     */
    public static AudioFocusHolder instance;
    public AudioFocusManager.AudioFocusLoseListener focusLoseListener = new AudioFocusManager.AudioFocusLoseListener() {
        @Override
        public void onLose(AudioFocusManager.FocusEntry audioFocus) {
            if (audioFocus == null) {
                return;
            }
            ConfLogger.info(AudioFocusHolder.getTag(), "New audio focus name: " + audioFocus.getName());
        }

        @Override
        public void onAutoLost(AudioFocusManager.FocusEntry audioFocus){
            ConfLogger.info(AudioFocusHolder.getTag(), "New audio focus name: " + audioFocus.getName());
            // If any one of the four checks reports something in progress, the manager handles the
            // change; only when all four are idle does the holder take focus back.
            if (TeleConfVoipHelper.isVoipCalling() || ConfManager.getInstance().isInConference() || CallStateChecker.isCalling() || ActiveSessionChecker.getInstance().isActive()) {
                AudioFocusManager.getInstance().handleFocusChange(audioFocus);
            }else {
                // The listener is bound to the holder that created it, so focus is requested
                // through that holder even after release has dropped the shared instance.
                reacquireFocus(AudioFocusHolder.this);
            }

        }
    };

    public static AudioFocusHolder getInstance() {
        if (instance == null) {
            instance = new AudioFocusHolder();
        }
        return instance;
    }

    public static void release() {
        if (instance != null) {
            instance = null;
        }
    }

    public static String getTag() {
        return TAG;
    }

    public static void reacquireFocus(AudioFocusHolder holder) {
        holder.requestFocus();
    }

    public AudioFocusManager.AudioFocusLoseListener getFocusLoseListener() {
        return focusLoseListener;
    }

    public final void requestFocus(){
       AudioFocusManager.getInstance().requestFocus("teleconf_focus", 1);
    }

}
