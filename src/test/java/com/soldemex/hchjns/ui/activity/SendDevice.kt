/*
 * Fakes the sending phone for Robolectric tests and reads its send screen back as text.
 * FakeDeviceProvider backs the media, SMS, call log and contacts authorities with an in-memory
 * SQLite database, whose tables and columns are created on first insert. fill registers the
 * providers, loads a fixed set of rows and installs three packages. The row-reading helpers find
 * list rows by type name after settle lets the main looper run. openPicker and answer are used as
 * a pair: the first starts a picker from the intent the screen asked for, and the second hands its
 * result back.
 */
package com.soldemex.hchjns.ui.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.MediaStore
import android.provider.Telephony
import android.view.View
import android.widget.TextView
import androidx.core.content.contentValuesOf
import androidx.recyclerview.widget.RecyclerView
import com.soldemex.hchjns.R
import com.soldemex.hchjns.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A device's providers for the tests: one in-memory table per content Uri path, with the columns inserted. */
class FakeDeviceProvider : ContentProvider() {
    /**
     * In-memory database: nothing outlives this provider instance.
     */
    private val db = SQLiteDatabase.create(null)
    private fun table(uri: Uri) = "t_" + uri.path!!.trim('/').replace('/', '_')
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    /**
     * Updates and deletes change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    /**
     * Selection, args and sort go straight to SQLite. A path that never had an insert has no table
     * yet, so querying it fails.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val t = table(uri)
        // Tables start with only _id, and the rowid returned by insert becomes the Uri's id.
        db.execSQL("CREATE TABLE IF NOT EXISTS $t (_id INTEGER PRIMARY KEY)")
        val columns = db.rawQuery("PRAGMA table_info($t)", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toSet() }
        // Columns are added on first use with NUMERIC affinity, so text that looks numeric, such
        // as "100", is stored as a number; getString still returns "100".
        values!!.keySet().filter { it !in columns }.forEach { db.execSQL("ALTER TABLE $t ADD COLUMN $it NUMERIC") }
        return ContentUris.withAppendedId(uri, db.insert(t, null, values))
    }
}

/** The phone the tests send from, and the screen reading helpers. */
object SendDevice {
    /**
     * GB is a Long: 40 * GB is 42,949,672,960, which is beyond Int.
     */
    const val MB = 1024L * 1024
    const val GB = 1024 * MB

