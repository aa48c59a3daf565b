/*
 * Activity that only supplies the add-note layout to BaseActivity; its initView and
 * onCreateBaseActivity are empty, so it binds no views and handles no clicks.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote;

import android.os.Bundle;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;

public class AddNoteActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_note;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {

    }
}
