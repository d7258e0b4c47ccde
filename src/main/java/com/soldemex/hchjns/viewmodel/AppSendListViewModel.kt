/*
 * Loads what the send screen can offer from the device and exposes each kind as its own LiveData.
 * init must come first, because the loaders use the repositories and application context it sets.
 * getFileList builds the category rows from current permission checks. Each other loader reads one
 * kind on viewModelScope and posts it: contacts, messages and call records come straight from the
 * system providers, while albums, videos and audio come from repositories. getPhotoListByAlbumId
 * answers from the last dispatched album list, so it returns null until getAlbumInfoList has
 * delivered.
 */
package com.soldemex.hchjns.viewmodel

import android.content.Context
import android.os.Build
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Telephony
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.soldemex.hchjns.bean.AlbumBean
import com.soldemex.hchjns.bean.AlbumLoadRepository
import com.soldemex.hchjns.bean.AppInfoBean
import com.soldemex.hchjns.bean.AppSendListBean
import com.soldemex.hchjns.bean.AudioItemBean
import com.soldemex.hchjns.bean.AudioLoadRespository
import com.soldemex.hchjns.bean.CallRecordBean
import com.soldemex.hchjns.bean.ContactBean
import com.soldemex.hchjns.bean.PhotoBean
import com.soldemex.hchjns.bean.SmsItemBean
import com.soldemex.hchjns.bean.UserInstalledAppsRespository
import com.soldemex.hchjns.bean.VideoItemBean
import com.soldemex.hchjns.bean.VideoLoadRespository
import com.ok.common.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Data of the send screen: the seven category rows and each category's items, read from the
 * device. Each loader posts its list; a failure is only logged and leaves the list unchanged.
 */
class AppSendListViewModel : BaseViewModel() {
    /**
     * The loaders read it inside their try blocks, so a loader called before init ends in a logged
     * exception rather than a crash.
     */
    private lateinit var context: Context
    /**
     * Created in init from the application context; each loader below uses one of these
     * repositories.
     */
    private lateinit var albumLoadRepository: AlbumLoadRepository
    private lateinit var videoLoadRepository: VideoLoadRespository
    private lateinit var audioLoadRepository: AudioLoadRespository
    private lateinit var userInstalledAppsRespository: UserInstalledAppsRespository

    /**
     * The backing fields are mutable only here; observers get the read-only LiveData views below.
     */
    private val _appsendList = MutableLiveData<List<AppSendListBean>>()
    val appsendList: LiveData<List<AppSendListBean>> get() = _appsendList

    private val _contactList = MutableLiveData<List<ContactBean>>()
    val contactList: LiveData<List<ContactBean>> get() = _contactList

    private val _appinfolist = MutableLiveData<List<AppInfoBean>>()
    val appinfolist: LiveData<List<AppInfoBean>> get() = _appinfolist

    private val _albumInfoList = MutableLiveData<List<AlbumBean>>()
    val albumInfoList: LiveData<List<AlbumBean>> get() = _albumInfoList

    private val _videoInfoList = MutableLiveData<List<VideoItemBean>>()
    val videoInfoList: LiveData<List<VideoItemBean>> get() = _videoInfoList

    private val _audioInfoList = MutableLiveData<List<AudioItemBean>>()
    val audioInfoList: LiveData<List<AudioItemBean>> get() = _audioInfoList

    private val _smsInfoList = MutableLiveData<List<SmsItemBean>>()
    val smsInfoList: LiveData<List<SmsItemBean>> get() = _smsInfoList

    private val _callRecordlist = MutableLiveData<List<CallRecordBean>>()
    val callRecordlist: LiveData<List<CallRecordBean>> get() = _callRecordlist

    /**
     * Every photo of every album, filled by getAlbumInfoList.
     */
    var allPhotoList: List<PhotoBean> = emptyList()
        /**
         * Replaced whole, not appended, on each album load. It stays empty until the first load
         * finishes.
         */
        private set

    /**
     * Must run before any loader. Only the application context is kept.
     */
    fun init(context: Context) {
        this.context = context.applicationContext
        albumLoadRepository = AlbumLoadRepository(this.context)
        videoLoadRepository = VideoLoadRespository(this.context)
        audioLoadRepository = AudioLoadRespository(this.context)
        userInstalledAppsRespository = UserInstalledAppsRespository(this.context)
    }

