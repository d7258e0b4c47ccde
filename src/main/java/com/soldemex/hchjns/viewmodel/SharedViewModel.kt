/*
 * Holds one flag, false at start, readable publicly but set only via setFromOtherActivity.
 */
package com.soldemex.hchjns.viewmodel

import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    var isFromOtherActivity: Boolean = false
        private set

    fun setFromOtherActivity(fromOtherActivity: Boolean) {
        isFromOtherActivity = fromOtherActivity
    }
}
