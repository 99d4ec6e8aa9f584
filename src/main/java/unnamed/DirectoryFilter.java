package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Filter out files that are not Directories
 */
public class DirectoryFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        // Paths that do not exist also return false.
        return pathname.isDirectory();
    }
}
