package unnamed;

import com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfPushModel;

/**
 * Handles the pushes of one type of the AliRtc conference topic: takes its part out of the push
 * and handles it.
 */
public abstract class BaseConfPushHandler<T> {
    public final int type;

    public BaseConfPushHandler(int type) {
        this.type = type;
    }

    public abstract T extractModel(AliRtcConfPushModel pushModel);

    public abstract void handlePush(T pushModel);

    /** A push of this handler's type; one without its part is left alone. */
    public final void handle(AliRtcConfPushModel pushModel) {
        T model = extractModel(pushModel);
        if (model != null) {
            handlePush(model);
        }
    }
}
