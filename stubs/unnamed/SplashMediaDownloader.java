/*
 * Stand-in for the host app's media download (not rebuilt; no media server here): a splash's media
 * "downloaded" is a local file under files/splash named by organisation, splash and media id,
 * holding the media id; cleaning removes the files of the splashes whose end time has passed.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.splash.SplashDataObject;
import com.alibaba.android.rimet.realm.config.model.EntRealmSplashModel;
import com.alibaba.doraemon.Doraemon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class SplashMediaDownloader {

    private static File file(long orgId, String splashId, String mediaId) {
        return new File(new File(Doraemon.getContext().getFilesDir(), "splash"), orgId + "_" + splashId + "_" + mediaId);
    }

    public void download(long orgId, EntRealmSplashModel splash, String mediaId, Object callback) {
        if (mediaId == null || mediaId.isEmpty()) {
            return;
        }
        File target = file(orgId, splash.splashId, mediaId);
        target.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(mediaId.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            TraceUtils.trace("splash", "download failed " + e.getMessage());
        }
    }

    /** The media's local file, "" when it has not been downloaded. */
    public String getLocalPath(long orgId, String splashId, String mediaId) {
        File local = file(orgId, splashId, mediaId);
        return local.exists() ? local.getPath() : "";
    }

    public void cleanExpired(List<SplashDataObject> splashes) {
        long now = ActivityUtils.getCurrentTime();
        for (SplashDataObject splash : splashes) {
            if (splash.endTime < now) {
                file(splash.orgId, splash.splashId, splash.mediaId).delete();
                file(splash.orgId, splash.splashId, splash.attachmentMediaId).delete();
            }
        }
    }
}
