// Stand-in for the PRDownloader library (not served here): listener of a download, called on the main thread.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
