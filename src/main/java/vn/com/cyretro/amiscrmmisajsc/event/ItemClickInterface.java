/*
 * Declares a general list-item click contract: one abstract onClick plus defaults for batch click,
 * long click, switch check, checkbox with module and record ids, and search-text change. Each
 * default forwards to the static method of the same name in ItemClickDefaults, with this passed
 * first.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

import unnamed.ItemClickDefaults;

/**
 * Only onClick must be implemented. The other handlers do nothing unless overridden; their default
 * bodies are in ItemClickDefaults.
 */
public interface ItemClickInterface {
    default void onClickBatch(View view, int position) {
        ItemClickDefaults.onClickBatch(this, view, position);
    }

    default void onLongClick(View view, int position) {
        ItemClickDefaults.onLongClick(this, view, position);
    }

    /**
     * As the only abstract method, it lets a lambda or method reference implement the interface.
     */
    void onClick(View view, int position);

    default void onCheckSwitch(View view, boolean isCheck,int position) {
        ItemClickDefaults.onCheckSwitch(this, view, isCheck, position);
    }

    default void onCheckBox(boolean isCheckAll, String moduleID, String id) {
        ItemClickDefaults.onCheckBox(this, isCheckAll, moduleID, id);
    }

    default void changeText(String searchValue) {
        ItemClickDefaults.changeText(this, searchValue);
    }
}
