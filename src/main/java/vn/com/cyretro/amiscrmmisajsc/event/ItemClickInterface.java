package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

/**
 * Six abstract methods and no defaults, so implementers must supply all six, even unused handlers.
 */
public interface ItemClickInterface {
    void onClickBatch(View view, int position);

    void onLongClick(View view, int position);

    void onClick(View view, int position);

    void onCheckSwitch(View view, boolean isCheck,int position);

    void onCheckBox(boolean isCheckAll, String moduleID, String id);

    void changeText(String searchValue);
}
