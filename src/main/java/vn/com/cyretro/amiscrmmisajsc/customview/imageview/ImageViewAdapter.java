/*
 * Shows a list of image Uris in a RecyclerView, with each Uri set straight onto the TouchImageView
 * of one item_image_view. Each holder listens for taps on its control, cancel, share and image
 * views. It forwards the tapped view and the holder's adapter position to a single
 * ItemClickInterface, so the receiver tells the actions apart by view id.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.imageview;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.TouchImageView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;

public class ImageViewAdapter extends RecyclerView.Adapter<ImageViewAdapter.ImagesViewHolder> {

    private List<Uri> list;

    private Activity context;
    private ItemClickInterface itemClickInterface;

    public ImageViewAdapter(List<Uri> list, Activity context) {

        this.list = list;

        this.context = context;

    }

    @Override
    public int getItemCount() {
        // Logs the size each time the RecyclerView asks for the count.
        Log.e("==listADAPTER===",list.size()+"");
        return list.size();

    }

    @Override
    public void onBindViewHolder(ImagesViewHolder holder, int position) {
        Uri uri = list.get(position);
        // setImageURI decodes the image on the calling UI thread, unlike the Glide loading in the
        // pager adapter.
        holder.tivImage.setImageURI(uri);
        Log.e("==positionADAPTER===",position+"");
    }

    @Override
    public ImagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_view, parent, false);
        return new ImagesViewHolder(view);
    }

    public class ImagesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.tiv_image)
        TouchImageView tivImage;
        @BindView(R.id.rl_control)
        RelativeLayout rlControl;
        @BindView(R.id.rl_cancel)
        RelativeLayout rlCancel;
        @BindView(R.id.rl_share)
        RelativeLayout rlShare;
        @BindView(R.id.tv_position_image)
        TextView tvPositionImage;

        public ImagesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ImagesViewHolder.this, itemView);
            // The holder is the listener for all four views, so onClick receives whichever one was
            // tapped.
            rlControl.setOnClickListener(ImagesViewHolder.this);
            rlCancel.setOnClickListener(ImagesViewHolder.this);
            rlShare.setOnClickListener(ImagesViewHolder.this);
            tivImage.setOnClickListener(ImagesViewHolder.this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickInterface != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the item has
                // been removed or a layout is pending.
                itemClickInterface.onClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Read at click time, so it can be set after holders already exist.
     */
    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    public void showControlTitle() {
    }
}
