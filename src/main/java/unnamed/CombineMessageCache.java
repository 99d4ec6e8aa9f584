/*
 * Keeps one pageable message list for a single pair of conversation id and card message id, in a
 * process-wide instance. setMessageList replaces the list, stores it in reverse order and resets
 * the paging state. getQueryMessages checks that the pair matches, finds the start position from a
 * message-id cursor and calls getMessageList, which slices out a page and updates hasMore and
 * nextCursor. After a query, callers read those two fields through the getters to ask for the next
 * page; nothing here is synchronized.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CombineMessageCache {
    private static transient IpChange $ipChange;

    /**
     * Never null; setMessageList refills it in place, and pages already handed out are separate
     * copies, so they do not change.
     */
    public List<Message> messages = new ArrayList();

    public String conversationId;
    public long cardMessageId;

    /**
     * 是否有更多的标志
     */
    public boolean hasMore = false;

    /**
     * 通常用来做分页
     */
    public long nextCursor;


    /**
     * Returns a copy of the messages from startIndex up to startIndex+count, or null when
     * startIndex is past the end. Example with 10 messages and count 4: start 0 gives indices 0–3,
     * sets hasMore true and sets nextCursor to the id at index 4. Start 4 gives 4–7 with the id at
     * index 8. Start 8 gives 8–9, hasMore false and nextCursor 0. A page that ends exactly at the
     * last message also clears hasMore.
     */
    public final List<Message> getMessageList(int startIndex, int count) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "378203403")) {
            return (List)ipChange.ipc$dispatch("378203403", new Object[]{this, startIndex, count});
        } else {
            int messageSize = this.messages.size();
            if (startIndex >= messageSize) {
                // 起始索引超过列表长度.
                Logger4.debug("CombineMsgCache", TextJoiner.join("[CombineMsgCache] getMessageList startIndex=", startIndex, "messageListSize=", messageSize));
                return null;
            } else {

                List<Message> subMessages = null;
                int nextStartIndex = startIndex + count;
                if (nextStartIndex < messageSize) {
                    // 下标没有超过列表最后.
                    subMessages = this.messages.subList(startIndex, nextStartIndex);
                    this.hasMore = true;
                    // 下一页的第一条消息作为nextCursor
                    Message nextMessage = this.messages.get(nextStartIndex);
                    // If the next slot holds null, nextCursor keeps the value it had before.
                    if (nextMessage != null) {
                        this.nextCursor = nextMessage.messageId();
                    }
                } else {
                    // 下标越界
                    // 数据不够,不用考虑其他
                    subMessages = this.messages.subList(startIndex, messageSize);
                    this.hasMore = false;
                    this.nextCursor = 0L;
                }

                // subList is a view backed by messages, so it is copied first; without the copy, a
                // later setMessageList would change the caller's page.
                return new ArrayList(subMessages);
            }
        }
    }


    /**
     * Returns null when the conversation id or card message id differs from the cached ones, or
     * when the cache holds no messages.
     */
    public List<Message> getQueryMessages(String cid, long cardMessageId, long cursor, int count) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-284193733")) {
            return (List)ipChange.ipc$dispatch("-284193733", new Object[]{this, cid, cardMessageId, cursor, count});
        } else {
            int startIndex = 0;
            Logger4.debug("CombineMsgCache", TextJoiner.join("[CombineMsgCache] getQueryMessages cid=", cid, ", cardMsgId=", cardMessageId, ", cursor=", cursor, "pageSize=", count, "mHasMore=", this.hasMore));
            // 判断缓存是否可以使用.
            if (!TextUtils.equals(this.conversationId, cid) || cardMessageId != this.cardMessageId) {
                Logger4.debug("CombineMsgCache", "[CombineMsgCache] getQueryMessages query cid or cardMsgId is not correct");
                return null;
            } else if (ListUtils.isEmpty(this.messages)) {
                Logger4.debug("CombineMsgCache", "[CombineMsgCache] getQueryMessages mMessageList  is empty");
                return null;
            } else if (cursor != 0L) {
                int messageListSize = this.messages.size();

                for(int i = 0; i < messageListSize; ++i) {
                    Message message = this.messages.get(i);
                    if (message != null && message.messageId() == cursor) {
                        startIndex = i;
                        break;
                    }
                }

                return this.getMessageList(startIndex, count);
            } else {
                return this.getMessageList(0, count);
            }
        }
    }

    /**
     * messageList must be non-null because addAll reads it. Its elements are copied and then
     * reversed, so paging runs from its last element to its first: given [a, b, c] and a count of
     * 2, the first page is [c, b].
     */
    public void setMessageList(String cid, long cardMessageId, List<Message> messageList) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1952128573")) {
            ipChange.ipc$dispatch("-1952128573", new Object[]{this, cid, cardMessageId, messageList});
        } else {
            this.conversationId = cid;
            this.cardMessageId = cardMessageId;
            // Paging state is cleared before the new list is installed, so the getters report no
            // next page until a query runs.
            this.nextCursor = 0L;
            this.hasMore = false;
            if (!ListUtils.isEmpty(this.messages)) {
                this.messages.clear();
            }

            this.messages.addAll(messageList);
            // 翻转,反序
            Collections.reverse(this.messages);
            Logger4.debug("CombineMsgCache", TextJoiner.join("[CombineMsgCache] setMessageList mCid=", this.conversationId, ", mCardMsgId=", this.cardMessageId, ", mNextCursor=", this.nextCursor, ", mHasMore=", this.hasMore));
        }
    }

    /**
     * Returns the INSTANCE that is created when SingletonHolder is first initialized.
     */
    public static CombineMessageCache getInstance() {

        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1078000846") ? (CombineMessageCache)ipChange.ipc$dispatch("-1078000846", new Object[0]) : SingletonHolder.getInstance();
    }

    public long getNextCursor() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "699748564") ? ((Long)ipChange.ipc$dispatch("699748564", new Object[]{this})).longValue() : this.nextCursor;
    }

    public boolean getHasMore() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1254507148") ? ((Boolean)ipChange.ipc$dispatch("-1254507148", new Object[]{this})).booleanValue() : this.hasMore;
    }

    public static class SingletonHolder {
        public static CombineMessageCache INSTANCE = new CombineMessageCache();

        private SingletonHolder() {
        }

        public static CombineMessageCache getInstance() {
            return INSTANCE;
        }
    }


}
