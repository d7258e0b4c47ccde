/*
 * Loads audio items from AudioLoadRespository in viewModelScope and exposes them as audilList. The
 * repository is lateinit, so init has to come before getAudioInfoList.
 */
package com.soldemex.hchjns.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldemex.hchjns.bean.AudioItemBean
import com.soldemex.hchjns.bean.AudioLoadRespository
import com.ok.common.base.BaseViewModel
import kotlinx.coroutines.launch

class AudioListViewModel :BaseViewModel(){
    private lateinit var audioLoadRepository: AudioLoadRespository
    private val _audioInfoList = MutableLiveData<List<AudioItemBean>>()
    val audilList: LiveData<List<AudioItemBean>> get() = _audioInfoList
    fun init(context : Context){
        audioLoadRepository = AudioLoadRespository(context.applicationContext)
    }

    fun getAudioInfoList() {
        viewModelScope.launch {
            try {
                _audioInfoList.postValue(audioLoadRepository.loadAudioFiles())
            } catch (e: Exception) {
                Log.e("audioViewModel", "Error fetching contacts", e)
            }
        }
    }
}
