/*
 * Gives Google Maps its own info window for a clicked marker. Each call to getInfoWindow inflates
 * item_infor_marker, binds that view into this object's fields with ButterKnife and fills them
 * from the marker's title and snippet. Draggable markers show only the title in tv_search; other
 * markers show name, address and an avatar built from the title. As getInfoWindow returns a view,
 * the map uses it as the whole window and does not fall back to getInfoContents.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;

/**
 * custom view hiển thị thông tin  marker đã click
 */
public class CustomInfoMarker implements GoogleMap.InfoWindowAdapter {
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.tv_name)
    BaseSubBodyTextView tvName;
    @BindView(R.id.tv_address)
    BaseCaption1TextView tvAddress;
    @BindView(R.id.civ_avatar)
    BaseNoAvatarView civAvatar;
    @BindView(R.id.tv_search)
    BaseBodyTextView tvSearch;

    private Context context;

    public CustomInfoMarker(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // 1. Getting the custom layout file
        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.item_infor_marker, null);

        // 2. Finding the id's of the elements in the
        // custom layout
        ButterKnife.bind(this, v);

        tvName.setText(marker.getTitle());
        tvAddress.setText(marker.getSnippet());

        // Example: for a draggable marker titled "X", only tvSearch is visible and shows "X"; the
        // name and address set above stay hidden.
        if (marker.isDraggable()) {
            tvName.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            civAvatar.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
            tvSearch.setText(marker.getTitle());
        } else {
            tvSearch.setVisibility(View.GONE);
            civAvatar.setVisibility(View.VISIBLE);
            // The avatar text comes from the title via ContextCommon.getNoAvatar, so markers with
            // the same title get the same avatar text.
            civAvatar.setTextImage(ContextCommon.getNoAvatar(marker.getTitle()));
        }


        // 3. Returning the view containing InfoWindow
        // contents
        return v;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
