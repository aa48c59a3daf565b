/*
 * Binds the views of the skeleton_view_product_info layout to typed fields, so callers can reach
 * each one without looking up IDs themselves. Either inflate overload reads the layout and passes
 * its root to bind. bind finds twenty-four IDs, casts the root to ConstraintLayout and passes them
 * all to the private constructor. Every field is a plain View, so callers must cast before using
 * any widget-specific method. An instance holds only these final references and belongs to the one
 * view tree it was bound to.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class SkeletonViewProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View avatar;

  @NonNull
  public final View avatar1;

  @NonNull
  public final View avatar2;

  @NonNull
  public final View divider;

  /**
   * This field holds the view with ID divider_1, while divider11 holds the one with ID divider1;
   * divider2 and divider21 pair the same way with divider_2 and divider2, so check the ID in bind,
   * not the field name, before changing any of them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider21;

  @NonNull
  public final View imgBanner;

  @NonNull
  public final View imgKnowledge;

  @NonNull
  public final View imgService;

  @NonNull
  public final View imgStory;

  @NonNull
  public final View imgTopic;

  @NonNull
  public final View tvContent;

  @NonNull
  public final View tvContent1;

  @NonNull
  public final View tvContent2;

  @NonNull
  public final View tvKnowledge;

  @NonNull
  public final View tvMore;

  @NonNull
  public final View tvService;

  @NonNull
  public final View tvStory;

  @NonNull
  public final View tvTitle;

  @NonNull
  public final View tvTitle1;

  @NonNull
  public final View tvTitle2;

  @NonNull
  public final View tvTopic;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SkeletonViewProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View avatar, @NonNull View avatar1, @NonNull View avatar2, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider11, @NonNull View divider2,
      @NonNull View divider21, @NonNull View imgBanner, @NonNull View imgKnowledge,
      @NonNull View imgService, @NonNull View imgStory, @NonNull View imgTopic,
      @NonNull View tvContent, @NonNull View tvContent1, @NonNull View tvContent2,
      @NonNull View tvKnowledge, @NonNull View tvMore, @NonNull View tvService,
      @NonNull View tvStory, @NonNull View tvTitle, @NonNull View tvTitle1,
      @NonNull View tvTitle2, @NonNull View tvTopic) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider11 = divider11;
    this.divider2 = divider2;
    this.divider21 = divider21;
    this.imgBanner = imgBanner;
    this.imgKnowledge = imgKnowledge;
    this.imgService = imgService;
    this.imgStory = imgStory;
    this.imgTopic = imgTopic;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvKnowledge = tvKnowledge;
    this.tvMore = tvMore;
    this.tvService = tvService;
    this.tvStory = tvStory;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonViewProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container and the
    // view is not attached; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonViewProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type for
    // the root. attachToRoot stays false so the call returns the layout's own root rather than the
    // parent, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.skeleton_view_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if a required ID is absent, so a layout edit that drops or renames one fails
    // here at runtime.
    return bind(root);
  }

  @NonNull
  public static SkeletonViewProductInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id and then breaks out on the first null result, so the order of the lookups
    // decides which ID is reported. For example, if both avatar1 and tv_more were absent, the
    // search stops at avatar1 and only that ID is named.
    missingId: {
      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar1;
      View avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      View avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.img_banner;
      View imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_knowledge;
      View imgKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (imgKnowledge == null) {
        break missingId;
      }

      id = R.id.img_service;
      View imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.img_story;
      View imgStory = ViewBindings.findChildViewById(rootView, id);
      if (imgStory == null) {
        break missingId;
      }

      id = R.id.img_topic;
      View imgTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgTopic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      View tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      View tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      View tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_knowledge;
      View tvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_more;
      View tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_service;
      View tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_story;
      View tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      View tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      View tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      View tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here, after every lookup has succeeded.
      return new SkeletonViewProductInfoBinding((ConstraintLayout) rootView, avatar, avatar1,
          avatar2, divider, divider1, divider11, divider2, divider21, imgBanner, imgKnowledge,
          imgService, imgStory, imgTopic, tvContent, tvContent1, tvContent2, tvKnowledge, tvMore,
          tvService, tvStory, tvTitle, tvTitle1, tvTitle2, tvTopic);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, and the unchecked NullPointerException does not
    // force callers to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
