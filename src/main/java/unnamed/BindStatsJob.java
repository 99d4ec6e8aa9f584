/*
 * Subclass of XMPushService.j that keeps the NetworkChecker it was built with: a() returns a fixed
 * label and b() passes that owner to NetworkChecker.recordBindStats.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class BindStatsJob extends XMPushService.j {

    public final NetworkChecker owner;

    public BindStatsJob(NetworkChecker owner, int id) {
        super(id);
        this.owner = owner;
    }

    @Override
    public String a() {
        return "Handling bind stats";
    }

    @Override
    public void b() {
        NetworkChecker.recordBindStats(owner);
    }

}
