/*
 * Binds the fragment_user_info layout: a RelativeLayout root holding a toolbar with a back icon
 * and title, a RecyclerView, and a shimmer container. Every instance is created through bind,
 * either called directly on an existing view or reached through the inflate overloads. bind
 * refuses to build the object unless all six children are present.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentUserInfoBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rcvItem;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;
    @NonNull
    public final RelativeLayout toolbar;
    /**
     * Typed as the app's BaseToolBarTextView, so the view found under tvTitle must be that class
     * or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final BaseToolBarTextView tvTitle;
    @NonNull
    public final LinearLayoutCompat viewShimmer;
    @NonNull
    private final RelativeLayout rootView;

    private FragmentUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rcvItem, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull RelativeLayout toolbar, @NonNull BaseToolBarTextView tvTitle, @NonNull LinearLayoutCompat viewShimmer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rcvItem = rcvItem;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewShimmer = viewShimmer;
    }

    /**
     * Lookups run from ivBack to viewShimmer; the first null ends the chain and falls through to
     * the exception, with id still holding that view's id.
     */
    @NonNull
    public static FragmentUserInfoBinding bind(@NonNull View view) {
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.rcvItem;
            RecyclerView rcvItem = ViewBindings.findChildViewById(view, id);
            if (rcvItem != null) {
                id = R.id.shimmerFrameLayout;
                ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(view, id);
                if (shimmerFrameLayout != null) {
                    id = R.id.toolbar;
                    RelativeLayout toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        id = R.id.tvTitle;
                        BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            id = R.id.viewShimmer;
                            LinearLayoutCompat viewShimmer = ViewBindings.findChildViewById(view, id);
                            if (viewShimmer != null) {
                                // The root cast comes last, after every child lookup has
                                // succeeded.
                                return new FragmentUserInfoBinding((RelativeLayout)view, ivBack, rcvItem, shimmerFrameLayout, toolbar, tvTitle, viewShimmer);
                            }
                        }
                    }
                }
            }
        }

        // Converts the failing numeric id to its resource name so the NullPointerException says
        // which view is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws from addView; with false, the parent is used
     * only for the root's layout params during inflation.
     */
    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Returns the RelativeLayout root passed to the constructor.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
