/*
 * Wraps an AlbumLoadRepository built from the application context and returns album and photo
 * lists straight to the caller, on the caller's thread. init must run first, because the
 * repository is a lateinit field and reading it earlier throws.
 */
package com.soldemex.hchjns.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.soldemex.hchjns.bean.AlbumBean
import com.soldemex.hchjns.bean.AlbumLoadRepository
import com.soldemex.hchjns.bean.PhotoBean
import com.ok.common.base.BaseViewModel

class AlbunListViewModel : BaseViewModel() {
    private lateinit var albumLoadRepository: AlbumLoadRepository

    private val _albumInfoList = MutableLiveData<List<AlbumBean>>()
    val albumInfoList: LiveData<List<AlbumBean>> get() = _albumInfoList

    val _photoList = MutableLiveData<List<PhotoBean>>()
    val photoList: LiveData<List<PhotoBean>> get() = _photoList

    fun init(context: Context) {
        albumLoadRepository = AlbumLoadRepository(context.applicationContext)
    }



    fun getAlbumInfoList(): List<AlbumBean> {
        val list = albumLoadRepository.getAllAlbums()
        for (bean in list){
            // Each album's photos are filled in here, so one call makes one album query plus one
            // photo query per album.
            bean.list = albumLoadRepository.getPhotosFromAlbum(bean.id)
        }
        return list
    }
    fun getPhotoListByAlbumId(albumId: Long):List<PhotoBean>{
       return albumLoadRepository.getPhotosFromAlbum(albumId)
    }
}
