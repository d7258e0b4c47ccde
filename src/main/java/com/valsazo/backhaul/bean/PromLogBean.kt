/*
 * Holds a list of log records, each a data class of nullable app, device, user and event fields.
 * Every override only hands off to ArrayList. The one added member, remove(Int), removes by
 * position through removeAt.
 */
package com.valsazo.backhaul.bean

class PromLogBean : ArrayList<PromLogBean.PromLogBeanItem>(){
    /**
     * Matching compares items with data-class equality, so every field must be equal, including
     * nulls.
     */
    override fun contains(element: PromLogBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() {
            return super.size
        }

    override fun indexOf(element: PromLogBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PromLogBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * On the JVM, removeAt already compiles to remove(int), so this overload needs a separate JVM
     * name to avoid a clashing signature.
     */
    @JvmName("removeByIndex")
    fun remove(index: Int): PromLogBeanItem {
        return removeAt(index)
    }

    override fun remove(element: PromLogBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PromLogBeanItem {
        return super.removeAt(index)
    }

    /**
     * Each field may be null, so readers must handle absent values such as a missing logtime.
     */
    data class PromLogBeanItem(
        val androidid: String?,
        val appkey: String?,
        val apppkg: String?,
        val appsecret: String?,
        val appversion: String?,
        val brand: String?,
        val clientip: String?,
        val hardwareInfo: String?,
        val logtime: Long?,
        val model: String?,
        val evtcode: String?,
        val oaid: String?,
        val osversion: String?,
        val registertime: Long?,
        val source: String?,
        val type: String?,
        val uid: String?,
        val userchannel: String?,
        val uuid: String?
    )
}
