/*
 * Shows a list of ContentCommon pieces as one text in a single TextView. setData stores the list
 * and picks a path. If any piece is clickable or Money, setTextWithMultiData joins the names into
 * one SpannableString with a ClickableSpan per piece; each span colours its piece at draw time and
 * forwards taps to spanListener. Otherwise the whole view gets one colour, several pieces are
 * merged into one, and highlightTerm bolds the first search match. The isRight flag, read once
 * from XML in initView, makes both paths right-align the text on one line.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

/**
 * custom view
 * Lớp CommonTextView
 */
public class CommonTextView extends TextView {
    /**
     * Read only in initView; it stays false when the view is built without attributes.
     */
    private boolean isRight;
    /**
     * Replaced on each setData call; needSpan and setTextWithMultiData read the current value.
     */
    private ArrayList<ContentCommon> listData;
    private Context context;
    /**
     * Read at tap time, so it may be set before or after setData.
     */
    private CommonTextViewSpanListener spanListener;

    public CommonTextView(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    /**
     * set in đậm cho chữ được tìm kiếm
     *
     * @param textToHighlight
     * @param search
     * @return
     */
    private Spannable highlightTerm(String textToHighlight, String search) {
        if (search != null) {
            if (!search.isEmpty()) {
                // ignore case
                int startIndex = textToHighlight.toLowerCase().indexOf(search.toLowerCase());
                int len = search.length();
                int endIndex = startIndex + len;

                if (startIndex != -1) {
                    Spannable highlighted = new SpannableString(textToHighlight);
                    // A single empty state set matches every view state, so the span colour is
                    // black in any state.
                    ColorStateList blackColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
                    // A null family and a size of -1 keep the TextView's own font and text size;
                    // only style and colour change.
                    TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blackColor, null);
                    highlighted.setSpan(highlightSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return highlighted;
                }
            }
        }

        // A null or empty search, or no match, returns the text with no spans.
        return new SpannableString(textToHighlight);
    }

    // init view
    private void initView(AttributeSet attrs) {

        if (attrs != null) {
            try {
                // Index 0 of the CommonTextView styleable is the boolean stored in isRight,
                // default false.
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTextView);

                this.isRight = typedArray.getBoolean(0, false);
                typedArray.recycle();

            } catch (Exception ex) {

                MISACommon.handleException(ex);
            }
        }
    }

