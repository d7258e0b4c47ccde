package com.soldemex.hchjns

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStub
import com.ok.common.api.HttpHelper
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Shared test host pieces: the stand-in backend on loopback, looper idling, permission prompts, screen text and screenshots. */
object TestHost {
    private const val RECEIVED = "backend.received"

    /** Starts the stand-in backend once per JVM and points the app's backend setting at it. */
    fun backend() {
        if (System.getProperty(HttpHelper.BASE_URL_PROPERTY) == null) {
            val stub = BackendStub()
            val port = stub.start(0)
            // A JDK list, so tests in every Robolectric sandbox of this JVM can read it.
            System.getProperties()[RECEIVED] = stub.received
            System.setProperty(HttpHelper.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    /** What the stand-in backend has received so far, as "path body", oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun received(): List<String> {
        backend()
        return ArrayList(System.getProperties()[RECEIVED] as List<String>)
    }

    /** Idles until the backend has received nothing new for a second (ad preloads and their reports are over). */
    fun settle() {
        var count = -1
        var since = 0L
        idleUntil(20_000) {
            val now = received().size
            if (now != count) {
                count = now
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since > 1000
        }
    }

    /** Idles the main looper until [done] holds, letting background threads (network, sockets) run. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Answers the system permission prompt that [activity] has open the way Android does: the user allows
     * [allowed] (the system grants them) and refuses the rest, and the prompt's result comes back to the
     * activity. Returns the permissions it asked for.
     */
    fun answerPrompt(activity: Activity, vararg allowed: String): List<String> {
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.intent.action)
        val asked = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*allowed)
        val results = asked.map { if (it in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results.toIntArray()))
        return asked.toList()
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Writes the activity's window as target/screens/[name].png (needs native graphics). */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
