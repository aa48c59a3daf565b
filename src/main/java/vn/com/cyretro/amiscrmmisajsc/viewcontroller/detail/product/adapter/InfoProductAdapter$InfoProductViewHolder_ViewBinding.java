/*
 * Ties a priced row's holder to its layout. The constructor looks up twelve child views by id and
 * stores each in the holder: the currency input, the price picker image, the product style text
 * and container, a SpinKitView progress indicator and a retry image among them. unbind nulls all
 * twelve so the holder no longer references the views, and it may run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;

public class InfoProductAdapter$InfoProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the bindings as cleared.
   */
  private InfoProductAdapter.InfoProductViewHolder target;

  @UiThread
  public InfoProductAdapter$InfoProductViewHolder_ViewBinding(
      InfoProductAdapter.InfoProductViewHolder target, View source) {
    this.target = target;

    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    // The value field must be a CurrencyEditText. The holder's constructor sets currency mode on
    // it right after binding, so this lookup must succeed first.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", CurrencyEditText.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    target.rlEditText = Utils.findRequiredViewAsType(source, R.id.rl_editText, "field 'rlEditText'", LinearLayout.class);
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.lnSelect = Utils.findRequiredViewAsType(source, R.id.ln_select, "field 'lnSelect'", LinearLayout.class);
    target.tvProductStyle = Utils.findRequiredViewAsType(source, R.id.tv_product_style, "field 'tvProductStyle'", TextView.class);
    target.rlProductStyle = Utils.findRequiredViewAsType(source, R.id.rl_product_style, "field 'rlProductStyle'", LinearLayout.class);
    // progressBar uses a camel-case id, unlike the snake-case ids around it. A missing id throws
    // with the field named.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductAdapter.InfoProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.tvLable = null;
    target.etValue = null;
    target.ivPrice = null;
    target.lnItem = null;
    target.rlEditText = null;
    target.rlClick = null;
    target.rlDelete = null;
    target.lnSelect = null;
    target.tvProductStyle = null;
    target.rlProductStyle = null;
    target.progressBar = null;
    target.btnRetry = null;
  }
}
