/*
 * Callback that receives the tapped view and its ContentCommon piece.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext;

import android.view.View;

/**
 * Lớp TextTopicClickListener
 */
public interface TextTopicClickListener {
    void onTopicClick(View view, ContentCommon topic);
}
