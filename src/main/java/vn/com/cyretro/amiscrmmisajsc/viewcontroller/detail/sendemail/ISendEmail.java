/*
 * Contract for the send-email screen. The presenter loads the list of email templates, and one
 * template's detail for a given record ID. The view receives these as ItemBottomSheet items.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;

public interface ISendEmail {
    interface Presenter {
        void getEmailTemplateAPI();

        void getEmailDetailTemplateAPI(int recordID);
    }

    interface View extends BeginCallAPIAmisCRM {
        void onSuccessEmailTemplate(List<ItemBottomSheet> list);

        void onSuccessEmailDetailTemplate(ItemBottomSheet emailDetail);

    }
}
