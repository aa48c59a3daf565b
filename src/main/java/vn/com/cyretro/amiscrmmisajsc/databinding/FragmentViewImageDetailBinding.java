/*
 * Gives typed access to the fragment_view_image_detail layout: back and share icons, three
 * RelativeLayout containers, and a TouchImageView from the app's own image package. Both inflate
 * overloads inflate the layout and hand the root to bind. bind requires each child to be present
 * by id and the root to be a RelativeLayout.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.TouchImageView;

public final class FragmentViewImageDetailBinding implements ViewBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final RelativeLayout rlCancel;
    @NonNull
    public final RelativeLayout rlControl;
    @NonNull
    public final RelativeLayout rlShare;
    /**
     * Declared as the app's TouchImageView, so bind's lookup of tiv_image must return that type.
     */
    @NonNull
    public final TouchImageView tivImage;
    @NonNull
    private final RelativeLayout rootView;

    private FragmentViewImageDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgShare, @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlControl, @NonNull RelativeLayout rlShare, @NonNull TouchImageView tivImage) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgShare = imgShare;
        this.rlCancel = rlCancel;
        this.rlControl = rlControl;
        this.rlShare = rlShare;
        this.tivImage = tivImage;
    }

    /**
     * Ids written with underscores, such as img_back, are stored in camelCase fields such as
     * imgBack; lookups stop at the first missing child.
     */
    @NonNull
    public static FragmentViewImageDetailBinding bind(@NonNull View view) {
        int id = R.id.img_back;
        ImageView imgBack = ViewBindings.findChildViewById(view, id);
        if (imgBack != null) {
            id = R.id.img_share;
            ImageView imgShare = ViewBindings.findChildViewById(view, id);
            if (imgShare != null) {
                id = R.id.rl_cancel;
                RelativeLayout rlCancel = ViewBindings.findChildViewById(view, id);
                if (rlCancel != null) {
                    id = R.id.rl_control;
                    RelativeLayout rlControl = ViewBindings.findChildViewById(view, id);
                    if (rlControl != null) {
                        id = R.id.rl_share;
                        RelativeLayout rlShare = ViewBindings.findChildViewById(view, id);
                        if (rlShare != null) {
                            id = R.id.tiv_image;
                            TouchImageView tivImage = ViewBindings.findChildViewById(view, id);
                            if (tivImage != null) {
                                return new FragmentViewImageDetailBinding((RelativeLayout)view, imgBack, imgShare, rlCancel, rlControl, rlShare, tivImage);
                            }
                        }
                    }
                }
            }
        }

        // id is the lookup that failed, so the message points at the first absent view in order.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentViewImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and then calling addView still attaches the view, while
     * letting bind receive the new root itself rather than the parent that inflate would otherwise
     * return.
     */
    @NonNull
    public static FragmentViewImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_image_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
