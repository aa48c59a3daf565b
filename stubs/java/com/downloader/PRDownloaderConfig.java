// Stand-in for the PRDownloader library (not served here): the timeouts of the downloads, in milliseconds.
package com.downloader;

public class PRDownloaderConfig {
    int readTimeout = 20_000;
    int connectTimeout = 20_000;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final PRDownloaderConfig config = new PRDownloaderConfig();

        public Builder setReadTimeout(int readTimeout) {
            config.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            config.connectTimeout = connectTimeout;
            return this;
        }

        public PRDownloaderConfig build() {
            return config;
        }
    }
}
