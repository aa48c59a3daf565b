// Stand-in for the Fresco image viewer library (not served here): a full-screen dialog paging through the
// given images (URL strings or Uris) with Fresco's SimpleDraweeView, opened at a start position, with the
// caller's overlay view on top.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ImageViewer {
    private final Builder<?> builder;
    private Dialog dialog;
    private ViewPager pager;

    private ImageViewer(Builder<?> builder) {
        this.builder = builder;
    }

    /**
     * The image shown now, as the string of its URL or Uri.
     */
    public String getUrl() {
        return String.valueOf(builder.images.get(pager.getCurrentItem()));
    }

    public void onDismiss() {
        dialog.dismiss();
    }

    private void show() {
        Context context = builder.context;
        pager = new ViewPager(context);
        pager.setPadding(builder.padding[0], builder.padding[1], builder.padding[2], builder.padding[3]);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are plain SimpleDraweeViews, with no pinch zoom or swipe to dismiss, which
                // the library's viewer has.
                SimpleDraweeView image = builder.hierarchyBuilder != null
                        ? new SimpleDraweeView(context, builder.hierarchyBuilder.build())
                        : new SimpleDraweeView(context);
                Object item = builder.images.get(position);
                image.setImageURI(item instanceof Uri ? (Uri) item : Uri.parse(String.valueOf(item)));
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(builder.startPosition);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (builder.overlayView != null) {
            if (builder.overlayView.getParent() != null) {
                ((ViewGroup) builder.overlayView.getParent()).removeView(builder.overlayView);
            }
            root.addView(builder.overlayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog = new Dialog(context, builder.hideStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(root);
        dialog.show();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private int startPosition;
        private View overlayView;
        private boolean hideStatusBar = true;
        private final int[] padding = new int[4];
        private GenericDraweeHierarchyBuilder hierarchyBuilder;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> setOverlayView(View view) {
            overlayView = view;
            return this;
        }

        public Builder<T> hideStatusBar(boolean hide) {
            hideStatusBar = hide;
            return this;
        }

        public Builder<T> setContainerPaddingPx(int left, int top, int right, int bottom) {
            padding[0] = left;
            padding[1] = top;
            padding[2] = right;
            padding[3] = bottom;
            return this;
        }

        public Builder<T> setCustomDraweeHierarchyBuilder(GenericDraweeHierarchyBuilder builder) {
            hierarchyBuilder = builder;
            return this;
        }

        public ImageViewer show() {
            ImageViewer viewer = new ImageViewer(this);
            viewer.show();
            return viewer;
        }
    }
}
