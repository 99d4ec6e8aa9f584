/*
 * Receives video frames as a sink and forwards each one to every registered listener, wrapped in a
 * Frame view of the same data. The listener list is copy-on-write, so adding or removing listeners
 * while a frame is being delivered does not disturb the loop, which iterates over a snapshot.
 */
package unnamed;

import android.graphics.YuvImage;

import com.alibaba.android.mozisdk.conf.Frame;
import com.alibaba.android.mozisdk.conf.VideoFrameListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.mozi.VideoFrame;
import org.webrtc.mozi.VideoSink;

public class VideoFrameDispatcher implements VideoSink {
    public List<com.alibaba.android.mozisdk.conf.VideoFrameListener> listeners = new CopyOnWriteArrayList<>();

    public boolean active = false;
    public boolean mirrored = false;

    /**
     * Null and duplicate listeners are ignored, so each listener receives a given frame once.
     */
    public void addListener(VideoFrameListener listener){
        if (listener != null && !listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public void removeListener(VideoFrameListener listener){
        if (listener != null){
            listeners.remove(listener);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void onFrame(final VideoFrame frame) {
        // Null frames, and frames that arrive when there are no listeners, are dropped before any
        // wrapper is built.
        if (frame != null && !CollectionUtils.isEmpty(listeners)) {

            // One wrapper per frame is shared by all listeners. It reads through to the original
            // frame rather than copying it, and width and height are the rotated sizes; e.g. a
            // 640x480 frame with rotation 90 reports width 480 and height 640.
            Frame newFrame = new Frame() {
                @Override
                public long getSsrc() {
                    return frame.getSsrc();
                }

                @Override
                public int getHeight() {
                    return frame.getRotatedHeight();
                }

                @Override
                public int getWidth() {
                    return frame.getRotatedWidth();
                }

                @Override
                public int getRotation() {
                    return frame.getRotation();
                }

                @Override
                public boolean isKeyframe() {
                    return frame.isKeyframe();
                }

                @Override
                public YuvImage getYuvImage() {
                    // Each call converts the frame anew, so calling this twice does the conversion
                    // twice.
                    return YuvConverter.toYuvImage(frame);
                }
            };

            for (VideoFrameListener listener : listeners) {
                if (listener != null){
                    listener.onFrame(newFrame);
                }
            }
        }
    }

}
