package com.soldemex.hchjns.bean

/**
 * One call-log entry. type is CallLog.Calls' *_TYPE value, date in milliseconds and duration in
 * seconds; name is the cached contact name, if any.
 */
data class CallRecordBean(
    val id: Long,
    val number: String,
    val name: String?,
    val type: Int,
    val date: Long,
    val duration: Long
) {
    var isSelected: Boolean = false

    @JvmName("changeSelected")
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
