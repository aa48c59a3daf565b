// Stand-in for the PRDownloader library (not served here): one download, run by OkHttp. Every listener is
// called on the main thread: start first (before anything is written), then progress, then completion,
// cancel or error.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Returns nothing here, whereas PRDownloader's start returns the download's id.
     */
    public void start(OnDownloadListener listener) {
        mainHandler.post(() -> {
            if (onStartOrResumeListener != null) {
                onStartOrResumeListener.onStartOrResume();
            }
            PRDownloader.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (call.isCanceled()) {
                        mainHandler.post(() -> {
                            if (onCancelListener != null) {
                                onCancelListener.onCancel();
                            }
                        });
                    } else {
                        mainHandler.post(() -> listener.onError(new Error(e.toString())));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful() || body == null) {
                            String message = "HTTP " + response.code();
                            mainHandler.post(() -> listener.onError(new Error(message)));
                            return;
                        }
                        write(body);
                        mainHandler.post(listener::onDownloadComplete);
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }
            });
        });
    }

    private void write(ResponseBody body) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        long total = body.contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        // FileOutputStream rewrites the file from its first byte on every start, unlike
        // PRDownloader, which can resume a partial download.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                if (onProgressListener != null) {
                    Progress progress = new Progress(current, total);
                    mainHandler.post(() -> onProgressListener.onProgress(progress));
                }
            }
        }
    }

    public static class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, new File(dirPath, fileName));
        }
    }
}
