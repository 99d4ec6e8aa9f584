/*
 * Stand-in for the host app's conference chat (teleconf.chat.input), which is not rebuilt: the
 * meeting's chat input; c(true) (the host's shrunk name) empties it once what it held was sent.
 */
package com.alibaba.android.teleconf.chat.input;

import android.content.Context;
import android.widget.EditText;

public class ChatBar extends EditText {

    public ChatBar(Context context) {
        super(context);
    }

    public void c(boolean sent) {
        if (sent) {
            setText("");
        }
    }
}
