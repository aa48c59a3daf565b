/*
 * Shows a bottom sheet that the user cannot cancel, explaining the action icons of a list screen
 * for one module. The caller sets the module name with setModule before the sheet is shown.
 * onCreateView then inflates the layout once, binds the views, titles the sheet with the module's
 * display name and builds a map from icon view id to an ActionObjectByModule that pairs each icon
 * with a label, a drawable and a description TextView. Which entries go into the map depends on
 * the module's EModule ordinal, and btnDismiss calls dismiss().
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.ActionObjectByModule;

public class BottomSheetGuideCommonList extends BottomSheetDialogFragment {

    /**
     * Views from bottom_sheet_guide_common, assigned by ButterKnife.bind in onCreateView and null
     * until then. In the guide map the left icons are paired with tvDescRight and the right icons
     * with tvDescLeft.
     */
    @BindView(R.id.rl_transparent)
    RelativeLayout rlTransparent;
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.iv_right3)
    ImageView ivRight3;
    @BindView(R.id.rl_button_control_left)
    LinearLayout rlButtonControlLeft;
    @BindView(R.id.iv_left1)
    ImageView ivLeft1;
    @BindView(R.id.iv_left2)
    ImageView ivLeft2;
    @BindView(R.id.iv_left3)
    ImageView ivLeft3;
    @BindView(R.id.iv_left4)
    ImageView ivLeft4;
    @BindView(R.id.iv_left5)
    ImageView ivLeft5;
    @BindView(R.id.rl_button_control_right)
    LinearLayout rlButtonControlRight;
    @BindView(R.id.tv_desc_right)
    TextView tvDescRight;
    @BindView(R.id.ln_fitter)
    RelativeLayout lnFitter;
    @BindView(R.id.btn_dismiss)
    TextView btnDismiss;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Name of an EModule constant, set through setModule. It must be set before onCreateView,
     * which passes it to EModule.valueOf outside any try block.
     */
    private String module;
    private View view;
    /**
     * Filled by setUpGuideByModule; it keeps its previous value, null at first, if building the
     * map throws.
     */
    HashMap<Integer, ActionObjectByModule> actionObjectByModuleHashMap;

    /**
     * Any exception from the lookup, such as valueOf rejecting the name, goes to
     * MISACommon.handleException, so view creation carries on without a map.
     */
    private void setUpGuideByModule(){
        try {
            actionObjectByModuleHashMap = actionObjectByModuleList(module);
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds a new map keyed by icon view id. It reads the bound view fields and calls getString,
     * so it belongs after ButterKnife.bind while the fragment is attached, and a null or unknown
     * name makes EModule.valueOf throw. Example: ordinal 4 gives eight entries (ivLeft1 to ivLeft5
     * and ivRight1 to ivRight3), ordinal 22 gives two, and an ordinal with no case falls to
     * default and returns an empty map.
     */
    public HashMap<Integer, ActionObjectByModule> actionObjectByModuleList(String module) {
        HashMap<Integer, ActionObjectByModule> actionObjectByModuleHashMap = new HashMap<>();
        // Cases are EModule ordinals
        switch (EModule.valueOf(module).ordinal()) {
            // Six entries: note, update and remove on left icons 3 to 5, plus call, event and task
            // on the three right icons.
            case 3:
            case 6:
            case 19:
            case 14:
            case 17:
            case 26:
                actionObjectByModuleHashMap.put(R.id.iv_left3, new ActionObjectByModule(ivLeft3, getString(R.string.create_note_text), R.drawable.ic_icon_add_textnote_24, tvDescRight));
                actionObjectByModuleHashMap.put(R.id.iv_left4, new ActionObjectByModule(ivLeft4, getString(R.string.update_record_text), R.drawable.ic_icedit, tvDescRight));
                actionObjectByModuleHashMap.put(R.id.iv_left5, new ActionObjectByModule(ivLeft5, getString(R.string.remove_record_text), R.drawable.ic_icdelete, tvDescRight));
                actionObjectByModuleHashMap.put(R.id.iv_right1, new ActionObjectByModule(ivRight1, getString(R.string.create_call_text), R.drawable.ic_ictabbar_call, tvDescLeft));
                actionObjectByModuleHashMap.put(R.id.iv_right2, new ActionObjectByModule(ivRight2, getString(R.string.create_event_text), R.drawable.ic_ictabbar_event, tvDescLeft));
                actionObjectByModuleHashMap.put(R.id.iv_right3, new ActionObjectByModule(ivRight3, getString(R.string.create_mission_text), R.drawable.ic_ictabbar_task, tvDescLeft));
                break;
            // The same six entries as the group above, plus sale order and opportunity on left
            // icons 1 and 2, eight in total.
            case 4:
            case 7:
                actionObjectByModuleHashMap.put(R.id.iv_left1, new ActionObjectByModule(ivLeft1, getString(R.string.gen_saleorder_text), R.drawable.ic_iccreatesaleorder, tvDescRight));
                actionObjectByModuleHashMap.put(R.id.iv_left2, new ActionObjectByModule(ivLeft2, getString(R.string.gen_opporunity_text), R.drawable.ic_createopportunity, tvDescRight));
                actionObjectByModuleHashMap.put(R.id.iv_left3, new ActionObjectByModule(ivLeft3, getString(R.string.create_note_text), R.drawable.ic_icon_add_textnote_24, tvDescRight));
                actionObjectByModuleHashMap.put(R.id.iv_left4, new ActionObjectByModule(ivLeft4, getString(R.string.update_record_text), R.drawable.ic_icedit, tvDescRight));
                actionObjectByModuleHashMap.put(R.id.iv_left5, new ActionObjectByModule(ivLeft5, getString(R.string.remove_record_text), R.drawable.ic_icdelete, tvDescRight));
                actionObjectByModuleHashMap.put(R.id.iv_right1, new ActionObjectByModule(ivRight1, getString(R.string.create_call_text), R.drawable.ic_ictabbar_call, tvDescLeft));
                actionObjectByModuleHashMap.put(R.id.iv_right2, new ActionObjectByModule(ivRight2, getString(R.string.create_event_text), R.drawable.ic_ictabbar_event, tvDescLeft));
                actionObjectByModuleHashMap.put(R.id.iv_right3, new ActionObjectByModule(ivRight3, getString(R.string.create_mission_text), R.drawable.ic_ictabbar_task, tvDescLeft));
                break;
            case 22:
                actionObjectByModuleHashMap.put(R.id.iv_left1, new ActionObjectByModule(ivLeft1, getString(R.string.assign_owner_text), R.drawable.ic_icchangeownerout, tvDescRight));
                actionObjectByModuleHashMap.put(R.id.iv_right1, new ActionObjectByModule(ivRight1, getString(R.string.view_content_mes_text), R.drawable.ic_message, tvDescLeft));
                break;
            // Keyed by R.id.iv_left1 but built around ivLeft5, so a lookup by the iv_left1 id
            // returns the object that holds ivLeft5.
            case 23:
                actionObjectByModuleHashMap.put(R.id.iv_left1, new ActionObjectByModule(ivLeft5, getString(R.string.remove_record_text), R.drawable.ic_icdelete, tvDescRight));
                actionObjectByModuleHashMap.put(R.id.iv_right1, new ActionObjectByModule(ivRight1, getString(R.string.update_status_offer_text), R.drawable.ic_check_white_24dp, tvDescLeft));
                break;
            default:
                break;
        }
        return actionObjectByModuleHashMap;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
        // With cancelable false, back presses and outside taps leave the sheet open, so btnDismiss
        // is what closes it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in the field, so later calls return the same view without
        // rebinding or rebuilding the title and guide map.
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_guide_common, container, false);
            ButterKnife.bind(this, view);
            // Throws if module was never set or names no EModule constant, because this valueOf
            // call is not guarded like the one in setUpGuideByModule.
            tvTitle.setText(getString(R.string.tv_guide_title, EModule.valueOf(module).getNameDisplayModule()));
            setUpGuideByModule();
            btnDismiss.setOnClickListener(v -> dismiss());
        }
        return view;
    }


    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
