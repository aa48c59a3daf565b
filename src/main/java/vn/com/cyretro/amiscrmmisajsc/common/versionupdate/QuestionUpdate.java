/*
 * Dialog that names a downloaded app update and its changes, and on confirm opens the system
 * downloads screen so the user can install from there. Version and content travel in the arguments
 * Bundle, so a recreated dialog shows them again.
 */
package vn.com.cyretro.amiscrmmisajsc.common.versionupdate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Shown when the update APK has finished downloading: names the new version and what changed,
 * and on "update now" opens the downloads list so the user can install it.
 */
public class QuestionUpdate extends DialogFragment {

    private static final String ARG_VERSION = "ARG_VERSION";
    private static final String ARG_CONTENT = "ARG_CONTENT";

    /**
     * Used by the framework to recreate the dialog; the restored arguments carry the text.
     */
    public QuestionUpdate() {
    }

    public QuestionUpdate(String version, String content) {
        Bundle args = new Bundle();
        args.putString(ARG_VERSION, version);
        args.putString(ARG_CONTENT, content);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments the dialog falls back to a title without version and no message.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String version = args.getString(ARG_VERSION, "");
        String content = args.getString(ARG_CONTENT, "");
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.new_version_app) + " " + version)
                .setMessage(content)
                .setPositiveButton(R.string.update_now, (dialog, which) -> {
                    try {
                        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                        // Needed to start the downloads screen as its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
