/*
 * Declares a view model whose four overrides only call the BaseViewModel versions, so loading,
 * toast and event handling act as in the base class.
 */
package com.soldemex.hchjns.viewmodel

import com.cybetro.wifiwnmyfhq3by.ui.base.BaseEvent
import com.ok.common.base.BaseViewModel

class SplashViewMoel : BaseViewModel() {
    override fun showLoading(text: String) {
        super.showLoading(text)
    }

    override fun dismissLoading() {
        super.dismissLoading()
    }

    override fun toast(text: String) {
        super.toast(text)
    }

    override fun handleEvent(event: BaseEvent) {
        super.handleEvent(event)
    }
}
