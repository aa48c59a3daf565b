/*
 * Shows a bottom sheet that plays one audio file. The outer class only builds and shows
 * PlayerSheet, which reads its settings back from its arguments Bundle. onCreateView builds the
 * play button, seek bar, time label and optional share button in code. onViewCreated then prepares
 * a MediaPlayer from the file path, seeks to the start position and starts playing. While playing,
 * a main-thread Runnable polls the player every 250 ms to move the seek bar and time label;
 * pausing, completion and release stop that loop, and a null mediaPlayer means there is no player
 * to drive.
 */
package vn.com.cyretro.amiscrmmisajsc.base.audio;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Plays a local audio file (a downloaded call recording) in a bottom sheet with play/pause, a seek
 * bar and the elapsed / total time. Creating the object shows the sheet at once; playback starts
 * at startPosition (ms). With allowShare the sheet also offers to share the file through the
 * FileProvider of fileProviderAuthority. Closing the sheet releases the player.
 */
public class MSAudioPlayer {

    private static final String TAG = "MSAudioPlayer";

    /**
     * Building the object is what shows the sheet; nothing is kept on this instance, so the sheet
     * lives on in fragmentManager under TAG.
     */
    public MSAudioPlayer(Activity activity, String fileProviderAuthority, boolean allowShare, FragmentManager fragmentManager, String filePath, int startPosition) {
        PlayerSheet.newInstance(fileProviderAuthority, allowShare, filePath, startPosition).show(fragmentManager, TAG);
    }

    /**
     * The sheet keeps its arguments in a Bundle, so it can be recreated by the FragmentManager.
     */
    public static class PlayerSheet extends BottomSheetDialogFragment {
        /**
         * Bundle keys for the four newInstance values, read back with requireArguments() where
         * needed so they survive the sheet being recreated.
         */
        private static final String ARG_AUTHORITY = "ARG_AUTHORITY";
        private static final String ARG_ALLOW_SHARE = "ARG_ALLOW_SHARE";
        private static final String ARG_FILE_PATH = "ARG_FILE_PATH";
        private static final String ARG_START_POSITION = "ARG_START_POSITION";
        private static final long PROGRESS_INTERVAL = 250;

        /**
         * Bound to the main looper so the progress Runnable may touch the views.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Null before onViewCreated and after releasePlayer; togglePlay, showTime and the seek
         * listener check it before use.
         */
        private MediaPlayer mediaPlayer;
        private ImageView ivPlay;
        private SeekBar seekBar;
        private TextView tvTime;

