package vn.com.cyretro.msbase.mvvm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import vn.com.cyretro.msbase.BaseDialog

/**
 * BaseDialog bound to a view model. Call order: onInitView, onDialogCreated, onInitData, then
 * observeData. A dialog that is an EventSubscriber gets the view model's events while it is
 * started.
 */
abstract class BaseMVVMDialog<VM : BaseViewModel<*>> : BaseDialog() {
    abstract val viewModel: VM

    abstract fun observeData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        val subscriber = this as? EventSubscriber ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect { subscriber.handleEvent(it) }
            }
        }
    }
}