    /** Contacts (2), SMS (3), calls (2), photos in two albums (3 + 2), videos (3), music (2 of 3 tracks), apps. */
    fun fill() {
        // Each authority gets its own provider instance and so its own database.
        for (authority in listOf("media", "sms", "call_log", "com.android.contacts"))
            Robolectric.setupContentProvider(FakeDeviceProvider::class.java, authority)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        fun add(uri: Uri, vararg rows: ContentValues) = rows.forEach { resolver.insert(uri, it) }
        // Ann has two numbers under contact 1; Bob has one and is starred.
        add(Phone.CONTENT_URI,
            contentValuesOf(Phone.CONTACT_ID to 1, Phone.DISPLAY_NAME to "Ann", Phone.NUMBER to "100", Phone.STARRED to 0),
            contentValuesOf(Phone.CONTACT_ID to 1, Phone.DISPLAY_NAME to "Ann", Phone.NUMBER to "101", Phone.STARRED to 0),
            contentValuesOf(Phone.CONTACT_ID to 2, Phone.DISPLAY_NAME to "Bob", Phone.NUMBER to "200", Phone.STARRED to 1))
        // Three received messages from 101, 102 and 103, dated 1000 to 3000 ms.
        add(Telephony.Sms.CONTENT_URI, *(1..3).map {
            contentValuesOf(Telephony.Sms.ADDRESS to "10$it", Telephony.Sms.BODY to "hi $it", Telephony.Sms.DATE to it * 1000L, Telephony.Sms.TYPE to 1)
        }.toTypedArray())
        add(CallLog.Calls.CONTENT_URI, *(1..2).map {
            // A null CACHED_NAME leaves both calls without a name; each lasts 60 s.
            contentValuesOf(CallLog.Calls.NUMBER to "20$it", CallLog.Calls.CACHED_NAME to null, CallLog.Calls.TYPE to 1,
                CallLog.Calls.DATE to it * 1000L, CallLog.Calls.DURATION to 60L)
        }.toTypedArray())
        // Newest first: Camera 1024 B, 512 B, 512 B; Screenshots 100 B, 100 B.
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, *listOf(2L to 100L, 2L to 100L, 1L to 512L, 1L to 512L, 1L to 1024L).mapIndexed { i, (bucket, size) ->
            contentValuesOf(MediaStore.Images.Media.BUCKET_ID to bucket, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to if (bucket == 1L) "Camera" else "Screenshots",
                MediaStore.Images.Media.DISPLAY_NAME to "p$i.jpg", MediaStore.Images.Media.SIZE to size, MediaStore.Images.Media.DATE_ADDED to i)
        }.toTypedArray())
        // Newest first: 40 GB, 2 GB, 512 MB.
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, *listOf(512 * MB, 2 * GB, 40 * GB).mapIndexed { i, size ->
            contentValuesOf(MediaStore.Video.Media.DISPLAY_NAME to "v$i.mp4", MediaStore.Video.Media.DURATION to 125_000L,
                MediaStore.Video.Media.SIZE to size, MediaStore.Video.Media.DATA to "/sdcard/v$i.mp4", MediaStore.Video.Media.DATE_ADDED to i)
        }.toTypedArray())
        // Newest first: Song B 2 MB, Song A 3 MB; the ringtone is no music.
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, *listOf(Triple("Song A", 3 * MB, 1), Triple("Song B", 2 * MB, 1), Triple("Ring", MB, 0)).mapIndexed { i, (title, size, music) ->
            contentValuesOf(MediaStore.Audio.Media.TITLE to title, MediaStore.Audio.Media.ARTIST to "Singer", MediaStore.Audio.Media.DURATION to 200_000L,
                MediaStore.Audio.Media.SIZE to size, MediaStore.Audio.Media.DATA to "/sdcard/a$i.mp3", MediaStore.Audio.Media.IS_MUSIC to music,
                MediaStore.Audio.Media.DATE_ADDED to i)
        }.toTypedArray())
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Only Phone carries FLAG_SYSTEM; Notes and Maps are plain installed apps.
        for ((name, flags) in listOf("Notes" to 0, "Maps" to 0, "Phone" to ApplicationInfo.FLAG_SYSTEM))
            pm.installPackage(PackageInfo().apply {
                // The package name is com.example plus the lowercased label, for example
                // com.example.notes.
                packageName = "com.example.${name.lowercase()}"
                applicationInfo = ApplicationInfo().also { it.packageName = packageName; it.nonLocalizedLabel = name; it.flags = flags }
            })
    }

    /**
     * The grant applies to the whole application and lasts for the rest of the test.
     */
    fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** Runs what the main looper holds, frames included. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    fun row(send: Activity, name: String): View {
        // Settles first so the list has laid out its children. Only attached children are
        // searched, so a row out of view is not found and first throws.
        settle()
        val list = send.findViewById<RecyclerView>(R.id.recy_appsendlist)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_file_typename).text == name }
    }

    /** What the row of [name] shows, with "✓" when it is selected. */
    fun rowShows(send: Activity, name: String): List<String> = row(send, name).let { v ->
        TestHost.texts(v) + if (v.findViewById<View>(R.id.img_check).visibility == View.VISIBLE) listOf("✓") else emptyList()
    }

    /**
     * Settles after the click so its effects show on the next read.
     */
    fun click(send: Activity, name: String, id: Int) {
        row(send, name).findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Returns the total size text, then the time text.
     */
    fun totals(send: Activity) = listOf(send.findViewById<TextView>(R.id.txt_totle_size).text.toString(),
        send.findViewById<TextView>(R.id.txt_time).text.toString())

    /** Runs [tap], starts the picker it asks for and returns it with the intent. */
    fun <T : Activity> openPicker(from: Activity, cls: Class<T>, tap: () -> Unit): Pair<T, Intent> {
        // tap must start the picker for a result. nextStartedActivityForResult consumes that
        // start, so a second call sees the next one.
        tap()
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component!!.className)
        // The picker is built from the same intent, so it gets the extras the send screen put
        // there.
        return Robolectric.buildActivity(cls, started.intent).setup().get().also { settle() } to started.intent
    }

    /** Hands a finished picker's result to the activity that started it. */
    fun answer(from: Activity, picker: Pair<Activity, Intent>) {
        val (activity, intent) = picker
        // The picker must have finished before its result is delivered.
        assertTrue(activity.isFinishing)
        // receiveResult matches the intent to its request code and calls the starting screen's
        // onActivityResult with the picker's code and data.
        shadowOf(from).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        settle()
    }
}
