package vn.com.cyretro.amiscrmmisajsc.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * Timber tree of the app: writes each message to logcat at its own priority, under the caller's
 * tag or "CRM" when none was given. Timber has already appended the stack trace of a throwable to
 * the message.
 */
public class CRMTimberTree extends Timber.Tree {

    private static final String DEFAULT_TAG = "CRM";

    @Override
    protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable t) {
        Log.println(priority, tag != null ? tag : DEFAULT_TAG, message);
    }
}
