package vn.com.cyretro.amiscrmmisajsc.customview.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Base for dialog fragments. Subclasses supply the layout, tag, width and outside-touch rule.
 * initView runs each time the view is created.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    protected String TAG;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TAG matches the tag that show(FragmentManager) registers the fragment under.
        TAG = getTAG();
    }

    /**
     * requestFeature must run before the dialog's content is set. DialogFragment sets that content
     * from the view returned here, so this is the last place it can go.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //ẩn tittle default tạo khi extends Dialog Fragment
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //có thể click ra ngoài màn hình dialog để dismiss
        getDialog().setCanceledOnTouchOutside(setCancelWhenTouchOutSide());
        //set background trong suốt
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // inflate layout cho Dialog
        View view = getActivity().getLayoutInflater().inflate(getLayout(), container, false);
        //init data
        try {
            // Failures in initView are only reported, and the view is still returned, so the
            // dialog can appear partly initialised.
            initView(view);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Runs after super.onStart(), which shows the dialog, so this width is not
                    // replaced by the window's default size. Height follows the content.
                    window.setLayout(
                            getDialogWidth(),
                            WindowManager.LayoutParams.WRAP_CONTENT
                    );
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Back press always cancels, whatever setCancelWhenTouchOutSide() returns, and this is
        // reapplied on every start.
        setCancelable(true);

    }

    /**
     * get layout cho Dialog
     */
    public abstract int getLayout();

    /**
     * view
     */
    public abstract void initView(View v);

    /**
     * get tag cho dialog fragment
     *
     * @return
     */
    public abstract String getTAG();

    /**
     * cho phép hủy dialog khi click ra ngoài
     *
     * @return
     */
    public abstract boolean setCancelWhenTouchOutSide();

    /**
     * size on dialog
     */
    public abstract int getDialogWidth();

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, getTAG());
    }

}
