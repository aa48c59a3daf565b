/*
 * Wraps the add or edit screen started from an intent: the AddActivity, its AddBaseFragment, and
 * the AddRecordFragment inside the base. open builds the activity, finds the base by its tag, and
 * waits until the record fragment has a column list with at least one item, so later calls can
 * rely on form and its rvColumn. Fields are found through the adapter's ColumnItem list: column
 * picks the item, row turns its index into the drawn row, and type edits that row's input the way
 * focus and typing would. The products tab and the save button are reached through the base
 * fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;

/**
 * Test set-up only: the add / edit screen started from the intent a list or detail screen sent,
 * filled in field by field the way the user types.
 */
public final class AddForm {
    /**
     * The activity is read by tests to check isFinishing after a save.
     */
    public final AddActivity activity;
    public final AddBaseFragment base;
    /**
     * The record fragment is already showing and has columns when open returns.
     */
    public final AddRecordFragment form;

    private AddForm(AddActivity activity, AddBaseFragment base, AddRecordFragment form) {
        this.activity = activity;
        this.base = base;
        this.form = form;
    }

    public static AddForm open(Intent intent) {
        // With no started intent, the failure says so instead of failing inside Robolectric.
        assertNotNull("no add form was started", intent);
        ActivityController<AddActivity> controller = Robolectric.buildActivity(AddActivity.class, intent).setup();
        MainScreen.track(controller);
        AddActivity activity = controller.get();
        // The base fragment is registered under its simple class name as its tag.
        AddBaseFragment base = (AddBaseFragment) activity.getSupportFragmentManager().findFragmentByTag(AddBaseFragment.class.getSimpleName());
        // Waits until the record fragment is added, has its view, and its list adapter holds at
        // least one column.
        AppSession.await(() -> form(base) != null && form(base).rvColumn != null && form(base).rvColumn.getAdapter() != null
                && form(base).rvColumn.getAdapter().getItemCount() > 0);
        return new AddForm(activity, base, form(base));
    }

    private static AddRecordFragment form(AddBaseFragment base) {
        // Returns null until the base fragment is added, so await keeps polling instead of
        // throwing.
        if (base == null || !base.isAdded()) {
            return null;
        }
        for (Fragment fragment : base.getChildFragmentManager().getFragments()) {
            // Only a record fragment whose view already exists counts.
            if (fragment instanceof AddRecordFragment && fragment.getView() != null) {
                return (AddRecordFragment) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public List<ColumnItem> columns() {
        return ((vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter) form.rvColumn.getAdapter()).getList();
    }

    public ColumnItem column(String fieldName) {
        for (ColumnItem item : columns()) {
            // Items with a type control of 0 never match, even when the field name is equal.
            if (item.getTypeControl() != 0 && fieldName.equals(item.getFieldName())) {
                return item;
            }
        }
        // The failure lists each column as " name/typeControl", to show what the form held at that
        // moment.
        StringBuilder fields = new StringBuilder();
        for (ColumnItem item : columns()) {
            fields.append(' ').append(item.getFieldName()).append('/').append(item.getTypeControl());
        }
        throw new AssertionError("no field " + fieldName + " on the form:" + fields);
    }

    /**
     * Taps the foot of the form that switches from the short (smart) layout to every field.
     */
    public void showAllFields() {
        View foot = form.getView().findViewById(R.id.rl_foot);
        foot.setEnabled(true);
        foot.performClick();
        AppSession.await(() -> true);
    }

    public View row(String fieldName) {
        // A column's index in the adapter's list is used as the row position in rvColumn.
        return Views.rowAt(form.rvColumn, columns().indexOf(column(fieldName)));
    }

    /**
     * Focuses the field's input, types the text and leaves the field, as the user does.
     */
    public void type(String fieldName, String text) {
        EditText input = row(fieldName).findViewById(R.id.edt_input);
        // Focus is taken before the text is set and cleared afterwards, so the field's
        // focus-change handling runs as it would when a user leaves the field.
        input.requestFocus();
        input.setText(text);
        input.clearFocus();
    }

    /**
     * Opens the products tab, as the user taps it.
     */
    public vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment products() {
        // Page 1 of the base's view pager holds the products tab.
        base.viewPager.setCurrentItem(1);
        // The fragment is returned only once its view exists.
        AppSession.await(() -> base.productFragment.getView() != null);
        return base.productFragment;
    }

    public void save() {
        // The save view belongs to the base fragment, not to the record fragment.
        View save = base.getView().findViewById(R.id.tvSave);
        save.setEnabled(true);
        save.performClick();
    }
}
