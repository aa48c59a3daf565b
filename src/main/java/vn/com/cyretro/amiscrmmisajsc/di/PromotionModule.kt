/*
 * Registers Koin factories, so each injection of the promotion use case or view model builds a new
 * instance.
 */
package vn.com.cyretro.amiscrmmisajsc.di

import org.koin.dsl.module

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog.ProductPromotionViewModel
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog.usecase.ProductPromotionUsecase
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog.usecase.ProductPromotionUsecaseImpl

/**
 * With override = true, these definitions may replace earlier ones bound to the same types.
 */
val promotionModule = module(override = true) {
    factory<ProductPromotionUsecase> { ProductPromotionUsecaseImpl() }
    factory<ProductPromotionViewModel> { ProductPromotionViewModel(get()) }
}
