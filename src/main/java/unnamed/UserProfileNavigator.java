package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens the host's profile page of a user, with the caller's extras. */
public final class UserProfileNavigator {
    public static final String PROFILE_URL = "https://qr.app.example/page/user_profile";

    private UserProfileNavigator() {
    }

    public static void open(Context context, Bundle bundle) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to(PROFILE_URL, intent -> intent.putExtras(bundle));
    }
}
