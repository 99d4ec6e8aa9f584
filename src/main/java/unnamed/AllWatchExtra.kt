/*
 * Tracks which conference member is the session's single all-watch target and tells listeners when
 * it changes. attach seeds the state from the session's current member and time, then registers a
 * receiver built for the Focus command type; release unregisters it. Each received command is
 * parsed into an agent, whose participantId is matched against member sessionIds. The match, or
 * null when there is no agent or no match, goes to updateAllWatch. updateAllWatch replaces the
 * state, moves the all-watch flag from the old member to the new one, and then notifies every
 * listener.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.android.moziapp.extra.AllWatchListener
import com.alibaba.android.mozisdk.conf.ConfCommand
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.UserAgent
import com.alibaba.android.mozisdk.utils.DDLog
import java.util.concurrent.CopyOnWriteArrayList

class AllWatchExtra : BaseSessionExtra() {
    @JvmField
    var state: AllWatchState? = null
    /**
     * A copy-on-write list lets listeners add or remove themselves during the notify loop in
     * updateAllWatch, because the loop walks a snapshot.
     */
    var listeners: MutableList<AllWatchListener> = CopyOnWriteArrayList<AllWatchListener>()
    val commandReceiver: CommandReceiver =
        object : CommandReceiver(ConfCommand.CommandType.Focus) {
            override fun onReceive(mySession: IConfSession?, conCommand: ConfCommand?) {
                if (mySession == null || conCommand == null) {
                    return
                }
                DDLog.e(
                    "SessionExtra",
                    "[onReceive] receive allWatch command:" + conCommand.b()
                )
                val currentAgent: UserAgent? = CommandParser.parseAgent(conCommand)
                val member: ConfMember?
                if (currentAgent != null && !TextUtils.isEmpty(
                        currentAgent.participantId
                    )
                ) {
                    // If no member's sessionId equals the participantId, member stays null, so the
                    // all-watch is cleared just as for an empty command.
                    member = mySession.getMember { input ->
                        TextUtils.equals(input.sessionId, currentAgent.participantId)
                    }
                    DDLog.e(
                        "SessionExtra",
                        "[onReceive] allWatch member=" + (if (member == null) "null" else member.uid)
                    )
                } else {
                    DDLog.e("SessionExtra", "[onReceive] clear allWatch")
                    member = null
                }
                // The timestamp comes from the local clock at receipt, not from the command.
                this@AllWatchExtra.updateAllWatch(member, ActivityUtils.getCurrentTime())
            }
        }

    override fun release() {
        super.release()
        confSession?.unregisterCommandReceiver(commandReceiver)
    }

    override fun attach() {
        super.attach()
        // Seeding comes before registration, so a command that arrives later overwrites the seeded
        // state and is not overwritten by it.
        updateAllWatch(SessionHelper.currentMember(confSession), SessionHelper.currentTime(confSession))
        confSession?.registerCommandReceiver(commandReceiver)
    }

    fun currentState(): AllWatchState? {
        return state
    }

    fun addListener(listener: AllWatchListener?) {
        if (listener != null) {
            // A listener that is added twice is kept once and notified once.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    fun removeListener(listener: AllWatchListener?) {
        if (listener != null) {
            listeners.remove(listener)
        }
    }

    fun updateAllWatch(member: ConfMember?, time: Long?) {
        val oldState: AllWatchState? = state
        // The new state is stored before the flags change and before listeners run, so
        // currentState already returns it inside the callbacks. If the same member is chosen
        // again, its flag is first set to false and then back to true.
        state = AllWatchState(member, time)
        oldState?.member?.setAllWatch(false)
        state?.member?.setAllWatch(true)
        for (listener in listeners) {
            // On the first update oldState is null.
            listener.onAllWatchChange(oldState, state)
        }
    }

    companion object {
        @JvmStatic
        fun find(session: IConfSession?): AllWatchExtra? {
            return BaseSessionExtra.find(session, AllWatchExtra::class.java)
        }
    }
}
