// Stand-in for the PRDownloader library (not served here): why a download failed (HTTP status or I/O error).
package com.downloader;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
