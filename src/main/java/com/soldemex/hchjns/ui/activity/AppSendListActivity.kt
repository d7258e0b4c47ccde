/*
 * Shows a screen of file-type rows (pictures, videos, music, apps, contacts, SMS, call records)
 * that the user ticks before moving on to pairing, and keeps a running byte total with an
 * estimated transfer time. initData creates the adapter and asks the view model for the rows, and
 * also for the data of each type whose permission is already granted. initObserve then fills in
 * each matching row's counts, size and permission flag, and persists each list through MMKVUtils.
 * A row click either toggles a whole type, opens a picker activity whose result returns through
 * starListActivityForResult, or starts a permission request with an explanatory dialog.
 * appsendlist is the shared state: every path finds its row by fileTypeName and notifies the
 * adapter at that index, and currentTotalSize is either adjusted step by step on toggles or
 * recomputed from the selected rows after a picker returns.
 */
package com.soldemex.hchjns.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.soldemex.hchjns.R
import com.soldemex.hchjns.bean.AlbumBean
import com.soldemex.hchjns.bean.AppInfoBean
import com.soldemex.hchjns.bean.AppSendListBean
import com.soldemex.hchjns.bean.AudioItemBean
import com.soldemex.hchjns.bean.CallRecordBean
import com.soldemex.hchjns.bean.ContactBean
import com.soldemex.hchjns.bean.SmsItemBean
import com.soldemex.hchjns.bean.VideoItemBean
import com.soldemex.hchjns.databinding.ActivityAppSendListBinding
import com.soldemex.hchjns.viewmodel.AppSendListViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.taltalio.hchjnshde.ui.dialog.PermissoTipDialog
import com.taltalio.hchjnshde.ui.dialog.UserRefusedPermissonDialog
import com.taltalio.hchjnshde.utils.MMKVUtils
import com.taltalio.hchjnshde.utils.SpUtils
import com.taltalio.hchjnshde.utils.ToastUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.toast
import com.soldemex.hchjns.ui.adapter.AppListSendAdapter

/**
 * Implements IAdViewListener so it can be passed as the view listener to AdManager.loadChapin in
 * initData. Of its callbacks, only onAdClose does anything.
 */
