/*
 * Renders routing points on the map with the same custom marker layout used for list items. For
 * each single item it inflates the layout and writes into it the text ContextCommon.getNoAvatar
 * builds from the RoutingEntity's name. It then converts the view to a bitmap for the icon and
 * copies the item's title.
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
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;

public class MarkerClusRendererRouting extends DefaultClusterRenderer<MarkerObjectRouting> {
    private Context mContext;

    public MarkerClusRendererRouting(Context context, GoogleMap map, ClusterManager<MarkerObjectRouting> clusterManager) {
        super(context, map, clusterManager);
        mContext = context;
    }

    @Override
    public void onBeforeClusterItemRendered(MarkerObjectRouting item, MarkerOptions markerOptions) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View marker = inflater.inflate(R.layout.custom_marker, null);
        ImageView imageView = (ImageView) marker.findViewById(R.id.iv_marker);
        TextView textView = (TextView) marker.findViewById(R.id.tv_marker);
        textView.setText(ContextCommon.getNoAvatar(item.getCommonObject().getName()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap((CommonListFragment.createDrawableFromView(mContext, marker))));
        markerOptions.title(item.getTitle());
    }

}
