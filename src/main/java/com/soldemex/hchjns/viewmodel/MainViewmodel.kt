/*
 * Tracks per-tab flags for whether a toast was shown, in a session map and in tabStates, which
 * saveStates copies into a Bundle in a SavedStateHandle keyed by tab index as a string.
 * shouldShowToast reads only the session map, while both update methods change both maps and then
 * rewrite the Bundle.
 */
package com.soldemex.hchjns.viewmodel

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.ok.common.base.BaseViewModel
import java.util.concurrent.ConcurrentHashMap

class MainViewmodel : BaseViewModel(){
    private val savedStateHandle: SavedStateHandle by lazy{
        SavedStateHandle(mapOf(
            "tabStates" to Bundle()
        ))
    }


    val tabStates:MutableMap<Int, Boolean> = mutableMapOf()

    val hasAdShownInSession = ConcurrentHashMap<Int, Boolean>()

    companion object{
        private const val KEY_TAB_STATES = "tabStates"
    }
    /**
     * Runs after the property initializers above, because they run in declaration order.
     * saveStates writes keys such as "2", and toInt turns them back into 2.
     */
    init {
        // 导入
        savedStateHandle.get<Bundle>(KEY_TAB_STATES)?.let { bundle ->
            bundle.keySet().forEach { key ->
                tabStates[key.toInt()]= bundle.getBoolean(key)
            }
        }

    }
    fun shouldShowToast(tabPosition: Int): Boolean {
        // A tab never marked, for example 3, gets false from getOrDefault, so this returns true.
        return !hasAdShownInSession.getOrDefault(tabPosition, false)
    }

    // 单Tab状态更新方法
    fun markToastShown(tabPosition: Int) {
        tabStates[tabPosition] = true
        hasAdShownInSession[tabPosition] = true
        saveStates()
    }


    // 重置所有Tab Toast状态
    fun resetAllTabsToastState() {
        hasAdShownInSession.clear()
        tabStates.clear()
        saveStates()
        Log.d("MainViewmodel", "所有Tab状态已重置")
    }



    private fun saveStates() {
        val bundle = Bundle().apply {
            tabStates.forEach { (key, value) ->
                putBoolean(key.toString(), value)
            }
        }
        savedStateHandle[KEY_TAB_STATES] = bundle
    }

}
