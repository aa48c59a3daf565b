/*
 * Shows a bottom-sheet dialog whose body is a child-fragment stack. The stack starts with a
 * ModuleSettingFragment built from the type string passed to the constructor. Through
 * FragmentNavigation, child fragments push, replace and pop screens inside the sheet's frame
 * container using the child fragment manager. When the dialog is shown it is stretched to full
 * height.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.bottomsheetsettingmodule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.FragmentBackStackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.ModuleSettingFragment;

@SuppressLint("ValidFragment")
public class ViewBottomSheetSettingModule extends BottomSheetDialogFragment implements BaseFragment.FragmentNavigation {
    @BindView(R.id.frm_container_setting_module)
    FrameLayout frmContainerSettingModule;
    View view;
    /**
     * Set only by the constructor and not stored in fragment arguments.
     */
    private String mTypeFragment;
    public ViewBottomSheetSettingModule(String typeFragment) {
        this.mTypeFragment = typeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The cast holds because the dialog comes from BottomSheetDialogFragment. The height is
        // set in the show listener because the sheet's views exist only once the dialog is shown.
        dialog.setOnShowListener(di -> ContextCommon.setupFullHeight((BottomSheetDialog) di, this.getContext()));

        return dialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // The view is cached, so the layout is inflated only on the first call and the same view
        // is returned later.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bottom_sheet_setting_module, container, false);
        }
        // Binding and adding the first screen run on every call, including when the cached view is
        // reused.
        ButterKnife.bind(this, view);
        addFragment(ModuleSettingFragment.newInstance(mTypeFragment), TypeAnimFragment.TYPE_NONE, ModuleSettingFragment.class.getSimpleName(), true);
        return view;
    }

    @Override
    public void popFragment() {
        // popBackStack only enqueues the pop; it takes effect when the child manager next runs its
        // pending transactions.
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void addFragment(Fragment fragment, int[] type, String tag, boolean isBackState) {
        // Adds the fragment into the sheet's own container, not the activity's, so the back stack
        // belongs to this dialog.
        FragmentUtils.addFragment(getChildFragmentManager(),R.id.frm_container_setting_module, type, fragment, tag, isBackState);
    }

    /**
     * Despite its name, this only sets whether the dialog can be cancelled by the user.
     */
    public void isScrollAble(boolean isScrollAble) {
        this.setCancelable(isScrollAble);
    }

    @Override
    public void popFragment(String tag, boolean isAll) {
        FragmentBackStackHelper.popFragment(this, tag, isAll);
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] type, String tag, boolean isBackState) {
        // Replaces whatever is in the container, whereas addFragment stacks the new screen on top.
        FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.frm_container_setting_module, type, fragment, tag, isBackState);
    }
}
