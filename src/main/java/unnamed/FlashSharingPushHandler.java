/*
 * Sync handler bound to one conference. It acknowledges each received batch, then forwards every
 * non-null flash-sharing push model to the conference message center, tagged with its conference
 * id.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.android.teleconf.sdk.idl.model.FlashSharingCommonPushModel;
import com.alibaba.android.teleconf.sdk.observers.ConfMessageCenter;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncParaDataHandler;

import java.util.List;

public class FlashSharingPushHandler extends SyncParaDataHandler<FlashSharingCommonPushModel> {

    /**
     * Registers with the base handler under the fixed type string and the conference id; the id is
     * also kept to tag forwarded pushes.
     */
    public FlashSharingPushHandler(int confId) {
        super("73", confId, FlashSharingCommonPushModel.class);
        this.confId = confId;
    }

    public int confId;


    @Override
    public void onReceived(@Nullable List<FlashSharingCommonPushModel> flashSharingCommonPushModels, @Nullable SyncAck syncAck) {
        // The acknowledgement happens before the null check, so even a null batch is acknowledged.
        SyncAckUtils.ack(syncAck);
        if (flashSharingCommonPushModels == null) {
            return;
        }
        for (FlashSharingCommonPushModel pushModel : flashSharingCommonPushModels) {
            if (pushModel != null) {
                ConfMessageCenter.getInstance().notifyPush(confId,pushModel,0,null);
            }
        }
    }
}
