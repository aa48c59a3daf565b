/*
 * Shows routing images in a RecyclerView, one item_routing_image row per RoutingImage, each with a
 * picture and a caption. bind builds the image link from the item's ID and file extension and
 * loads it with Glide. It also stores the item as the row tag, so that a row click can hand the
 * item to the Listener given to the constructor. Exceptions go to MISACommon.handleException
 * instead of propagating.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingImage;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;

public class RoutingImageAdapter extends BaseListAdapter<RoutingImage, RoutingImageAdapter.ViewHolder> {
    private Listener listener;

    public interface Listener {
        void onClick(RoutingImage itemData);
    }

    public RoutingImageAdapter(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_routing_image, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View contentView;
        public ImageView ivImage;
        public TextView tvImage;


        public ViewHolder(View itemView) {
            super(itemView);
            try {
                contentView = itemView;
                ivImage = itemView.findViewById(R.id.ivImage);
                tvImage = itemView.findViewById(R.id.tvImage);
                // itemClickListener is a field initializer, which runs before this constructor
                // body, so it is non-null here.
                contentView.setOnClickListener(itemClickListener);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public void bind(RoutingImage itemData, int position) {
            try {

                // Replaced on every bind, so a recycled row's click reports the image it shows
                // now.
                this.contentView.setTag(itemData);
                // ID and extension are joined into one file name, for example an ID "abc" with
                // ".jpg" gives "abc.jpg", before ImageUtils.getLinkImage turns it into the link
                // that Glide loads.
                String image = ImageUtils.getLinkImage(itemData.getID() + itemData.getFileExtention(), 3);
                // Shows ic_none_image while loading and when the load fails, allows up to 60000
                // ms, caches the decoded resource on disk and cross-fades the image in; loading
                // into the same ImageView replaces its earlier request, so a recycled row does not
                // keep showing the previous picture.
                Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                        .error(R.drawable.ic_none_image)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .load(image)
                        .timeout(60000)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.ic_none_image)
                        .into(ivImage);
                tvImage.setText(MISACommon.getStringData(itemData.getText()));

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    // The tag comes from bind, so the click delivers the item currently shown in
                    // this row.
                    RoutingImage itemData = (RoutingImage) v.getTag();
                    listener.onClick(itemData);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        };
    }
}
