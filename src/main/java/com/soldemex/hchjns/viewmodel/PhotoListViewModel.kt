/*
 * Loads the photos of one album from AlbumLoadRepository in viewModelScope and publishes them
 * through photoList. init must supply the context first.
 */
package com.soldemex.hchjns.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldemex.hchjns.bean.AlbumBean
import com.soldemex.hchjns.bean.AlbumLoadRepository
import com.soldemex.hchjns.bean.PhotoBean
import com.ok.common.base.BaseViewModel
import kotlinx.coroutines.launch

class PhotoListViewModel : BaseViewModel() {
    private lateinit var albumLoadRepository: AlbumLoadRepository

    private val _photoInfoList = MutableLiveData<List<PhotoBean>>()
    val photoList: LiveData<List<PhotoBean>> get() = _photoInfoList

    fun init(context: Context) {
        albumLoadRepository = AlbumLoadRepository(context.applicationContext)
    }

    /**
     * Only the album's id is used. Each call posts a fresh list, so with overlapping calls, the
     * load that finishes last decides what photoList holds.
     */
    fun getAlbumInfoList(albumBean: AlbumBean) {
        viewModelScope.launch {
            try {
                _photoInfoList.postValue(albumLoadRepository.getPhotosFromAlbum(albumBean.id))
            } catch (e: Exception) {
                Log.e("photoListViewModel", "Error fetching contacts", e)
            }
        }
    }
}
