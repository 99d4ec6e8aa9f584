/*
 * Binds a danmaku list model to a RecyclerView through an adapter and keeps the view's visibility
 * in line with the list contents. The controller implements the model's data-change callbacks. On
 * additions it notifies the adapter, scrolls to position 0 and may reveal a hidden list. On
 * removals it posts a hide once the list is empty. setSession stores the session used to look up
 * the ChatDanmaku setting and passes it to the adapter.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.chat.danmaku.ITeleDanmakuListener
import com.alibaba.android.teleconf.chat.danmaku.TeleDanmakuListAdapter
import com.alibaba.android.teleconf.chat.danmaku.TeleDanmakuListModel
import com.alibaba.android.teleconf.chat.input.ChatBar
import com.alibaba.android.teleconf.chat.setting.ChatDanmakuSetting
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import com.alibaba.doraemon.androidutils.HandlerUtils

class DanmakuListController(
    val recyclerView: RecyclerView,
    val chatBar: ChatBar?,
    listener: ITeleDanmakuListener
) : TeleDanmakuListModel.OnDataChangeListener {
    val model = TeleDanmakuListModel(listener)
    val adapter = TeleDanmakuListAdapter(model)
    @JvmField
    var session: IConfSession? = null

    init {
        recyclerView.adapter = adapter
        model.B(this)
    }

    fun chatDanmakuSetting(): ChatDanmakuSetting? {
        // Returns null when the setting is missing or of another type, and then onDataRangeAdd
        // never reveals the list.
        return ISettingManager.getSetting(session, TeleSettingKey.ChatDanmaku) as? ChatDanmakuSetting
    }

    fun setSession(session: IConfSession?) {
        this.session = session
        model.u()
        adapter.c(session)
    }

    fun clear() {
        model.v()
    }

    fun filter(keyword: String?) {
        model.A(keyword)
    }

    override fun onDataRangeAdd(positionStart: Int, itemCount: Int, isLocal: Boolean) {
        if (isLocal) {
            // Only locally originated additions touch the chat bar, and only when one was
            // supplied.
            chatBar?.c(true)
        }
        adapter.notifyItemRangeInserted(positionStart, itemCount)
        recyclerView.scrollToPosition(0)
        // The list is revealed only when the setting check gives true, the model has data and the
        // view is GONE. A visible list is left alone.
        if (chatDanmakuSetting()?.g(true) == true && !model.getListData()
                .isEmpty() && recyclerView.visibility == View.GONE
        ) {
            recyclerView.removeAllViews()
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onDataRangeRemove(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
        recyclerView.scrollToPosition(0)
        if (model.getListData().isEmpty()) {
            // Emptiness is checked again inside the posted task because items may be added before
            // it runs. The list is hidden only if it is still empty then.
            HandlerUtils.getMainLooperHandler().post { if (model.getListData().isEmpty()) hide(this) }
        }
    }

    companion object {
        @JvmStatic
        fun hide(controller: DanmakuListController) {
            controller.recyclerView.visibility = View.GONE
        }
    }
}
