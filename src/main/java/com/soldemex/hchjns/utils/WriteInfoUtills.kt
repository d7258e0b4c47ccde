/*
 * Both writers issue one insert per row rather than a batch. A contact whose raw-contact insert
 * yields no URI is skipped while the rest go on, and the results of the other inserts are not
 * checked. requestSetAsDefaultSmsApp uses the role request on Android 10 and later and the
 * change-default intent below that.
 */
package com.soldemex.hchjns.utils

import android.app.Activity
import android.app.role.RoleManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Telephony
import com.soldemex.hchjns.bean.CallRecordBean
import com.soldemex.hchjns.bean.ContactBean

/**
 * Writes received contacts and call records into the device's providers.
 */
object WriteInfoUtills {

    // One local raw contact per contact, with its display name and each number as a mobile phone.
    fun writeContactsToDevice(context: Context, contacts: List<ContactBean>) {
        val resolver = context.contentResolver
        contacts.forEach { contact ->
            val rawUri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues().apply {
                // A null account type and name make the raw contact local to the device rather
                // than attached to a sync account.
                putNull(ContactsContract.RawContacts.ACCOUNT_TYPE)
                putNull(ContactsContract.RawContacts.ACCOUNT_NAME)
                put(ContactsContract.RawContacts.STARRED, if (contact.isStarred) 1 else 0)
            }) ?: return@forEach
            // The new row's id, parsed from the returned URI, links the name and phone data rows
            // below to this raw contact.
            val rawId = ContentUris.parseId(rawUri)
            resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                put(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.name)
            })
            contact.phoneNumbers.forEach { number ->
                resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                    put(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                    put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    put(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                    put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                })
            }
        }
    }

    /**
     * Writes one call-log row per record, in list order. Nothing checks for duplicates, so writing
     * the same list twice doubles the entries.
     */
    fun writeCallRecordsToDevice(context: Context, records: List<CallRecordBean>) {
        records.forEach { record ->
            context.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
                put(CallLog.Calls.NUMBER, record.number)
                put(CallLog.Calls.CACHED_NAME, record.name)
                put(CallLog.Calls.TYPE, record.type)
                put(CallLog.Calls.DATE, record.date)
                put(CallLog.Calls.DURATION, record.duration)
                /**
                 * NEW set to 0 marks each entry as already seen.
                 */
                put(CallLog.Calls.NEW, 0)
            })
        }
    }

    // Only the default SMS app may write messages, so the user is asked to make this app the default.
    fun requestSetAsDefaultSmsApp(activity: Activity, requestCode: Int) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the SMS role is requested through RoleManager. The user's
            // answer comes back to the activity's onActivityResult under requestCode.
            activity.getSystemService(RoleManager::class.java).createRequestRoleIntent(RoleManager.ROLE_SMS)
        } else {
            Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, activity.packageName)
        }
        activity.startActivityForResult(intent, requestCode)
    }
}
