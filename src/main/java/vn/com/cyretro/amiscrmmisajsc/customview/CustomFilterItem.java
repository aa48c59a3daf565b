package vn.com.cyretro.amiscrmmisajsc.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.LayoutFilterItemBinding;

/**
 * @Class Name : CustomFilterItem
 * @Description : One row of the report filters, built from layout_filter_item: a title (the
 * android:text of the tag), the chosen value, an arrow and an error line under it. A tap on the
 * row goes to the ItemClickListener.
 */
public class CustomFilterItem extends LinearLayout {

    private static final int[] TITLE_ATTRS = {android.R.attr.text};

    private LayoutFilterItemBinding binding;
    private ItemClickListener itemClickListener;

    public CustomFilterItem(Context context) {
        super(context);
        initView(null);
    }

    public CustomFilterItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CustomFilterItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public interface ItemClickListener {
        void onClick();
    }

    private void initView(@Nullable AttributeSet attrs) {
        binding = LayoutFilterItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, TITLE_ATTRS);
            CharSequence title = a.getText(0);
            a.recycle();
            binding.tvTitle.setText(title == null ? "" : title.toString());
        }
        binding.tvError.setVisibility(GONE);
        binding.lnRoot.setOnClickListener(v -> {
            try {
                if (itemClickListener != null) {
                    itemClickListener.onClick();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
    }

    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    /**
     * Shows the message under the row; null hides it.
     */
    public void setError(String error) {
        if (error == null) {
            binding.tvError.setVisibility(GONE);
        } else {
            binding.tvError.setText(error);
            binding.tvError.setVisibility(VISIBLE);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
