package vn.com.cyretro.amiscrmmisajsc.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Short view animations: fading a view in or out, and sliding it up from below.
 */
public class AnimationUtils {

    private static final long DURATION_ALPHA = 300;
    private static final long DURATION_SLIDE = 300;
    private static final long DURATION_TITLE = 200;

    public static void animationAlphaIn(Context context, View view) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION_ALPHA);
        view.startAnimation(animation);
    }

    public static void animationAlphaOut(Context context, View view) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION_ALPHA);
        view.startAnimation(animation);
    }

    /**
     * Slides a panel up at constant speed from just below its own bottom edge.
     */
    public static void animationDownUpLiner(Context context, View view) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(DURATION_SLIDE);
        view.startAnimation(animation);
    }

    /**
     * Brings in a floating field title: it rises half its height while fading in.
     */
    public static void animationDownUpLiner1(Context context, View view) {
        AnimationSet animation = new AnimationSet(true);
        animation.setInterpolator(new LinearInterpolator());
        animation.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f));
        animation.addAnimation(new AlphaAnimation(0f, 1f));
        animation.setDuration(DURATION_TITLE);
        view.startAnimation(animation);
    }
}
