/*
 * Defines what the home dashboard screen and its presenter expect of each other. The presenter
 * fetches organizations, sets up default data and loads each of four cards: overview, sales
 * target, activity and order statistics. The view shows the card list, refreshes single rows and
 * updates the organization header. Both progress hooks default to HomeV2ViewDefaults.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;

import unnamed.HomeV2ViewDefaults;

public interface HomeV2Contracts {
    interface Presenter {
        void onDetachView();

        void callServiceGetAllOrganization();

        void initDataDefault();

        void loadHomeOverView();

        void loadHomeSaleTarget();

        void loadHomeActivity();

        void loadHomeOrderStatistic();
    }

    interface View {
        default void onBeginCallService() {
            HomeV2ViewDefaults.onBeginCallService(this);
        }

        default void onCallServiceDone(String message) {
            HomeV2ViewDefaults.onCallServiceDone(this, message);
        }

        void updateListWithPosition(int position, Object object);

        void initListRecyclerView(List<Object> list);

        void updateOrganizeActionBar(OrganizationEntity organizationEntity, boolean isShowDropDown);
    }
}
