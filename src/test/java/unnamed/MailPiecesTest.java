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

/** Mail pieces: chat turned into a mail, releasing the space of downloaded attachments, syncing the recent contacts. */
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

        // a page is 100; a page of no more than 100 ends a sync, the next sync goes on from its key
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
}
