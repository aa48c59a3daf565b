/*
 * Shows the strings from setList as rows of bottom_sheet_fragment, with its search box and done
 * button hidden. onCreateView reads list and settingEnum once to build the rows, so setList,
 * setSettingEnum and setiClickString belong before the sheet is shown. Each row shows
 * settingEnum's display text for its string, or the string itself, and is checked when it equals
 * the setting's current choice. A tap comes back through onClick, which maps the row position back
 * into list.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.bottomsheetstring;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BottomSheetAdapter;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;

/**
 * @Class Name : BaseBottomSheetString
 * @Description : Picks one value of a setting. The values are the setting's stored strings; each
 * row shows its display text and the current choice is checked. A tap hands the stored string and
 * its position to IClickString.
 */
public class BaseBottomSheetString extends BottomSheetDialogFragment implements ItemClickInterface {

    /**
     * Rows are built one per entry in this order, so onClick can index it with the row position;
     * it must not change once the sheet is built.
     */
    private List<String> list = new ArrayList<>();
    private SettingEnum settingEnum;
    private IClickString iClickString;

    public interface IClickString {
        void onClickString(String choose, int position);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_fragment, container, false);
        try {
            view.findViewById(R.id.rl_search).setVisibility(View.GONE);
            view.findViewById(R.id.btn_done).setVisibility(View.GONE);
            BaseToolBarTextView tvTitle = view.findViewById(R.id.tv_title);
            // With no setting the title is empty.
            tvTitle.setText(settingEnum != null ? settingEnum.getNameEnumVi() : "");
            String chosen = settingEnum != null ? settingEnum.getChooseField() : "";
            List<ItemBottomSheet> items = new ArrayList<>();
            for (String value : list) {
                // With no setting every row gets empty text, so it falls back to its stored string
                // below.
                String text = settingEnum != null ? settingEnum.getItemChooseFieldBottomSheet(value) : "";
                ItemBottomSheet item = new ItemBottomSheet();
                item.setText(MISACommon.isNullOrEmpty(text) ? value : text);
                // With no setting chosen is "", so only an empty stored string would be checked.
                item.setSelect(value.equals(chosen));
                items.add(item);
            }
            RelativeLayout rlTitle = view.findViewById(R.id.rl_toolbar_bottomsheet);
            BottomSheetAdapter adapter = new BottomSheetAdapter(items, getContext(), BottomSheetAdapter.TYPE_CONTACT, rlTitle);
            // The fragment itself receives row taps through its onClick.
            adapter.setItemClickInterface(this);
            RecyclerView rcvData = view.findViewById(R.id.rcv_data);
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            // On a failure the view is still returned, possibly with no rows.
            MISACommon.handleException(e);
        }
        return view;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setSettingEnum(SettingEnum settingEnum) {
        this.settingEnum = settingEnum;
    }

    public void setiClickString(IClickString iClickString) {
        this.iClickString = iClickString;
    }

    @Override
    public void onClick(View view, int position) {
        if (iClickString != null) {
            // position equals the index in list because rows were built from list in order.
            iClickString.onClickString(list.get(position), position);
        }
    }
}
