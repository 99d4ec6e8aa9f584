/*
 * Image button that repeats its click while held. A press starts a background loop that posts a
 * message about every 100 ms, and the handler turns each message into performClick; release or
 * cancel stops the loop. The public state field records the phase: 1 pressed, 2 repeating, 3
 * released.
 */
package com.mimero.smartkit.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View.OnTouchListener;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

public class USButton extends AppCompatImageButton implements OnTouchListener {
    public boolean pressed = false;
    public int state = 0;
    /**
     * Created with the constructing thread's Looper, so clicks run there rather than on the
     * polling thread.
     */
    public Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            state = 2;
            performClick();
            super.handleMessage(msg);
        }
    };

    public USButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public USButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public USButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                state = 1;
                // Repeats the click roughly every 100 ms while the button is held
                new Thread() {
                    public final void run() {
                        int i = 0;
                        while (pressed) {
                            i++;
                            // i hits 9, 19, 29 and so on, so the first click comes after about 90
                            // ms, and a tap released sooner produces no click.
                            if (i % 10 == 9) {
                                Message m = new Message();
                                m.what = 0x1000;
                                handler.sendMessage(m);
                            }
                            try {
                                Thread.sleep(10);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        super.run();
                    }
                }.start();
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                state = 3;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Any other action, such as a cancel, ends the loop without setting state 3.
            default:
                pressed = false;
                break;
        }
        // Consuming every touch keeps the standard click-on-release from firing, so clicks come
        // only from the repeat loop.
        return true;
    }
}
