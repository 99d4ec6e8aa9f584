package unnamed;

import com.alibaba.android.mozisdk.ConfEngine;

/** Whether the user is in a conference: the conference engine has a current session. */
public class ConfManager {
    private static final ConfManager INSTANCE = new ConfManager();

    public static ConfManager getInstance() {
        return INSTANCE;
    }

    public boolean isInConference() {
        return ConfEngine.getInstance().getCurrentSession() != null;
    }
}
