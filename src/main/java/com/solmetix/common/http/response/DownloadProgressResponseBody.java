package com.solmetix.common.http.response;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * A response body that tells its listener, under the download's identifier, how many bytes have
 * been read of how many, and when the body is read to its end.
 */
public class DownloadProgressResponseBody extends ResponseBody {
    public final String downloadIdentifier;
    public final ResponseBody responseBody;
    public final DownloadProgressListener progressListener;
    public BufferedSource bufferedSource;

    public DownloadProgressResponseBody(String downloadIdentifier, ResponseBody responseBody,
                                        DownloadProgressListener progressListener) {
        this.downloadIdentifier = downloadIdentifier;
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(counting(responseBody.source()));
        }
        return bufferedSource;
    }

    public Source counting(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // -1 marks the end of the body.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    progressListener.update(downloadIdentifier, totalBytesRead, contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

    public interface DownloadProgressListener {
        void update(String downloadIdentifier, long bytesRead, long totalBytes, boolean done);
    }
}
