/*
 * Gson type token that captures CallRecordBean as a reflected type for deserialization.
 */
package com.soldemex.hchjns.ui.activity

import com.google.gson.reflect.TypeToken
import com.soldemex.hchjns.bean.CallRecordBean

class CallRecordTypeToken : TypeToken<CallRecordBean>() {
}
