/*
 * Holds an ordered list of rule conditions. Each condition has a name, a sort value and a list of
 * expressions. An expression may carry a nullable valueList of Value items. Value has the same
 * fields as Expression but no valueList, so nesting stops one level deep. The list overrides only
 * hand off to ArrayList.
 */
package com.valsazo.backhaul.bean

class RuleBean : ArrayList<RuleBean.RuleBeanItem>(){
    override fun contains(element: RuleBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() {
            return super.size
        }

    override fun indexOf(element: RuleBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RuleBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * The JVM name keeps this from clashing with removeAt, which compiles to remove(int).
     */
    @JvmName("removeByIndex")
    fun remove(index: Int): RuleBeanItem {
        return removeAt(index)
    }

    override fun remove(element: RuleBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): RuleBeanItem {
        return super.removeAt(index)
    }

    /**
     * Equality here includes the whole expression list, compared element by element in order.
     */
    data class RuleBeanItem(
        val conditionname: String,
        val expression: List<Expression>,
        val sort: Int
    )

    data class Expression(
        val key: String,
        val keyname: String,
        val level: Int,
        val sort: Int,
        val symbol: String,
        val symbolname: String,
        val value: String,
        val valueList: List<Value>?
    )

    /**
     * Value has no list of its own, so it cannot nest further.
     */
    data class Value(
        val key: String,
        val keyname: String,
        val level: Int,
        val sort: Int,
        val symbol: String,
        val symbolname: String,
        val value: String
    )
}
