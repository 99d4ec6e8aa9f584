/*
 * Stand-in for the host app's flash-minutes engine and the minutes service behind it, which can't
 * be had: it holds the open meeting minutes and their related links; the service makes and
 * deletes the minutes document and deletes links, answering on the main thread, and tells the
 * app that the links changed (broadcast "com.flash.minutes.update.relative.links"). The recording's
 * audio is processed by the service (audioReady marks it done) and its play info is asked by task id.
 */
package com.alibaba.dingtalk.flashminutes.engine;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel;
import com.alibaba.doraemon.Doraemon;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlashMinutesEngine {

    public interface Reply<T> {
        void onResult(T result);
    }

    /**
     * The open minutes: their id and related links, the minutes document first when there is one.
     */
    public static class FlashMinutes {
        public final String minutesId;
        public final List<MinutesLinkModel> links = new CopyOnWriteArrayList<>();

        /** The recording task of the minutes. */
        public final UniqueInfo uniqueInfo = new UniqueInfo();

        public FlashMinutes(String minutesId) {
            this.minutesId = minutesId;
        }
    }

    public static class UniqueInfo {
        public Long taskId;
    }

    /** The processed audio of each recording task, by task id. */
    private final java.util.Map<Long, String> processedAudio = new java.util.concurrent.ConcurrentHashMap<>();

    /** The service has processed the task's audio. */
    public void audioReady(long taskId, String mobileAudioUrl) {
        processedAudio.put(taskId, mobileAudioUrl);
    }

    /** The play info of the open minutes' task: processing (status 0) until its audio is ready; 404 for another task. */
    public void queryPlayInfo(long taskId, Reply<com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo> reply) {
        com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo info = new com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo();
        FlashMinutes minutes = flashMinutes;
        if (minutes == null || minutes.uniqueInfo.taskId == null || minutes.uniqueInfo.taskId != taskId) {
            info.statusCode = 404;
        } else {
            info.statusCode = 200;
            info.mobileAudioUrl = processedAudio.get(taskId);
            info.audioProcessStatus = info.mobileAudioUrl == null ? 0 : 1;
        }
        answer(reply, info);
    }

    private static final FlashMinutesEngine INSTANCE = new FlashMinutesEngine();
    private final Handler main = new Handler(Looper.getMainLooper());

    public volatile FlashMinutes flashMinutes;

    public static FlashMinutesEngine getInstance() {
        return INSTANCE;
    }

    public FlashMinutes getFlashMinutes() {
        return flashMinutes;
    }

    private void changed() {
        LocalBroadcastManager.getInstance(Doraemon.getContext())
                .sendBroadcast(new Intent("com.flash.minutes.update.relative.links"));
    }

    private <T> void answer(final Reply<T> reply, final T result) {
        main.post(() -> reply.onResult(result));
    }

    private static MinutesLinkModel minutesDoc(FlashMinutes minutes) {
        for (MinutesLinkModel link : minutes.links) {
            if ("minutes".equals(link.type) && link.url != null) {
                return link;
            }
        }
        return null;
    }

    /**
     * Someone adds a related link.
     */
    public void addLink(MinutesLinkModel link) {
        FlashMinutes minutes = flashMinutes;
        if (minutes != null) {
            minutes.links.add(link);
            changed();
        }
    }

    public void createMinutesDoc(Reply<MinutesDocResponseModel> reply) {
        MinutesDocResponseModel response = new MinutesDocResponseModel();
        FlashMinutes minutes = flashMinutes;
        if (minutes == null) {
            response.statusCode = 404;
            response.message = "no minutes";
        } else {
            MinutesLinkModel doc = minutesDoc(minutes);
            if (doc == null) {
                doc = new MinutesLinkModel(null, "minutes", "https://docs.example/minutes/" + minutes.minutesId);
                minutes.links.removeIf(link -> "minutes".equals(link.type));
                minutes.links.add(0, new MinutesLinkModel("minutes", doc.title, doc.url));
            }
            response.statusCode = 200;
            response.data = doc;
        }
        answer(reply, response);
    }

    public void deleteMinutesDoc(Reply<MinutesDocResponseModel> reply) {
        MinutesDocResponseModel response = new MinutesDocResponseModel();
        FlashMinutes minutes = flashMinutes;
        MinutesLinkModel doc = minutes == null ? null : minutesDoc(minutes);
        if (doc == null) {
            response.statusCode = 404;
            response.message = "no minutes document";
        } else {
            minutes.links.remove(doc);
            response.statusCode = 200;
        }
        answer(reply, response);
    }

    /**
     * Deletes a link; the answer lists the links that remain, the minutes document left out.
     */
    public void deleteLink(MinutesLinkModel link, Reply<MinutesLinkResponseModel> reply) {
        MinutesLinkResponseModel response = new MinutesLinkResponseModel();
        FlashMinutes minutes = flashMinutes;
        if (minutes == null || link == null || !minutes.links.remove(link)) {
            response.statusCode = 404;
            response.message = "no such link";
        } else {
            response.statusCode = 200;
            response.links = new ArrayList<>();
            for (MinutesLinkModel left : minutes.links) {
                if (!"minutes".equals(left.type)) {
                    response.links.add(left);
                }
            }
        }
        answer(reply, response);
    }
}
