/*
 * Holds selected videos in a MutableLiveData that any holder can set or observe.
 */
package com.soldemex.hchjns.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldemex.hchjns.bean.VideoItemBean

class SharedDataViewModel : ViewModel() {

    val selectedVideos = MutableLiveData<List<VideoItemBean>>()

}
