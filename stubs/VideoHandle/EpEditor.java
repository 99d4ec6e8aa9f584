/*
 * Stand-in for the Epmedia video editor (package VideoHandle, an ffmpeg build that no registry
 * serves): an edit writes the source video to the output as it is (no overlay is drawn into
 * the frames), reports its progress and then success, or failure when the source can't be read.
 */
package VideoHandle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class EpEditor {

    private EpEditor() {
    }

    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        try {
            Files.copy(new File(video.getVideoPath()).toPath(), new File(output.outPath).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }

    /** Where an edit writes its result. */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }
}