    // kiem tra co onClick hay khong.
    private boolean needSpan() {
        try {
            // Returns true at the first Email, Mobile or Money piece. An exception, such as from a
            // null list, is handled and yields false.
            for (ContentCommon topicEntity : listData) {
                if (topicEntity.canClick() || topicEntity.getTypeControl() == TypeControl.Money) {
                    return true;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        return false;
    }

    /*
     * set view nếu có nhiều dữ liệu cần show
     */
    private void setTextWithMultiData() {
        try {
            // The pieces are joined without separators, so each name must carry its own spacing.
            String text = "";
            for (ContentCommon topic : listData) {
                text += topic.getName();
            }
            SpannableString span = new SpannableString(text);
            // The spans capture this list, so a later setData with a new list does not change what
            // existing spans draw or report.
            final ArrayList<ContentCommon> spanData = listData;
            // start is the total length of the earlier names. Example: names "To: ", "mail" and
            // "!" give the text "To: mail!"; position 1 spans 4 to 8 and position 2 spans 8 to 9.
            // The spans never overlap, so the backward order does not change the result.
            for (int position = listData.size() - 1; position >= 0; position--) {
                int start = 0;
                for (int i = 0; i < position; i++) {
                    start += listData.get(i).getName().length();
                }

                final int finalPosition = position;

                // Every piece gets a span, not only Email or Mobile pieces, so a tap on any piece
                // reaches spanListener.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            // This is called before the listener runs.
                            MISACommon.disableView(widget);
                            if (spanListener != null) {
                                spanListener.onClickSpan(widget, spanData.get(finalPosition));
                            }
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Drops the link underline that ClickableSpan's default draw state adds.
                        ds.setUnderlineText(false);

                        ContentCommon topic = spanData.get(finalPosition);

                        switch (topic.getTypeControl()) {
                            case TypeControl.Email:
                            case TypeControl.Mobile:
                                ds.setTypeface(Typeface.DEFAULT);
                                // The theme index comes from the cached setting (default 0) and is
                                // read on each draw, so a changed setting shows on the next
                                // redraw.
                                int colorCache = CacheSetting.getInstance().getInt(
                                        "CHANGE THEME APP SETTING ", 0);
                                ds.setColor(
                                        ThemeColorEvent.changeThemeResource(MSApplication.ApplicationHolder.application,
                                                colorCache));
                                break;
                            case TypeControl.Money:
                                // Money starts in primary. Only a SaleOrderAmount field with both
                                // amounts set can turn click_able, and only when the amounts are
                                // equal and the balance is not 0.
                                ds.setColor(context.getResources().getColor(R.color.primary));

                                if (topic.getFieldName().equalsIgnoreCase(EFieldName.SaleOrderAmount.name())) {
                                    if (topic.getBalanceReceiptAmount() != null && topic.getSaleOrderAmount() != null) {
                                        if (topic.getBalanceReceiptAmount() == 0) {
                                            ds.setColor(context.getResources().getColor(R.color.primary));
                                        }
                                        else if(topic.getSaleOrderAmount().doubleValue() == topic.getBalanceReceiptAmount().doubleValue())
                                        {
                                            ds.setColor(context.getResources().getColor(R.color.click_able));
                                        }
                                        else if(topic.getSaleOrderAmount()> topic.getBalanceReceiptAmount()){
                                            ds.setColor(context.getResources().getColor(R.color.primary));
                                        }
                                    }
                                }
                                break;
                            default:
                                ds.setTypeface(Typeface.DEFAULT);
                                // Pieces that are neither clickable nor Money differ only by
                                // isFirstText: primary for the first text, secondary otherwise.
                                if (spanData.get(finalPosition).isFirstText()) {
                                    ds.setColor(context.getResources().getColor(R.color.primary));
                                } else {
                                    ds.setColor(context.getResources().getColor(R.color.secondary));
                                }
                                break;
                        }
                    }
                };
                span.setSpan(clickableSpan, start, start + listData.get(position).getName().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Stops LinkMovementMethod from painting a highlight behind a tapped span.
            setHighlightColor(Color.TRANSPARENT);
            if (isRight) {
                // A width of 0 with weight 0.6 assumes the parent is a LinearLayout that shares
                // its width by weight.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
                setLayoutParams(layoutParams);
            }
            // The ClickableSpans need this to receive taps; without it the text shows but taps do
            // nothing.
            setMovementMethod(LinkMovementMethod.getInstance());
            setText(span);

            if (isRight) {
                // The line count is only known after layout, so the check waits for the first
                // pre-draw and removes the listener at once so that it runs only once.
                getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        int countLines = getLineCount();
                        // Text that wraps is cut to one line with an ellipsis at the end; text
                        // that fits is pushed to the right edge.
                        if (countLines > 1) {
                            setGravity(Gravity.NO_GRAVITY);
                            setSingleLine(true);
                            setEllipsize(TextUtils.TruncateAt.END);
                        } else {
                            setGravity(Gravity.END);
                            setSingleLine(false);
                            setLines(1);
                        }
                        // Returning true lets the current draw go ahead.
                        return true;
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * set nội dung khi không cần click
     *
     * @param topic
     */
    private void setTextWithOnlyData(ContentCommon topic, String searchKey) {
        try {
            // Money pieces take primary; other types take primary or secondary by isFirstText.
            switch (topic.getTypeControl()) {
                case TypeControl.Money:
                    setTypeface(Typeface.DEFAULT);
                    setTextColor(context.getResources().getColor(R.color.primary));
                    break;
                default:
                    setTypeface(Typeface.DEFAULT);
                    if (topic.isFirstText()) {
                        setTextColor(context.getResources().getColor(R.color.primary));
                    } else {
                        setTextColor(context.getResources().getColor(R.color.secondary));
                    }
                    break;
            }
            // Here equality is checked before the zero case, so amounts of 0 and 0 give
            // click_able, whereas the span path gives primary. A balance of 0, or a sale amount
            // larger than the balance, gives primary; anything else keeps the colour chosen above.
            if (topic.getFieldName() != null && topic.getFieldName().equalsIgnoreCase(EFieldName.SaleOrderAmount.name())) {
                if (topic.getSaleOrderAmount() != null && topic.getBalanceReceiptAmount() != null) {
                    if (topic.getSaleOrderAmount().doubleValue() == topic.getBalanceReceiptAmount().doubleValue()) {
                        setTextColor(context.getResources().getColor(R.color.click_able));
                    }
                    else if (topic.getBalanceReceiptAmount() == 0) {
                        setTextColor(context.getResources().getColor(R.color.primary));
                    }
                    else if(topic.getSaleOrderAmount()> topic.getBalanceReceiptAmount()){
                        setTextColor(context.getResources().getColor(R.color.primary));
                    }
                }
            }

            if (isRight) {
                // Wraps content and right-aligns on one line, unlike the weighted width used on
                // the span path.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                setLayoutParams(layoutParams);
                setGravity(Gravity.END);
                setSingleLine(false);
                setLines(1);
            }
            setText(highlightTerm(topic.getName(), searchKey));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * set nội dung cho view
     *
     * @param contents list nội dung
     * @param searchKey nội dung tìm kiếm tùy loại view
     */
    public void setData(ArrayList<ContentCommon> contents, String searchKey) {
        try {
            this.listData = contents;
            // A null or empty list returns early and leaves the previous text and colour in place.
            if (listData == null || listData.isEmpty()) {
                return;
            }
            if (needSpan()) {
                setTextWithMultiData();
            } else {
                // Turns off clicks on the whole view, since no piece on this path needs them.
                setClickable(false);
                if (listData.size() == 1) {
                    setTextWithOnlyData(listData.get(0), searchKey);
                } else {
                    // The merged piece keeps the type and isFirstText of the last piece, since
                    // each loop pass overwrites them. It has no field name or amounts, so the
                    // SaleOrderAmount override never applies. Example: ("A", first) and ("B", not
                    // first) give the text "AB" in secondary.
                    ContentCommon topic = new ContentCommon();// số lượng ngắn, đơn sắc
                    String text = "";
                    for (ContentCommon t : listData) {
                        if (topic.getTypeControl() != t.getTypeControl()) {
                            topic.setTypeControl(t.getTypeControl());
                        }
                        topic.setFirstText(t.isFirstText());
                        text += t.getName();
                    }
                    topic.setName(text);
                    setTextWithOnlyData(topic, searchKey);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public CommonTextViewSpanListener getSpanListener() {
        return spanListener;
    }

    public void setSpanListener(CommonTextViewSpanListener spanListener) {
        this.spanListener = spanListener;
    }

    /**
     * Lớp CommonTextViewSpanListener
     */
    public interface CommonTextViewSpanListener {
        /**
         * topic is the piece under the tapped span, taken from the list captured when the spans
         * were built.
         */
        void onClickSpan(View view, ContentCommon topic);
    }
}
