/*
 * Shows the audio list labelled with count; no running total is stored.
 */
package com.soldemex.hchjns.ui.activity

import android.view.View

internal fun ReceicerFileActivity.showReceivedAudios(count: Int) {
    mBinding.rvAudio.visibility = View.VISIBLE
    mBinding.tvRvAudioType.text = "音乐(" + count + ")"
}
