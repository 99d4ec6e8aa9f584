/*
 * Implements ChatContextApi by forwarding each call to the ChatContextIService obtained from
 * IdlServiceFactory. Each call passes an anonymous ApiResultConverter, built around the caller's
 * ApiEventListener, whose convertDo turns the service's result type into the listener's type. The
 * two query methods flatten a map of ChatContextResponseModel into ChatContextObject instances,
 * while the four write methods pass their Void result through unchanged. Nothing is returned
 * synchronously; the caller gets results only through the listener handed to the converter. Every
 * method and every converter first checks its own $ipChange hook and dispatches there instead when
 * AndroidInstantRuntime.support accepts the id.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.chatcontext.ChatContextApi;
import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextIService;
import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextRequestModel;
import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextResponseModel;
import com.alibaba.android.dingtalkim.chatcontext.object.ChatContextObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChatContextApiImpl implements ChatContextApi {
    /**
     * Class-level hook, never assigned in this file; each anonymous converter declares its own
     * separate field of the same name.
     */
    private static transient IpChange $ipChange;

    @Override
    public void getChatContextByTypes(String conversationId, List<ChatContextRequestModel> queryParams, ApiEventListener<Collection<ChatContextObject>> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2142971084")) {
            ipChange.ipc$dispatch("-2142971084", new Object[]{this, conversationId, queryParams, apiEventListener});
            return;
        }
        // The converter captures conversationId because convertDo needs it to build each object
        // from the service's map.
        IdlServiceFactory.getService(ChatContextIService.class).getChatContextByTypes(conversationId, queryParams, new ApiResultConverter<Map<String, ChatContextResponseModel>, Collection<ChatContextObject>>(apiEventListener) {
            private static transient IpChange $ipChange;

            @Override
            public Collection<ChatContextObject> convertDo(Map<String, ChatContextResponseModel> data) {
                if (AndroidInstantRuntime.support($ipChange, "409578707")) {
                    return (Collection) $ipChange.ipc$dispatch("409578707", new Object[]{this, data});
                }
                if (data != null && data.size() > 0) {
                    ArrayList<ChatContextObject> objects = new ArrayList<>();
                    for (Map.Entry<String, ChatContextResponseModel> entry : data.entrySet()) {
                        ChatContextResponseModel get = entry.getValue();
                        ChatContextObject model = ChatContextObject.fromIdl(conversationId, entry.getKey(), get);
                        if (model != null) {
                            objects.add(model);
                        }
                    }
                    return objects;
                }
                // Collections.emptyList cannot be modified, unlike the ArrayList built above, so
                // callers must not try to add to the result.
                return Collections.emptyList();
            }
        });
    }

    /**
     * Same conversion as getChatContextByTypes, but the query is keyed by userId, which also
     * replaces the conversation id as the first argument of fromIdl.
     */
    @Override
    public void getGlobalChatContextByTypes(String userId, List<ChatContextRequestModel> queryParams, ApiEventListener<Collection<ChatContextObject>> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2039856393")) {
            ipChange.ipc$dispatch("-2039856393", new Object[]{this, userId, queryParams, apiEventListener});
            return;
        }
        IdlServiceFactory.getService(ChatContextIService.class).getGlobalChatContextByTypes(userId, queryParams, new ApiResultConverter<Map<String, ChatContextResponseModel>, Collection<ChatContextObject>>(apiEventListener) {
            private static transient IpChange $ipChange;

            @Override
            public Collection<ChatContextObject> convertDo(Map<String, ChatContextResponseModel> data) {
                if (AndroidInstantRuntime.support($ipChange, "1542769300")) {
                    return (Collection) $ipChange.ipc$dispatch("1542769300", new Object[]{this, data});
                }
                if (data != null && data.size() > 0) {
                    ArrayList<ChatContextObject> objects = new ArrayList<>();
                    for (Map.Entry<String, ChatContextResponseModel> entry : data.entrySet()) {
                        ChatContextResponseModel get = entry.getValue();
                        ChatContextObject model = ChatContextObject.fromIdl(userId, entry.getKey(), get);
                        if (model != null) {
                            objects.add(model);
                        }
                    }
                    return objects;
                }
                return Collections.emptyList();
            }
        });
    }

    /**
     * Forwards to the service's modifyConvChatContext; the converter returns its Void input, which
     * can only be null, so success carries no value.
     */
    @Override
    public void modifyConversationChatContext(String conversationId, String chatContextName, ApiEventListener<Void> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "502851508")) {
            ipChange.ipc$dispatch("502851508", new Object[]{this, conversationId, chatContextName, apiEventListener});
            return;
        }
        IdlServiceFactory.getService(ChatContextIService.class).modifyConvChatContext(conversationId, chatContextName, new ApiResultConverter<Void, Void>(apiEventListener) {
            private static transient IpChange $ipChange;

            @Override
            public Void convertDo(Void data) {
                return AndroidInstantRuntime.support($ipChange, "-701838813") ? (Void) $ipChange.ipc$dispatch("-701838813", new Object[]{this, data}) : data;
            }
        });
    }

    /**
     * Forwards conversationId and msgId to the service's putMsgTop, with a pass-through Void
     * converter.
     */
    @Override
    public void putMsgTop(String conversationId, long msgId, ApiEventListener<Void> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1624713515")) {
            // The primitive msgId is boxed so it fits into the Object array handed to
            // ipc$dispatch.
            ipChange.ipc$dispatch("-1624713515", new Object[]{this, conversationId, Long.valueOf(msgId), apiEventListener});
            return;
        }
        IdlServiceFactory.getService(ChatContextIService.class).putMsgTop(conversationId, msgId, new ApiResultConverter<Void, Void>(apiEventListener) {
            private static transient IpChange $ipChange;

            @Override
            public Void convertDo(Void data) {
                return AndroidInstantRuntime.support($ipChange, "1226433889") ? (Void) $ipChange.ipc$dispatch("1226433889", new Object[]{this, data}) : data;
            }
        });
    }

    /**
     * Forwards conversationId and msgId to the service's unTopMsg; like putMsgTop, its result
     * reaches the listener only as a null Void.
     */
    @Override
    public void unTopMsg(String conversationId, long msgId, ApiEventListener<Void> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-681956615")) {
            ipChange.ipc$dispatch("-681956615", new Object[]{this, conversationId, Long.valueOf(msgId), apiEventListener});
            return;
        }
        IdlServiceFactory.getService(ChatContextIService.class).unTopMsg(conversationId, msgId, new ApiResultConverter<Void, Void>(apiEventListener) {
            private static transient IpChange $ipChange;

            @Override
            public Void convertDo(Void data) {
                return AndroidInstantRuntime.support($ipChange, "43086592") ? (Void) $ipChange.ipc$dispatch("43086592", new Object[]{this, data}) : data;
            }
        });
    }

    /**
     * Forwards userId and the single request model to updateChatContextByType, with the same
     * pass-through Void converter as the other write calls.
     */
    @Override
    public void updateChatContextByType(String userId, ChatContextRequestModel chatContextRequestModel, ApiEventListener<Void> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-412333105")) {
            ipChange.ipc$dispatch("-412333105", new Object[]{this, userId, chatContextRequestModel, apiEventListener});
            return;
        }
        IdlServiceFactory.getService(ChatContextIService.class).updateChatContextByType(userId, chatContextRequestModel, new ApiResultConverter<Void, Void>(apiEventListener) {
            private static transient IpChange $ipChange;

            @Override
            public Void convertDo(Void data) {
                return AndroidInstantRuntime.support($ipChange, "-1885186110") ? (Void) $ipChange.ipc$dispatch("-1885186110", new Object[]{this, data}) : data;
            }
        });
    }
}
