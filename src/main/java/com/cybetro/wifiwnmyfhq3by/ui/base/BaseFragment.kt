package com.cybetro.wifiwnmyfhq3by.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog
import java.lang.reflect.ParameterizedType

/**
 * Fragment twin of BaseActivity: the binding class is found among the direct superclass's generic
 * arguments and inflated by reflection, then initView, initObserve, initData and initListener run
 * in that order once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var mBinding: VB
        protected set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = javaClass.genericSuperclass
        if (type !is ParameterizedType) {
            throw IllegalArgumentException("Generic error")
        }
        val bindingClass = type.actualTypeArguments.map { it as Class<*> }.first {
            ViewBinding::class.java.isAssignableFrom(it)
        }
        // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) of the binding class.
        val inflate = bindingClass.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        mBinding = inflate.invoke(null, inflater, container, false) as VB
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initObserve()
        initData()
        initListener()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserve() {
    }

    open fun initData() {
    }

    open fun initListener() {
    }

    open fun handleEvent(event: BaseEvent) {
    }

    open fun showLoading(text: String) {
        WaitDialog.show(text)
    }

    open fun dismissLoading() {
        WaitDialog.dismiss()
    }
}
