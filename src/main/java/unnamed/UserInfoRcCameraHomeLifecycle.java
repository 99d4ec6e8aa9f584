package unnamed;

/** A home_lifecycle extension of the bundle "zhmydd_sdk"; it takes the home screen's default hooks. */
public class UserInfoRcCameraHomeLifecycle extends ExtensionPlugin {
}
