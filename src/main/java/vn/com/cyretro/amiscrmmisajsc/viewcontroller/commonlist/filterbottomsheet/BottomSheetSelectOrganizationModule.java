/*
 * Shows a bottom-sheet dialog that embeds ReportOrganizationFragment in its
 * frm_container_setting_module container and passes the result to the caller. onCreateView builds
 * the embedded fragment from the organization list cached by HomeV2Utils and wires its listener. A
 * choice goes to IOrganizationSelect, and a dismiss request closes the sheet. As
 * BaseFragment.FragmentNavigation, the sheet lets embedded fragments add or replace fragments
 * inside its own child fragment manager. ContextCommon.setupFullHeight stretches the dialog each
 * time it is shown.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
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
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportOrganizationFragment;

public class BottomSheetSelectOrganizationModule extends BottomSheetDialogFragment implements BaseFragment.FragmentNavigation {
    View view;
    @BindView(R.id.frm_container_setting_module)
    FrameLayout frmContainerSettingModule;
    private IOrganizationSelect iOrganizationSelect;
    private OrganizationEntity organizationEntity;

    /**
     * The organization passed here is preselected in the embedded list.
     */
    public BottomSheetSelectOrganizationModule(OrganizationEntity organizationEntity, IOrganizationSelect iSelectOrganization) {
        this.organizationEntity = organizationEntity;
        this.iOrganizationSelect = iSelectOrganization;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Height is set in the show listener, so ContextCommon.setupFullHeight receives the dialog
        // as a BottomSheetDialog each time it appears.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            ContextCommon.setupFullHeight(d, getContext());
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bottom_sheet_setting_module, container, false);
        }
        // Binding runs on each call, including for the reused view, so frmContainerSettingModule
        // matches that view.
        ButterKnife.bind(this, view);
        ReportOrganizationFragment fragment = ReportOrganizationFragment.newInstance(HomeV2Utils.getListOrganizationEntityCache(), organizationEntity, false);
        fragment.setBottomSheet(true);
        fragment.setListener(new ReportOrganizationFragment.OrganizationListener() {
            @Override
            public void onChoose(OrganizationEntity organizationEntity) {
                // Forwards the choice without closing the sheet; the onDismiss callback below is
                // what closes it.
                iOrganizationSelect.iSelectOrganization(organizationEntity);
            }

            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        // Added without animation, tagged by the class's simple name and kept on the child back
        // stack.
        addFragment(fragment, TypeAnimFragment.TYPE_NONE, ReportOrganizationFragment.class.getSimpleName(), true);
        return view;
    }

    @Override
    public void popFragment() {
        // Pops from getFragmentManager(), the manager that holds this sheet, not the child manager
        // used by addFragment and replaceFragment.
        getFragmentManager().popBackStack();
    }

    @Override
    public void addFragment(Fragment frm, int[] typeAnim, String tag, boolean isAddToBackstack) {
        FragmentUtils.addFragment(getChildFragmentManager(), R.id.frm_container_setting_module, typeAnim, frm, tag, isAddToBackstack);
    }

    /**
     * Despite the name, this sets whether the sheet can be cancelled, for example by the back
     * button or a tap outside.
     */
    public void isScrollAble(boolean isSrollAble) {
        setCancelable(isSrollAble);
    }

    @Override
    public void popFragment(String tag, boolean isStrict) {
        FragmentBackStackHelper.popFragment(this, tag, isStrict);
    }

    @Override
    public void replaceFragment(Fragment frm, int[] typeAnim, String tag, boolean isAddToBackstack) {
        FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.frm_container_setting_module, typeAnim, frm, tag, isAddToBackstack);
    }

    public interface IOrganizationSelect {
        void iSelectOrganization(OrganizationEntity organizationEntity);
    }
}
