/*
 * Binds the item_toggle layout to typed fields for its three line views, its text view and its
 * RelativeLayout root. inflate delegates to bind, and bind runs the lookups in a fixed order. It
 * stops at the first child that cannot be found and throws with that child's resource name. The
 * rlToggle field is not looked up: it is the root itself, so it and getRoot() return the same
 * object.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemToggleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final View lineBot;

    @NonNull
    public final View lineTop;

    /**
     * Holds the same RelativeLayout as rootView, assigned from the root in bind rather than found
     * by id.
     */
    @NonNull
    public final RelativeLayout rlToggle;

    @NonNull
    public final TextView tvName;

    private ItemToggleBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull View lineBot, @NonNull View lineTop, @NonNull RelativeLayout rlToggle,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.line = line;
        this.lineBot = lineBot;
        this.lineTop = lineTop;
        this.rlToggle = rlToggle;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToggleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false but a parent lets the inflater apply the parent's layout
        // params. The manual addView then requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToggleBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // The order of the checks below decides which id is reported when several children are
        // missing. For example, if both line_bot and tv_name are absent, only line_bot is named.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_bot;
            View lineBot = ViewBindings.findChildViewById(rootView, id);
            if (lineBot == null) {
                break missingId;
            }

            id = R.id.line_top;
            View lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            // No lookup or null check is needed here, because the root was passed in. The cast
            // throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlToggle = (RelativeLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as rlToggle.
            return new ItemToggleBinding((RelativeLayout) rootView, line, lineBot, lineTop, rlToggle,
                    tvName);
        }
        // id still holds the last value assigned before the break, so the message reports exactly
        // the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
