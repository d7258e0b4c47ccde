package com.soldemex.hchjns.bean

/**
 * One message of the SMS provider. date is in milliseconds; type is Telephony.Sms's
 * MESSAGE_TYPE_* value.
 */
data class SmsItemBean(
    val id: Long,
    val address: String,
    val body: String,
    val date: Long,
    val type: Int
) {
    var isSelected: Boolean = false

    @JvmName("changeSelected")
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
