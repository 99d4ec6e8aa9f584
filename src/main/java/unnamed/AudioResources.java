/*
 * Gathers Android raw resource IDs as static int constants, each copied from the R.raw entry of
 * the same name, so other code can refer to them through one class.
 */
package unnamed;

public final class AudioResources {
    
    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private AudioResources() {}
    
    public static final int audio_send_voice = R.raw.audio_send_voice;

    public static final int ada_audio_522 = R.raw.ada_audio_522;
    public static final int ada_audio_505 = R.raw.ada_audio_505;
    public static final int ada_audio_509 = R.raw.ada_audio_509;
    public static final int ad_ding_long_sound = R.raw.ad_ding_long_sound;

    public static final int beep = R.raw.beep;
    public static final int regions = R.raw.regions;
    public static final int empty = R.raw.empty;
    public static final int general = R.raw.general;
    public static final int ding = R.raw.ding;
    public static final int incoming = R.raw.incoming;

}
