package unnamed;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * Finds a track of a media file by its MIME type.
 */
public final class MediaTrackFinder {
    private MediaTrackFinder() {}

    /** The index of the first audio track, or -1. */
    public static int findAudioTrack(MediaExtractor extractor) {
        return findTrack(extractor, "audio/");
    }

    /** The index of the first video track, or -1: used when the file has no audio. */
    public static int findFallbackTrack(MediaExtractor extractor) {
        return findTrack(extractor, "video/");
    }

    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }
}