    /**
     * Sets the seven rows at once, each marked with whether its permission is granted, then loads
     * the app list when the package query permission is granted.
     */
    fun getFileList(context: Context) {
        // Before Android 13 one storage permission covers images, video and audio; from 13 on,
        // each has its own media permission.
        val mediaOld = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        // Each row's flag is read once, here. A permission granted later shows only after
        // getFileList runs again.
        val rows = listOf(
            AppSendListBean("联系人", XXPermissions.isGranted(context, Permission.READ_CONTACTS)),
            AppSendListBean("应用", XXPermissions.isGranted(context, Permission.QUERY_ALL_PACKAGES)),
            AppSendListBean("图片", XXPermissions.isGranted(context,
                if (mediaOld) Permission.READ_EXTERNAL_STORAGE else Permission.READ_MEDIA_IMAGES)),
            AppSendListBean("视频", XXPermissions.isGranted(context,
                if (mediaOld) Permission.READ_EXTERNAL_STORAGE else Permission.READ_MEDIA_VIDEO)),
            AppSendListBean("音乐", XXPermissions.isGranted(context,
                if (mediaOld) Permission.READ_EXTERNAL_STORAGE else Permission.READ_MEDIA_AUDIO)),
            AppSendListBean("短信", XXPermissions.isGranted(context, Permission.READ_SMS)),
            AppSendListBean("通话记录", XXPermissions.isGranted(context, Permission.READ_CALL_LOG))
        )
        // Set with value rather than posted, so getFileList must be called on the main thread.
        _appsendList.value = rows
        // Index 1 is the apps row, so reordering the list above changes which permission gates the
        // app load.
        if (rows[1].isHavePermission) {
            // The app list is loaded only from here, so it is skipped while the permission is
            // missing and reloaded on each call.
            viewModelScope.launch {
                try {
                    _appinfolist.postValue(userInstalledAppsRespository.getUserInstalledApps())
                } catch (e: Exception) {
                    Log.e("AppSendListViewModel", "Error fetching apps", e)
                }
            }
        }
    }

