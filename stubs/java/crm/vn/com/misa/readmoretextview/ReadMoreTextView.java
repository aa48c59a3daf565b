// Stand-in for the ReadMoreTextView widget fork (not served here): long text is shown on its first lines,
// ending in an ellipsis, and a tap shows all of it (a second tap folds it again). The text itself is left
// whole, so getText() always returns all of it.
package crm.vn.com.misa.readmoretextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 4;
    private boolean expanded;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public boolean performClick() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        return super.performClick();
    }
}
