/*
 * Shows one page of an intro sequence, where the page number given to the constructor picks an
 * image and a fixed Vietnamese title and body text. onCreateView first restyles the host
 * activity's window. It then inflates the layout, binds the three views through ButterKnife and
 * only after that calls initData, because initData writes to those bound fields. A page number
 * outside 1 to 5 leaves the views as the layout defines them.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

@SuppressLint("ValidFragment")
public class IntroFragment extends Fragment {

    /**
     * Page number, expected from 1 to 5; it is set once in the constructor and read only by
     * initData to choose the content.
     */
    private int sType;
    /**
     * Host activity's window, kept from onCreateView so the status bar flags and colours can be
     * changed on it.
     */
    Window window;

    @SuppressLint("ValidFragment")
    public IntroFragment(int type) {
        sType = type;
    }

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_body)
    TextView tvBody;

    /**
     * Fills the bound views for the current page. Each case loads drawable intro_N with its own
     * title and body; for example, sType 3 shows intro_3 with the check-in text. A value with no
     * case sets nothing. Any exception, such as a null view when this runs before binding, goes to
     * MISACommon.handleException rather than crashing.
     */
    private void initData() {
        try {
            switch (sType) {
                case 1:
                    ivImage.setImageResource(R.drawable.intro_1);
                    tvTitle.setText("Làm việc mọi lúc, mọi nơi");
                    tvBody.setText("Kết nối với hệ thống CRM của bạn bất cứ khi nào, bất cứ nơi đâu");
                    break;
                case 2:
                    ivImage.setImageResource(R.drawable.intro_2);
                    tvTitle.setText("Theo dõi công việc hàng ngày");
                    tvBody.setText("Thuận tiện khi lên kế hoạch và theo dõi các công việc cần thực hiện trong ngày");
                    break;
                case 3:
                    ivImage.setImageResource(R.drawable.intro_3);
                    tvTitle.setText("Checkin nhanh chóng");
                    tvBody.setText("Dễ dàng đánh dấu thời gian và điểm đến của bạn");
                    break;
                case 4:
                    ivImage.setImageResource(R.drawable.intro_4);
                    tvTitle.setText("Tìm khách hàng trên bản đồ");
                    tvBody.setText("Tìm chính xác vị trí khách hàng trên bản đồ, giúp rút ngắn thời gian di chuyển");
                    break;
                case 5:
                    ivImage.setImageResource(R.drawable.intro_5);
                    tvTitle.setText("Cá nhân hóa CRM của bạn");
                    tvBody.setText("Tùy chỉnh giao diện đáp ứng tối ưu nhu cầu sử dụng của bạn");
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getActivity() is dereferenced with no null check, so the fragment must be attached when
        // this runs.
        window = getActivity().getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.white));

        // The title colour is also set to white, and, like the status bar colour, it is resolved
        // through the application context.
        window.setTitleColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.white));
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_intro, container, false);
        // Binding has to come before initData, which dereferences ivImage, tvTitle and tvBody.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }
}