    /**
     * Contacts that have a phone number, each with all its numbers, in name order.
     */
    fun getContactList() {
        viewModelScope.launch {
            try {
                // Keyed by contact id with insertion order kept, so contacts come out in the
                // cursor's name order even though one contact spans several phone rows.
                val contacts = LinkedHashMap<Long, ContactBean>()
                context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.STARRED
                    ),
                    null, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                )?.use { cursor ->
                    val idColumn =
                        cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                    val nameColumn =
                        cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val numberColumn =
                        cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val starredColumn =
                        cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.STARRED)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        // A phone row with a null number is skipped; it neither adds a number nor
                        // creates the contact.
                        val number = cursor.getString(numberColumn) ?: continue
                        val contact = contacts[id]
                        // The first row for an id creates the contact with its name and starred
                        // flag; later rows only append numbers through copy. For example, rows (7,
                        // Ann, 111) and (7, Ann, 222) give one ContactBean with numbers [111,
                        // 222].
                        contacts[id] = contact?.copy(phoneNumbers = contact.phoneNumbers + number)
                            ?: ContactBean(
                                id = id,
                                name = cursor.getString(nameColumn) ?: "",
                                phoneNumbers = listOf(number),
                                isStarred = cursor.getInt(starredColumn) == 1
                            )
                    }
                }
                // A null cursor skips the block, so an empty list is still posted.
                _contactList.postValue(contacts.values.toList())
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching contacts", e)
            }
        }
    }

    /**
     * Albums with their photos filled in; allPhotoList gets every photo.
     */
    fun getAlbumInfoList() {
        // Runs on viewModelScope, so the load is cancelled with the view model and a late result
        // is dropped.
        viewModelScope.launch {
            try {
                val albums = albumLoadRepository.getAllAlbums()
                // Each album's list is filled by its own query, one per album, before anything is
                // posted.
                albums.forEach { it.list = albumLoadRepository.getPhotosFromAlbum(it.id) }
                // Expects every album's list to be non-null after the fill above. A null list
                // throws here, the catch logs it, and neither allPhotoList nor albumInfoList
                // changes.
                allPhotoList = albums.flatMap { it.list!! }
                // allPhotoList is assigned before posting, so an observer of albumInfoList already
                // sees the matching photos.
                _albumInfoList.postValue(albums)
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching albums", e)
            }
        }
    }

    fun getVideoInfoList() {
        viewModelScope.launch {
            try {
                // Posts the repository's list as returned, with no filtering or reordering here.
                _videoInfoList.postValue(videoLoadRepository.loadVideos())
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching videos", e)
            }
        }
    }

    fun getAudioInfoList() {
        viewModelScope.launch {
            try {
                _audioInfoList.postValue(audioLoadRepository.loadAudioFiles())
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching audios", e)
            }
        }
    }

    /**
     * All messages of the SMS provider, newest first.
     */
    fun getSmsInfoList() {
        viewModelScope.launch {
            try {
                val messages = mutableListOf<SmsItemBean>()
                context.contentResolver.query(
                    Telephony.Sms.CONTENT_URI,
                    arrayOf(
                        Telephony.Sms._ID, Telephony.Sms.ADDRESS, Telephony.Sms.BODY,
                        Telephony.Sms.DATE, Telephony.Sms.TYPE
                    ),
                    null, null, Telephony.Sms.DEFAULT_SORT_ORDER
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(Telephony.Sms._ID)
                    val addressColumn = cursor.getColumnIndexOrThrow(Telephony.Sms.ADDRESS)
                    val bodyColumn = cursor.getColumnIndexOrThrow(Telephony.Sms.BODY)
                    val dateColumn = cursor.getColumnIndexOrThrow(Telephony.Sms.DATE)
                    val typeColumn = cursor.getColumnIndexOrThrow(Telephony.Sms.TYPE)
                    // A null address or body becomes an empty string, so each SmsItemBean gets
                    // non-null text; date and type are read as stored.
                    while (cursor.moveToNext()) {
                        messages.add(
                            SmsItemBean(
                                id = cursor.getLong(idColumn),
                                address = cursor.getString(addressColumn) ?: "",
                                body = cursor.getString(bodyColumn) ?: "",
                                date = cursor.getLong(dateColumn),
                                type = cursor.getInt(typeColumn)
                            )
                        )
                    }
                }
                // With a null cursor the list stays empty and is still posted.
                _smsInfoList.postValue(messages)
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching sms", e)
            }
        }
    }

    /**
     * All call-log entries, newest first.
     */
    fun getCallRecordList() {
        viewModelScope.launch {
            try {
                val records = mutableListOf<CallRecordBean>()
                context.contentResolver.query(
                    CallLog.Calls.CONTENT_URI,
                    arrayOf(
                        CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                        CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION
                    ),
                    null, null, CallLog.Calls.DEFAULT_SORT_ORDER
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(CallLog.Calls._ID)
                    val numberColumn = cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER)
                    val nameColumn = cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)
                    val typeColumn = cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE)
                    val dateColumn = cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)
                    val durationColumn = cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION)
                    // Only the number defaults to an empty string; a null cached name stays null
                    // in the record.
                    while (cursor.moveToNext()) {
                        records.add(
                            CallRecordBean(
                                id = cursor.getLong(idColumn),
                                number = cursor.getString(numberColumn) ?: "",
                                name = cursor.getString(nameColumn),
                                type = cursor.getInt(typeColumn),
                                date = cursor.getLong(dateColumn),
                                duration = cursor.getLong(durationColumn)
                            )
                        )
                    }
                }
                _callRecordlist.postValue(records)
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching call records", e)
            }
        }
    }

    /**
     * The photos of a loaded album, or null when no loaded album has that id.
     */
    fun getPhotoListByAlbumId(albumId: Long): List<PhotoBean>? {
        // Reads the current value, so it sees albums only once a posted list has been dispatched.
        // The album's own list is returned, not a copy.
        return _albumInfoList.value?.firstOrNull { it.id == albumId }?.list
    }
}
