/*
 * Shows one image full screen in a zoomable view, with a control bar to share it or close the
 * screen. initData reads a Uri from the arguments under "data" and shows a progress dialog.
 * loadImage then picks the source: the local Uri first, else the link set by newInstance (only
 * when the network check passes), else a bundled placeholder drawable. Each Glide listener
 * dismisses that dialog whether the load succeeds or fails. Tapping the image toggles the control
 * bar, tracked by controlImage; share sends the local Uri through a chooser only when no link was
 * given.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.imageview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.image.TouchImageView;
import vn.com.cyretro.amiscrmmisajsc.utils.AnimationUtils;

public class ViewImageFragment extends BaseFragment {
    @BindView(R.id.tiv_image)
    TouchImageView tivImage;
    /**
     * Local image Uri read from the arguments in initData; null when newInstance was given a null
     * Uri.
     */
    private Uri filePath;
    /**
     * Created and shown in initData before loadImage runs, because every load path and listener
     * dismisses it and would fail if it were still null.
     */
    private CustomProgress progressHUD;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_control)
    RelativeLayout rlControl;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    /**
     * True means the control bar is hidden and the next image tap shows it; false means the next
     * tap hides it.
     */
    private boolean controlImage = true;
    /**
     * Set per instance by newInstance. The link that this instance loads and shares.
     */
    private String mLink;

    /**
     * Writes bmp as a JPEG at quality 90 to a file in the external storage root and returns a file
     * Uri to it, or null if opening or writing the file throws an IOException.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        FileOutputStream out = null;
        // The current time in milliseconds in the name gives calls made in different milliseconds
        // different files.
        File file = new File(Environment.getExternalStorageDirectory()
                + File.separator + "share_image_" + System.currentTimeMillis()
                + ".jpg");
        try {
            out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // The Uri is built only after the stream is closed, so the JPEG bytes are fully
            // written when the Uri is returned.
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    private void loadImage() {
        try {
            // A local Uri wins over mLink when both are set, so a fragment given both shows the
            // local file.
            if (filePath != null && !filePath.equals("")) {
                // Placeholder and error are both the primary color, so that color fills the view
                // while loading and stays there if loading fails.
                Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(R.color.primary)
                        .error(R.color.primary)).load(filePath).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        progressHUD.dismiss();
                        // Returning false lets Glide go on and put the drawable into tivImage; the
                        // listener only closes the dialog.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        progressHUD.dismiss();
                        return false;
                    }
                }).into(tivImage);
            } else {
                if (mLink != null && !mLink.equals("")) {
                    // When the network check fails no request starts, so no listener would fire;
                    // the else branch dismisses the dialog directly instead.
                    if (ContextCommon.checkNetworkWithToast(getContext()))
                        Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(R.color.primary)
                                .error(R.color.primary)).load(mLink).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                progressHUD.dismiss();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                progressHUD.dismiss();
                                return false;
                            }
                        }).into(tivImage);
                    else
                        progressHUD.dismiss();
                } else {
                    // Neither a Uri nor a link was given, so the bundled no_image_full drawable is
                    // shown.
                    Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(R.color.primary)
                            .error(R.color.primary)).load(R.drawable.no_image_full).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            progressHUD.dismiss();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            progressHUD.dismiss();
                            return false;
                        }
                    }).into(tivImage);
                }
            }
        } catch (Exception e) {
            // Errors raised while building a request go to the shared handler rather than crashing
            // the screen.
            MISACommon.handleException(e);
        }
    }

    /**
     * shortcutLogo goes into the arguments under "data". imageLink goes into the instance field, not
     * the arguments.
     */
    public static ViewImageFragment newInstance(Uri shortcutLogo, String imageLink) {
        Bundle args = new Bundle();
        args.putParcelable("data", shortcutLogo);
        ViewImageFragment fragment = new ViewImageFragment();
        fragment.setArguments(args);
        fragment.mLink = imageLink;
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_image_detail;
    }

    @Override
    public void initView(View view) {
    }

    private void shareImage() {
        try {
            if (mLink == null || mLink.equals("")) {
                // Replaces the process-wide VM policy with one built with no detections, so a file
                // Uri placed in the intent is not rejected by StrictMode.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, filePath);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, ""));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.tiv_image, R.id.rl_share, R.id.rl_cancel})
    public void eventClick(View view) {
        // Cancel pops this fragment through fragmentNavigation, share calls shareImage, and an
        // image tap toggles the control bar.
        switch (view.getId()) {
            case R.id.rl_cancel:
                fragmentNavigation.popFragment();
                break;
            case R.id.rl_share:
                shareImage();
                break;
            case R.id.tiv_image:
                if (controlImage) {
                    // The bar is made visible before its fade-in, and set GONE before its
                    // fade-out; controlImage is flipped each time so taps alternate.
                    rlControl.setVisibility(View.VISIBLE);
                    AnimationUtils.animationAlphaIn(getContext(), rlControl);
                    controlImage = false;
                } else {
                    rlControl.setVisibility(View.GONE);
                    AnimationUtils.animationAlphaOut(getContext(), rlControl);
                    controlImage = true;
                }
                break;
        }
    }

    @Override
    public void initData() {
        try {
            //lấy các tham số và load image của màn hình full image
            Bundle bundle = getArguments();
            // The dialog must exist before loadImage, since the load callbacks dismiss it.
            progressHUD = ContextCommon.createProgressDialog(getContext());
            progressHUD.show();
            // newInstance always puts the "data" key, but its value may be null, which sends
            // loadImage to the link or placeholder branch.
            filePath = bundle.getParcelable("data");
            loadImage();


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
