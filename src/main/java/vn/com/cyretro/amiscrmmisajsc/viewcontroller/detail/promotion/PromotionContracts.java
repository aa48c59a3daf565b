/*
 * Defines the contract between the promotion screen and its presenter. The presenter loads,
 * searches, selects, validates and applies promotions, and answers through the View callbacks.
 * Most View callbacks have empty defaults, so an implementer overrides only what it renders. Three
 * of them have no default and must be implemented: onShowListPromotion,
 * onShowResultWhenCheckValidatePromotion and onUpdateViewCheckAllProductPromotion.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionListDataEntity;

public interface PromotionContracts {
    interface View{
        default void onBeginCallService() {
        }

        default void onCallServiceDone() {
        }

        /**
         * Delivers the loaded promotion groups together with a buy-more discount amount.
         */
        default void onSuccessGetListPromotion(List<PromotionListDataEntity> promotionListEntities, double moneyDiscountBuyMore) {
        }

        /**
         * Carries two separate promotion lists; the implementing fragment forwards both unchanged
         * to its caller.
         */
        default void onApplyPromotion(List<PromotionEntity> promotionSelectedList, List<PromotionEntity> promotionEntitySelected) {
        }

        void onShowListPromotion(List<PromotionEntity> promotionList);

        default void onShowListPromotionSearch(List<PromotionEntity> promotionList, boolean isSearch) {
        }

        default void onUpdateTextQuantityApply(String quantity) {
        }

        void onShowResultWhenCheckValidatePromotion(PromotionPresenter.CheckValidatePromotion promotionResult);

        void onUpdateViewCheckAllProductPromotion(boolean isCheck);

    }
    interface Presenter{
        void loadListPromotion();

        void loadListPromotion(String sessionId);

        void onDetachView();

        void checkValidateOrderPromotion();

        void processSearchPromotion(String keyword);

        /**
         * isSelectAll is the requested new state; the fragment passes the inverse of the checkbox
         * it shows.
         */
        void processCheckAllPromotion(List<PromotionEntity> promotionList, boolean isSelectAll);

        void processItemPromotionClick(PromotionEntity promotionEntity, List<PromotionEntity> listPromotion);

        void processPromotionSelectedInSearch(PromotionEntity promotionSelected);

        void processUpdatePromotionCount();

        void processApplyPromotionAndMoveStep2();

        void processApplyPromotion();

        void processValidateProductPromotion();

        void processEnableCheckAll(List<PromotionEntity> promotionList);
    }
}