        /**
         * Refreshes the UI from the player's position and reposts itself; once releasePlayer sets
         * mediaPlayer to null, the next run does nothing and the loop ends.
         */
        private final Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    showTime(mediaPlayer.getCurrentPosition());
                    handler.postDelayed(this, PROGRESS_INTERVAL);
                }
            }
        };

        /**
         * Values go into the arguments Bundle rather than fields, so a recreated sheet gets the
         * same file, start position and share setting.
         */
        public static PlayerSheet newInstance(String authority, boolean allowShare, String filePath, int startPosition) {
            Bundle args = new Bundle();
            args.putString(ARG_AUTHORITY, authority);
            args.putBoolean(ARG_ALLOW_SHARE, allowShare);
            args.putString(ARG_FILE_PATH, filePath);
            args.putInt(ARG_START_POSITION, startPosition);
            PlayerSheet sheet = new PlayerSheet();
            sheet.setArguments(args);
            return sheet;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            Context context = requireContext();
            int padding = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(padding, padding, padding, padding);

            ivPlay = new ImageView(context);
            ivPlay.setImageResource(android.R.drawable.ic_media_play);
            ivPlay.setOnClickListener(v -> togglePlay());
            root.addView(ivPlay, new LinearLayout.LayoutParams(dp(40), dp(40)));

            seekBar = new SeekBar(context);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // setProgress from progressUpdater also lands here with fromUser false; only
                    // user drags seek the player, otherwise every tick would seek to where it
                    // already is.
                    if (fromUser && mediaPlayer != null) {
                        mediaPlayer.seekTo(progress);
                        showTime(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            // Width 0 with weight 1 lets the seek bar take all space left by the icons and time
            // label.
            root.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            tvTime = new TextView(context);
            root.addView(tvTime, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (requireArguments().getBoolean(ARG_ALLOW_SHARE)) {
                ImageView ivShare = new ImageView(context);
                ivShare.setImageResource(android.R.drawable.ic_menu_share);
                ivShare.setOnClickListener(v -> shareFile());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(40), dp(40));
                params.setMarginStart(dp(8));
                root.addView(ivShare, params);
            }
            return root;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(requireArguments().getString(ARG_FILE_PATH));
                // prepare() runs synchronously, so getDuration() is valid right after and sets the
                // seek bar's range in ms.
                mediaPlayer.prepare();
                seekBar.setMax(mediaPlayer.getDuration());
                // Applied before playback begins, so togglePlay starts from here, e.g. 30000
                // starts at 00:30.
                mediaPlayer.seekTo(requireArguments().getInt(ARG_START_POSITION));
                // At the end the loop stops, the button shows play again and player and UI rewind
                // to 0, so the next press replays from the start.
                mediaPlayer.setOnCompletionListener(mp -> {
                    handler.removeCallbacks(progressUpdater);
                    ivPlay.setImageResource(android.R.drawable.ic_media_play);
                    mp.seekTo(0);
                    seekBar.setProgress(0);
                    showTime(0);
                });
                showTime(mediaPlayer.getCurrentPosition());
                // The new player is not playing, so togglePlay takes its start branch and playback
                // begins on opening.
                togglePlay();
            } catch (Exception e) {
                // A failure opening or preparing the file frees the half-built player and closes
                // the sheet; dismissAllowingStateLoss does not throw if state was already saved.
                MISACommon.handleException(e);
                releasePlayer();
                dismissAllowingStateLoss();
            }
        }

        /**
         * The icon always shows the action the next press will take.
         */
        private void togglePlay() {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                handler.removeCallbacks(progressUpdater);
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
            } else {
                mediaPlayer.start();
                // post runs the updater at once, then it reposts itself every PROGRESS_INTERVAL.
                handler.post(progressUpdater);
                ivPlay.setImageResource(android.R.drawable.ic_media_pause);
            }
        }

        private void shareFile() {
            try {
                // FileProvider turns the path into a content URI under the authority; a file
                // outside the provider's configured paths makes it throw, which the catch below
                // logs.
                Uri uri = FileProvider.getUriForFile(requireContext(), requireArguments().getString(ARG_AUTHORITY),
                        new File(requireArguments().getString(ARG_FILE_PATH)));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("audio/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the app chosen in the chooser read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, ""));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        private void showTime(int positionMs) {
            // Position over total, e.g. 65000 of 125000 ms gives "01:05 / 02:05"; with no player
            // the total reads 00:00.
            tvTime.setText(String.format(Locale.getDefault(), "%s / %s", formatTime(positionMs),
                    formatTime(mediaPlayer != null ? mediaPlayer.getDuration() : 0)));
        }

        private static String formatTime(int ms) {
            // Milliseconds truncate to whole seconds and minutes are not wrapped into hours, so
            // 3725000 ms gives "62:05".
            int seconds = ms / 1000;
            return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
        }

        private int dp(int value) {
            // Converts dp to px with the screen density and truncates, e.g. 16 dp at density 2.5
            // gives 40 px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }

        private void releasePlayer() {
            // Can run repeatedly: after the first call the null check leaves only the callback
            // removal.
            handler.removeCallbacks(progressUpdater);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            releasePlayer();
            super.onDismiss(dialog);
        }

        @Override
        public void onDestroyView() {
            // Also covers the view going away without a dismiss; if onDismiss already released,
            // this does nothing more.
            releasePlayer();
            super.onDestroyView();
        }
    }
}
