package unnamed;

public final class FavResourceIds {

    private FavResourceIds() {
    }

    public static final int space_acl_member_item = 0x7f0dc000;
}
