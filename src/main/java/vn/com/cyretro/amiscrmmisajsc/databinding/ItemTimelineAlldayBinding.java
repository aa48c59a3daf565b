/*
 * Binds the item_timeline_allday layout, whose root is a LinearLayout holding one text view, to
 * typed fields so callers avoid repeated lookups. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. Each instance therefore holds the text view that
 * bind found under the root.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemTimelineAlldayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEventName;

    private ItemTimelineAlldayBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvEventName) {
        this.rootView = rootView;
        this.tvEventName = tvEventName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimelineAlldayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimelineAlldayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done in the next step by hand, so when attachToParent is true the parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_timeline_allday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding comes from bind, so a layout that lacks tvEventName fails here with
        // the exception described there.
        return bind(root);
    }

    @NonNull
    public static ItemTimelineAlldayBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was not found.
        missingId: {
            id = R.id.tvEventName;
            TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
            if (tvEventName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
            return new ItemTimelineAlldayBinding((LinearLayout) rootView, tvEventName);
        }
        // This is reached only through the break. getResourceName turns the int id into its
        // package:type/entry name, so the message names the missing view rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
