/*
 * Shows a non-cancellable bottom sheet where the user arranges the menu entries of one module,
 * then hands the arranged list back when the sheet closes. Before showing it, the caller sets the
 * module name, the entries (copied into a new list) and an optional listener. onCreateView fills
 * the title from the module's display name and puts an icon over the '@' in the subtitle. It also
 * attaches a SettingDetailAdapter with drag support to the RecyclerView. The dismiss button passes
 * the adapter's list to the listener and closes the sheet.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.utils.SwipeAndDragHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore.SettingDetailAdapter;

/**
 * @Description: Dialog chi tiết thiết lập chân màn hình
 */
public class BottomSheetGuideDetail extends BottomSheetDialogFragment {
    private View view;
    Unbinder unbinder;
    @BindView(R.id.rl_transparent)
    RelativeLayout rlTransparent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_action)
    RecyclerView rvAction;
    @BindView(R.id.btn_dismiss)
    TextView btnDismiss;
    @BindView(R.id.ln_fitter)
    RelativeLayout lnFitter;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    /**
     * Entries shown in the sheet. The field stays null until setCustomBottomTabList runs; if it is
     * still null, setupBottomTab starts from an empty list.
     */
    public List<MenuDetailObject> customBottomTabList;
    SettingDetailAdapter adapter;
    /**
     * Name of an EModule constant. setTitle passes it to EModule.valueOf, so it must be set before
     * the view is first created.
     */
    private String module;
    private DialogListener dialogListener;

    /**
     * Thiết lập tiêu đề
     */
    private void setTitle() {
        // The module's display name fills the placeholder in the tv_guide_title format string.
        tvTitle.setText(getString(R.string.tv_guide_title, EModule.valueOf(module).getNameDisplayModule()));
        String text = getString(R.string.tv_sub_title_of_guide_detail);
        SpannableString subTitle = new SpannableString(text);
        Drawable icon = getResources().getDrawable(R.drawable.ic_ictabbarselected_more);
        // An ImageSpan drawable needs explicit bounds; the intrinsic width and height draw the
        // icon at its natural size.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        ImageSpan image = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
        // The '@' character in the subtitle is covered by the icon. For a text like "Tap @ to
        // add", indexOf gives 4, so the span covers 4 to 5, just that one character.
        int startSub = subTitle.toString().indexOf("@");
        subTitle.setSpan(image, startSub, startSub + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSubTitle.setText(subTitle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout and sets up the title, list and button once. Later
        // calls after onDestroyView reuse this view along with its adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_guide_detail, container, false);
            ButterKnife.bind(this, view);
            setTitle();
            setupBottomTab();
            btnDismiss.setOnClickListener(v -> {
                if (dialogListener != null) {
                    // The adapter's list carries any order the user set by dragging rows.
                    dialogListener.onDismiss(adapter.getList());//trả kết quả ấn Đóng
                }
                dismiss();
            });
        }
        // The Unbinder is kept so onDestroyView can release the bound fields. Binding runs here on
        // every call, including when the cached view is reused.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; the next onCreateView binds them again.
        this.unbinder.unbind();
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the sheet.
     */
    public void setCustomBottomTabList(List<MenuDetailObject> bottomTabLists) {
        this.customBottomTabList = new ArrayList<>();
        this.customBottomTabList.addAll(bottomTabLists);
    }

    public void setupBottomTab() {
        try {
            if (customBottomTabList == null) {
                this.customBottomTabList = new ArrayList<>();
            }

            this.adapter = new SettingDetailAdapter(getContext(), this.customBottomTabList, module);
            SwipeAndDragHelper swipeAndDragHelper = new SwipeAndDragHelper(this.adapter);
            // The same touch helper is handed to the adapter and attached to the RecyclerView,
            // which links drag gestures on the rows to the adapter.
            ItemTouchHelper touchHelper = new ItemTouchHelper(swipeAndDragHelper);
            this.adapter.setTouchHelper(touchHelper);
            touchHelper.attachToRecyclerView(this.rvAction);
            this.rvAction.setLayoutManager(new LinearLayoutManager(getContext()));
            this.rvAction.setAdapter(this.adapter);
        } catch (Exception ex) {
            // A failure during setup goes to MISACommon.handleException rather than out of
            // onCreateView, and the list may then be left without an adapter.
            MISACommon.handleException(ex);
        }
    }

    public List<MenuDetailObject> getCustomBottomTabList() {
        return customBottomTabList;
    }

    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public String getModule() {
        return module;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Receives the adapter's list when the dismiss button is pressed.
     */
    public interface DialogListener {
        void onDismiss(List<MenuDetailObject> menuDetailObjectList);
    }

}
