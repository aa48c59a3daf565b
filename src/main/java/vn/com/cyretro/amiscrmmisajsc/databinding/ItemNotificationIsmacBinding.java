/*
 * Binds an icon-based notification row. bind takes the root as itemNotification, looks up the
 * icon, content container, date and title by id, and returns a holder of final references to them.
 * Either inflate method creates the tree from the layout resource and forwards it to bind. The ids
 * mix camelCase and snake_case entries; each must match the layout exactly or bind throws a
 * NullPointerException naming the missing one.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemNotificationIsmacBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Alias of rootView; both fields hold the same cast root.
     */
    @NonNull
    public final RelativeLayout itemNotification;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    private ItemNotificationIsmacBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemNotification, @NonNull ImageView ivIcon,
            @NonNull RelativeLayout rlContent, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.itemNotification = itemNotification;
        this.ivIcon = ivIcon;
        this.rlContent = rlContent;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationIsmacBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached; the caller places getRoot in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationIsmacBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that inflate returns the row's root for bind.
        // Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_notification_ismac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationIsmacBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-view error.
            RelativeLayout itemNotification = (RelativeLayout) rootView;

            // ivIcon and rlContent are camelCase ids, unlike tv_date and tv_title below.
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rlContent;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null views.
            return new ItemNotificationIsmacBinding((RelativeLayout) rootView, itemNotification,
                    ivIcon, rlContent, tvDate, tvTitle);
        }
        // e.g. a missing rlContent reports "Missing required view with ID:
        // vn.com.cyretro.amiscrmmisajsc:id/rlContent".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
