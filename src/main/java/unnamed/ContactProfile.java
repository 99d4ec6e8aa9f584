package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;

/** What the phone-contact page knows of a contact's app user: selected when not yet a friend. */
public class ContactProfile {
    public final long uid;
    public final String nick;
    public final boolean selected;

    public ContactProfile(UserProfileObject profile) {
        this.uid = profile.uid;
        this.nick = profile.nick;
        this.selected = !profile.isFriend;
    }
}
