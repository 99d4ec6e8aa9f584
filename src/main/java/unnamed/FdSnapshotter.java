package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The process's open file descriptors at one moment (/proc/self/fd): each with what it points
 * at, and the targets that are open more than once.
 */
public final class FdSnapshotter {
    private static final File FD_DIR = new File("/proc/self/fd");

    private List<FdEntry> entries;
    private final List<DuplicateFd> duplicates = new ArrayList<>();

    /** A snapshot taken now, or null when the descriptors can't be listed. */
    public static FdSnapshotter getInstance() {
        String[] names = FD_DIR.list();
        if (names == null) {
            return null;
        }
        FdSnapshotter snapshot = new FdSnapshotter();
        snapshot.entries = new ArrayList<>();
        Map<String, List<Integer>> byTarget = new LinkedHashMap<>();
        for (String name : names) {
            int fd;
            try {
                fd = Integer.parseInt(name);
            } catch (NumberFormatException e) {
                continue;
            }
            String target;
            try {
                target = Files.readSymbolicLink(new File(FD_DIR, name).toPath()).toString();
            } catch (IOException e) {
                continue; // closed while listing
            }
            snapshot.entries.add(new FdEntry(fd, target));
            byTarget.computeIfAbsent(target, t -> new ArrayList<>()).add(fd);
        }
        for (Map.Entry<String, List<Integer>> target : byTarget.entrySet()) {
            if (target.getValue().size() > 1) {
                snapshot.duplicates.add(new DuplicateFd(target.getKey(), target.getValue()));
            }
        }
        return snapshot;
    }

    public List<FdEntry> getFdEntries() {
        return entries;
    }

    public List<DuplicateFd> getDuplicateFds() {
        return duplicates;
    }

    /** Lets go of the descriptor list; the duplicates stay. */
    public void release() {
        entries = null;
    }

    public static final class FdEntry {
        public final int fd;
        public final String target;

        FdEntry(int fd, String target) {
            this.fd = fd;
            this.target = target;
        }

        @Override
        public String toString() {
            return fd + " -> " + target;
        }
    }

    public static final class DuplicateFd {
        public final String target;
        public final List<Integer> fds;

        DuplicateFd(String target, List<Integer> fds) {
            this.target = target;
            this.fds = fds;
        }

        @Override
        public String toString() {
            return target + " x" + fds.size() + " " + fds;
        }
    }
}
