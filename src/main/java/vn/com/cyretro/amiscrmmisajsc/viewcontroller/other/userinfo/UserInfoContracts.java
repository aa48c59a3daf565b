/*
 * Pairs a view that displays a mixed list of items with a presenter that loads them and detaches.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo;

import java.util.List;

public interface UserInfoContracts {
    interface View{
        void loadListItem(List<Object> list);
    }

    interface Presenter{
        void onDetachView();
        void processLoadListFragmentUser();
    }
}
