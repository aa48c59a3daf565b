/*
 * Shows a screen for choosing the field and direction of a group-by or sort setting, titled with
 * mType. newInstance stores its arguments in fields. initView reads the theme index and creates
 * the presenter. initData fills the list through createAdapter and highlights either the ascending
 * or the descending button. Row clicks, the direction buttons and reset-to-default update
 * mItemFieldObject and mChooseToggle. Going back hands these, together with mPosition, to the
 * ICallBackSortSetting callback and then pops the fragment. Default values come from a cached
 * setting.json for the module named by mTypeFragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.sort;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentBackStackHelper;
import unnamed.RecyclerDataHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.bottomsheetsettingmodule.ViewBottomSheetSettingModule;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.CenterLinearLayoutManager;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackSortSetting;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ReadJson;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.adapter.SortSettingAdapter;

public class ModuleSortSettingFragment extends BaseFragment implements IModuleSortSettingContact.View, BaseFragment.FragmentNavigation {

    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_title_toolbar)
    BaseToolBarTextView tvToolbar;
    @BindView(R.id.rcv_choose_field)
    RecyclerView rcvChooseField;
    @BindView(R.id.tv_field)
    BaseBodyTextView tvField;
    @BindView(R.id.btn_asc)
    ConstraintLayout btnAsc;
    @BindView(R.id.btn_desc)
    ConstraintLayout btnDesc;
    @BindView(R.id.tv_asc)
    TextView tvAsc;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.layout_toolbar)
    ConstraintLayout layoutToolbar;
    @BindView(R.id.layout_reset_to_default)
    RelativeLayout resetToDefault;

    private String mType;
    /**
     * Field name of the current choice, matched against getFieldName ignoring case to find
     * mPosition.
     */
    private String mChooseFieldInput;
    private String mChooseFieldDisplay;
    /**
     * true means ascending, false means descending.
     */
    private boolean mChooseToggle;
    private String mTypeFragment;
    /**
     * Optional receiver of the final choice in onClickBack.
     */
    private ICallBackSortSetting iCallBackSortSetting;
    private SortSettingAdapter sortSettingAdapter;
    private List<ItemFieldObject> mItemFieldObjectList;
    /**
     * Field chosen so far, reported in onClickBack.
     */
    private ItemFieldObject mItemFieldObject;
    /**
     * Index found by getPosition when the adapter is built. Row clicks and reset do not change it.
     */
    private int mPosition;
    /**
     * Index of the default field from setting.json. It keeps its last value when nothing matches.
     */
    private int mPositionDefault;
    private ConstraintLayout mConstrainlayout;
    /**
     * Tick and label of the last clicked row, kept so the next click can clear them; both are null
     * until the first click.
     */
    private ImageView mImageView;
    private TextView mTextView;
    private ModuleSortSettingPresenter moduleSortSettingPresenter;
    private String field;
    /**
     * Theme index read in initView, 0 when none is cached, and used by every colour lookup here.
     */
    private int colorChange;

    /**
     * The arguments are kept in fields rather than in the Bundle, which stays empty.
     */
    public static ModuleSortSettingFragment newInstance(String mType, String mChooseFieldInput, String mChooseFieldDisplay, boolean mChooseToggle, String mTypeFragment, List<ItemFieldObject> mItemFieldObjectList) {
        Bundle args = new Bundle();
        ModuleSortSettingFragment fragment = new ModuleSortSettingFragment();
        fragment.setArguments(args);
        fragment.mType = mType;
        fragment.mChooseFieldInput = mChooseFieldInput;
        fragment.mChooseFieldDisplay = mChooseFieldDisplay;
        fragment.mChooseToggle = mChooseToggle;
        fragment.mTypeFragment = mTypeFragment;
        fragment.mItemFieldObjectList = mItemFieldObjectList;
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_setting_sort;
    }
    @Override
    public void initView(View view) {
        try {
            colorChange = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            // Guarded by the null check so that a recreated view reuses the same presenter.
            if (moduleSortSettingPresenter == null) {
                moduleSortSettingPresenter = new ModuleSortSettingPresenter(this, mCompositeDisposable, mTypeFragment, getContext());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
        try {
            // A null list becomes empty. createAdapter then throws on get(0), catches the
            // exception and attaches no adapter.
            if (mItemFieldObjectList == null) {
                mItemFieldObjectList = new ArrayList<>();
            }
            // Placeholder until createAdapter picks the field at mPosition.
            mItemFieldObject = new ItemFieldObject();
            tvToolbar.setText(mType);
            tvToolbar.setTextStyleBold();
            rcvChooseField.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcvChooseField.setHasFixedSize(true);
            resetToDefault.setBackgroundResource(ThemeColorEvent.hoverItem(colorChange));
            createAdapter(mItemFieldObjectList);
            tvField.setText(mChooseFieldDisplay);
            // mChooseToggle false selects descending and true selects ascending.
            if (!mChooseToggle) {
                changeDescActive();
            } else {
                changeAscActive();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Gives the ascending button the theme's active background and white text, and gives
     * descending the inactive look. changeDescActive is its mirror image.
     */
    private void changeAscActive() {
        try {
            btnDesc.setBackgroundResource(ThemeColorEvent.descUnActive(colorChange));
            btnAsc.setBackgroundResource(ThemeColorEvent.ascActive(colorChange));
            tvDesc.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorChange));
            tvAsc.setTextColor(getResources().getColor(R.color.color_white));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeDescActive() {
        try {
            btnDesc.setBackgroundResource(ThemeColorEvent.descActive(colorChange));
            btnAsc.setBackgroundResource(ThemeColorEvent.ascUnActive(colorChange));
            tvDesc.setTextColor(getResources().getColor(R.color.color_white));
            tvAsc.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorChange));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void createAdapter(List<ItemFieldObject> itemFieldObjectList) {
        try {
            mItemFieldObjectList = itemFieldObjectList;
            // getPosition must run first, because mItemFieldObject and the adapter's highlighted
            // row both use the mPosition it sets.
            getPosition();
            mItemFieldObject = mItemFieldObjectList.get(mPosition);
            sortSettingAdapter = new SortSettingAdapter(getContext(), mItemFieldObjectList, mPosition);
            rcvChooseField.setAdapter(sortSettingAdapter);
            sortSettingAdapter.notifyDataSetChanged();
            scrollRecyclerviewFirst();
            // Only the five-argument onClick does anything; the two-argument one is left empty.
            sortSettingAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onClick(View v, int position, ImageView imageView, TextView textView, RelativeLayout relativeLayout) {
                    // Clears the previously clicked row's tick and colour, then marks the new row,
                    // so only one row tracked by this fragment stays highlighted. It updates the
                    // label and mItemFieldObject but not mPosition.
                    MISACommon.disableView(v);
                    if (mImageView != null) {
                        mImageView.setVisibility(View.GONE);
                    }
                    if (mTextView != null) {
                        mTextView.setTextColor(getContext().getResources().getColor(R.color.primary));
                    }
                    mImageView = imageView;
                    mTextView = textView;
                    mImageView.setVisibility(View.VISIBLE);
                    mTextView.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorChange));
                    tvField.setText(textView.getText());
                    mChooseFieldDisplay = textView.getText().toString();
                    rcvChooseField.smoothScrollToPosition(position);
                    mItemFieldObject = mItemFieldObjectList.get(position);
                    sortSettingAdapter.notifyDataSetChanged();
                }

                @Override
                public void onClick(View v, int position) {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tìm vị trí của trường đang được chọn
     */
    private int getPosition() {
        try {
            // The first field whose name equals mChooseFieldInput ignoring case wins. With no
            // match, or a null mChooseFieldInput (the exception is caught), mPosition keeps its
            // value, which is 0 on a new fragment.
            for (int i = 0; i < mItemFieldObjectList.size(); i++) {
                if (mChooseFieldInput.equalsIgnoreCase(mItemFieldObjectList.get(i).getFieldName())) {
                    mPosition = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPosition;
    }


    /**
     * Tính vị trí default adapter
     */
    private int getPositionDefault() {
        try {
            // The path is built from the lowercased module type: mTypeFragment "Lead" reads
            // "cache/lead/setting.json". A null result leaves mPositionDefault unchanged.
            String setting = new ReadJson().getJson(getContext(), "cache/" + mTypeFragment.toLowerCase() + "/setting.json");
            if (setting != null) {
                ParamSettingObject settnig = new Gson().fromJson(setting, ParamSettingObject.class);
                // mType is matched against the group-by, primary-sort and secondary-sort titles to
                // choose which default alias to look for. The loops do not break, so the last
                // matching row wins.
                if (mType.equalsIgnoreCase(getString(R.string.group_by))) {
                    for (int i = 0; i < mItemFieldObjectList.size(); i++) {
                        if (mItemFieldObjectList.get(i).getAlias().equalsIgnoreCase(settnig.getGroupBy().getAlias())) {
                            mPositionDefault = i;
                        }
                    }
                } else if (mType.equalsIgnoreCase(getString(R.string.primary_sort))) {
                    for (int i = 0; i < mItemFieldObjectList.size(); i++) {
                        if (mItemFieldObjectList.get(i).getAlias().equalsIgnoreCase(settnig.getPrimarySort().getAlias())) {
                            mPositionDefault = i;
                        }

                    }
                } else if (mType.equalsIgnoreCase(getString(R.string.secondary_sort))) {
                    for (int i = 0; i < mItemFieldObjectList.size(); i++) {
                        if (mItemFieldObjectList.get(i).getAlias().equalsIgnoreCase(settnig.getSecondarySort().getAlias())) {
                            mPositionDefault = i;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPositionDefault;
    }


    /**
     * Scroll Recyclerview first selected position
     */
    private void scrollRecyclerviewFirst() {
        try {
            // Scrolls five rows above the selected one: with mPosition 12, row 7 is brought into
            // view and the selected row sits five rows lower.
            int firstScrollPosition = mPosition - 5;
            rcvChooseField.getLayoutManager().scrollToPosition(firstScrollPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorCallApi(String namePresenter, Throwable throwable) {

    }

    @Override
    public void onBeginCallApi(String namePresenter) {

    }

    @Override
    public void onSuccessCallApi() {

    }

    /**
     * Same delegation as the interface's default method.
     */
    @Override
    public void onSuccessLoadDataRecycleView(List<ItemFieldObject>  itemFieldObjectList) {
        RecyclerDataHelper.onSuccessLoadDataRecycleView(this, itemFieldObjectList);

    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View v) {
        MISACommon.disableView(v);
        try {
            // When the parent is the settings bottom sheet, calls its isScrollAble(true) before
            // leaving.
            if (getParentFragment() instanceof ViewBottomSheetSettingModule) {
                ((ViewBottomSheetSettingModule) getParentFragment()).isScrollAble(true);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Sends the chosen field, the direction and mPosition; nothing is sent when no callback
        // was set.
        if (iCallBackSortSetting != null)
            iCallBackSortSetting.CallBackSetting(mItemFieldObject, mChooseToggle, mPosition);
        popFragment();
    }

    @OnClick(R.id.layout_reset_to_default)
    public void onClickReset(View v) {
        try {
            MISACommon.disableView(v);
            // Highlights the default row, forces ascending, and recentres the list with a
            // CenterLinearLayoutManager scrolled five rows above the default. getPositionDefault
            // rereads setting.json on each of its three calls here.
            sortSettingAdapter.setmPosition(getPositionDefault());
            sortSettingAdapter.notifyDataSetChanged();
            changeAscActive();
            mChooseToggle = true;
            rcvChooseField.setLayoutManager(new CenterLinearLayoutManager(getContext()));
            rcvChooseField.scrollToPosition(getPositionDefault() - 5);
            // Unlike a row click, reset updates neither mChooseFieldDisplay nor mPosition.
            mItemFieldObject = mItemFieldObjectList.get(getPositionDefault());
            tvField.setText(mItemFieldObject.getAlias());
            Animation animationZoomIn = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
            ivCheck.startAnimation(animationZoomIn);
            // Tints the label with the theme colour; the end listener of the 1000 ms alpha
            // animation returns it to primary.
            tvField.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorChange));
            tvField.animate().alpha(1).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    tvField.setTextColor(getResources().getColor(R.color.primary));

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.btn_asc, R.id.btn_desc})
    public void onClickToggleButton(View v) {
        MISACommon.disableView(v);
        // Each button applies its look and sets mChooseToggle: btn_asc sets true and btn_desc sets
        // false.
        switch (v.getId()) {
            case R.id.btn_desc:
                changeDescActive();
                mChooseToggle = false;
                break;
            case R.id.btn_asc:
                changeAscActive();
                mChooseToggle = true;
                break;
        }
    }

    /**
     * Empty handler. Binding a listener makes the toolbar row clickable, so taps on it land here
     * and do nothing.
     */
    @OnClick(R.id.rl_toolbar)
    public void clickLayout() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the current subscriptions but leaves the container usable if the view is
        // created again.
        mCompositeDisposable.clear();
    }

    @Override
    public void popFragment() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void popFragment(String fragname, boolean includeFrag) {
        FragmentBackStackHelper.popFragment(this, fragname, includeFrag);
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] anims, String fragname, boolean addToBackStack) {
        // Both this method and addFragment place fragments into frm_container_setting_module
        // through the fragment manager that holds this fragment.
        FragmentUtils.replaceFragment(getFragmentManager(), R.id.frm_container_setting_module, anims, fragment, fragname, addToBackStack);
    }

    @Override
    public void addFragment(Fragment fragment, int[] anims, String fragname, boolean addToBackStack) {
        FragmentUtils.addFragment(getFragmentManager(), R.id.frm_container_setting_module, anims, fragment, fragname, addToBackStack);

    }

    /**
     * Must be set before the back button is pressed for the result to be delivered.
     */
    public void setCallBackSetting(ICallBackSortSetting iCallBackSettting) {
        this.iCallBackSortSetting = iCallBackSettting;
    }
}
