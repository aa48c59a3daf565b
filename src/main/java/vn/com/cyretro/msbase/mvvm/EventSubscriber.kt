package vn.com.cyretro.msbase.mvvm

/**
 * Implemented by a BaseMVVMDialog that wants its view model's events.
 */
interface EventSubscriber {
    fun handleEvent(event: Any)
}
