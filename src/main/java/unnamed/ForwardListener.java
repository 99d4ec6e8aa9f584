package unnamed;

/**
 * Listens for the signalling server's answer to a forwarded request.
 */
public interface ForwardListener {
    void onForward(String response);
}
