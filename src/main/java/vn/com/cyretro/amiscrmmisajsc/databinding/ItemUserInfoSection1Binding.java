/*
 * Binds the item_user_info_section1 layout, a RelativeLayout with two image views, three text
 * views and a divider, to typed fields. inflate inflates the layout and passes the root to bind.
 * bind resolves the children in a fixed order and throws on the first missing one. The names are
 * easy to confuse here. The private rootLayout, returned by getRoot, and the public rootView field
 * both hold the root passed to bind, so they are the same object. Neither one is found by id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemUserInfoSection1Binding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view as the public rootView field below.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivShowMore;

    /**
     * Not a child lookup: bind fills this with the root itself, so code that changes rootView
     * changes getRoot().
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvTitleCenter;

    @NonNull
    public final TextView tvTitleEnd;

    @NonNull
    public final TextView tvTitleStart;

    @NonNull
    public final View viewDivider;

    private ItemUserInfoSection1Binding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivShowMore,
            @NonNull RelativeLayout rootView, @NonNull TextView tvTitleCenter,
            @NonNull TextView tvTitleEnd, @NonNull TextView tvTitleStart,
            @NonNull View viewDivider) {
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.ivShowMore = ivShowMore;
        this.rootView = rootView;
        this.tvTitleCenter = tvTitleCenter;
        this.tvTitleEnd = tvTitleEnd;
        this.tvTitleStart = tvTitleStart;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemUserInfoSection1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserInfoSection1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. With attachToParent true the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_user_info_section1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserInfoSection1Binding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // The order is ivIcon, ivShowMore, tvTitleCenter, tvTitleEnd, tvTitleStart, viewDivider.
        // The first id in this order that is absent is the one reported.
        missingId: {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivShowMore;
            AppCompatImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
            if (ivShowMore == null) {
                break missingId;
            }

            // The bind parameter is itself named rootView, unlike the field. This local is that
            // same view cast to RelativeLayout, and the cast throws ClassCastException on any
            // other root type.
            RelativeLayout rootViewLayout = (RelativeLayout) rootView;

            id = R.id.tvTitleCenter;
            TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCenter == null) {
                break missingId;
            }

            id = R.id.tvTitleEnd;
            TextView tvTitleEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEnd == null) {
                break missingId;
            }

            id = R.id.tvTitleStart;
            TextView tvTitleStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleStart == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The first argument and rootViewLayout are the same view. They become rootLayout and
            // the public rootView.
            return new ItemUserInfoSection1Binding((RelativeLayout) rootView, ivIcon, ivShowMore,
                    rootViewLayout, tvTitleCenter, tvTitleEnd, tvTitleStart, viewDivider);
        }
        // For example, if tvTitleEnd is absent, id equals R.id.tvTitleEnd at the break. The
        // message then names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
