/*
 * Shows a searchable list of fields for the user to pick one, marks the picked row, reports its
 * alias and index through an ICallBackItemSetting and then pops itself off the back stack.
 * newInstance puts the field list in the arguments but keeps the position, title and current field
 * name in static fields, so they are shared by all instances and the latest call wins. initView
 * builds the adapter over an empty list, initData fills that list from the arguments with a none
 * entry in slot 0, and clicks arrive through onClick from ChooseFieldAdapter.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.choosefield;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentBackStackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.CenterLinearLayoutManager;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.RecycleViewCustom;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackItemSetting;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickItemSetting;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.choosefield.adapter.ChooseFieldAdapter;

public class ModuleChooseFieldFragment extends BaseFragment implements IModuleChooseFieldContact.View, ItemClickItemSetting, BaseFragment.FragmentNavigation {
    @BindView(R.id.rcv_field)
    RecycleViewCustom rcvField;
    @BindView(R.id.search_view)
    BaseSearchView searchView;
    @BindView(R.id.tv_title)
    BaseToolBarTextView tvTitle;

    private ModuleChooseFieldPresenter presenter;
    private List<ItemFieldObject> listDisplay;
    private ChooseFieldAdapter adapter;
    private static String mType;
    private static String mFieldName;
    /**
     * Holds the image view shown for the current choice so the next click can hide it; being
     * static, it outlives a single fragment view until onDestroy clears it.
     */
    private static ImageView mImgageView;
    private static int mPosition;

    private ICallBackItemSetting iCallBackItemSetting;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_field;
    }

    @Override
    public void initView(View view) {
        try {
            tvTitle.setTextStyleBold();
            // The presenter is created only once per fragment instance, even if initView runs
            // again for a new view.
            if (presenter == null) {
                presenter = new ModuleChooseFieldPresenter(getContext(), this);
            }
            creatAdapter();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void creatAdapter() {
        // A fresh list on each call; initData fills this list later, so it needs initView to have
        // run first.
        listDisplay = new ArrayList<>();

        // A null field name is replaced by the none string, which initData then compares against
        // to choose the initial scroll.
        if (mFieldName == null) {
            mFieldName = getString(R.string.none);
        }
        adapter = new ChooseFieldAdapter(getContext(), listDisplay, mFieldName);
        adapter.setItemClickListener(this);
        rcvField.setLayoutManager(new CenterLinearLayoutManager(getContext()));
        rcvField.setHasFixedSize(true);
        rcvField.setAdapter(adapter);

    }

    @Override
    public void initData() {
        try {
            List<ItemFieldObject> list = (List<ItemFieldObject>) getArguments().getSerializable("data");

            listDisplay.clear();
            //tao none item
            ItemFieldObject objectNor = new ItemFieldObject();
            objectNor.setInputType(0);
            objectNor.setAlias(getString(R.string.none));
            objectNor.setIndexFiels(0);
            objectNor.setFieldName(null);
            list.set(0, objectNor);

            listDisplay.addAll(list);
            tvTitle.setText(mType);

            if (mFieldName.equals(getString(R.string.none))) {
                rcvField.scrollToPosition(0);
            } else {
                // Scrolls to three rows before the saved position, e.g. position 10 scrolls to row
                // 7.
                rcvField.scrollToPosition(mPosition - 3);
            }
            searchField();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void searchField() {
        try {

            // Both the live text change and the after-change callback pass the text to
            // adapter.filterOnText.
            searchView.setOnTextChangeQuery(text -> adapter.filterOnText(text));
            searchView.setOnAffterTextChangeQuery(text -> adapter.filterOnText(text));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Only the list travels in the Bundle; position, type and fieldName go to the static fields
     * and are not restored from the arguments.
     */
    public static ModuleChooseFieldFragment newInstance(List<ItemFieldObject> list, int position,
                                                        String type, String fieldName) {
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) list);
        ModuleChooseFieldFragment fragment = new ModuleChooseFieldFragment();
        fragment.setArguments(args);
        mPosition = position;
        mType = type;
        mFieldName = fieldName;
        return fragment;
    }

    @OnClick({R.id.iv_back, R.id.layout_back, R.id.layout_setting})
    public void onClickBack(View view) {
        // Only iv_back and layout_back pop; a click on layout_setting matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.layout_back:
                popFragment();
                break;
        }
    }


    @Override
    public void popFragment() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference so it does not keep holding a view of this destroyed
        // fragment.
        mImgageView = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View view, int position, String value, ImageView imageView) {
        try {
            if (mImgageView != null) {
                mImgageView.setVisibility(View.GONE);
            }
            mImgageView = imageView;
            mImgageView.setVisibility(View.VISIBLE);
            mPosition = position;
            adapter.notifyDataSetChanged();
            int index = 0;
            for (int i = 0; i < listDisplay.size(); i++) {
                if (listDisplay.get(i).getAlias().equals(value)) {
                    index = i;
                    break;
                }
            }

            // Without a callback set through CallBackSetting the choice is not reported, but the
            // fragment still pops.
            if (iCallBackItemSetting != null) {
                iCallBackItemSetting.onCallBack(value, index);
            }
            popFragment();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] popFragment, String name, boolean hasBackStack) {
        // Both navigation methods place fragments in frm_container_setting_module through this
        // fragment's manager.
        FragmentUtils.replaceFragment(getFragmentManager(), R.id.frm_container_setting_module, popFragment, fragment, name, hasBackStack);
    }

    @Override
    public void addFragment(Fragment fragment, int[] popFragment, String name, boolean hasBackStack) {
        FragmentUtils.addFragment(getFragmentManager(), R.id.frm_container_setting_module, popFragment, fragment, name, hasBackStack);
    }

    @Override
    public void popFragment(String name, boolean isInclusive) {
        FragmentBackStackHelper.popFragment(this, name, isInclusive);
    }

    public void CallBackSetting(ICallBackItemSetting iCallBackItemSetting) {
        this.iCallBackItemSetting = iCallBackItemSetting;
    }
}
