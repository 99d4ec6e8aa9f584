/*
 * Decides whether a message forward counts as an encrypted-file forward, passing null as the
 * middle constructor argument to the base class.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkim.imtools.forward.ForwardType;
import com.alibaba.wukong.im.Message;

public class ForwardEncryptFileChecker extends ForwardTaskBase {

    public ForwardEncryptFileChecker(Activity activity, Message msg) {
        super(activity, null, msg);
    }

    @Override
    public boolean isReady() {
        // Only activity and message must be non-null; conversation is not checked before being
        // passed to ForwardType.transformation.
        if (activity == null) {
            return false;
        }
        if (message == null) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isEncryptedForward() {
        // When not ready, the answer is false rather than an exception, so callers can query
        // freely.
        if (!this.isReady()) {
            return false;
        }
        return ForwardType.isForwardEncryptFile(ForwardType.transformation(message, conversation));
    }
}
