package vn.com.cyretro.amiscrmmisajsc.enums;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Mô tả :
 * interface click change theme item
 */
public interface IClickThemeApp {
    /**
     * Callback for a tapped theme item, with its view, position, theme list and image.
     */
    void onClickThemeApp(View view, int position, List<EnumTheme> listChange, ImageView img);
}
