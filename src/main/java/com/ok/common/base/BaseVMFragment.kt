/*
 * Gives fragments a ViewModel picked from their first generic type argument and forwards its UI
 * events to the fragment. On each onViewCreated the model is fetched from the fragment's
 * ViewModelStore, so a recreated view gets the same instance, and the observers bind to the view
 * lifecycle so they end with the view.
 */
package com.ok.common.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cybetro.wifiwnmyfhq3by.ui.base.BaseFragment
import com.ok.common.ext.toast
import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VB>() {

    lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createViewModel()
        lifecycle.addObserver(mViewModel)
        registerEvent()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun registerEvent() {
        mViewModel.ui.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.ui.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        mViewModel.ui.toast.observe(viewLifecycleOwner) { toast(this, it) }
        mViewModel.ui.msgEvent.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    // 通过第一个泛型参数反射创建 ViewModel，取不到时退回 BaseViewModel
    private fun createViewModel() {
        val superClass = javaClass.genericSuperclass
        if (superClass is ParameterizedType) {
            val modelClass =
                superClass.actualTypeArguments[0] as? Class<BaseViewModel> ?: BaseViewModel::class.java
            mViewModel = ViewModelProvider(this).get(modelClass) as VM
        }
    }
}
