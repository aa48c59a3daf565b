/*
 * Lets the user pick a product category from a tree loaded through AddRecordPresenter. The choice
 * goes back by posting a CommoditySelectEvent on EventBus, after which the activity finishes.
 * initView reads the arguments, builds the adapter and asks the presenter for the tree.
 * onSuccessProductCategory stores the tree in listAll, and setDataSelected then shows the sibling
 * level that holds the preselected item. Row clicks move down into children and the back button
 * climbs to the parent level, while listParentName keeps the names of the levels above the one
 * shown, which setTextParent turns into a path. A search replaces the shown list with server
 * results until the query is cleared.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.CenterLinearLayoutManager;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CommoditySelectEvent;
import vn.com.cyretro.amiscrmmisajsc.model.add.Commodity;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.CommodityAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class CommodityFragment extends BaseFragment implements IAddRecord.View, ItemClickInterface {
    private static final String COMMODITY_KEY = "commodity";
    private static final String SUBTITLE_KEY = "subTitle";
    private static final String TYPE_MODULE_KEY = "typeModule";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_cancel)
    BaseSubHeaderTextView btnCancel;
    @BindView(R.id.tv_title)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.btn_done)
    BaseSubHeaderTextView btnDone;
    @BindView(R.id.tv_sub_commodity)
    TextView tvSubCommodity;
    @BindView(R.id.layout_select_data)
    LinearLayout layoutSelectData;
    @BindView(R.id.bsv_search)
    BaseSearchView bsvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    CommodityAdapter commodityAdapter;
    /**
     * The level currently shown, either a sibling list taken from the tree or a search result;
     * click positions index into it.
     */
    List<Commodity> listCurrent;
    private AddRecordPresenter mAddRecordPresenter;
    /**
     * The preselected item from the arguments, replaced later by the item the user picks.
     */
    private Commodity mCommodity;
    /**
     * Top level of the whole tree; onSuccessProductCategory clears and refills this same list
     * object.
     */
    List<Commodity> listAll;
    private String subTitle = "";
    @BindView(R.id.ln_error_view)
    ErrorView lnErrorView;
    /**
     * Type module from the latest newInstance call. Each instance reads its own from its arguments.
     */
    private static String sTypeModule;
    /**
     * Names of the ancestors of the level shown, root first; the back button drops the last one.
     */
    private ArrayList<String> listParentName = new ArrayList<>();

    /**
     * Runs after mCommodity is read from the arguments, because the adapter flag depends on
     * whether that item has a category name.
     */
    private void createAdapter() {
        try {
            listCurrent = new ArrayList<>();
            listAll = new ArrayList<>();
            commodityAdapter = new CommodityAdapter(getContext(), listCurrent, mCommodity.getProductCategoryName() == null);
            commodityAdapter.setItemClickInterface(this);
            rvList.setLayoutManager(new CenterLinearLayoutManager(getContext()));
            rvList.setHasFixedSize(true);
            rvList.setAdapter(commodityAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Đệ quy lấy danh sách dữ liệu đang được chọn
     *
     * @param list      listAll
     * @param commodity commodity đang chọn
     */
    private List<Commodity> getListCurrent(List<Commodity> list, Commodity commodity) {
        List<Commodity> listData = new ArrayList<>();
        try {

            // This is a depth-first search. Example: with top level [A] where A has children [B,
            // C], looking for C fails on A itself, then the recursion into A's children matches C
            // and returns [B, C]. If no level holds the item, an empty list is returned.
            for (Commodity commodity1 : list) {   //commodity1: duyệt từng trường
                if (commodity1.getID() == commodity.getID()) {
                    listData.addAll(list);
                    break;
                }
                if (commodity1.getChildren() != null && !commodity1.getChildren().isEmpty() && !getListCurrent(commodity1.getChildren(), commodity).isEmpty()) {
                    listData.addAll(getListCurrent(commodity1.getChildren(), commodity));
                    break;
                }
            }
            // The selected flags are written on the items shared with listAll. Only the item whose
            // ID equals mCommodity's is marked, so the preselection shows at whatever level is
            // returned.
            for (Commodity commodity1 : listData) {
                if (commodity1.getID() == mCommodity.getID()) {
                    commodity1.setSelected(true);
                } else {
                    commodity1.setSelected(false);
                }
            }
            return listData;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listData;
    }

    /**
     * Searches depth-first for the item whose ID matches commodity's parent ID and returns null
     * when none is found. The ID 0 check keeps the inserted none entry, which has ID 0, from being
     * treated as a parent.
     */
    private Commodity getParent(List<Commodity> list, Commodity commodity) {
        try {
            for (Commodity commodity1 : list) {
                if (commodity1.getID() != 0 && commodity1.getID() == commodity.getParentID()) {
                    return commodity1;
                }
                if (commodity1.getChildren() != null && !commodity1.getChildren().isEmpty() && getParent(commodity1.getChildren(), commodity) != null) {
                    return getParent(commodity1.getChildren(), commodity);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Same test as getParent, but only answers whether such a parent exists.
     */
    private boolean haveParent(List<Commodity> list, Commodity commodity) {
        try {
            for (Commodity commodity1 : list) {
                if (commodity1.getID() != 0 && commodity1.getID() == commodity.getParentID()) {
                    return true;
                }
                if (commodity1.getChildren() != null && !commodity1.getChildren().isEmpty() && haveParent(commodity1.getChildren(), commodity)) {
                    return true;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    public static CommodityFragment newInstance(Commodity commodity, String subTitle, String typeModule) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(COMMODITY_KEY, commodity);
        bundle.putString(SUBTITLE_KEY, subTitle);
        bundle.putString(TYPE_MODULE_KEY, typeModule);
        CommodityFragment commodityFragment = new CommodityFragment();
        sTypeModule = typeModule;
        commodityFragment.setArguments(bundle);
        return commodityFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commodity;
    }

    @Override
    public void initData() {

    }

    //xử lý phần hiển thị/ẩn text back
    private void processCheckDisplayBack() {
        try {
            // The first item stands for the whole level. An empty level throws inside the try and
            // goes to handleException.
            if (listCurrent.get(0).getParentID() != null && haveParent(listAll, listCurrent.get(0))) {  //có cha thì hiện btn back
                btnBack.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                tvSubCommodity.setVisibility(View.VISIBLE);
            } else {
                btnBack.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                tvSubCommodity.setVisibility(View.GONE);
                tvSubCommodity.setText("");
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //set dữ liệu lần đầu bind lên màn hình
    private void setDataSelected() {
        listCurrent = getListCurrent(listAll, mCommodity);   //lấy ra data đang chọn
        // The fallback uses listAll.get(0), the none entry that onSuccessProductCategory put
        // first. An unmatched preselection therefore shows the top level with the none entry
        // marked.
        if (listCurrent.isEmpty()) {   //không tìm thấy thì chọn phần tử đầu tiên
            mCommodity = listAll.get(0);   //lấy phần tử đầu tiên (get(0))
            listCurrent = getListCurrent(listAll, listAll.get(0));
        }
        if (listCurrent != null && !listCurrent.isEmpty() && haveParent(listAll, listCurrent.get(0))) {   //lấy parent đệ quy cho đến khi tìm được cha cuối cùng sau đó add dần vào list để lấy tên
            Commodity currentNow = listCurrent.get(0);
            // Walks up one parent at a time and inserts each name at index 0. For an item under
            // Food → Fruit, this adds Fruit first and then Food, ending with [Food, Fruit].
            while (haveParent(listAll, currentNow)) {
                currentNow = getParent(listAll, currentNow);
                listParentName.add(0, currentNow.getProductCategoryName());    //lưu tên các cha vào listParentName
            }

        }
        commodityAdapter.setList(listCurrent);   //bind data lên màn hình
        commodityAdapter.notifyDataSetChanged();
        if (listParentName != null && !listParentName.isEmpty()) {
            setTextParent();
        }
        processCheckDisplayBack();
    }

    //hàm hiển thị text path của cây danh mục
    private void setTextParent() {
        try {
            StringBuilder text = new StringBuilder();
            for (String s : listParentName) {
                text.append("→ ").append(s);
            }
            // Each name gets a "→ " prefix, then the first two characters are cut. For example,
            // [Food, Fruit] gives "→ Food→ Fruit", which becomes "Food→ Fruit".
            text = new StringBuilder(MISACommon.isNullOrEmpty(text.toString()) ? "" : text.substring(2, text.length()));
            tvSubCommodity.setText(text.toString());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void setTitle() {
        bsvSearch.getEtSearch().setHint(R.string.tv_enter_name_or_produect_code);
        // When the preselected item carries a category name, it becomes the title and subTitle
        // gains "→ " plus that name. searchData shows this subTitle again when a search is
        // cleared.
        if (mCommodity.getProductCategoryName() != null) {
            btnBack.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            tvSubCommodity.setVisibility(View.VISIBLE);
            tvTitle.setText(mCommodity.getProductCategoryName());
            subTitle = new StringBuilder(subTitle).append("→ ").append(mCommodity.getProductCategoryName()).toString();
            tvSubCommodity.setText(subTitle);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
            tvSubCommodity.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_cancel, R.id.btn_done})
    public void clickEvent(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.btn_back:
                // The parent of the shown level is found from its first item; if there is none,
                // the screen stays as it is.
                Commodity commodity = getParent(listAll, listCurrent.get(0));
                if (commodity != null) {
                    listCurrent = getListCurrent(listAll, commodity);
                    commodityAdapter.setList(listCurrent);
                    commodityAdapter.notifyDataSetChanged();
                    // Climbing one level drops the deepest name, which keeps listParentName in
                    // step with the level shown.
                    listParentName.remove(listParentName.size() - 1);
                    setTextParent();
                    processCheckDisplayBack();
                }
                break;
            case R.id.btn_cancel:
                // Cancel closes the activity without posting a CommoditySelectEvent.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        // The static value is used only when the arguments, or their type-module key, are missing.
        String typeModule = sTypeModule;
        if (bundle != null) {
            mCommodity = (Commodity) bundle.getSerializable(COMMODITY_KEY);
            subTitle = bundle.getString(SUBTITLE_KEY);
            typeModule = bundle.getString(TYPE_MODULE_KEY, sTypeModule);
        }
        createAdapter();
        mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), typeModule);
        // The result arrives in onSuccessProductCategory or onErrorCallApi; the retry button below
        // repeats this same request.
        mAddRecordPresenter.getProductNameInCategory(mCommodity.getID());
        setTitle();
        searchData();
        lnErrorView.btnAgain.setOnClickListener(view1 -> {
            MISACommon.disableView(view1);
            mAddRecordPresenter.getProductNameInCategory(mCommodity.getID());
        });
    }

    /**
     * Held so that onErrorCallApi and onSuccessProductCategory can dismiss the dialog opened for
     * the category request.
     */
    private CustomProgress progress;

    @Override
    public void onBeginCallApi(String keyApi) {
        // EKeyAPI.valueOf throws IllegalArgumentException for a key that names no constant, and
        // the other constants show no indicator.
        switch (EKeyAPI.valueOf(keyApi)) {
            case SEARCH_PRODUCT_CATEGORY:
                requireActivity().runOnUiThread(() -> bsvSearch.loadingSearch(true));
                break;
            case PRODUCT_IN_CATEGORY:
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                break;
        }
    }

    @Override
    public void onErrorCallApi(String keyApi, Throwable e) {
        if (progress != null) {
            progress.dismiss();
        }
        bsvSearch.loadingSearch(false);
        lnErrorView.showErrorView(0, 2);
    }

    //Hàm lấy dữ liệu lần đầu của phần commodity
    @Override
    public void onSuccessProductCategory(List<Commodity> list) {
        // A none entry with ID 0 and parent 0 goes first in the top level and is the fallback in
        // setDataSelected. Because of it, the size later passed to showErrorView is at least 1,
        // even when the server list is empty.
        Commodity none = new Commodity(getString(R.string.none), 0);
        none.setParentID(0);
        list.add(0, none);
        listAll.clear();
        listAll.addAll(list);
        setDataSelected(); //set dữ liệu lần đầu bind lên màn hình
        if (progress != null) {
            progress.dismiss();
        }
        //hàm ẩn/hiện layout dữ liệu chưa hoặc đang cập nhập
        lnErrorView.showErrorView(list.size(), 4);
    }

    @Override
    public void onSuccessSearchProductCategory(List<Commodity> list) {
        tvSubCommodity.setVisibility(View.VISIBLE);
        // The count shown is the number of server results, formatted through the
        // number_search_result string resource.
        tvSubCommodity.setText(getContext().getString(R.string.number_search_result, String.valueOf(list.size())));
        // The results go into a new listCurrent, which is then handed to the adapter.
        listCurrent = new ArrayList<>(list);
        commodityAdapter.setList(listCurrent);
        if (list.size() == 0) {  //hàm: hiện ra layout chưa có dữ liệu
            lnErrorView.setData(3);
            lnErrorView.setVisibility(View.VISIBLE);
        } else {
            lnErrorView.setVisibility(View.GONE);
        }
        bsvSearch.loadingSearch(false);
        commodityAdapter.notifyDataSetChanged();
    }

    private void searchData() {
        bsvSearch.setOnSearchDoneClick(() -> {
            // When StringUtils.checkNullOrEmptyString returns true for the typed text, the query
            // goes to the presenter and the results arrive in onSuccessSearchProductCategory.
            // Otherwise the top level of the tree is shown again.
            if (StringUtils.checkNullOrEmptyString(bsvSearch.getText())) {
                mAddRecordPresenter.searchProductByCategory(bsvSearch.getText());
            } else {
                // A new copy of the top level becomes listCurrent, and the view updates are posted
                // to the UI thread.
                listCurrent = new ArrayList<>(listAll);
                requireActivity().runOnUiThread(() -> {
                    lnErrorView.setVisibility(View.GONE);
                    commodityAdapter.setList(listCurrent);
                    if (mCommodity.getProductCategoryName() != null) {
                        tvSubCommodity.setVisibility(View.VISIBLE);
                        tvSubCommodity.setText(subTitle);
                    } else {
                        tvSubCommodity.setVisibility(View.GONE);
                    }
                    commodityAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    @Override
    public void onClick(View view, int position) {
        MISACommon.disableView(view);
        // The position indexes listCurrent, so listCurrent must be the list the adapter was last
        // given.
        Commodity currentCommodity = listCurrent.get(position);  //đây là phần tử được click
        // The radio button picks the item even when it has children, whereas a click on the row
        // itself moves into those children.
        if (view.getId() == R.id.radio_button) {  //chọn radio button thì trả kết quả và đóng màn hình
            mCommodity = currentCommodity;
            EventBus.getDefault().post(new CommoditySelectEvent(mCommodity));
            getActivity().finish();
        } else {
            if (currentCommodity.hasChildItem()) {  //nếu là danh mục có con
                // The children list itself becomes listCurrent, so a later getParent on its first
                // item finds currentCommodity for the back button.
                listCurrent = currentCommodity.getChildren();
                commodityAdapter.setList(listCurrent);
                commodityAdapter.notifyDataSetChanged();
                listParentName.add(MISACommon.getStringData(currentCommodity.getProductCategoryName()));
                setTextParent();
                processCheckDisplayBack();
            } else {  //trả kết quả và đóng màn hình
                mCommodity = currentCommodity;
                EventBus.getDefault().post(new CommoditySelectEvent(mCommodity));
                getActivity().finish();
            }

        }
    }
}
