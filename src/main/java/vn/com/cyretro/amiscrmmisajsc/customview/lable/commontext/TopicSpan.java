/*
 * A clickable span tied to one ContentCommon piece: a tap hands the piece to a
 * TextTopicClickListener, and drawing colours it by type. Clickable pieces use the theme colour
 * cached at construction, and Money is bold primary. Every other piece is primary when it is the
 * first text and secondary otherwise.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

/**
 * custom view
 * Lớp TopicSpan
 */
public class TopicSpan extends ClickableSpan {
    public ContentCommon topic;
    private Resources resources;
    private TextTopicClickListener topicClickListener;
    private StyleSpan boldSpan;
    private  int colorCache;

    /**
     * init variable
     * @param topic
     * @param resources
     * @param topicClickListener
     */
    public TopicSpan(ContentCommon topic, Resources resources, TextTopicClickListener topicClickListener) {
        this.topic = topic;
        this.resources = resources;
        this.topicClickListener = topicClickListener;
        // Read once here with default 0, so a span keeps the theme colour from the time it was
        // built.
        colorCache = CacheSetting.getInstance().getInt(
                "CHANGE THEME APP SETTING ", 0);

    }

    // sự kiện onClick
    @Override
    public void onClick(View widget) {
        // With no listener, a tap does nothing.
        if (topicClickListener != null) {
            topicClickListener.onTopicClick(widget, topic);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super applies the link colour and underline first; the lines below replace both.
        super.updateDrawState(ds);
        ds.setTypeface(Typeface.DEFAULT);
        ds.setUnderlineText(false);
        if (topic.canClick()) {
            ds.setColor(ThemeColorEvent.changeThemeResource(MSApplication.ApplicationHolder.application,
                    colorCache));
        } else if (topic.getTypeControl() == TypeControl.Money) {
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setColor(resources.getColor(R.color.primary));
        } else if(topic.getTypeControl() == -1){
            if (topic.isFirstText()) {
                ds.setColor(resources.getColor(R.color.primary));
            }
            else {
                ds.setColor(resources.getColor(R.color.secondary));
            }
        } else {
            if (topic.isFirstText()) {
                ds.setColor(resources.getColor(R.color.primary));
            } else {
                ds.setColor(resources.getColor(R.color.secondary));
            }
        }
    }
}
