package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.apptoapp.callin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.imageview.MSCircularImageView;

/**
 * Every field is bound with findRequiredViewAsType. A missing view or a view of the wrong type
 * makes the constructor throw instead of leaving a null field.
 */
public class InComingCallActivity_ViewBinding implements Unbinder {
  private InComingCallActivity target;

  @UiThread
  public InComingCallActivity_ViewBinding(InComingCallActivity target) {
    // This binds against the window's decor view, so the content view must already be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InComingCallActivity_ViewBinding(InComingCallActivity target, View source) {
    this.target = target;

    target.viewThreeButton = Utils.findRequiredViewAsType(source, R.id.viewThreeButton, "field 'viewThreeButton'", LinearLayout.class);
    target.viewTwoButton = Utils.findRequiredViewAsType(source, R.id.viewTwoButton, "field 'viewTwoButton'", ConstraintLayout.class);
    target.ivAnswerCalling = Utils.findRequiredViewAsType(source, R.id.ivAnswerCalling, "field 'ivAnswerCalling'", AppCompatImageView.class);
    target.ivCallingCancerTwoButton = Utils.findRequiredViewAsType(source, R.id.ivCallingCancerTwoButton, "field 'ivCallingCancerTwoButton'", AppCompatImageView.class);
    target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ivSpeaker, "field 'ivSpeaker'", AppCompatImageView.class);
    // The field name and the view id differ. ivCallingCancerThreeButton is bound to
    // R.id.ivCanceling.
    target.ivCallingCancerThreeButton = Utils.findRequiredViewAsType(source, R.id.ivCanceling, "field 'ivCallingCancerThreeButton'", AppCompatImageView.class);
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.ivMic, "field 'ivMic'", AppCompatImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", MSCircularImageView.class);
    target.animInCall = Utils.findRequiredViewAsType(source, R.id.animInCall, "field 'animInCall'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InComingCallActivity target = this.target;
    // unbind may run only once. A second call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view references are nulled so the activity does not keep its views alive after
    // unbinding.
    target.viewThreeButton = null;
    target.viewTwoButton = null;
    target.ivAnswerCalling = null;
    target.ivCallingCancerTwoButton = null;
    target.ivSpeaker = null;
    target.ivCallingCancerThreeButton = null;
    target.ivMic = null;
    target.tvStatus = null;
    target.tvInformation = null;
    target.ivUser = null;
    target.animInCall = null;
  }
}
