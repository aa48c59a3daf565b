/*
 * Binds an order detail row whose root is a LinearLayoutCompat holding five CommonTextView fields.
 * bind looks up tvField1 to tvField5 in that order, casts the root and passes everything to the
 * private constructor. inflate builds the tree from the layout first. The first id that is not
 * found is reported by name in a NullPointerException, and bind never returns a partial binding.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;

public final class ItemOrderDetailBinding implements ViewBinding {
    /**
     * Typed LinearLayoutCompat, so getRoot returns that type and the cast in bind requires that
     * class in the layout.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * All five fields share one type; the layout must declare CommonTextView or a subclass for
     * each, or its typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CommonTextView tvField1;

    @NonNull
    public final CommonTextView tvField2;

    @NonNull
    public final CommonTextView tvField3;

    @NonNull
    public final CommonTextView tvField4;

    @NonNull
    public final CommonTextView tvField5;

    private ItemOrderDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonTextView tvField1, @NonNull CommonTextView tvField2,
            @NonNull CommonTextView tvField3, @NonNull CommonTextView tvField4,
            @NonNull CommonTextView tvField5) {
        this.rootView = rootView;
        this.tvField1 = tvField1;
        this.tvField2 = tvField2;
        this.tvField3 = tvField3;
        this.tvField4 = tvField4;
        this.tvField5 = tvField5;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root; the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that inflate returns the row root for bind. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        // The checks stop at the first gap; for example, if only tvField3 and tvField5 are absent,
        // the message names tvField3.
        missingId: {
            id = R.id.tvField1;
            CommonTextView tvField1 = ViewBindings.findChildViewById(rootView, id);
            if (tvField1 == null) {
                break missingId;
            }

            id = R.id.tvField2;
            CommonTextView tvField2 = ViewBindings.findChildViewById(rootView, id);
            if (tvField2 == null) {
                break missingId;
            }

            id = R.id.tvField3;
            CommonTextView tvField3 = ViewBindings.findChildViewById(rootView, id);
            if (tvField3 == null) {
                break missingId;
            }

            id = R.id.tvField4;
            CommonTextView tvField4 = ViewBindings.findChildViewById(rootView, id);
            if (tvField4 == null) {
                break missingId;
            }

            id = R.id.tvField5;
            CommonTextView tvField5 = ViewBindings.findChildViewById(rootView, id);
            if (tvField5 == null) {
                break missingId;
            }

            // Reached only after all five lookups returned views.
            return new ItemOrderDetailBinding((LinearLayoutCompat) rootView, tvField1, tvField2,
                    tvField3, tvField4, tvField5);
        }
        // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
        // rather than the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
