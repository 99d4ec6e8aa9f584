/*
 * Reads a media file's duration in microseconds from the track format that Android's
 * MediaExtractor reports. It uses the track chosen by MediaTrackFinder.findAudioTrack, or by
 * findFallbackTrack when that returns -1.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaFormat;

public class MediaDurationUtil {

    public static long getDuration(String filePath) {
        MediaExtractor mediaExtractor = null;
        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(filePath);

            int audioIndex = MediaTrackFinder.findAudioTrack(mediaExtractor);
            if (audioIndex == -1) {
                audioIndex = MediaTrackFinder.findFallbackTrack(mediaExtractor);
            }
            // No usable track, a format without KEY_DURATION, or any exception all give 0, so a
            // caller cannot tell a failure from a zero-length file.
            if (audioIndex == -1) {
                return 0;
            }

            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(audioIndex);
            long duration = 0;
            if (mediaFormat.containsKey(MediaFormat.KEY_DURATION)) {
                duration = mediaFormat.getLong(MediaFormat.KEY_DURATION);
            }

            mediaExtractor.release();

            return duration;
        } catch (Exception e) {
            return 0L;
        } finally {
            // The finally block also releases the extractor on the early return and on the
            // exception path; the null check covers a failing constructor.
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
        }
    }

    private MediaDurationUtil() {
    }
}
