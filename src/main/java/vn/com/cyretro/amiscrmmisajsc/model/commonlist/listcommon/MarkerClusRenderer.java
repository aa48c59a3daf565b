/*
 * Draws each clustered map point as a custom marker view instead of the default pin. Before a
 * single item is drawn, the renderer inflates the marker layout and puts in it a short text built
 * from the item's name field. It then turns the view into a bitmap, sets that as the icon, and
 * uses the item's title as the marker title.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;

public class MarkerClusRenderer extends DefaultClusterRenderer<MarkerObject> {
 private  Context mContext;
    public MarkerClusRenderer(Context context, GoogleMap map, ClusterManager<MarkerObject> clusterManager) {
        super(context, map, clusterManager);
        mContext=context;
    }
    @Override
    public void onBeforeClusterItemRendered(MarkerObject item, MarkerOptions markerOptions) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View marker = inflater.inflate(R.layout.custom_marker, null);
        ImageView imageView = (ImageView) marker.findViewById(R.id.iv_marker);
        TextView textView = (TextView) marker.findViewById(R.id.tv_marker);
        textView.setText(ContextCommon.getNoAvatar(StringUtils.getStringValue(item.getCommonObject().getDataObject(), CommonBusiness.getNameByModule(item.getmTypeModule()))));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap((CommonListFragment.createDrawableFromView(mContext,marker))));
        markerOptions.title(item.getTitle());
    }
}
