package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import android.view.View;

import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

/**
 * Interface truyền dữ liệu ra màn hình cha
 * dùng khi OnLongClick hoặc OnClick
 */
public interface IClickItemCommon {
    /**
     * Nothing in the parameters tells a click from a long click.
     */
    void onClickItemCommon(View view, ContentCommon contentValue,String valueField, int position, ItemCommonObject item);
}
