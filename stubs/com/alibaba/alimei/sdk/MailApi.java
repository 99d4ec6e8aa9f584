/*
 * Stand-in for the host app's mail SDK (alimei) and the mail server behind it, which can't be had:
 * keeps the mails delivered to each account in memory; queries answer asynchronously on the main
 * thread, oldest mail first, and every change is told to the change listeners.
 */
package com.alibaba.alimei.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.alimei.sdk.model.MailSnippetModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MailApi {

    public interface Listener<T> {
        void onSuccess(T result);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<MailSnippetModel> MAILS = new ArrayList<>();
    private static final List<Runnable> CHANGE_LISTENERS = new CopyOnWriteArrayList<>();
    private static long clock;

    private MailApi() {
    }

    private static void changed() {
        for (Runnable listener : CHANGE_LISTENERS) {
            MAIN.post(listener);
        }
    }

    public static void addChangeListener(Runnable listener) {
        CHANGE_LISTENERS.add(listener);
    }

    public static void removeChangeListener(Runnable listener) {
        CHANGE_LISTENERS.remove(listener);
    }

    /**
     * A mail arrives in an account.
     */
    public static void deliver(String accountName, MailSnippetModel mail) {
        synchronized (MAILS) {
            mail.accountName = accountName;
            mail.timeStamp = ++clock;
            MAILS.add(mail);
        }
        changed();
    }

    public static void delete(String accountName, Collection<MailSnippetModel> mails) {
        synchronized (MAILS) {
            for (MailSnippetModel mail : mails) {
                MAILS.remove(mail);
            }
        }
        changed();
    }

    private static void answer(final Listener<List<MailSnippetModel>> listener, final List<MailSnippetModel> result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
    }

    public static void queryConversation(String accountName, String conversationId, Listener<List<MailSnippetModel>> listener) {
        List<MailSnippetModel> found = new ArrayList<>();
        synchronized (MAILS) {
            for (MailSnippetModel mail : MAILS) {
                if (mail.accountName.equals(accountName) && mail.conversationId.equals(conversationId)) {
                    found.add(mail);
                }
            }
        }
        answer(listener, found);
    }

    /**
     * The mails whose subject, sender or text holds the keyword, ignoring case.
     */
    public static void search(String keyword, Listener<List<MailSnippetModel>> listener) {
        String key = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<MailSnippetModel> found = new ArrayList<>();
        synchronized (MAILS) {
            for (MailSnippetModel mail : MAILS) {
                String text = (mail.subject + "\n" + mail.from + "\n" + mail.snippet).toLowerCase(Locale.ROOT);
                if (!key.isEmpty() && text.contains(key)) {
                    found.add(mail);
                }
            }
        }
        answer(listener, found);
    }
}
