/*
 * Chat menu handler that opens the emotion page for the sticker package a message refers to.
 * handle reads the package id from the message and stops with a log line when the id is not
 * positive. It then reads the package name and navigates to a fixed URL through an IntentRewriter,
 * which adds the id and, if present, the name as intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.dingtalkim.menu.ChatMenuHandler;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * Filename: EmotionStoreMenuHandler
 */
public class EmotionStoreMenuHandler implements ChatMenuHandler {
  private static transient IpChange $ipChange;

  @Override
  public void handle(final Context context, final Conversation conversation, Message message,
                     long flag1,
                     final ChatMenuExtension innerListener, ChatMenuItem item) {

    IpChange ipChange = $ipChange;
    // When the runtime supports a replacement for this method, the call goes to $ipChange with all
    // arguments packed into an Object array, and this body is skipped.
    if (AndroidInstantRuntime.support(ipChange, "29157106")) {
      ipChange.ipc$dispatch("29157106", new Object[]{this, context, conversation, message, flag1, innerListener, item});
      return;
    }
    final long pid = MessageUtils.getEmotionPackageId(message);
    // Ids of zero or below stop here, so the page opens only with a positive package id.
    if (pid <= 0) {
      ImLogger.log("im", null, "[MenuViewEmotionStorePageHandler handle] pid ==0");
      return;
    }
    final String content = MessageUtils.getEmotionPackageName(message.messageContent());
    ((Navigator)Doraemon.getArtifact("NAVIGATOR"))
      .from(context)
      .to(
        "https://qr.app.example/page/emotion", new IntentRewriter() {
          private static transient IpChange $ipChange;

          @Override
          public Intent onIntentRewrite(Intent intent) {

            IpChange rewriteChange = $ipChange;
            if (AndroidInstantRuntime.support(rewriteChange, "-740001868")) return (Intent) rewriteChange.ipc$dispatch("-740001868", new Object[]{this, intent});

            // The rewriter adds the captured pid. The name extra is skipped when content is null
            // or empty, so the receiving page must tolerate its absence.
            intent.putExtra("intent_key_emotion_package_id", pid);
            if (!TextUtils.isEmpty(content)) {
              intent.putExtra("intent_key_emotion_package_name",
                              content);
            }
            return intent;
          }
        });
  }
}
