/*
 * Shows the input rows of a product style form in a RecyclerView and copies what the user types
 * into one shared ProductStyleObject. Each row is a FormProductStyle from mData. bindData shows or
 * hides the row by its display name, marks rows that disallow duplicates with a red asterisk, and
 * fills in the current value. Each keystroke restarts a 300 ms per-holder debounce. When the
 * debounce fires on the main thread, the row's sort order (1 to 5) picks which slot of the object
 * is written, and then the registered callback receives the object. Typing has no effect until
 * setProductStyleObject supplies a non-null object.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.FormProductStyle;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.utils.AnimationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class ProductStyleAdapter extends BaseListAdapter<FormProductStyle, ProductStyleAdapter.ViewHolder> {
    /**
     * The object that every row writes into. While it is null, the text watcher skips both the
     * debounced write and the label and remove-icon updates.
     */
    private ProductStyleObject productStyleObject;
    /**
     * Used only to post the debounced write back to the main thread.
     */
    Activity activity;
    /**
     * An optional listener that gets the shared object after each debounced write. It is skipped
     * when null.
     */
    private CallBackRequiredInProducatStyle callBackRequiredInProducatStyle;
    private List<ProductStyleObject> productStyleObjectList;


    public ProductStyleAdapter(Context context,Activity activity) {
        super(context);
        this.activity = activity;
    }
    /**
     * Stores both references as given. The watcher reads productStyleObject each time it fires, so
     * rows that are already bound write into the new object from their next edit on.
     */
    public void setProductStyleObject(ProductStyleObject productStyleObject,List<ProductStyleObject> productStyleObjectList)
            throws CloneNotSupportedException {

        this.productStyleObject = productStyleObject;
        this.productStyleObjectList = productStyleObjectList;
    }

    @Override
    public void onBindViewHolder(vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.ProductStyleAdapter.ViewHolder holder, int position) {
        // The holder is given the form field at this position, and the position as well.
        holder.bindData(mData.get(position), position);
    }

    @Override
    public vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.ProductStyleAdapter.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.ProductStyleAdapter.ViewHolder
                (mInflater.inflate(R.layout.item_product_style, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    /**
     * One input row. It owns its own debounce timer, and it reads the adapter's shared object,
     * data list and callback through the enclosing instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Replaced on every keystroke, so only the newest pending write is live. An earlier write
         * that has not fired yet is cancelled.
         */
        public Timer searchTimer;
        /**
         * A burst of keystrokes closer together than this yields one write and one callback,
         * carrying the text present when the delay ends.
         */
        public final long debounceDelay = 300L; // 0.3 giây = 300 mili giây
        @BindView(R.id.tv_title)
        BaseCaption1TextView tvTitle;
        @BindView(R.id.edt_input)
        EditText edtInput;
        @BindView(R.id.iv_search_taxCode)
        ImageView ivSearchTaxCode;
        @BindView(R.id.iv_remove)
        ImageView ivRemove;
        @BindView(R.id.rl_remove)
        LinearLayout rlRemove;
        @BindView(R.id.tv_error)
        BaseCaption1TextView tvError;
        @BindView(R.id.rl_click)
        RelativeLayout rlClick;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.ln_content_item)
        LinearLayout lnContentItem;
        @BindView(R.id.ln_item)
        LinearLayout lnItem;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each holder has its own Timer. This first one is cancelled at once so that no idle
            // thread is left; each keystroke makes a new one that ends after its task.
            searchTimer = new Timer();
            searchTimer.cancel();
            ButterKnife.bind(this, itemView);
            // Long field names are cut to one line with a trailing ellipsis.
            tvTitle.getTextView().setSingleLine();
            tvTitle.getTextView().setEllipsize(TextUtils.TruncateAt.END);
            edtInput.setTextColor(context.getResources().getColor(R.color.primary));
            // The input starts out unfocusable. A tap on the row area or on the input itself makes
            // it focusable and requests focus.
            edtInput.setFocusableInTouchMode(false);
            edtInput.setFocusable(false);
            edtInput.clearFocus();
            // Clearing the text goes through the watcher like typing does. After the delay an
            // empty serial is written, and the title and remove icon are hidden right away.
            rlRemove.setOnClickListener(v ->{
                edtInput.setText("");
            });
            // Repeats the steps of enableAndFocusInput, so a tap anywhere in the content area
            // opens the field for editing.
            lnContentItem.setOnClickListener(v -> {
                edtInput.setFocusableInTouchMode(true);
                edtInput.setFocusable(true);
                edtInput.setEnabled(true);
                edtInput.requestFocus();

            });
            edtInput.setOnClickListener(this::enableAndFocusInput);
            edtInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any exception thrown while handling the edit is passed to
                    // MISACommon.handleException instead of escaping the watcher.
                    try {
                        if (productStyleObject != null) {
                            searchTimer.cancel(); // Dừng các tác vụ trễ hiện tại
                            // A cancelled java.util.Timer cannot schedule again, so each keystroke
                            // needs a new Timer. The local copy lets the task cancel its own timer
                            // even after searchTimer has been replaced.
                            final Timer timer = new Timer();
                            searchTimer = timer;
                            searchTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Ends this timer's thread, then does the write on the main
                                    // thread.
                                    timer.cancel();
                                    activity.runOnUiThread(() -> {

                                    // When the layout position is -1 or past the end of the list,
                                    // nothing is written, but the callback below still fires with
                                    // the current object.
                                    if (getLayoutPosition() >= 0 && getLayoutPosition() < mData.size()) {
                                        // The position is read when the task runs, not at the
                                        // keystroke. If the row has moved, the form field now at
                                        // its position decides the slot.
                                        FormProductStyle formProductStyle = mData.get(getLayoutPosition());
                                        // The sort order picks one of five parallel slots. For
                                        // example, sort order 3 with the text "A12" sets
                                        // DislayRow3 to the field's display name, DuplicateRow3 to
                                        // its duplicate flag and SerialNumber3 to "A12". Any other
                                        // sort order writes nothing, but the callback still fires.
                                        switch (formProductStyle.getSortOrder()) {
                                            case 1:
                                                productStyleObject.setDislayRow1(formProductStyle.getDisplayName());
                                                productStyleObject.setDuplicateRow1(formProductStyle.isAllowDupplicate());
                                                // s is the input's live Editable, so the value
                                                // written is the field's text at the moment the task
                                                // runs.
                                                productStyleObject.setSerialNumber1(s.toString());
                                                break;
                                            case 2:
                                                productStyleObject.setDislayRow2(formProductStyle.getDisplayName());
                                              productStyleObject.setDuplicateRow2(formProductStyle.isAllowDupplicate());
                                                productStyleObject.setSerialNumber2(s.toString());

                                                break;
                                            case 3:
                                                productStyleObject.setDislayRow3(formProductStyle.getDisplayName());
                                                productStyleObject.setDuplicateRow3(mData.get(getLayoutPosition()).isAllowDupplicate());
                                                productStyleObject.setSerialNumber3(s.toString());
                                                break;
                                            case 4:
                                                productStyleObject.setDislayRow4(formProductStyle.getDisplayName());
                                                productStyleObject.setDuplicateRow4(mData.get(getLayoutPosition()).isAllowDupplicate());
                                                productStyleObject.setSerialNumber4(s.toString());
                                                break;
                                            case 5:
                                                productStyleObject.setDislayRow5(formProductStyle.getDisplayName());
                                                productStyleObject.setDuplicateRow5(mData.get(getLayoutPosition()).isAllowDupplicate());
                                                productStyleObject.setSerialNumber5(s.toString());
                                                break;
                                        }

                                    }
                                    // The callback is invoked on the main thread.
                                    if (callBackRequiredInProducatStyle != null) {
                                        callBackRequiredInProducatStyle.callBackData(productStyleObject);
                                    }
                                    });
                                }
                            }, debounceDelay);

                        // The remove icon appears whenever there is text, and the label appears
                        // with an animation when it was hidden.
                        if (s.length() > 0) {
                            ivRemove.setVisibility(View.VISIBLE);
                            // The label animates in only on the change from empty to non-empty.
                            // Later keystrokes, which find it already visible, do not replay the
                            // animation.
                            if (tvTitle.getVisibility() == View.INVISIBLE) {
                                tvTitle.setVisibility(View.VISIBLE);
                                AnimationUtils.animationDownUpLiner1(context, tvTitle);
                            }
                        } else if (s.length() == 0) {
                            // With the field empty, the hint stands in for the label and there is
                            // nothing to remove.
                            tvTitle.setVisibility(View.INVISIBLE);
                            ivRemove.setVisibility(View.GONE);
                        }
                    }

                } catch (
                Exception e) {
                    // An exception is reported here, and the rest of this edit's handling is
                    // skipped.
                    MISACommon.handleException(e);
                }
            }
            })
            ;
        }

        /**
         * Used as the input's own click listener. It makes the field focusable, enables it and
         * moves focus to it.
         */
        private void enableAndFocusInput(View view) {
            edtInput.setFocusableInTouchMode(true);
            edtInput.setFocusable(true);
            edtInput.setEnabled(true);
            edtInput.requestFocus();
        }

        /**
         * Rows whose display name passes StringUtils.checkNullOrEmptyString are shown. Any other
         * row is collapsed so it takes no space.
         */
        public void bindData(FormProductStyle productStyle, int position) {
            if (StringUtils.checkNullOrEmptyString(productStyle.getDisplayName())) {
                // A field flagged as focused takes focus and opens the soft keyboard as soon as it
                // is bound.
                if (productStyle.isFocus()) {
                    edtInput.requestFocus();
                    KeyboardUtils.showKeyBoard(context,edtInput);
                }
                lnContentItem.setVisibility(View.VISIBLE);
                // The title starts hidden and is shown further down only when the filled-in value
                // passes the same string check.
                tvTitle.setVisibility(View.INVISIBLE);
                tvTitle.setText(productStyle.getDisplayName());
                edtInput.setHint(productStyle.getDisplayName());
                // When duplicates are not allowed, the plain hint and title set just above are
                // replaced with versions that end in a red asterisk.
                if (!productStyle.isAllowDupplicate()) {
                    edtInput.setHint(Html.fromHtml(productStyle.getDisplayName() + " <font color='red'>*</font>"));
                    tvTitle.getTextView().setText(Html.fromHtml(productStyle.getDisplayName() + " <font color='red'>*</font>"));
                }
                // Setting the text fires the watcher. When an object is set, binding therefore
                // also schedules a write of this value into its slot, followed by a callback.
                edtInput.setText(productStyle.getValue());
                if (StringUtils.checkNullOrEmptyString(edtInput.getText().toString())) {
                    tvTitle.setVisibility(View.VISIBLE);
                }
            } else {
                // Collapses the whole content area rather than just hiding the input.
                lnContentItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns the callback off.
     */
    public void setCallBackRequiredInProducatStyle(CallBackRequiredInProducatStyle callBackRequiredInProducatStyle) {
        this.callBackRequiredInProducatStyle = callBackRequiredInProducatStyle;
    }


    /**
     * Receives the shared ProductStyleObject after each debounced write, on the main thread.
     */
    public interface CallBackRequiredInProducatStyle {
        void callBackData(ProductStyleObject productStyleObject);
    }
}
