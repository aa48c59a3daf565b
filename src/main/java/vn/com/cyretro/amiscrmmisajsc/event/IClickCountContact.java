/*
 * Declares a click callback that passes the clicked view and its position. It also passes a
 * RelativeLayout, an ImageView, a TextView and the original list of Contact objects.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.rxcontact.Contact;

public interface IClickCountContact {
    void  onClickCount(View view,int position,RelativeLayout recyclerView, ImageView imgCount, List<Contact> originalList,TextView tvCountContact);
}
