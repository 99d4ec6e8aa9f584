package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/**
 * The member that everyone in the meeting watches (none when cleared), since when.
 */
public class AllWatchState {
    public final ConfMember member;
    public final Long time;

    public AllWatchState(ConfMember member, Long time) {
        this.member = member;
        this.time = time;
    }
}
