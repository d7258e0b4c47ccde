/*
 * Gives activities a ViewModel picked from their first generic type argument and forwards its UI
 * events to the activity. onCreate builds the model, registers it as a lifecycle observer and
 * subscribes to its event streams, all before the base onCreate runs.
 */
package com.ok.common.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cybetro.wifiwnmyfhq3by.ui.base.BaseActivity
import com.ok.common.ext.toast
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VB, Any>() {

    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        createViewModel()
        lifecycle.addObserver(mViewModel)
        registerEvent()
        super.onCreate(savedInstanceState)
    }

    private fun registerEvent() {
        mViewModel.ui.showDialog.observe(this) { showLoading(it) }
        mViewModel.ui.dismissDialog.observe(this) { dismissLoading() }
        mViewModel.ui.toast.observe(this) { toast(this, it) }
        mViewModel.ui.msgEvent.observe(this) { handleEvent(it) }
    }

    // 通过第一个泛型参数反射创建 ViewModel
    private fun createViewModel() {
        val superClass = javaClass.genericSuperclass
        // The concrete activity must extend this class directly with real type arguments;
        // otherwise mViewModel stays unset and the addObserver call throws.
        if (superClass is ParameterizedType) {
            val modelClass =
                superClass.actualTypeArguments[0] as Class<BaseViewModel>
            mViewModel =
                ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(modelClass) as VM
        }
    }
}
