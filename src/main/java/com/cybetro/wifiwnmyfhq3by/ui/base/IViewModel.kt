/*
 * UI hooks a view model exposes; handleEvent does nothing by default.
 */
package com.cybetro.wifiwnmyfhq3by.ui.base

interface IViewModel {
    fun toast(text: String)
    fun handleEvent(event: BaseEvent) {
    }

    fun showLoading(text: String)

    fun dismissLoading()
}
