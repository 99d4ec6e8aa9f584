package com.solmetix.watermark.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held, from its orientation sensor between start and stop; before the
 * sensor's first reading, the screen's configuration tells.
 */
public class OrientationWatchDog {

    public enum Orientation {
        Port, Land
    }

    private final OrientationEventListener listener;
    private Orientation orientation;

    public OrientationWatchDog(Context context) {
        orientation = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Orientation.Land : Orientation.Port;
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Upright or upside down within 45 degrees is portrait; the rest is landscape.
                orientation = degrees < 45 || degrees >= 315 || (degrees >= 135 && degrees < 225)
                        ? Orientation.Port : Orientation.Land;
            }
        };
    }

    public void start() {
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void stop() {
        listener.disable();
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
