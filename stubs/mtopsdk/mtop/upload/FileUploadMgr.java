// Stand-in for the host's mtop file upload (mtopsdk.mtop.upload) and its upload server: each task
// runs on one background thread, copies the file into a local store (under java.io.tmpdir, the
// app's cache folder on Android) in chunks, reporting progress, and answers the stored file's URL.
package mtopsdk.mtop.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class FileUploadMgr {
    private static final FileUploadMgr INSTANCE = new FileUploadMgr();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static FileUploadMgr getInstance() {
        return INSTANCE;
    }

    /** Where uploaded files are kept. */
    public File storeDir() {
        return new File(System.getProperty("java.io.tmpdir"), "mtop-upload");
    }

    public void addTask(final UploadFileInfo info, final FileUploadBaseListener listener) {
        worker.execute(() -> {
            File source = new File(info.getFilePath());
            if (!source.isFile()) {
                listener.onError("FILE_NOT_FOUND", info.getFilePath());
                return;
            }
            File dir = new File(storeDir(), info.getBizCode());
            File target = new File(dir, UUID.randomUUID() + "-" + source.getName());
            try {
                dir.mkdirs();
                long total = Math.max(1, source.length());
                long done = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        listener.onProgress((int) (done * 100 / total));
                    }
                }
                listener.onFinish(info, target.toURI().toString());
            } catch (IOException e) {
                listener.onError("UPLOAD_FAILED", e.getMessage());
            }
        });
    }
}
