/*
 * OkHttp calls contentType() and contentLength() for the request headers, then writeTo() to stream
 * the file. writeTo reads 2048-byte chunks, writes each one to the sink, and posts the percent
 * through a main-thread Handler only when the value changes. The listener therefore runs on the
 * main thread after the bytes reach the sink, not when the server receives them.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body of a file upload that reports the share of the file written so far, in percent, on
 * the main thread.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;
    private final File file;
    private final String contentType;
    private final UploadCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        int lastPercent = -1;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // For example, 4096 bytes uploaded of a 10000-byte file gives 100 × 4096 / 10000 =
                // 40. The product is a long, so large files do not overflow. An empty file skips
                // the loop and posts nothing.
                int percent = fileLength > 0 ? (int) (100 * uploaded / fileLength) : 100;
                // A 1 MB file takes 512 chunks but produces at most 101 distinct percents (0 to
                // 100), so this check stops one post per chunk.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    // percent is a new local on each pass, so each posted lambda keeps its own
                    // value even if it runs after later chunks.
                    handler.post(() -> listener.onProgressUpdate(percent));
                }
            }
        }
    }

    public interface UploadCallbacks {
        void onProgressUpdate(int percent);
    }
}
