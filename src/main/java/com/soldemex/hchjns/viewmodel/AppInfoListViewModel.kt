/*
 * Loads the apps reported by UserInstalledAppsRespository in viewModelScope and publishes them
 * through appInfoList. If init has not set the repository, the lateinit read throws inside the
 * try, and the error is only logged.
 */
package com.soldemex.hchjns.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldemex.hchjns.bean.AppInfoBean
import com.soldemex.hchjns.bean.UserInstalledAppsRespository
import com.ok.common.base.BaseViewModel
import kotlinx.coroutines.launch

class AppInfoListViewModel : BaseViewModel() {
    private lateinit var userInstalledAppsRespository: UserInstalledAppsRespository

    private val _appInfoList = MutableLiveData<List<AppInfoBean>>()
    val appInfoList: LiveData<List<AppInfoBean>> get() = _appInfoList

    /**
     * Call before getAppInfoList. The repository keeps only the application context.
     */
    fun init(context: Context) {
        userInstalledAppsRespository = UserInstalledAppsRespository(context.applicationContext)
    }

    fun getAppInfoList() {
        viewModelScope.launch {
            try {
                // postValue hands the list to the main thread, so it works from any thread the
                // coroutine runs on. If several values are posted before the main thread runs,
                // observers get only the latest one.
                _appInfoList.postValue(userInstalledAppsRespository.getUserInstalledApps())
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching contacts", e)
            }
        }
    }

}
