package unnamed;

/** A permission that a bundle declares: its group, its name and its level ("privacy", "danger"). */
public class PermissionInfo {
    private final String groupName;
    private final String permission;
    private final String level;

    public PermissionInfo(String groupName, String permission, String level) {
        this.groupName = groupName;
        this.permission = permission;
        this.level = level;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPermission() {
        return permission;
    }

    public String getLevel() {
        return level;
    }
}
