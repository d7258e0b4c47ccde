/*
 * Holds UI requests as single-shot LiveData streams that the base activity and fragment observe,
 * so a model can ask for loading, toasts or events without holding a view reference.
 */
package com.ok.common.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cybetro.wifiwnmyfhq3by.ui.base.BaseEvent
import com.cybetro.wifiwnmyfhq3by.ui.base.IViewModel
import com.ok.common.event.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), IViewModel, DefaultLifecycleObserver {

    val ui: UIChange by lazy { UIChange() }

    /**
     * Coroutines started here run in viewModelScope and are cancelled when the model is cleared.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch { block() }
    }

    override fun showLoading(text: String) {
        // postValue can be called from any thread, and several posts made before the main thread
        // runs deliver only the last value.
        ui.showDialog.postValue(text)
    }

    override fun dismissLoading() {
        ui.dismissDialog.call()
    }

    override fun toast(text: String) {
        ui.toast.postValue(text)
    }

    override fun handleEvent(event: BaseEvent) {
        ui.msgEvent.postValue(event)
    }

    inner class UIChange {
        val showDialog: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
        val dismissDialog: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
        val toast: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
        val msgEvent: SingleLiveEvent<BaseEvent> by lazy { SingleLiveEvent() }
    }

}
