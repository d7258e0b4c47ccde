/*
 * Loads all device videos from VideoLoadRespository in viewModelScope, sets each one's selection
 * from the list MMKVUtils stores, and publishes the result through videoList. init must set the
 * repository before getVideoInfoList runs.
 */
package com.soldemex.hchjns.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldemex.hchjns.bean.VideoItemBean
import com.soldemex.hchjns.bean.VideoLoadRespository
import com.taltalio.hchjnshde.utils.MMKVUtils
import com.ok.common.base.BaseViewModel
import kotlinx.coroutines.launch

class VideoListViewModel : BaseViewModel() {
    private lateinit var videoLoadRepository: VideoLoadRespository

    private val _videoInfoList = MutableLiveData<List<VideoItemBean>>()
    val videoList: LiveData<List<VideoItemBean>> get() = _videoInfoList

    fun init(context: Context) {
        videoLoadRepository = VideoLoadRespository(context.applicationContext)
    }

    fun getVideoInfoList() {
        viewModelScope.launch {
            try {


                // Every video of the device, those selected under "videolistbean" marked.
                var list = MMKVUtils.getVideoList("videolistbean")
                val listitem = videoLoadRepository.loadVideos()
                // Every flag is recomputed by matching ids. A stored entry with isSelected false,
                // or no entry, leaves the video unselected. A null stored list throws here and is
                // caught below. Each video scans the whole stored list.
                listitem.forEach { item -> item.isSelected = list!!.any { it.id == item.id && it.isSelected } }
                _videoInfoList.postValue(listitem)

            } catch (e: Exception) {
                Log.e("photoListViewModel", "Error fetching contacts", e)
            }
        }
    }
}
