package vn.com.cyretro.amiscrmmisajsc.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * @Class Name : Preview
 * @Description : Reads a web page's title and preview image (og:title / og:image, else the page
 * title) for a shared link. The page is fetched on a background thread and onDataReady is called
 * on that thread, also when the page could not be read (title and image then stay null).
 */
public class Preview extends LinearLayout {

    private static final int TIMEOUT_MS = 15000;

    private PreviewListener listener;
    private String link;
    private String title;
    private String imageLink;
    private int generation;

    public Preview(Context context) {
        super(context);
    }

    public Preview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface PreviewListener {
        /**
         * status is the flag given to setData.
         */
        void onDataReady(Preview preview, boolean status);

        /**
         * The link could not be read; onDataReady still follows, with no title or image.
         */
        void onError(String message, boolean status);
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    /**
     * Starts reading link; the results of an earlier call are cleared first.
     */
    public void setData(String link, boolean status) {
        final int current;
        synchronized (this) {
            current = ++generation;
            this.link = link;
            this.title = null;
            this.imageLink = null;
        }
        new Thread(() -> {
            try {
                Document document = Jsoup.connect(link).timeout(TIMEOUT_MS).get();
                String newTitle = metaContent(document, "og:title");
                if (MISACommon.isNullOrEmpty(newTitle)) {
                    newTitle = MISACommon.isNullOrEmpty(document.title()) ? null : document.title();
                }
                Element image = document.select("meta[property=og:image]").first();
                String imageUrl = image == null ? "" : image.absUrl("content");
                synchronized (Preview.this) {
                    if (current == generation) {
                        title = newTitle;
                        imageLink = imageUrl.isEmpty() ? null : imageUrl;
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
                if (listener != null) {
                    listener.onError(e.getMessage(), status);
                }
            }
            if (listener != null) {
                listener.onDataReady(Preview.this, status);
            }
        }).start();
    }

    private static String metaContent(Document document, String property) {
        Element element = document.select("meta[property=" + property + "]").first();
        return element == null ? null : element.attr("content");
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }
}
