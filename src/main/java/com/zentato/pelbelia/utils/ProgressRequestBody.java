/*
 * Streams a file into an OkHttp request body in reads of up to 64 KiB. After each read it calls
 * the listener with the running byte count and the file's length. contentLength and the listener's
 * total both come from file.length(), so they agree while the file is unchanged.
 */
package com.zentato.pelbelia.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file request body that reports the bytes written so far.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int SEGMENT = 64 * 1024;

    public interface ProgressListener {
        void onProgress(long currentBytesWritten, long totalBytes);
    }

    private final File file;
    private final MediaType mediaType;
    private final ProgressListener listener;

    public ProgressRequestBody(File file, MediaType mediaType, ProgressListener listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(file)) {
            long read;
            // Each read puts up to SEGMENT bytes straight into the sink's buffer, and -1 marks the
            // end of the file. With full reads, a 150 KiB file is reported as 65536, 131072 and
            // then 153600 of 153600.
            while ((read = source.read(sink.buffer(), SEGMENT)) != -1) {
                written += read;
                // Flushing before the report makes the count cover bytes handed on toward the
                // connection, not only bytes read from disk.
                sink.flush();
                // The listener may be null; the body is then written without reports.
                if (listener != null) listener.onProgress(written, total);
            }
        }
    }
}
