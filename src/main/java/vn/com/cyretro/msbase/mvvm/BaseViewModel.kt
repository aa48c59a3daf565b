package vn.com.cyretro.msbase.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * View model working through a use case. Events sent with sendEvent are delivered once each, in
 * order; those sent while no view collects wait until one does.
 */
abstract class BaseViewModel<U : BaseMVVMContact.UseCase>(useCase: U) : ViewModel() {
    private val _event = Channel<Any>(Channel.UNLIMITED)
    val event: Flow<Any> = _event.receiveAsFlow()

    protected fun sendEvent(event: Any) {
        _event.trySend(event)
    }
}
