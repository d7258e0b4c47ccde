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

    /**
     * Call before getVideoInfoList. The repository keeps only the application context.
     */
    fun init(context: Context) {
        videoLoadRepository = VideoLoadRespository(context.applicationContext)
    }

    fun getVideoInfoList() {
        viewModelScope.launch {
            try {


                // A non-empty cached list under "videolistbean" is posted as is. Only an empty
                // cache triggers a repository scan.
                var list = MMKVUtils.getVideoList("videolistbean")
                if(list!!.isNotEmpty()){
                   _videoInfoList.postValue(list)
                }else{
                    val listitem = videoLoadRepository.loadVideos()

                    _videoInfoList.postValue(listitem)
                }

            } catch (e: Exception) {
                Log.e("photoListViewModel", "Error fetching contacts", e)
            }
        }
    }
}
