package com.soldemex.hchjns.bean

/**
 * One contact with all of its phone numbers.
 */
data class ContactBean(
    val id: Long,
    val name: String,
    val phoneNumbers: List<String>,
    val isStarred: Boolean
) {
    var isSelected: Boolean = false

    @JvmName("changeSelected")
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
