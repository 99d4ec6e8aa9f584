package unnamed;

import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import org.webrtc.mozi.VideoFrame;

import java.nio.ByteBuffer;

/**
 * Turns a video frame into an NV21 image (Y plane, then V and U interleaved), unrotated.
 */
public final class YuvConverter {
    private YuvConverter() {
    }

    public static YuvImage toYuvImage(VideoFrame frame) {
        VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
        try {
            int width = i420.getWidth();
            int height = i420.getHeight();
            int chromaWidth = (width + 1) / 2;
            int chromaHeight = (height + 1) / 2;
            byte[] nv21 = new byte[width * height + 2 * chromaWidth * chromaHeight];
            ByteBuffer y = i420.getDataY();
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    nv21[row * width + col] = y.get(row * i420.getStrideY() + col);
                }
            }
            ByteBuffer u = i420.getDataU();
            ByteBuffer v = i420.getDataV();
            int offset = width * height;
            for (int row = 0; row < chromaHeight; row++) {
                for (int col = 0; col < chromaWidth; col++) {
                    nv21[offset++] = v.get(row * i420.getStrideV() + col);
                    nv21[offset++] = u.get(row * i420.getStrideU() + col);
                }
            }
            return new YuvImage(nv21, ImageFormat.NV21, width, height, new int[]{width, 2 * chromaWidth});
        } finally {
            i420.release();
        }
    }
}
