package unnamed;

/**
 * The kinds of header that the conversation list shows above its sessions, one of each at most.
 */
public enum SessionHeaderType {
    LIVE,
    BACKGROUND_AUDIO
}
