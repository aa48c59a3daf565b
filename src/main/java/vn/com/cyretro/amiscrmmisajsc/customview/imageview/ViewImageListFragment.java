/*
 * Pages through a list of attachment images in a ViewPager, with a label of the form current and
 * total, plus share and close buttons. The list lives in static fields set by one of two
 * newInstance overloads; each fills one list and nulls the other, so every method picks the list
 * by checking itemAttachment against null. initData builds the adapter and then moves to the saved
 * position. Image taps come back from the adapter through onClick(View, int), which toggles the
 * control bar the same way the single-image screen does.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.imageview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.utils.AnimationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ShareUtils;

/**
 * view trước danh sách ảnh
 */
public class ViewImageListFragment extends BaseFragment implements ItemClickInterface {
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_position_image)
    TextView tvPositionImage;
    @BindView(R.id.vp_images)
    ViewPager vpImages;
    @BindView(R.id.rl_control)
    RelativeLayout rlControl;
    private boolean controlImage = true;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * Static, so it is shared by all instances: a later newInstance call replaces the list seen by
     * any instance already shown. After either newInstance, exactly one of the two lists is
     * non-null.
     */
    private static ArrayList<AttachmentsItem> itemAttachment;
    private static ArrayList<AttachmentItem> itemAttachmentNote;
    /**
     * Starting page; stays -1 until a newInstance call sets it.
     */
    private static int mPosition = -1;

    /**
     * Tạo adapter và thiết lập
     */
    private void createAdapter() {
        // The overload with the extra empty string argument builds the adapter over AttachmentItem
        // entries.
        if (itemAttachment != null)
            imagePagerAdapter = new ImagePagerAdapter(getActivity(), itemAttachment, this);
        else
            imagePagerAdapter = new ImagePagerAdapter(getActivity(), itemAttachmentNote, this, "");
        vpImages.setAdapter(imagePagerAdapter);
        // The label starts at page 1; when initData then moves to a later page, onPageSelected
        // rewrites it. With mPosition 2 and 5 images, setCurrentItem(2) fires onPageSelected(2)
        // and the label gets 3 and 5.
        if (itemAttachment != null)
            tvPositionImage.setText(getActivity().getResources().getString(R.string.number_images, 1, itemAttachment.size()));
        else
            tvPositionImage.setText(getActivity().getResources().getString(R.string.number_images, 1, itemAttachmentNote.size()));
        vpImages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so 1 is added before it goes into the label.
                if (itemAttachment != null)
                    tvPositionImage.setText(getActivity().getResources().getString(R.string.number_images, position + 1, itemAttachment.size()));
                else
                    tvPositionImage.setText(getActivity().getResources().getString(R.string.number_images, position + 1, itemAttachmentNote.size()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Fills itemAttachment and clears itemAttachmentNote, so share uses
     * ShareUtils.shareImageIntent on this list.
     */
    public static ViewImageListFragment newInstance(ArrayList<AttachmentsItem> attachment, int position) {
        Bundle args = new Bundle();
        itemAttachment = attachment;
        itemAttachmentNote = null;
        ViewImageListFragment fragment = new ViewImageListFragment();
        // The arguments bundle stays empty; the list and position reach the new fragment only
        // through the static fields.
        fragment.setArguments(args);
        mPosition = position;
        return fragment;
    }

    /**
     * Fills itemAttachmentNote and clears itemAttachment, so adapter, label and share all use the
     * note list.
     */
    public static ViewImageListFragment newInstance(ArrayList<AttachmentItem> attachment, int position, String s) {
        Bundle args = new Bundle();
        itemAttachmentNote = attachment;
        itemAttachment = null;
        ViewImageListFragment fragment = new ViewImageListFragment();
        fragment.setArguments(args);
        mPosition = position;
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_list;
    }

    @Override
    public void initView(View view) {
    }

    @OnClick({R.id.rl_share, R.id.rl_cancel})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                fragmentNavigation.popFragment();
                break;
            case R.id.rl_share:
                if (itemAttachment != null)
                    ShareUtils.shareImageIntent(itemAttachment, "", getActivity());
                else
                    shareAttachmentsNote();
                break;
        }
    }

    /**
     * Shares the list of the second newInstance: files on the device as files, the others as
     * links to the server copy, added to the text.
     */
    private void shareAttachmentsNote() {
        ArrayList<Uri> uris = new ArrayList<>();
        StringBuilder links = new StringBuilder();
        // Two items, one with a Uri and one without, give one Uri in uris and one link in the
        // text; later links are joined by newlines with none before the first.
        for (AttachmentItem item : itemAttachmentNote) {
            if (item.getUri() != null) {
                uris.add(item.getUri());
            } else {
                links.append(links.length() > 0 ? "\n" : "").append(ImageUtils.getLinkImage(item.getiD(), ImageUtils.ATTACHMENT));
            }
        }
        ShareUtils.shareImageIntentUri(uris, links.toString(), getActivity());
    }

    @Override
    public void initData() {
        createAdapter();
        // Runs after the adapter is set; ViewPager clamps out-of-range values, so the default -1
        // opens the first page.
        vpImages.setCurrentItem(mPosition);
    }

    /**
     * Called by the adapter through ItemClickInterface; only taps on the image view toggle the
     * control bar, other ids are ignored.
     */
    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tiv_image:
                if (controlImage) {
                    rlControl.setVisibility(View.VISIBLE);
                    AnimationUtils.animationAlphaIn(getContext(), rlControl);
                    controlImage = false;
                } else {
                    rlControl.setVisibility(View.GONE);
                    AnimationUtils.animationAlphaOut(getContext(), rlControl);
                    controlImage = true;
                }
                break;
            default:
                break;
        }
    }
}
