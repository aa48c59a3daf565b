/*
 * Binds the notification row layout. inflate builds the tree and hands it to bind, which collects
 * the avatar and status images, the avatar container and the date and title text views. It then
 * wraps them, together with the root, in a holder of final references. itemNotification is not
 * looked up like the other children: bind reuses the root view for it, so that field and getRoot
 * return the same object. A missing child stops bind with a NullPointerException that names its
 * id.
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
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * CircleImageView comes from the app's customview package; the layout must declare that class
     * or a subclass under im_avatar, or the typed assignment in bind fails.
     */
    @NonNull
    public final CircleImageView imAvatar;

    @NonNull
    public final CircleImageView imStatus;

    /**
     * Same object as rootView, assigned from the root in bind rather than found among its
     * children.
     */
    @NonNull
    public final RelativeLayout itemNotification;

    @NonNull
    public final RelativeLayout rlAvatar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    private ItemNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView imAvatar, @NonNull CircleImageView imStatus,
            @NonNull RelativeLayout itemNotification, @NonNull RelativeLayout rlAvatar,
            @NonNull TextView tvDate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imAvatar = imAvatar;
        this.imStatus = imStatus;
        this.itemNotification = itemNotification;
        this.rlAvatar = rlAvatar;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root stays detached; the caller adds getRoot to a container when needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root itself for bind. When
        // attachToParent is true the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        // Checks run in the order im_avatar, im_status, rl_avatar, tv_date, tv_title, and the
        // first null decides the reported id.
        missingId: {
            id = R.id.im_avatar;
            CircleImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imAvatar == null) {
                break missingId;
            }

            id = R.id.im_status;
            CircleImageView imStatus = ViewBindings.findChildViewById(rootView, id);
            if (imStatus == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException once both
            // image lookups have succeeded.
            RelativeLayout itemNotification = (RelativeLayout) rootView;

            id = R.id.rl_avatar;
            RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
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

            // rootView and itemNotification are passed as the same reference.
            return new ItemNotificationBinding((RelativeLayout) rootView, imAvatar, imStatus,
                    itemNotification, rlAvatar, tvDate, tvTitle);
        }
        // Turns the numeric id into its full resource name, e.g. a missing tv_date gives
        // "vn.com.cyretro.amiscrmmisajsc:id/tv_date" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
