/*
 * Lets the user choose a form layout for the Contact and Account modules in a bottom sheet.
 * setData flattens the server response into one list: a header row for each non-empty module,
 * followed by that module's layouts, with the first layout preselected. It must be called before
 * the view is created. Taps from BottomSheetFormLayoutAdapter arrive in clickBottomSheet, which
 * keeps one selected layout per module and redraws. Done gathers every selected row and hands them
 * to CallBackData before dismissing.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.BottomSheetFormLayoutAdapter;

public class BottomSheetFormLayoutAccountContact extends BottomSheetDialogFragment implements BottomSheetFormLayoutAdapter.ItemClickBottomSheet {
    @BindView(R.id.bsv_Search)
    public BaseSearchView searchView;
    private View view;
    @BindView(R.id.rcv_sector)
    RecyclerView rcvSector;
    @BindView(R.id.bst_sector_done)
    public BaseBodyTextView bstSectorDone;
    @BindView(R.id.bbt_title_sector)
    BaseToolBarTextView bbtTitleSector;
    @BindView(R.id.rl_sector_search)
    public RelativeLayout rlSectorSearch;
    /**
     * Created in createAdapterSector and refreshed by clickBottomSheet after each selection
     * change.
     */
    BottomSheetFormLayoutAdapter bottomSheetFormLayoutAdapter;

    //data
    private List<DataItem> itemList;
    private CallBackData callBackData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once; later calls return the cached tree with its existing adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_sector_fragment, container, false);
            ButterKnife.bind(this, view);
            // Search is always hidden here because the list holds only a few layouts.
            rlSectorSearch.setVisibility(View.GONE);
            createAdapterSector();
        }

        return view;
    }

    /**
     * tạo adapter cho dropdown
     */
    private void createAdapterSector() {
        try {
            // If setData was not called first, the sheet shows an empty list, and Done reports an
            // empty list.
            if (itemList == null) {
                itemList = new ArrayList<>();
            }

            bottomSheetFormLayoutAdapter = new BottomSheetFormLayoutAdapter(itemList, getActivity());
            bottomSheetFormLayoutAdapter.setItemClickBottomSheet(this);
            rcvSector.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvSector.setHasFixedSize(true);

            rcvSector.setAdapter(bottomSheetFormLayoutAdapter);
            // The title is fixed text and not taken from any form field.
            bbtTitleSector.setText("Chọn bố cục");
            bstSectorDone.setOnClickListener(view -> {
                List<DataItem> dataItemList = new ArrayList<>();

                // Every row whose flag is set is collected. For example, Contact layouts A
                // (selected) and B plus Account layout C (selected) give [A, C].
                for (DataItem dataItem : itemList) {
                    if (dataItem.isSelected()) {
                        dataItemList.add(dataItem);
                    }
                }

                if (null != callBackData) {
                    callBackData.callBackDataSelected(dataItemList);
                }

                dismiss();
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void clickBottomSheet(DataItem option) {
        for (int i = 0; i < itemList.size(); i++) {
            // Only rows whose layout code equals the tapped option's are touched, so a tap in one
            // module leaves the other module's choice unchanged.
            if (itemList.get(i).getLayoutCode().equals(option.getLayoutCode())) {
                if (itemList.get(i).getiD() == option.getiD()) {
                    // Within that group, the row whose id matches the tapped one is selected and
                    // every other row is deselected. Tapping B after A moves the mark from A to B.
                    itemList.get(i).setSelected(true);
                } else {
                    itemList.get(i).setSelected(false);
                }
            }
        }

        // A full refresh is used because one tap can change two rows.
        bottomSheetFormLayoutAdapter.notifyDataSetChanged();
    }

    public void setData(ResponeFormLayoutContactAndAccount formLayout) {
        itemList = new ArrayList<>();
        // Empty modules are skipped entirely, with no header row. Contacts always come before
        // accounts.
        if (formLayout.getFormLayoutContacts().size() >= 1) {
            DataItem itemContact = new DataItem();
            // Type 0 marks a header row. Its layout code is the module name, which groups it with
            // that module's layouts for clickBottomSheet.
            itemContact.setTypeItem(0);
            itemContact.setHeader(EModule.Contact.getNameDisplayModule());
            itemContact.setLayoutCode(EModule.Contact.name());

            // Marks the first received layout on the caller's own object. The same objects are
            // added to itemList, so later taps change them too.
            formLayout.getFormLayoutContacts().get(0).setSelected(true);
            itemList.add(itemContact);
            itemList.addAll(formLayout.getFormLayoutContacts());
        }

        if (formLayout.getFormLayoutAccounts().size() >= 1) {
            DataItem itemAccount = new DataItem();
            itemAccount.setTypeItem(0);
            itemAccount.setHeader(EModule.Account.getNameDisplayModule());
            itemAccount.setLayoutCode(EModule.Account.name());

            formLayout.getFormLayoutAccounts().get(0).setSelected(true);
            itemList.add(itemAccount);
            itemList.addAll(formLayout.getFormLayoutAccounts());
        }

    }

    public void setCallBackData(CallBackData callBackData) {
        this.callBackData = callBackData;
    }

    /**
     * Receives the selected rows when Done is pressed, in list order.
     */
    public interface CallBackData {
        void callBackDataSelected(List<DataItem> dataItem);
    }
}
