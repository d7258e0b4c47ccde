/*
 * Toast and activity-start helpers, each Fragment or receiver form delegating to its Context form.
 */
package com.ok.common.ext

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment

fun toast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun toast(fragment: Fragment, msg: String) {
    toast(fragment.requireContext(), msg)
}

/**
 * Renamed on the JVM because this extension would compile to the same toast(Context, String)
 * signature as the function above.
 */
@JvmName("toastSelf")
fun Context.toast(msg: String) {
    toast(this, msg)
}

fun launch(context: Context, clazz: Class<*>) {
    context.startActivity(Intent(context, clazz))
}

fun Fragment.launch(clazz: Class<*>) {
    launch(requireContext(), clazz)
}
