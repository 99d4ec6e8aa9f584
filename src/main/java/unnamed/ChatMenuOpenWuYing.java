/*
 * Plugin that adds an open-by-WuYing entry to a chat message's menu and supplies its handler.
 * getMenuItem offers the item only for messages that MessageUtils accepts. getMenuHandler returns
 * a handler for id 49 only; that handler checks the message, records the click, resolves the
 * message's SpaceDo and asks SpaceInterface to open that file, showing only errors to the user.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.menu.ChatMenuHandler;
import com.alibaba.android.dingtalkim.menu.ChatMenusGenerator;
import com.alibaba.dingtalk.cspacebase.constants.EnumCSpaceSourceOperate;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

@RegisterPlugin("im_chat_menu_open_wuying")
public class ChatMenuOpenWuYing extends ChatMenuPlugin {
    @Override
    public ChatMenuItem getMenuItem(@NonNull Activity activity, @NonNull Conversation conversation, @NonNull Message message) {
        // Returning null leaves the item out of the menu for this message.
        if(MessageUtils.canOpenByWuYing(message)) {
            return ChatMenusGenerator.Menus.OPEN_BY_WUYING;
        }
        return null;
    }

    @Override
    public ChatMenuHandler getMenuHandler(@NonNull ChatMenuItem menuItem) {
        // Only the menu item with id 49 is handled here
        if(menuItem.id != 49) {
            return null;
        }
        return new ChatMenuHandler() {
            @Override
            public void handle(final Context context, final Conversation conversation, final Message message, long l, ChatMenuExtension extension, ChatMenuItem menuItem) {
                if (message == null) {
                    return;
                }
                // A sent message always passes; an unsent one passes only if the current user has
                // read it.
                if(message.status() != Message.MessageStatus.SENT) {
                    if(!message.iHaveRead()) {
                        ImLogger.log("im", "MenuOpenByWuYingHandler", "[MenuOpenByWuYingHandler]handle failed, not sent or not readed");
                        return;
                    }
                }
                // Click tracking and reporting run before the SpaceDo lookup, so they are recorded
                // even when that lookup fails below.
                ChatMenuStats.trackClick(conversation, "OpenByWuYing");
                MessageReporter.report(message);
                Object spaceObject = FileMessageHelper.getSpaceDo(message);
                // The helper returns a plain Object; anything that is not a SpaceDo, null
                // included, ends the handler after logging.
                if (!(spaceObject instanceof SpaceDo)) {
                    ImLogger.log("im", "MenuOpenByWuYingHandler", "[MenuOpenByWuYingHandler]handle failed, spaceDo null");
                    return;
                }
                SpaceDo spaceDo = (SpaceDo)spaceObject;
                String spaceId = spaceDo.spaceId;
                String fileId = spaceDo.fileId;
                WuYingOpenParams params = new WuYingOpenParams();
                params.setSpaceId(spaceId);
                params.setFileId(fileId);
                // The source marks this as a PREVIEW operation started from this conversation.
                params.setSource(SpaceSourceBuilder.build(conversation, EnumCSpaceSourceOperate.PREVIEW));
                SpaceInterface.getInstance().openByWuYing(context, params, new ApiEventListener<Void>() {
                    // Success and progress are ignored; only onException gives feedback, passing
                    // both error strings to showError.
                    @Override
                    public void onDataReceived(Void aVoid) {
                    }

                    @Override
                    public void onException(String s, String s1) {
                        ActivityUtils.showError(s, s1);
                    }

                    @Override
                    public void onProgress(Object o, int i) {
                    }
                });
            }
        };
    }
}
