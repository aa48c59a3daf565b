package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ViewErrorBinding;

/**
 * Error and empty-state block of the list screens, built from view_error: an icon, a message and
 * a retry button. setData picks the state: 2 a failed load (retry shown), 3 a search with no
 * result, 4 an empty list (of a module, when its name is given).
 */
public class ErrorView extends LinearLayout {

    private static final int TYPE_ERROR = 2;
    private static final int TYPE_NOT_FOUND = 3;

    public TextView btnAgain;
    public ImageView ivError;
    private TextView tvError;

    public ErrorView(Context context) {
        super(context);
        initView();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ViewErrorBinding binding = ViewErrorBinding.inflate(LayoutInflater.from(getContext()), this, true);
        btnAgain = binding.btnAgain;
        ivError = binding.ivError;
        tvError = binding.tvError;
    }

    /**
     * Shows the state with its own message.
     */
    public void setData(int type) {
        setData(type, null);
    }

    /**
     * moduleName names what the empty list holds (type 4); null or "" gives the plain "no data"
     * message.
     */
    public void setData(int type, String moduleName) {
        try {
            switch (type) {
                case TYPE_ERROR:
                    ivError.setImageResource(R.drawable.ic_icemptyerror);
                    tvError.setText(R.string.error_call_api);
                    btnAgain.setVisibility(VISIBLE);
                    break;
                case TYPE_NOT_FOUND:
                    ivError.setImageResource(R.drawable.ic_icemptybox);
                    tvError.setText(R.string.not_found_data);
                    btnAgain.setVisibility(GONE);
                    break;
                default: // 4, an empty list
                    ivError.setImageResource(R.drawable.ic_icemptybox);
                    if (MISACommon.isNullOrEmpty(moduleName)) {
                        tvError.setText(R.string.common_no_data);
                    } else {
                        tvError.setText(getContext().getString(R.string.no_data, moduleName));
                    }
                    btnAgain.setVisibility(GONE);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setMessage(String message) {
        tvError.setText(message);
    }

    /**
     * Shows the state only for an empty list (size 0) and hides the view otherwise.
     */
    public void showErrorView(int size, int type) {
        if (size == 0) {
            setData(type);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