class AppSendListActivity : BaseVMActivity<AppSendListViewModel, ActivityAppSendListBinding>(),
    IAdViewListener {

    /**
     * Built in initData with one of two slot IDs and the frameContent container. It is only asked
     * to loadAd after the first ad fails or is closed, so it stays idle until one of those
     * callbacks fires.
     */
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null

    /**
     * Assigned in initData. The observers, the result handler and initListener all dereference it,
     * so they rely on initData having run before any of them touch it.
     */
    private lateinit var appSendtypeListAdapter: AppListSendAdapter

    /**
     * The rows shown by the adapter, replaced wholesale by the appsendList observer. Every other
     * path locates its row here by the display name in fileTypeName, so a row whose name differs
     * from the literal used in a lookup is never updated by that path.
     */
    private var appsendlist: List<AppSendListBean> = emptyList()
    /**
     * Holds only the most recently shown tips dialog. The permission callbacks dismiss whatever
     * this points to, and it stays null until the first dialog is shown.
     */
    private var pernissonTopdialog: PermissoTipDialog? = null

    /**
     * Counts permanent ("do not ask again") denials per permission string, kept in memory only, so
     * it restarts at zero whenever the activity is recreated.
     */
    private val doNotAskAgainCounts = mutableMapOf<String, Int>()

    /**
     * This field and the five list fields below it each start as the full list delivered by the
     * view model observer. For apps, videos, music and albums, the list is replaced by the
     * picker's selection when one returns. Checkbox toggles flip isSelected on every item in the
     * current list and then persist it.
     */
    private var appinfolist: List<AppInfoBean> = emptyList()

    private var appContactList: List<ContactBean> = emptyList()

    private var appAlbumList: List<AlbumBean> = emptyList()

    private var appVideoList: List<VideoItemBean> = emptyList()

    private var appAudioList: List<AudioItemBean> = emptyList()

    private var appSmsList: List<SmsItemBean> = emptyList()

    private var appCallRecordList: List<CallRecordBean> = emptyList()


    /**
     * Bytes across all selected types, shown by updateTotalSizeDisplay. Checkbox toggles add or
     * subtract a row's totolFileSize. After a picker returns, updateTotalSizeFromSelectedItems
     * rebuilds it from every selected row.
     */
    private var currentTotalSize: Long = 0L


    /**
     * Size of the full app list from the observer. It lets the apps row keep showing the full
     * total after the picker returns a smaller selection; for example, 12 of 40 apps gives current
     * "12" and total "40".
     */
    private var appInfoTotalCount: Int = 0

    /**
     * Same role as appInfoTotalCount for music. It stays 0 if the audio observer never ran with a
     * non-null list while rows were present.
     */
    private var appAudioTotalCount: Int=0

    /**
     * Matched against the result code that the picker activities finish with, not against a
     * request code. The launcher below only reacts to these four values.
     */
    companion object {
        const val RESULT_CODE_VIDEO_SELECTED = 1001
        const val RESULT_CODE_AUDIO_SELECTED = 1002
        const val RESULT_CODE_APP_SELECTED =1003
        const val RESULT_CODE_ALBUM_SELECTED =1005
    }

    /**
     * One launcher serves all four pickers, and the branch taken depends on the returned result
     * code. Any other code, including a plain cancel, falls into the empty else branch and leaves
     * rows and totals untouched.
     */
    private val starListActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Album picker result. The selection arrives as a Parcelable list, unlike the other
            // three pickers, which return Serializable lists.
            RESULT_CODE_ALBUM_SELECTED -> {
                val data: Intent? = result.data
                data?.let {
                    // 接收返回的选中相册列表
                    val returnedSelectedAlbums =
                        it.getParcelableArrayListExtra<AlbumBean>("selectedAlbums")
                    returnedSelectedAlbums?.let { selectedAlbum ->
                        Log.d("qin", "接收到选中的相册列表: $selectedAlbum")
                        // Replaces the cached albums with only the returned ones and persists them
                        // under the same key the observer uses. A later whole-type toggle then
                        // affects just these albums.
                        appAlbumList = selectedAlbum
                        MMKVUtils.saveAlbumList("albumlistbean", appAlbumList)
                        // Adds up the declared photoCount of each returned album. For example,
                        // albums reporting 3 and 2 photos give "5" as the current count.
                        var selectedcount = 0
                        selectedAlbum.forEach {
                            selectedcount += it.photoCount

                        }
                        // 更新 item
                        val selAppSendListBean =
                            appsendlist.firstOrNull { it.fileTypeName.equals("图片") }

                        selAppSendListBean?.apply {
                            setCurrentFileNumber(selectedcount.toString())
                            Log.i("qin", "当前选择的照片个数: $selectedcount")
                            // The total count comes from the view model's complete photo list
                            // rather than from the returned albums, so the row reads as "selected
                            // of all photos".
                            setTotolFileNumber(mViewModel.allPhotoList.size.toString())

                            // 3. 计算总大小
                            val totalSize = selectedAlbum.sumOf { album -> album.list.orEmpty().sumOf { it.size } }
                            // totalSize adds the size of every photo in each returned album, and
                            // an album with a null list counts as 0. For example, 2 MB plus 3 MB
                            // stores 5,242,880 and shows "5.00 MB".
                            totolFileSize = totalSize
                            setFileSize(formatFileSize(totalSize))

                            // Marks the row as selected and permitted so the send button and the
                            // total recalculation both treat pictures as chosen.
                            setHavePermission(true)
                            setSelected(true)

                            // indexOf relies on the row object still being in appsendlist. If the
                            // observer has replaced the list since the lookup, index is -1 and no
                            // redraw happens.
                            val index = appsendlist.indexOf(selAppSendListBean)
                            if (index != -1) {
                                appSendtypeListAdapter.notifyItemChanged(index)
                            }
                        }

                        // Recomputes the grand total from every selected row instead of adding
                        // this row's size, so a row that was already selected is not counted
                        // twice.
                        updateTotalSizeFromSelectedItems()
                    }
                }

            }

            // Video picker result, handled the same way as albums but with a Serializable list.
            RESULT_CODE_VIDEO_SELECTED -> {
                val data: Intent? = result.data
                data?.let {
                    // 接收返回的选中视频列表
                    val returnedSelectedVideos =
                        it.getSerializableExtra("selectedVideos") as? List<VideoItemBean>
                    // The safe cast only checks that the extra is a List. A missing or differently
                    // typed extra yields null, and the whole branch is skipped.
                    returnedSelectedVideos?.let { selectedVideos ->
                        // 更新列表
                        appVideoList = selectedVideos
                        MMKVUtils.saveViedeoList("videolistbean", appVideoList)
                        Log.i("AppSendListActivity", "接收到选中的视频列表: $selectedVideos")
                        // 更新 item
                        val selAppSendListBean =
                            appsendlist.firstOrNull { it.fileTypeName.equals("视频") }

                        selAppSendListBean?.apply {
                            setCurrentFileNumber(selectedVideos.size.toString())
                            // Uses the size of the view model's full video list as the total. If
                            // that LiveData holds no value yet, it falls back to the selection
                            // size, so the row shows "n of n".
                            setTotolFileNumber((mViewModel.videoInfoList.value ?: selectedVideos).size.toString())

                            // 3. 计算总大小
                            val totalSize = selectedVideos.sumOf { it.size }
                            totolFileSize = totalSize
                            setFileSize(formatFileSize(totalSize))

                            // Unlike the other three pickers, this branch does not call
                            // setHavePermission, so the row keeps whatever permission flag it
                            // already had.
                            setSelected(true)

                            val index = appsendlist.indexOf(selAppSendListBean)
                            if (index != -1) {
                                appSendtypeListAdapter.notifyItemChanged(index)
                            }
                        }

                        updateTotalSizeFromSelectedItems()
                    }
                }
            }

            // Music picker result. The total count comes from appAudioTotalCount, not from the
            // view model.
            RESULT_CODE_AUDIO_SELECTED -> {
                val data: Intent? = result.data
                data?.let {
                    // 接收返回的选中音频列表
                    val returnedSelectedAudios =
                        it.getSerializableExtra("selectedAudios") as? List<AudioItemBean>

                    returnedSelectedAudios?.let { selectedAudios ->
                        Log.d("qin", "接收到选中的音频列表: $selectedAudios")

                        // 更新列表
                        appAudioList = selectedAudios
                        MMKVUtils.saveAudioList("audioitembean", selectedAudios)

                        // 更新 item
                        val selAppSendListBean =
                            appsendlist.firstOrNull { it.fileTypeName.equals("音乐") }

                        selAppSendListBean?.apply {
                            setCurrentFileNumber(selectedAudios.size.toString())
                            // If appAudioTotalCount was never set, this shows a total of "0" even
                            // though the selection is not empty.
                            setTotolFileNumber(appAudioTotalCount.toString())

                            // 3. 计算总大小
                            val totalSize = selectedAudios.sumOf { it.size }
                            totolFileSize = totalSize
                            setFileSize(formatFileSize(totalSize))

                            setHavePermission(true)
                            setSelected(true)

                            val index = appsendlist.indexOf(selAppSendListBean)
                            if (index != -1) {
                                appSendtypeListAdapter.notifyItemChanged(index)
                            }
                        }

                        updateTotalSizeFromSelectedItems()
                    }
                }
            }

            // App picker result. The row size is built from the apps' icon sizes, matching how the
            // apps observer computes it.
            RESULT_CODE_APP_SELECTED -> {
                val data: Intent? = result.data
                data?.let {
                    // 接收返回的选中应用列表
                    val returnedSelectedApps =
                        it.getSerializableExtra("selectedApps") as? List<AppInfoBean>
                    returnedSelectedApps?.let { selectedApps ->
                        // 更新列表
                        appinfolist = selectedApps
                        MMKVUtils.saveAppInfoList("appinfolistbean", appinfolist)

                        // 更新 item
                        val selAppSendListBean =
                            appsendlist.firstOrNull { it.fileTypeName.equals("应用") }

                        selAppSendListBean?.apply {
                            setCurrentFileNumber(selectedApps.size.toString())
                            setTotolFileNumber(appInfoTotalCount.toString())

                            // 3. 计算总大小
                            val totalSize = selectedApps.sumOf { it.icon?.size?.toLong() ?: 0L }
                            // Each app contributes its icon's size, and an app with no icon adds
                            // 0. For example, icons of 4,000 and 6,000 bytes store 10,000 and show
                            // "9.77 KB".
                            totolFileSize = totalSize
                            setFileSize(formatFileSize(totalSize))

                            setHavePermission(true)
                            setSelected(true)

                            val index = appsendlist.indexOf(selAppSendListBean)
                            if (index != -1) {
                                appSendtypeListAdapter.notifyItemChanged(index)
                            }
                        }

                        updateTotalSizeFromSelectedItems()
                    }
                }
            }
            else -> {

            }
        }
    }



    /**
     * Sets up the title bar and the send button. The list itself is wired up in initData and
     * initListener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mIncludeTitle.headBack.setOnClickListener { finish() }
        mBinding.mIncludeTitle.headCenterTitle.text = "选择发送文件"

        // Moves on only if at least one row is selected. Selection state lives on the
        // AppSendListBean rows, and the per-item choices were already saved by MMKVUtils. The
        // activity finishes after starting PairActivity, so going back does not return here.
        mBinding.btnStatSend.setOnClickListener {
            if (appsendlist.any { it.isSelected }) {
                Intent(this, PairActivity::class.java).run {
                    startActivity(this)
                    finish()
                }
            } else {
                toast(this,"请选择至少一个需要传输的文件类型")
            }
        }
    }


    override fun initData() {

        // isMonitor "0" selects the first feed slot. Any other value selects the second slot.
        newGromoreFeedAd =
            if (AdModuleSpUtils.getInstance().getString("isMonitor").equals("0")) {
                NewGroMoreFeedAdManager(
                    this,
                    "103481691", mBinding.frameContent
                )
            } else {
                NewGroMoreFeedAdManager(
                    this,
                    "103463641", mBinding.frameContent
                )
            }


        // The listener's failure callback stores 38 under "ocode" and falls back to the feed ad.
        // The trailing lambda stores 37. onAdClose stores 38 and loads the feed ad as well, so the
        // feed ad appears after this first ad either fails or is closed.
        AdManager.loadChapin(this, this,object :AdManager.AdLoadListener{
            override fun onAdLoadFailed(adView: IAdView?) {
                BaseModuleSpUtils.getInstance().putInt("ocode", 38)
                newGromoreFeedAd?.loadAd()
            }

        }){
            BaseModuleSpUtils.getInstance().putInt("ocode", 37)
        }

        // The view model is initialised before the adapter exists, so any observer fired by this
        // call has no adapter yet; the observers themselves are only registered in initObserve.
        mViewModel.init(this)
        appSendtypeListAdapter = AppListSendAdapter()
        mBinding.recyAppsendlist.layoutManager = LinearLayoutManager(this)
        mBinding.recyAppsendlist.adapter = appSendtypeListAdapter


        // Requests the row list that the appsendList observer puts into appsendlist. The data
        // observers only patch rows once that list is present.
        mViewModel.getFileList(this)


        XXPermissions.isGranted(this, Permission.QUERY_ALL_PACKAGES)


        // Each type's data is fetched at start only if its permission is already granted. Types
        // without permission are loaded later from request_Permission's onGranted.
        val hasContactPermissonData = XXPermissions.isGranted(this, Permission.READ_CONTACTS)
        if (hasContactPermissonData) {
            mViewModel.getContactList()
        }


        val hasAlbumPermissonData = XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES)
        if (hasAlbumPermissonData) {
            mViewModel.getAlbumInfoList()
        }

        val hasVideoPermissonData = XXPermissions.isGranted(this, Permission.READ_MEDIA_VIDEO)
        if (hasVideoPermissonData) {
            mViewModel.getVideoInfoList()
        }

        val hasAudioPermissonData = XXPermissions.isGranted(this, Permission.READ_MEDIA_AUDIO)
        if (hasAudioPermissonData) {
            mViewModel.getAudioInfoList()
        }

        val hasSmsPermissonData = XXPermissions.isGranted(this, Permission.READ_SMS)
        if (hasSmsPermissonData) {
            mViewModel.getSmsInfoList()
        }

        val hasCallRecordPermissonData =
            XXPermissions.isGranted(this, Permission.READ_CALL_LOG)
        if (hasCallRecordPermissonData) {
            mViewModel.getCallRecordList()
        }

    }

    /**
     * Registers one observer per data stream. Every data observer caches its list, persists it
     * through MMKVUtils, then patches the matching row's counts, size and permission flag. If the
     * data arrives while appsendlist is still empty, the list is stored but no row shows its
     * numbers.
     */
    override fun initObserve() {
        super.initObserve()

        // Replacing appsendlist here makes every later lookup by fileTypeName work on these new
        // row objects. Counts patched into older rows do not carry over.
        mViewModel.appsendList.observe(this) { it ->
            appsendlist = it
            Log.e("qin", "initObserve: $it")
            appSendtypeListAdapter.setList(it)
        }

        // Contacts, SMS and call records only set counts and the permission flag. They never set
        // totolFileSize, so these rows add nothing to currentTotalSize.
        mViewModel.contactList.observe(this) { list ->
            Log.e("qin", "initObserve: $list")
            appContactList = list
            MMKVUtils.saveContactList("contactlistbean",list)
            // Skips the row update while no rows exist yet. The contact list is still cached and
            // saved above, so a later toggle still sees it.
            if (appsendlist.isNotEmpty()) {
                val index = appsendlist.indexOfFirst { it.fileTypeName == "联系人" }
                if (index != -1) {
                    appsendlist[index].apply {
                        setCurrentFileNumber(list.size.toString())
                        setTotolFileNumber(list.size.toString())
                        setHavePermission(true)
                    }
                    appSendtypeListAdapter.notifyItemChanged(index)
                }
            }
        }

        // Captures the full app count for the picker path, then shows all apps as both current and
        // total, with a size built from the icon sizes.
        mViewModel.appinfolist.observe(this) { it ->
            Log.e("qin", "initObserve应用列表个数: $it")
            appinfolist = it
            MMKVUtils.saveAppInfoList("appinfolistbean", it)
            if (it != null && appsendlist.isNotEmpty()) {
                appInfoTotalCount = it.size
                val row = appsendlist.firstOrNull { it.fileTypeName == "应用" }
                row?.apply {
                    setCurrentFileNumber(it.size.toString())
                    setTotolFileNumber(it.size.toString())


                    val totalSize = it.sumOf { it.icon?.size?.toLong() ?: 0L }
                    totolFileSize = totalSize
                    setFileSize(formatFileSize(totalSize))

                    setHavePermission(true)

                    val index = appsendlist.indexOf(row)
                    if (index != -1) {
                        appSendtypeListAdapter.notifyItemChanged(index)
                    }
                }
            }
        }


        // Counts come from each album's photoCount. The size comes from getTotalAlbumPhotosSize,
        // which asks the view model for each album's photos by id instead of reading album.list.
        mViewModel.albumInfoList.observe(this) { list ->
            appAlbumList = list
            MMKVUtils.saveAlbumList("albumlistbean", list)
            Log.e("qin", "initObserve相册: $list")
            if (list != null && appsendlist.isNotEmpty()) {
                val row = appsendlist.firstOrNull { it.fileTypeName == "图片" }
                row?.apply {
                    // For example, albums with photoCount 10 and 5 give "15" for both current and
                    // total, since everything is available here.
                    setCurrentFileNumber(list.sumOf { it.photoCount }.toString())
                    setTotolFileNumber(list.sumOf { it.photoCount }.toString())


                    val totalSize = getTotalAlbumPhotosSize(list)
                    totolFileSize = totalSize
                    setFileSize(formatFileSize(totalSize))
                    setHavePermission(true)

                    val index = appsendlist.indexOf(row)
                    // This is the only row update that notifies without checking for -1. It relies
                    // on the row found just above still being in appsendlist.
                    appSendtypeListAdapter.notifyItemChanged(index)
                }
            }
        }

        // Shows every video as both current and total. The size is the sum of each item's size,
        // which later becomes the amount added to currentTotalSize when the row is ticked.
        mViewModel.videoInfoList.observe(this) { list ->
            Log.e("qin", "initObserve视频: $list")
            appVideoList = list
            MMKVUtils.saveViedeoList("videolistbean", list)
            if (list != null && appsendlist.isNotEmpty()) {
                val row = appsendlist.firstOrNull { it.fileTypeName == "视频" }
                row?.apply {
                    setCurrentFileNumber(list.size.toString())
                    setTotolFileNumber(list.size.toString())


                    val totalSize = list.sumOf { it.size }
                    totolFileSize = totalSize
                    setFileSize(formatFileSize(totalSize))

                    setHavePermission(true)

                    val index = appsendlist.indexOf(row)
                    if (index != -1) {
                        appSendtypeListAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

        // Same pattern as videos. In addition, it records the full count in appAudioTotalCount for
        // the music picker path.
        mViewModel.audioInfoList.observe(this) { list ->
            appAudioList = list
            MMKVUtils.saveAudioList("audioitembean", list)
            if (list != null && appsendlist.isNotEmpty()) {

                appAudioTotalCount = list.size

                val row = appsendlist.firstOrNull { it.fileTypeName == "音乐" }
                row?.apply {
                    setCurrentFileNumber(list.size.toString())
                    setTotolFileNumber(list.size.toString())


                    val totalSize = list.sumOf { it.size }
                    totolFileSize = totalSize


                    setFileSize(formatFileSize(totalSize))

                    setHavePermission(true)

                    val index = appsendlist.indexOf(row)
                    if (index != -1) {
                        appSendtypeListAdapter.notifyItemChanged(index)
                    }
                }
            }
        }


        // Marks SMS as available and shows the message count for both current and total.
        mViewModel.smsInfoList.observe(this) { list ->
            appSmsList = list
            MMKVUtils.saveSmsList("smslistbean", list)
            if (appsendlist.isNotEmpty()) {
                val index = appsendlist.indexOfFirst { it.fileTypeName == "短信" }
                if (index != -1) {
                    appsendlist[index].apply {
                        setCurrentFileNumber(list.size.toString())
                        setTotolFileNumber(list.size.toString())
                        setHavePermission(true)
                    }
                    appSendtypeListAdapter.notifyItemChanged(index)
                }
            }
        }


        // Same as SMS, for call records.
        mViewModel.callRecordlist.observe(this) { list ->
            appCallRecordList = list
            MMKVUtils.saveCallRecordList("callrecordlistbean", list)
            if (appsendlist.isNotEmpty()) {
                val index = appsendlist.indexOfFirst { it.fileTypeName == "通话记录" }
                if (index != -1) {
                    appsendlist[index].apply {
                        setCurrentFileNumber(list.size.toString())
                        setTotolFileNumber(list.size.toString())
                        setHavePermission(true)
                    }
                    appSendtypeListAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Registers three clickable child views per row: the row body, its check box and its
     * permission button. Which one was tapped decides between opening a picker, toggling the whole
     * type, or asking for permission.
     */
    override fun initListener() {
        appSendtypeListAdapter.addChildClickViewIds(R.id.sendlist_rootview)
        appSendtypeListAdapter.addChildClickViewIds(R.id.rv_check_type)
        appSendtypeListAdapter.addChildClickViewIds(R.id.btn_go_permisson)
        // Reads the row from appsendlist by position, so the adapter must have been given that
        // same list by the appsendList observer.
        appSendtypeListAdapter.setOnItemChildClickListener { adapter, view, position ->

            val appSendListBean = appsendlist[position]

            // Each branch first checks the live permission. With permission, taps on the body or
            // the check box act on the type. Without it, only the permission button does anything,
            // and every other tap is ignored.
            when (appSendListBean.fileTypeName) {
                "短信" -> {
                    if (XXPermissions.isGranted(this, Permission.READ_SMS)) {
                        if (view.id == R.id.sendlist_rootview || view.id == R.id.rv_check_type) {
                            val res = adapter.getItem(position) as AppSendListBean
                            // Contacts, SMS and call records have no picker, so a tap on the body
                            // and a tap on the check box both toggle the whole type.
                            res.isSelected = !res.isSelected
                            adapter.notifyItemChanged(position)

                            // Copies the row's new state onto every cached message and saves the
                            // list, so the stored selection matches the row. Both branches save,
                            // only the flag differs.
                            if (res.isSelected) {
                                appSmsList.forEach {
                                    it.setSelected(true)
                                }
                                MMKVUtils.saveSmsList("smslistbean", appSmsList)
                            } else {
                                appSmsList.forEach {
                                    it.setSelected(false)
                                }
                                MMKVUtils.saveSmsList("smslistbean", appSmsList)
                            }
                        }
                    } else {
                        // The display name doubles as the key for remembering that the tips dialog
                        // was shown, and as the switch in onGranted that reloads the data.
                        if (view.id == R.id.btn_go_permisson) {
                            request_Permission(
                                this,
                                Permission.READ_SMS,
                                appSendListBean.fileTypeName,
                                "我们将获取您的短信读取权限进行数据传输"
                            )
                        }
                    }
                }

                "通话记录" -> {
                    // Same toggle pattern as SMS, applied to the call record list.
                    if (XXPermissions.isGranted(this, Permission.READ_CALL_LOG)) {
                        if (view.id == R.id.sendlist_rootview || view.id == R.id.rv_check_type) {
                            val res = adapter.getItem(position) as AppSendListBean
                            res.isSelected = !res.isSelected
                            adapter.notifyItemChanged(position)

                            if (res.isSelected) {
                                appCallRecordList.forEach {
                                    it.setSelected(true)
                                }
                                MMKVUtils.saveCallRecordList(
                                    "callrecordlistbean",
                                    appCallRecordList
                                )
                            } else {
                                appCallRecordList.forEach {
                                    it.setSelected(false)
                                }
                                MMKVUtils.saveCallRecordList(
                                    "callrecordlistbean",
                                    appCallRecordList
                                )
                            }
                        }
                    } else {
                        if (view.id == R.id.btn_go_permisson) {
                            request_Permission(
                                this,
                                Permission.READ_CALL_LOG,
                                appSendListBean.fileTypeName,
                                "我们将获取您的通话记录权限进行数据传输"
                            )
                        }
                    }
                }

                "联系人" -> {
                    // Same toggle pattern as SMS, applied to the contact list.
                    val hasContactPermissonData =
                        XXPermissions.isGranted(this, Permission.READ_CONTACTS)
                    if (hasContactPermissonData) {
                        if (view.id == R.id.sendlist_rootview || view.id == R.id.rv_check_type) {
                            val res = adapter.getItem(position) as AppSendListBean
                            res.isSelected = !res.isSelected
                            adapter.notifyItemChanged(position)

                            if (res.isSelected) {
                                appContactList.forEach {
                                    it.setSelected(true)
                                }
                                MMKVUtils.saveContactList("contactlistbean", appContactList)
                            } else {
                                appContactList.forEach {
                                    it.setSelected(false)
                                }
                                MMKVUtils.saveContactList("contactlistbean", appContactList)
                            }
                        }
                    } else {
                        if (view.id == R.id.btn_go_permisson) {
                            request_Permission(
                                this,
                                Permission.READ_CONTACTS,
                                appSendListBean.fileTypeName,
                                "我们将获取您的联系人信息,进行数据传输"
                            )
                        }
                    }
                }

                "应用" -> {
                    // Apps split the two taps. The row body opens AppInfoListActivity for a
                    // partial choice, while the check box toggles all cached apps and moves
                    // currentTotalSize by the row's size.
                    val hasAppPermissonData =
                        XXPermissions.isGranted(this, Permission.QUERY_ALL_PACKAGES)
                    if (hasAppPermissonData) {
                        if (view.id == R.id.sendlist_rootview) {
                            starListActivityForResult.launch(Intent(this, AppInfoListActivity::class.java))
                        }

                        if (view.id == R.id.rv_check_type) {
                            val res = adapter.getItem(position) as AppSendListBean
                            res.isSelected = !res.isSelected
                            adapter.notifyItemChanged(position)


                            if (res.isSelected) {
                                appinfolist.forEach {
                                    it.setSelected(true)
                                }
                                MMKVUtils.saveAppInfoList("appinfolistbean", appinfolist)
                                // A null totolFileSize counts as 0. A row whose size was never
                                // filled in toggles without changing the total.
                                currentTotalSize += res.totolFileSize ?: 0L
                            } else {
                                appinfolist.forEach {
                                    it.setSelected(false)
                                }
                                MMKVUtils.saveAppInfoList("appinfolistbean", appinfolist)
                                currentTotalSize -= res.totolFileSize ?: 0L
                                // Keeps the total from going negative when subtraction exceeds
                                // what was added. For example, 5 MB held minus a 7 MB row becomes
                                // 0 instead of -2 MB.
                                if (currentTotalSize < 0) {
                                    currentTotalSize = 0L
                                }
                            }


                            // The total moves step by step here. The picker path instead rebuilds
                            // it from all selected rows, so the two paths can settle on different
                            // values for the same selection.
                            updateTotalSizeDisplay()
                        }
                    } else {
                        if (view.id == R.id.btn_go_permisson) {
                            request_Permission(
                                this,
                                Permission.QUERY_ALL_PACKAGES,
                                appSendListBean.fileTypeName,
                                "我们将获取您的联系人信息,进行数据传输"
                            )
                        }
                    }
                }

                "图片" -> {
                    // From API 33 (TIRAMISU), images are gated by READ_MEDIA_IMAGES. Below that,
                    // the branch further down checks READ_EXTERNAL_STORAGE instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val hasAlbumPermissonData =
                            XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES)
                        if (hasAlbumPermissonData) {
                            if (view.id == R.id.sendlist_rootview) {

                                // An empty album cache means nothing to pick, so the tap ends with
                                // a toast before the picker is launched.
                                if (appAlbumList.isEmpty()) {
                                    ToastUtils.showShortToast("您目前没有一张照片哦")
                                    return@setOnItemChildClickListener
                                }
                                starListActivityForResult.launch(
                                    Intent(
                                        this,
                                        AlbumListActivity::class.java
                                    )
                                )


                            }

                            // The emptiness check runs before the toggle, so tapping the check box
                            // with no albums leaves the row unselected.
                            if (view.id == R.id.rv_check_type) {
                                val res = adapter.getItem(position) as AppSendListBean
                                if (appAlbumList.isEmpty()) {
                                    ToastUtils.showShortToast("您目前没有一张照片哦")
                                    return@setOnItemChildClickListener
                                }
                                res.isSelected = !res.isSelected
                                adapter.notifyItemChanged(position)

                                if (res.isSelected) {
                                    // 全选时，所有相册和相册中的照片都选中
                                    appAlbumList.forEach { album ->
                                        album.setSelected(true)
                                        album.list?.forEach { photo ->
                                            photo.setSelected(true)
                                        }
                                    }
                                    // The save persists the albums together with their nested
                                    // photos, so whatever reads "albumlistbean" later sees the
                                    // photo-level flags as well.
                                    MMKVUtils.saveAlbumList("albumlistbean", appAlbumList)
                                    // 累加当前类型的总大小
                                    currentTotalSize += res.totolFileSize ?: 0L
                                } else {
                                    // 取消全选时，所有相册和相册中的照片都取消选中
                                    appAlbumList.forEach { album ->
                                        album.setSelected(false)
                                        album.list?.forEach { photo ->
                                            photo.setSelected(false)
                                        }
                                    }
                                    MMKVUtils.saveAlbumList("albumlistbean", appAlbumList)
                                    // 减去当前类型的总大小
                                    currentTotalSize -= res.totolFileSize ?: 0L
                                    if (currentTotalSize < 0) {
                                        currentTotalSize = 0L
                                    }
                                }

                                updateTotalSizeDisplay()
                            }
                        } else {
                            if (view.id == R.id.btn_go_permisson) {
                                request_Permission(
                                    this,
                                    Permission.READ_MEDIA_IMAGES,
                                    appSendListBean.fileTypeName,
                                    "我们将获取您的手机图片进行数据传输"
                                )
                            }
                        }
                    } else {

                        // Pre-33 branch. The body and check box logic is identical to the branch
                        // above, and only the permission that is checked differs.
                        val hasAlbumPermissonData =
                            XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)
                        if (hasAlbumPermissonData) {
                            if (view.id == R.id.sendlist_rootview) {

                                if (appAlbumList.isEmpty()) {
                                    ToastUtils.showShortToast("您目前没有一张照片哦")
                                    return@setOnItemChildClickListener
                                }
                                starListActivityForResult.launch(
                                    Intent(
                                        this,
                                        AlbumListActivity::class.java
                                    )
                                )


                            }

                            if (view.id == R.id.rv_check_type) {
                                val res = adapter.getItem(position) as AppSendListBean
                                if (appAlbumList.isEmpty()) {
                                    ToastUtils.showShortToast("您目前没有一张照片哦")
                                    return@setOnItemChildClickListener
                                }
                                res.isSelected = !res.isSelected
                                adapter.notifyItemChanged(position)

                                if (res.isSelected) {
                                    // 全选时，所有相册和相册中的照片都选中
                                    appAlbumList.forEach { album ->
                                        album.setSelected(true)
                                        album.list?.forEach { photo ->
                                            photo.setSelected(true)
                                        }
                                    }
                                    MMKVUtils.saveAlbumList("albumlistbean", appAlbumList)
                                    // 累加当前类型的总大小
                                    currentTotalSize += res.totolFileSize ?: 0L
                                } else {
                                    // 取消全选时，所有相册和相册中的照片都取消选中
                                    appAlbumList.forEach { album ->
                                        album.setSelected(false)
                                        album.list?.forEach { photo ->
                                            photo.setSelected(false)
                                        }
                                    }
                                    MMKVUtils.saveAlbumList("albumlistbean", appAlbumList)
                                    // 减去当前类型的总大小
                                    currentTotalSize -= res.totolFileSize ?: 0L
                                    if (currentTotalSize < 0) {
                                        currentTotalSize = 0L
                                    }
                                }
                                updateTotalSizeDisplay()
                            }
                        } else {
                            // On this branch the permission requested through the button is
                            // READ_MEDIA_IMAGES, while the permission checked above is
                            // READ_EXTERNAL_STORAGE.
                            if (view.id == R.id.btn_go_permisson) {
                                request_Permission(
                                    this,
                                    Permission.READ_MEDIA_IMAGES,
                                    appSendListBean.fileTypeName,
                                    "我们将获取您的手机图片进行数据传输"
                                )
                            }
                        }
                    }
                }

                "视频" -> {
                    // Videos follow the apps pattern: the row body opens VideoListActivity, and
                    // the check box toggles every cached video and moves the total.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val hasVideoPermissonData =
                            XXPermissions.isGranted(this, Permission.READ_MEDIA_VIDEO)
                        if (hasVideoPermissonData) {
                            if (view.id == R.id.sendlist_rootview) {
                                starListActivityForResult.launch(
                                    Intent(
                                        this,
                                        VideoListActivity::class.java
                                    )
                                )
                            }

                            if (view.id == R.id.rv_check_type) {
                                val res = adapter.getItem(position) as AppSendListBean
                                res.isSelected = !res.isSelected
                                if (res.isSelected) {
                                    appVideoList.forEach {
                                        it.setSelected(true)
                                    }
                                    MMKVUtils.saveViedeoList("videolistbean", appVideoList)
                                    currentTotalSize += res.totolFileSize ?: 0L
                                    // Counts the videos now flagged, for logging only. After a
                                    // select-all it equals the size of appVideoList.
                                    val selectedVideos = appVideoList.filter { it.isSelected }
                                    Log.e("qin", "视频当前的数据正选个数: ${selectedVideos.size}")
                                } else {
                                    appVideoList.forEach {
                                        it.setSelected(false)
                                    }
                                    val selectedVideos = appVideoList.filter { it.isSelected }
                                    Log.e("qin", "视频的数据反选个数: ${selectedVideos.size}")
                                    MMKVUtils.saveViedeoList("videolistbean", appVideoList)
                                    currentTotalSize -= res.totolFileSize ?: 0L
                                    if (currentTotalSize < 0) {
                                        currentTotalSize = 0L
                                    }
                                }

                                // Here the row is redrawn after the cached list and total are
                                // updated. The other branches redraw right after flipping the
                                // flag, and the result is the same.
                                adapter.notifyItemChanged(position)


                                updateTotalSizeDisplay()
                            }
                        } else {
                            if (view.id == R.id.btn_go_permisson) {
                                request_Permission(
                                    this,
                                    Permission.READ_MEDIA_VIDEO,
                                    appSendListBean.fileTypeName,
                                    "我们将获取您的手机视频权限进行数据传输"
                                )
                            }
                        }
                    } else {
                        // Pre-33 video branch, identical to the one above apart from checking
                        // READ_EXTERNAL_STORAGE.
                        val hasVideoPermissonData =
                            XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)
                        if (hasVideoPermissonData) {
                            if (view.id == R.id.sendlist_rootview) {
                                starListActivityForResult.launch(
                                    Intent(
                                        this,
                                        VideoListActivity::class.java
                                    )
                                )
                            }

                            // The toggle and total arithmetic are the same as in the API 33+
                            // branch, except that the redraw comes immediately after the flip.
                            if (view.id == R.id.rv_check_type) {
                                val res = adapter.getItem(position) as AppSendListBean
                                res.isSelected = !res.isSelected
                                adapter.notifyItemChanged(position)

                                if (res.isSelected) {
                                    appVideoList.forEach {
                                        it.setSelected(true)
                                    }
                                    MMKVUtils.saveViedeoList("videolistbean", appVideoList)
                                    currentTotalSize += res.totolFileSize ?: 0L
                                } else {
                                    appVideoList.forEach {
                                        it.setSelected(false)
                                    }
                                    MMKVUtils.saveViedeoList("videolistbean", appVideoList)
                                    currentTotalSize -= res.totolFileSize ?: 0L
                                    if (currentTotalSize < 0) {
                                        currentTotalSize = 0L
                                    }
                                }

                                updateTotalSizeDisplay()
                            }
                        } else {
                            if (view.id == R.id.btn_go_permisson) {
                                request_Permission(
                                    this,
                                    Permission.READ_MEDIA_VIDEO,
                                    appSendListBean.fileTypeName,
                                    "我们将获取您的手机视频权限进行数据传输"
                                )
                            }
                        }
                    }
                }

                "音乐" -> {
                    // Music follows the video pattern, with AudioListActivity as the picker.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val hasAudioPermissonData =
                            XXPermissions.isGranted(this, Permission.READ_MEDIA_AUDIO)
                        if (hasAudioPermissonData) {
                            if (view.id == R.id.sendlist_rootview) {
                                starListActivityForResult.launch(
                                    Intent(
                                        this,
                                        AudioListActivity::class.java
                                    )
                                )
                            }

                            // Flips the music row and all cached tracks, then adds or subtracts
                            // the row's totolFileSize from the running total.
                            if (view.id == R.id.rv_check_type) {
                                val res = adapter.getItem(position) as AppSendListBean
                                res.isSelected = !res.isSelected
                                adapter.notifyItemChanged(position)

                                if (res.isSelected) {
                                    appAudioList.forEach {
                                        it.setSelected(true)
                                    }
                                    MMKVUtils.saveAudioList("audioitembean", appAudioList)
                                    currentTotalSize += res.totolFileSize ?: 0L
                                } else {
                                    appAudioList.forEach {
                                        it.setSelected(false)
                                    }
                                    MMKVUtils.saveAudioList("audioitembean", appAudioList)
                                    currentTotalSize -= res.totolFileSize ?: 0L
                                    if (currentTotalSize < 0) {
                                        currentTotalSize = 0L
                                    }
                                }

                                updateTotalSizeDisplay()
                            }
                        } else {
                            if (view.id == R.id.btn_go_permisson) {
                                request_Permission(
                                    this,
                                    Permission.READ_MEDIA_AUDIO,
                                    appSendListBean.fileTypeName,
                                    "我们将获取您的手机音频权限进行数据传输"
                                )
                            }
                        }
                    } else {
                        // Pre-33 music branch, gated by READ_EXTERNAL_STORAGE.
                        val hasAudioPermissonData =
                            XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)
                        if (hasAudioPermissonData) {
                            if (view.id == R.id.sendlist_rootview) {
                                starListActivityForResult.launch(
                                    Intent(
                                        this,
                                        AudioListActivity::class.java
                                    )
                                )
                            }

                            if (view.id == R.id.rv_check_type) {
                                // Reads the row from appsendlist rather than from the adapter,
                                // unlike the other toggle branches.
                                val res = appsendlist[position]
                                res.isSelected = !res.isSelected

                                if (res.isSelected) {
                                    appAudioList.forEach {
                                        it.setSelected(true)
                                    }
                                    MMKVUtils.saveAudioList("audioitembean", appAudioList)
                                    currentTotalSize += res.totolFileSize ?: 0L
                                } else {
                                    appAudioList.forEach {
                                        it.setSelected(false)
                                    }

                                    MMKVUtils.saveAudioList("audioitembean", appAudioList)
                                    currentTotalSize -= res.totolFileSize ?: 0L
                                    if (currentTotalSize < 0) {
                                        currentTotalSize = 0L
                                    }
                                }

                                // The total label is refreshed before the row is redrawn. Neither
                                // call depends on the other.
                                updateTotalSizeDisplay()
                                adapter.notifyItemChanged(position)




                            }
                        } else {
                            if (view.id == R.id.btn_go_permisson) {
                                request_Permission(
                                    this,
                                    Permission.READ_MEDIA_AUDIO,
                                    appSendListBean.fileTypeName,
                                    "我们将获取您的手机音频权限进行数据传输"
                                )
                            }
                        }
                    }
                }

                else -> {

                }
            }


        }
    }

    override fun onResume() {
        super.onResume()

    }


    /**
     * Shows an explanation dialog the first time a type is requested, then asks for the permission
     * through XXPermissions. The dialog is dismissed by either callback. The flag stored under
     * permisson_name records that the dialog has already been shown, and it is set on full grant
     * or permanent denial.
     */
    fun request_Permission(
        context: Activity,
        req_permisson: String,
        permisson_name: String,
        content: String
    ) {
        // 首次申请该权限时先弹出说明
        val ishasPermission = SpUtils.getInstance().getBoolean(permisson_name)
        // A missing key reads as false, so the first request for a type always shows the dialog.
        // Once the key is true, later requests go straight to the system prompt.
        if (!ishasPermission) {
            showPermissonTipsDialog(context, content)
        }
        // The request starts right after the dialog is shown. Because the dialog cannot be
        // cancelled, it stays up until a callback dismisses it.
        XXPermissions.with(context)
            .permission(req_permisson)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    pernissonTopdialog?.dismiss()
                    // With a single permission requested, a partial grant only toasts and returns.
                    // No data is loaded and the seen flag stays false.
                    if (!allGranted) {
                        ToastUtils.showShortToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    } else {
                        SpUtils.getInstance().putBoolean(permisson_name, true)
                        ToastUtils.showShortToast("获取 $permisson_name 权限成功")

                        // Loads the data for the type just granted, so its observer fills in the
                        // row. Only these six names trigger a load, so a grant for 应用 is recorded
                        // but fetches nothing here.
                        when (permisson_name) {
                            "联系人" -> mViewModel.getContactList()
                            "图片" -> mViewModel.getAlbumInfoList()
                            "通话记录" -> mViewModel.getCallRecordList()
                            "短信" -> mViewModel.getSmsInfoList()
                            "音乐" -> mViewModel.getAudioInfoList()
                            "视频" -> mViewModel.getVideoInfoList()
                        }

                    }
                }

                // A plain denial only dismisses the dialog. A permanent denial also marks the
                // dialog as seen and counts the denial.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        pernissonTopdialog?.dismiss()
                        // After this, the next request for this type skips the explanation dialog.
                        SpUtils.getInstance().putBoolean(permisson_name, true)

                        // 第二次及以后被永久拒绝时，提示去设置中开启
                        val count = doNotAskAgainCounts.getOrDefault(req_permisson, 0)
                        // The settings dialog appears from the second permanent denial onward. For
                        // example, the first denial reads 0 and stores 1 with no dialog; the
                        // second reads 1 and shows the dialog.
                        if (count > 0) {
                            showDoNotAskAgainDialog(context, req_permisson, permisson_name)
                        }
                        doNotAskAgainCounts[req_permisson] = count + 1
                    } else {
                        pernissonTopdialog?.dismiss()
                    }
                }
            })
    }


    /**
     * Each call creates a new dialog and overwrites pernissonTopdialog, so only the latest one can
     * be dismissed by the request callbacks.
     */
    fun showPermissonTipsDialog(context: Context, content: String) {
        val builder = PermissoTipDialog(context)
        pernissonTopdialog = builder
        builder.setPermissionMessage(content)
        // The dialog is made non-cancellable only after show(), so only the permission callbacks
        // close it.
        pernissonTopdialog!!.show()
        pernissonTopdialog!!.setCancelable(false)
    }


    /**
     * Shown once a permission has been permanently denied more than once. The permission string is
     * passed to the dialog, which is also made non-cancellable before it is shown.
     */
    fun showDoNotAskAgainDialog(
        context: Context,
        permission: String,
        permissionName: String
    ) {
        val builder = UserRefusedPermissonDialog(context, permission)
        builder.setPermissionMessage("您未授予 $permissionName 权限，请去设置中开启")
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * 将字节数格式化为 B/KB/MB/GB 文本
     */
    private fun formatFileSize(size: Long): String {
        // Picks the largest unit that the size reaches and prints two decimals in that unit. For
        // example, 1023 gives "1023 B", 1536 gives "1.50 KB", and 5,242,880 gives "5.00 MB". The
        // Int thresholds widen to Long for comparison, and the GB threshold of 1,073,741,824 still
        // fits in an Int.
        return when {
            size >= 1024 * 1024 * 1024 -> "%.2f GB".format(size / (1024.0 * 1024 * 1024))
            size >= 1024 * 1024 -> "%.2f MB".format(size / (1024.0 * 1024))
            size >= 1024 -> "%.2f KB".format(size / 1024.0)
            else -> "$size B"
        }
    }

    /**
     * 根据已选中的类型重新计算总大小
     */
    private fun updateTotalSizeFromSelectedItems() {
        // Sums totolFileSize over every selected row, treating null as 0, and overwrites
        // currentTotalSize. For example, selected pictures of 3 MB and videos of 7 MB give
        // 10,485,760.
        var totalSize = 0L
        appsendlist.filter { it.isSelected }.forEach { item ->
            totalSize += item.totolFileSize ?: 0L
        }
        currentTotalSize = totalSize
        updateTotalSizeDisplay()
    }

    /**
     * 刷新总大小和预计传输时间
     */
    private fun updateTotalSizeDisplay() {
        // Both labels come from currentTotalSize, so this must run after any change to it for the
        // screen to stay in step.
        val formattedSize = formatFileSize(currentTotalSize)
        mBinding.txtTotleSize.text = formattedSize

        // 按 10MB/秒 估算传输时间
        val timeInSeconds = currentTotalSize / (1024 * 1024 * 10)



        // Whole seconds come from integer division by 10,485,760, so anything under 10 MB shows "0
        // 秒". For example, 1,258,291,200 bytes give 120 seconds, shown as "2 分 0 秒". 3,725 seconds
        // show as "1 小时 2 分", with the seconds dropped.
        val timeText = when {
            timeInSeconds < 60 -> "$timeInSeconds 秒"
            timeInSeconds < 3600 -> "${timeInSeconds / 60} 分 ${timeInSeconds % 60} 秒"
            else -> "${timeInSeconds / 3600} 小时 ${(timeInSeconds % 3600) / 60} 分"
        }
        mBinding.txtTime.text = timeText
    }

    /**
     * 计算相册中所有照片的总大小
     */
    private fun getTotalAlbumPhotosSize(albums: List<AlbumBean>): Long {
        // Sizes come from the view model's photos for each album id, not from album.list. An album
        // whose lookup returns null adds nothing.
        var totalSize = 0L
        albums.forEach { album ->
            val photos = mViewModel.getPhotoListByAlbumId(album.id)
            photos?.forEach { photo ->
                totalSize += photo.size
            }
        }
        return totalSize
    }

    /**
     * These listener callbacks are left empty, so those ad events have no effect on this screen.
     */
    override fun onNoAd() {

    }

    override fun onAdClick(adView: IAdView) {

    }

    override fun onError(msg: String) {

    }

    override fun onLoadError(adView: IAdView) {

    }

    /**
     * Closing the first ad stores 38 under "ocode" and loads the feed ad into frameContent, the
     * same as the failure path in initData.
     */
    override fun onAdClose(adView: IAdView) {
        BaseModuleSpUtils.getInstance().putInt("ocode", 38)
        newGromoreFeedAd?.loadAd()


    }

    override fun onSkipped() {

    }

    override fun onLoad(adView: IAdView) {

    }

    override fun onAdShow(adView: IAdView) {


    }

    override fun onSuccess(adView: IAdView) {

    }

    override fun onTrigger(adView: IAdView) {

    }

    override fun onTimeOut() {

    }

}
