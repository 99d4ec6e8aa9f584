package unnamed

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.mozisdk.conf.IConfSession

class TeleConfStatusBroadcaster : BaseConfPlugin() {
    override fun bindConfSession(confSession: IConfSession) {
        super.bindConfSession(confSession)
        // Status is broadcast on both bind and unbind, so receivers see every session change.
        updateBroadcastStatus()
    }

    override fun unbindConfSession() {
        super.unbindConfSession()
        updateBroadcastStatus()
    }

    private fun updateBroadcastStatus() {
        val intent = Intent()
        intent.action = "com.alibaba.android.rimet.teleconf.status"
        // Without a session or state, the intent carries no status extra.
        if (getConfSession() != null && getConfSession().state != null) {
            // Ordinal depends on the enum's declaration order.
            intent.putExtra("tele_conf_status", getConfSession().state.ordinal)
        }
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).sendBroadcast(intent)
    }

}
