package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.doraemon.performance.DDStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Mail pieces: chat turned into a mail, releasing the space of downloaded attachments, syncing the recent contacts, refreshing tokens. */
@RunWith(RobolectricTestRunner.class)
public class MailPiecesTest {

    @Test
    public void chatToMailHandsOverBodyAndAttachmentsThenStartsAfresh() {
        MailContentBuilder builder = new MailContentBuilder() {
            public void setSubject(String subject) { }
            public void setSummary(String title, String content) { }
            public void appendText(String text) { htmlBuilder.append("<p>").append(text).append("</p>"); }
            public void buildBody() { }
        };
        List<Object[]> results = new ArrayList<>();
        builder.setResultListener((text, html, local, space, res) -> results.add(new Object[]{text, html, local, space, res}));
        builder.reset("Weekly");
        builder.setTextContent("hello");
        builder.appendText("hello");
        builder.appendLocalAttach("file:///sdcard/a.png");
        builder.appendLocalAttach("");
        SpaceDo file = new SpaceDo();
        file.fileId = "f1";
        builder.appendSpaceFile(file);
        builder.appendResAttach("r1", "plan.pdf");
        builder.appendResAttach("r2", null);
        builder.deliverResult();
        builder.deliverResult();
        Object[] first = results.get(0);
        assertEquals("hello", first[0]);
        assertEquals("<p>hello</p>", first[1]);
        assertEquals(Uri.parse("file:///sdcard/a.png"), ((List<?>) first[2]).get(0));
        assertEquals(1, ((List<?>) first[3]).size());
        assertEquals("r1", ((AttachmentModel) ((List<?>) first[4]).get(0)).resourceId);
        Object[] second = results.get(1);
        assertEquals("", second[0]);
        assertNull(second[2]);
    }

    private static java.io.File write(long account, long id, long modified) throws Exception {
        java.io.File file = new java.io.File(AttachmentDirs.getAttachmentUri(String.valueOf(account), id).getPath());
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), new byte[]{1});
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void releasingSpaceKeepsTheNewestFilesAndForgetsTheirDownloads() throws Exception {
        com.alibaba.alimei.sdk.db.mail.entry.Attachment row = new com.alibaba.alimei.sdk.db.mail.entry.Attachment();
        row.mAccountKey = 3;
        row.mId = 11;
        row.downloaded = true;
        com.alibaba.alimei.sdk.datasource.DatasourceCenter.getAttachmentDatasource().insert(row);
        java.io.File oldest = write(3, 11, 1000_000L);
        java.io.File newer = write(3, 12, 2000_000L);
        java.io.File newest = write(3, 13, 3000_000L);
        List<Integer> states = new ArrayList<>();
        EventCenterHolder.getEventCenter().registerEventListener(event -> states.add(((ReleaseSpaceEvent) event).state));
        org.junit.Assert.assertTrue(new ReleaseSpaceTask("mail", 3, 2).execute());
        org.junit.Assert.assertFalse(oldest.exists());
        org.junit.Assert.assertTrue(newer.exists() && newest.exists());
        org.junit.Assert.assertFalse(row.downloaded);
        assertEquals(java.util.Arrays.asList(0, 1), states);

        row.downloaded = true;
        ReleaseSpaceTask.createAttachmentTask().execute();
        org.junit.Assert.assertFalse(row.downloaded);
    }

    @Test
    public void recentContactsAreSyncedFromTheLastKeyAndTheKeyIsKept() {
        List<String> contacts = new ArrayList<>();
        for (int i = 0; i < 130; i++) {
            contacts.add("user" + i + "@farm.example");
        }
        long id = mailserver.MailServer.signIn("sync@farm.example", contacts).getId();
        List<Integer> states = new ArrayList<>();
        EventCenterHolder.getEventCenter().registerEventListener(event -> states.add(((ReleaseSpaceEvent) event).state));

        new RecentContactSyncTask("sync@farm.example").execute();
        new RecentContactSyncTask("sync@farm.example").execute();

        // a page is 100; a page of fewer than 100 ends a sync, the next sync goes on from its key
        assertEquals(contacts, com.alibaba.alimei.contact.datasource.ContactDatasource.InstanceHolder.getContactDatasource().recentContacts.get(id));
        assertEquals("130", com.alibaba.alimei.sdk.datasource.DatasourceCenter.getMailboxDatasource().queryMailboxByType(id, 72).mSyncKey);
        assertEquals(java.util.Arrays.asList(0, 1, 0, 1), states);
    }

    @Test
    public void syncOfAnAccountNotSignedInFailsWithItsError() {
        List<ReleaseSpaceEvent> events = new ArrayList<>();
        EventCenterHolder.getEventCenter().registerEventListener(event -> events.add((ReleaseSpaceEvent) event));
        new RecentContactSyncTask("nobody@farm.example").execute();
        ReleaseSpaceEvent last = events.get(events.size() - 1);
        assertEquals(2, last.state);
        assertEquals(com.alibaba.alimei.framework.SDKError.AccountNotLogin, last.error.sdkError);
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceInTwoMinutesUnlessForced() {
        com.alibaba.alimei.framework.model.UserAccountModel account = mailserver.MailServer.signIn("token@farm.example", new ArrayList<>());
        AccessTokenRefresher refresher = new AccessTokenRefresher();
        List<String> tokens = new ArrayList<>();
        com.alibaba.alimei.restfulapi.RPCListener<String> listener = new com.alibaba.alimei.restfulapi.RPCListener<String>() {
            public void onSuccess(String token) { tokens.add(token); }
            public void onException(int code, String message) { tokens.add("error " + code); }
        };
        refresher.onAccessTokenExpired("token@farm.example", listener);
        String first = account.accessToken;
        org.junit.Assert.assertNotNull(first);
        refresher.onAccessTokenInvalid("token@farm.example", listener);
        assertEquals(first, account.accessToken);
        refresher.onNeedRefreshToken("token@farm.example", listener);
        org.junit.Assert.assertNotEquals(first, account.accessToken);
        assertEquals(java.util.Arrays.asList(first, first, account.accessToken), tokens);

        AbstractSyncUserTask task = new AbstractSyncUserTask() {
            public String getTaskName() { return "sync"; }
            public boolean execute() { return prepareAccount(); }
        };
        task.mailAddress = "token@farm.example";
        org.junit.Assert.assertTrue(task.execute());
        assertEquals("token@farm.example", task.account.email);
    }

    @Test
    public void anAccountThatCannotRefreshIsAskedToSignInAgain() {
        AccessTokenRefresher refresher = new AccessTokenRefresher();
        List<String> got = new ArrayList<>();
        refresher.onAccessTokenExpired(1, "gone@farm.example", new com.alibaba.alimei.restfulapi.RPCListener<String>() {
            public void onSuccess(String token) { got.add(token); }
            public void onException(int code, String message) { got.add("error " + code); }
        });
        assertEquals(java.util.Collections.singletonList("error 1006"), got);
        android.content.Intent relogin = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getBroadcastIntents().get(0);
        assertEquals("com.alibaba.alimei_sdk.RELOGIN_ACTION", relogin.getAction());
        assertEquals("gone@farm.example", relogin.getStringExtra("accountName"));

        AbstractSyncUserTask task = new AbstractSyncUserTask() {
            public String getTaskName() { return "sync"; }
            public boolean execute() { return prepareAccount(); }
        };
        task.mailAddress = "gone@farm.example";
        org.junit.Assert.assertFalse(task.execute());
    }
}
