/*
 * Lists the records passed to newInstance through ImportSuccessAdapter; the tap callback looks up
 * the tapped record's ID in the same list and opens its detail in typeModule. The done button and
 * the back layout both go through closeImport. closeImport pops this fragment and then posts
 * CallBackImportSuccessEvent. initData does nothing, because everything is set up in initView.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentImportSuccessBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackImportSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.adapter.ImportSuccessAdapter;

/**
 * Shows the records created by an import from the phone contacts. A tap opens the record; done or
 * back closes this screen and, through CallBackImportSuccessEvent, the import screen under it.
 */
public class ImportSuccessFragment extends BaseFragment {
    private FragmentImportSuccessBinding binding;
    private String typeModule;
    /**
     * Shared with the adapter, so an adapter position indexes this list directly.
     */
    private List<JsonObject> data;

    /**
     * Each record of data carries the ID the server gave it.
     */
    public static ImportSuccessFragment newInstance(String typeModule, List<JsonObject> data) {
        ImportSuccessFragment fragment = new ImportSuccessFragment();
        // Set on the instance itself before it is shown; initView reads both fields.
        fragment.typeModule = typeModule;
        fragment.data = data;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_import_success;
    }

    @Override
    public void initView(View view) {
        try {
            binding = FragmentImportSuccessBinding.bind(view);
            binding.rvContact.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvContact.setAdapter(new ImportSuccessAdapter(getContext(), (v, position) -> {
                try {
                    MISACommon.disableView(v);
                    // Reads ID as an int from the tapped record; a record with ID 42 opens detail
                    // 42 of typeModule.
                    int id = StringUtils.getIntValue(data.get(position), EFieldParam.ID.name());
                    DetailActivity.newInstance(getActivity(), new ParamDetail(typeModule, id, 0));
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }, data));
            // Done and back share one close path, so both pop this screen and post the event.
            binding.btnDoneBottom.setOnClickListener(this::closeImport);
            binding.layoutBack.setOnClickListener(this::closeImport);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    private void closeImport(View view) {
        try {
            MISACommon.disableView(view);
            // Pops this fragment first; the event that follows tells the screen under it to close
            // as well.
            fragmentNavigation.popFragment();
            EventBus.getDefault().post(new CallBackImportSuccessEvent());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
