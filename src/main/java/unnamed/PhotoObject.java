package unnamed;

import com.alibaba.dingtalk.cspacebase.model.DentryIdentifier;

import java.io.Serializable;

/**
 * One photo of the photo browser: the space file it shows and the address of its image.
 */
public class PhotoObject implements Serializable {
    public final DentryIdentifier identifier;
    public final String url;

    public PhotoObject(DentryIdentifier identifier, String url) {
        this.identifier = identifier;
        this.url = url;
    }
}
