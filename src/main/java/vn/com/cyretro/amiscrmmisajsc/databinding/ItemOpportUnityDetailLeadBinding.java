/*
 * Binds a row built around a Material text input and an image. bind resolves the edit text, the
 * image and the input layout by id, reuses the root as layoutOpport, and returns a holder of final
 * references. The inflate methods create the tree from the layout and pass it to bind. A missing
 * id ends bind with a NullPointerException naming that id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemOpportUnityDetailLeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * edt_input is checked before til_input, so if both are missing the error names edt_input.
     */
    @NonNull
    public final TextInputEditText edtInput;

    @NonNull
    public final ImageView ivEvent;

    /**
     * Same object as rootView; bind assigns the cast root rather than searching for it.
     */
    @NonNull
    public final RelativeLayout layoutOpport;

    @NonNull
    public final TextInputLayout tilInput;

    private ItemOpportUnityDetailLeadBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputEditText edtInput, @NonNull ImageView ivEvent,
            @NonNull RelativeLayout layoutOpport, @NonNull TextInputLayout tilInput) {
        this.rootView = rootView;
        this.edtInput = edtInput;
        this.ivEvent = ivEvent;
        this.layoutOpport = layoutOpport;
        this.tilInput = tilInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpportUnityDetailLeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpportUnityDetailLeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that inflate returns the row root. If attachToParent is true,
        // parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.item_opport_unity_detail_lead, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpportUnityDetailLeadBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.edt_input;
            TextInputEditText edtInput = ViewBindings.findChildViewById(rootView, id);
            if (edtInput == null) {
                break missingId;
            }

            id = R.id.iv_event;
            ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
            if (ivEvent == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after edt_input
            // and iv_event were found.
            RelativeLayout layoutOpport = (RelativeLayout) rootView;

            id = R.id.til_input;
            TextInputLayout tilInput = ViewBindings.findChildViewById(rootView, id);
            if (tilInput == null) {
                break missingId;
            }

            return new ItemOpportUnityDetailLeadBinding((RelativeLayout) rootView, edtInput,
                    ivEvent, layoutOpport, tilInput);
        }
        // If no resource matches the id, getResourceName throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
