package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Writes text files. */
public class FileHelper {

    /** Writes text to file (appending or not), making its folder first; false when it can't. */
    public static boolean writeString(File file, String text, boolean append) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            out.write(text);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
