/*
 * Base screen that inflates its content from the ViewBinding type argument declared by the
 * subclass, or uses getLayoutId when that argument is ViewBinding itself. onCreate runs in a fixed
 * order: optional EventBus registration, then binding, initView, initObserve, initData and
 * initListener, so mBinding is usable from initView on. BaseEvent deliveries arrive on the main
 * thread and go to handleEvent or handleStickyEvent. showLoading and dismissLoading wrap DialogX's
 * WaitDialog.
 */
package com.cybetro.wifiwnmyfhq3by.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cybetro.wifiwnmyfhq3by.common.EventUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VB : ViewBinding, T> : AppCompatActivity() {

    /**
     * Always 0 here, so the layout-id path needs getLayoutId overridden.
     */
    private var layoutId: Int = 0
    lateinit var mBinding: VB
        protected set

    /**
     * 设置启动 XML 的方式一，子类通过重写该方法来设置启动的xml
     *
     * @return xml 的id
     */
    protected open fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * 是否需要注册EventBus
     */
    private var isRegisterEvent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus hands pending sticky events to onStickyEventBusCome during register, before
        // binding, so handleStickyEvent must not touch mBinding then.
        if (isRegisterEvent()) {
            EventUtils.register(this)
        }
        initViewDataBinding()
        initView(savedInstanceState)
        initObserve()
        initData()
        initListener()
    }

    /**
     * 初始化View
     * @param savedInstanceState Bundle
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化数据观察者
     */
    open fun initObserve() {

    }

    /**
     * 初始化数据
     */
    open fun initData() {
    }

    /**
     * 初始化事件监听器
     */
    open fun initListener() {
    }

    /**
     * Read again in onDestroy, so an override should return the same value both times for
     * unregister to match register.
     */
    open fun isRegisterEvent(): Boolean {
        return isRegisterEvent
    }

    /**
     * EventBus事件处理器
     *
     * 事件来自onEventBusCome
     */
    open fun handleEvent(event: BaseEvent) {
    }


    /**
     * EventBus事件处理器
     *
     * 事件来自onStickyEventBusCome
     */
    @Suppress("UNUSED_PARAMETER")
    open fun handleStickyEvent(event: BaseEvent) {

    }

    /**
     * EventBus 非粘性分发，在这里接收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: BaseEvent?) {
        event?.run {
            handleEvent(this)
        }
    }

    /**
     * EventBus粘性发送，在这里接收数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(event: BaseEvent?) {
        event?.run {
            handleStickyEvent(this)
        }
    }

    /**
     * 初始化ViewBinding
     */
    private fun initViewDataBinding() {
        // Reads the direct superclass's type arguments; a raw superclass throws.
        val type = javaClass.genericSuperclass
        if (type !is ParameterizedType) {
            throw IllegalArgumentException("Generic error")
        } else {
            // 获取当前类绑定的泛型，一维数组
            val types = type.actualTypeArguments
            // Takes the first type argument that is a ViewBinding class; first throws
            // NoSuchElementException when none is.
            types.map { it as Class<*> }.first {
                ViewBinding::class.java.isAssignableFrom(it)
            }.also {
                // Only ViewBinding itself reaches this branch; mBinding then stays uninitialized,
                // and reading it throws.
                if (!ViewBinding::class.java.isAssignableFrom(it) || it == ViewBinding::class.java) {
                    // 泛型为ViewBinding本身时，通过layoutId设置布局
                    if (getLayoutId() != 0) {
                        setContentView(getLayoutId())
                        return
                    }
                    throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId")
                }
                // Generated bindings expose a static inflate(LayoutInflater), hence the null
                // receiver.
                val inflate =
                    it.getDeclaredMethod("inflate", LayoutInflater::class.java)
                mBinding = inflate.invoke(null, layoutInflater) as VB
                setContentView(mBinding.root)
            }
        }
    }

    open fun showLoading(text: String) {
        WaitDialog.show(text)
    }

    open fun dismissLoading() {
        WaitDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRegisterEvent()) {
            EventUtils.unregister(this)
        }
    }
}
