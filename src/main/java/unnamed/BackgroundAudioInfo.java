package unnamed;

import android.os.Bundle;

/**
 * The audio that plays in the background (its title among the extras), as the background-audio
 * header shows it and hands it back to the audio screen.
 */
public class BackgroundAudioInfo {
    public final Bundle extras;

    public BackgroundAudioInfo(Bundle extras) {
        this.extras = extras;
    }
}
