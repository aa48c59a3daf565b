package vn.com.cyretro.msbase.mvvm

/**
 * Contracts of the MVVM screens.
 */
interface BaseMVVMContact {
    /**
     * The work a view model hands off: loading and computing, away from the view.
     */
    interface UseCase
}
