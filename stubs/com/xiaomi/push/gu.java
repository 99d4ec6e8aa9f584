// Stand-in for the Xiaomi push SDK's stream error (com.xiaomi.push.gu, not served): an error
// stanza that the server sent.
package com.xiaomi.push;

public class gu extends Exception {
    public gu(String message) {
        super(message);
    }
}
