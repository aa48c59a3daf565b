/*
 * Shows a list of routing images, handed in through newInstance, as a three-column grid and opens
 * a tapped image in a full-screen viewer. The list is stored in a field before the fragment is
 * shown. initView builds the grid from it through initRecyclerView, while initData wires the back
 * button to pop the fragment back stack. Each step catches its own exceptions and passes them to
 * MISACommon.handleException, so a failure leaves the screen partly set up instead of crashing.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.imageview.CustomOverlayImageViewer;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingImage;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter.RoutingImageAdapter;

public class RoutingImageFragment extends BaseFragment implements IRoutingContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rcvData)
    RecyclerView rcvData;

    /**
     * Set only by newInstance and passed to the adapter when the grid is built.
     */
    private List<RoutingImage> listData;
    private RoutingImageAdapter adapter;
    private RoutingPresenter presenter;

    private void initRecyclerView() {
        try {
            rcvData.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // The click listener turns a tapped RoutingImage into an AttachmentItem and shows it
            // as the only page of an image viewer.
            adapter = new RoutingImageAdapter(getActivity(), new RoutingImageAdapter.Listener() {
                @Override
                public void onClick(RoutingImage image) {
                    try {
                        // Copies name, ID and extension so the overlay receives the attachment's
                        // details through setItem.
                        AttachmentItem item = new AttachmentItem();
                        item.setFileName(image.getFileName());
                        item.setiD(image.getID());
                        item.setFileExtension(image.getFileExtention());
                        // Gives the viewer a failure placeholder and an animated loading drawable
                        // for the image while it loads.
                        GenericDraweeHierarchyBuilder builder =
                                GenericDraweeHierarchyBuilder.newInstance(getResources())
                                        .setFailureImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_image_conversation_detail))
                                        .setProgressBarImage(
                                                ContextCompat.getDrawable(getContext(), R.drawable.animation_loading)
                                        );
                        CustomOverlayImageViewer customOverlayImageViewer = new CustomOverlayImageViewer(getActivity());
                        List<String> stringArrayList = new ArrayList<>();
                        // The link key is the ID with the extension appended directly, e.g. ID abc
                        // and extension .png become abc.png. The same link feeds both the viewer
                        // and the overlay's share action.
                        stringArrayList.add(ImageUtils.getLinkImage(item.getiD() + item.getFileExtension(), 3));
                        customOverlayImageViewer.setOnClickShareImageLink(ImageUtils.getLinkImage(item.getiD() + item.getFileExtension(), 3));
                        customOverlayImageViewer.setItem(item);
                        // With one URL in the list, start position 0 is the only page. The status
                        // bar stays visible, and the image area is inset by the size_60dp
                        // dimension at top and bottom.
                        ImageViewer imageViewer = new ImageViewer.Builder<>(getActivity(), stringArrayList)
                                .setStartPosition(0)
                                .setOverlayView(customOverlayImageViewer)
                                .hideStatusBar(false)
                                .setContainerPaddingPx(0, getContext().getResources().getDimensionPixelSize(R.dimen.size_60dp), 0, getContext().getResources().getDimensionPixelSize(R.dimen.size_60dp))
                                .setCustomDraweeHierarchyBuilder(builder)
                                .show();
                        // Attached only after show(), because the dismiss reference needs the
                        // viewer instance that show() returns.
                        customOverlayImageViewer.setOnClickCancel(imageViewer::onDismiss);
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            // The adapter gets the list before it is attached to the RecyclerView, so the first
            // layout pass already has the data.
            adapter.setData(listData);
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Stores the given list reference in the new fragment; it reaches the adapter only when
     * initView runs.
     */
    public static RoutingImageFragment newInstance(List<RoutingImage> listData) {
        RoutingImageFragment fragment = new RoutingImageFragment();
        fragment.listData=listData;
        return fragment;
    }

    @Override
    public void initData() {
        try {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getFragmentManager().popBackStack();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        try {
            // The presenter receives the fragment's shared disposable container and this fragment
            // as its view.
            presenter = new RoutingPresenter(mCompositeDisposable, this, getActivity());
            initRecyclerView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routing_image;
    }

}
