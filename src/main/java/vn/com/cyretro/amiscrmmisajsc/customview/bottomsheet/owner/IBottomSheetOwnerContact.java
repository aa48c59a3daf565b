/*
 * Contract between the owner bottom sheet and its presenter. onLoadOwner receives the owner id,
 * and the view gets results through onSuccessLoadOwner or the begin and error callbacks it
 * inherits.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomsheet.owner;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;

public interface IBottomSheetOwnerContact {
    interface View extends BeginCallAPIAmisCRM {
        void onSuccessLoadOwner(OwnerData data);
    }

    interface Presenter {
        void onLoadOwner(int mIdOrganization);
    }
}
