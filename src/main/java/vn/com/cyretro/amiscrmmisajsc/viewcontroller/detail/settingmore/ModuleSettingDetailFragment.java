/*
 * Shows a reorderable list of detail menu items for one module and returns the new order to a
 * callback when Done is tapped. The caller supplies the items through setmList and the callback
 * through setiCallBackListMenuDetailObject, both before the fragment is shown. initData copies the
 * items into a SettingDetailAdapter wired to an ItemTouchHelper so rows can be dragged. clickDone
 * passes the adapter's list back and pops the fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackListMenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.utils.SwipeAndDragHelper;

public class ModuleSettingDetailFragment extends BaseFragment {

    @BindView(R.id.tv_title_toolbar)
    BaseToolBarTextView tvToolbar;
    @BindView(R.id.rcv_setting)
    RecyclerView rcvSetting;
    @BindView(R.id.layout_reset_to_default)
    RelativeLayout layoutResetToDefault;
    @BindView(R.id.btn_guide)
    ImageView btnGuide;

    private ICallBackListMenuDetailObject iCallBackListMenuDetailObject;
    private List<MenuDetailObject> mList;
    /**
     * Static, so every instance shares it: each newInstance call overwrites it, and initData reads
     * it.
     */
    private static String mTypeModule;
    SettingDetailAdapter adapter;

    public static ModuleSettingDetailFragment newInstance(String typeModule) {
        Bundle args = new Bundle();
        ModuleSettingDetailFragment fragment = new ModuleSettingDetailFragment();
        fragment.setArguments(args);
        mTypeModule = typeModule;
        return fragment;
    }

    @OnClick(R.id.btn_done)
    public void clickDone(View view) {
        MISACommon.disableView(view);
        // The callback must have been set beforehand. The list passed back is the adapter's
        // working copy in its dragged order, not the list given to setmList.
        iCallBackListMenuDetailObject.CallBack(adapter.getList());
        fragmentNavigation.popFragment();
    }

    @OnClick(R.id.layout_toolbar)
    public void clickToolBar() {

    }

    @Override
    public void initData() {
        // Copying mList means drags reorder only the copy, so the caller's list keeps its old
        // order until Done. If setmList was never called, addAll throws on null and the exception
        // goes to the shared handler, leaving the RecyclerView without an adapter.
        try {
            // khởi tạo
            List<MenuDetailObject> lstMenuDetailObject = new ArrayList<>();
            lstMenuDetailObject.addAll(mList);
            adapter = new SettingDetailAdapter(getContext(), lstMenuDetailObject, mTypeModule);
            // The adapter needs the touch helper before rows are bound, because each row's handle
            // starts its drag through it.
            SwipeAndDragHelper swipeAndDragHelper = new SwipeAndDragHelper(adapter);
            // Khởi tạo ItemTouchHelper
            ItemTouchHelper touchHelper = new ItemTouchHelper(swipeAndDragHelper);
            // Truyền vào adapter
            adapter.setTouchHelper(touchHelper);
            // Gắn ItemTouchHelper vào RecyclerView
            touchHelper.attachToRecyclerView(rcvSetting);
            // Gán adapter cho RecyclerView
            rcvSetting.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        layoutResetToDefault.setVisibility(View.GONE);
        btnGuide.setVisibility(View.GONE);
        rcvSetting.setLayoutManager(new LinearLayoutManager(getContext()));
        tvToolbar.setText(getString(R.string.change_display));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_setting;
    }

    public List<MenuDetailObject> getmList() {
        return mList;
    }

    public void setiCallBackListMenuDetailObject(ICallBackListMenuDetailObject iCallBackListMenuDetailObject) {
        this.iCallBackListMenuDetailObject = iCallBackListMenuDetailObject;
    }

    public void setmList(List<MenuDetailObject> mList) {
        this.mList = mList;
    }
}
