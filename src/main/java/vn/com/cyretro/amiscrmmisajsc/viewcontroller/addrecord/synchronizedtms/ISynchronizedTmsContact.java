package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.synchronizedtms;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.base.IBasePresenter;
import vn.com.cyretro.amiscrmmisajsc.base.IBaseView;
import vn.com.cyretro.amiscrmmisajsc.model.ProjectTmsResponse;

/**
 * Contract between the TMS synchronisation screen and its presenter.
 */
public interface ISynchronizedTmsContact {
    interface IView extends IBaseView {
        /**
         * Receives the TMS projects, each with its kanban columns.
         */
        void getTMSDataForSyncSuccess(List<ProjectTmsResponse> projectList);

        void onErrorCallApi(String keyApi, String message);
    }

    interface IPresenter extends IBasePresenter {
        void getTMSDataForSync(String idProductApp);
    }
}
