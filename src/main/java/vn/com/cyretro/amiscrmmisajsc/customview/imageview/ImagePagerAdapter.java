/*
 * Supplies ViewPager pages, one per attachment, from whichever of two lists the constructor
 * filled. Each page inflates item_image_view and shows the attachment through Glide, from its
 * local Uri or from a server link. Taps on the image go to the shared ItemClickInterface. The page
 * view itself is the key object returned to the pager, so isViewFromObject and destroyItem work on
 * that view directly.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.imageview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.TouchImageView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;

/**
 * A pager backed by either url (first constructor) or attachmentsNote (second constructor). Each
 * page inflates item_image_view, loads its image and wires its click.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Activity context;
    private List<AttachmentsItem> url;
    private List<AttachmentItem> attachmentsNote;

    private LayoutInflater inflater;
    private ItemClickInterface clickInterface;

    public ImagePagerAdapter(Activity context, List<AttachmentsItem> url, ItemClickInterface clickInterface) {
        this.context = context;
        this.url = url;
        this.clickInterface = clickInterface;
    }

    @Override
    public int getCount() {
        // url is used when set; otherwise attachmentsNote must have been given through the second
        // constructor.
        if (url!=null){
            return url.size();
        }else {
            return attachmentsNote.size();
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the inflated view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the container with false takes layout params from it without attaching; addView
        // below does the attaching.
        View itemView = inflater.inflate(R.layout.item_image_view, container, false);
        ViewHodel holder = new ViewHodel(itemView);
        // A file picked on the device shows from its Uri, an uploaded one from its server link.
        Object image;
        if (url != null) {
            AttachmentsItem item = url.get(position);
            // The server link is built from the id and the extension joined with no separator.
            // NOTE_ATTACHMENT or ATTACHMENT chooses the kind of link for each list.
            image = item.getUri() != null ? item.getUri() : ImageUtils.getLinkImage(item.getiD() + item.getExtension(), ImageUtils.NOTE_ATTACHMENT);
        } else {
            AttachmentItem item = attachmentsNote.get(position);
            image = item.getUri() != null ? item.getUri() : ImageUtils.getLinkImage(item.getiD() + item.getFileExtension(), ImageUtils.ATTACHMENT);
        }
        Glide.with(context).load(image).into(holder.tivImage);

        container.addView(itemView);
        return itemView;
    }

    /**
     * The extra String keeps this signature distinct, because both list types erase to List, and
     * two (Activity, List, ItemClickInterface) constructors could not coexist.
     */
    public ImagePagerAdapter(Activity context, List<AttachmentItem> attachmentsNote,
                             ItemClickInterface clickInterface,String s) {
        this.context = context;
        this.attachmentsNote = attachmentsNote;
        this.clickInterface = clickInterface;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs item_image_view's root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    public class ViewHodel {
        @BindView(R.id.tiv_image)
        TouchImageView tivImage;

        public ViewHodel(View view) {
            // Fills tivImage and hooks its clicks to click through the matching ViewHodel binding
            // class.
            ButterKnife.bind(ViewHodel.this, view);
        }

        @OnClick(R.id.tiv_image)
        public void click(View view) {
            if (clickInterface!=null){
                // Always reports position 0, so the listener cannot tell pages apart by this
                // value.
                clickInterface.onClick(view,0);
            }
        }
    }
}
