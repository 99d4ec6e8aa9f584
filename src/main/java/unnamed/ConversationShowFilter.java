/*
 * Decides whether an app entry may be offered in a conversation. resetConversation must run first
 * for each conversation, because it sets the shared enabled flag from whether that conversation is
 * restricted. enableToBeShow then rejects null input, allows every type when the flag is off, and
 * otherwise allows only a fixed set of types, two of which also depend on the conversation.
 */
package unnamed;

import com.alibaba.android.dingtalkim.chat.appmodel.filter.AddAppModelFilter;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.wukong.im.Conversation;

public class ConversationShowFilter implements AddAppModelFilter {

    /**
     * Starts false, so until resetConversation sees a restricted conversation every non-null model
     * is shown.
     */
    public boolean enabled;

    @Override
    public boolean enableToBeShow(Conversation conversation, AppModel model) {
        if (model == null || conversation == null) {
            return false;
        }
        if (!enabled) {
            return true;
        }

        boolean shouldShow = false;
        switch (model.getType()) {
            case Picture:
            case Video:
            case Album:
            case Camera:
            case RedPacket:
            case VideoRedPacket: {
                shouldShow = true;
                break;
            }
            // Live and Ding are the only types whose result depends on the conversation itself
            // rather than on the type alone.
            case Live:
            case Ding: {
                shouldShow = ConversationHelper.isSupported(conversation);
                break;
            }
            case VoiceToText: {
                shouldShow = true;
                break;
            }
            // 只支持以上应用
            default: {
                shouldShow = false;
                break;
            }
        }
        return shouldShow;
    }

    @Override
    public void resetConversation(Conversation conversation) {
        this.enabled = ConversationUtils.isRestrictedConversation(conversation);
    }
}
