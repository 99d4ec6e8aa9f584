package unnamed;

import com.hd.hda300.sdk.enumerate.ImageModelEnum;
import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * A whole B-mode frame or M-mode strip from the probe.
 */
public class ImageDataEvent extends SocketBaseEvent {

    public final ImageModelEnum model;
    public final byte[] data;

    public ImageDataEvent(int socketHashCode, String address, ImageModelEnum model, byte[] data) {
        super(socketHashCode, address);
        this.model = model;
        this.data = data;
    }

    public ImageModelEnum getModel() {
        return model;
    }

    public byte[] getData() {
        return data;
    }
}
