/*
 * Loads two splash ads at the same time, shows one of them in the given container, then switches
 * to the other one when the first is closed or when the user comes back after clicking it. If
 * nothing is left to show, or on timeout or failure, it calls listener.goMain().
 * loadDoubleSplashAd starts a total timer and a load job. Inside the load job, loadAd turns each
 * SDK callback into a Boolean and stores the loaded instance in primaryAd or secondaryAd. A select
 * then picks whichever load finishes first and passes it to showAd. isAdShowing is the flag that
 * the timer, the timeout catch and the first showAd race to claim, so only one of them acts. The
 * host must forward onPause, onResume and onDestroy from its Activity.
 */
package com.bravanix.ad.mds.views_notload

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bravanix.ad.mds.manager.MyWindowUtil
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class DoubleSplashAd(activity: Activity, private val listener: IAdviewNotLoadSplashListener) {

    private val TAG = "DoubleSplashAd"
    private val MAIN_AD_TAG = "主广告"
    private val BACKUP_AD_TAG = "备用广告"
    /**
     * Only ever set to true (by compareAndSet or set) and never reset, so after the first claim
     * the total timer and the timeout catch both do nothing.
     */
    private val isAdShowing = AtomicBoolean(false) // 是否展示了广告
    /**
     * Set by the click callback and cleared in onResume before the swap. While it is true, showAd
     * refuses to show anything.
     */
    private val isAdClicked = AtomicBoolean(false) // 是否被点击了
    /**
     * showAd returns early while this is true. An ad that finishes loading in the background is
     * therefore dropped, isAdShowing stays false, and the total timer later sends the user to
     * main.
     */
    private val isPaused = AtomicBoolean(false)
    private val weakActivity = WeakReference(activity)
    private var weakContainer: WeakReference<ViewGroup>? = null
    private val scope = MainScope()
    private var loadJob: Job? = null
    private var totalTimeoutJob: Job? = null
    /**
     * Passed to loadSplashAd as the per-request timeout in milliseconds, separate from the overall
     * timeout of loadDoubleSplashAd.
     */
    private val DEFAULT_TIMEOUT = 5000L //  默认超时时间。设置广告图片请求的超时时长
    private var currentAdUnitId: String? = null
    /**
     * Null until the first showAd call. It then names the ad on screen; close and onResume use it
     * to pick the other ad, and showAd uses it to decide whether it must claim isAdShowing.
     */
    private var currentAdTag: String? = null
    private var primaryUnitId = ""
    private var secondaryUnitId = ""
    /**
     * Set together with isAdClicked on a click and consumed once by the next onResume.
     */
    private var isAdClickPaused = false
    /**
     * Main-looper handler for the delayed swap after an ad closes.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // 存储两个广告实例
    private var primaryAd: CSJSplashAd? = null
    private var secondaryAd: CSJSplashAd? = null

    // 主数据加载入口函数
    fun loadDoubleSplashAd(
        primaryAdUnitId: String,
        secondaryAdUnitId: String,
        container: ViewGroup,
        timeout: Int = 15000 //  这个是两个广告的总体超时时间。图片总超时时间为5000毫秒
    ) {
        // 清理旧的容器视图
        weakContainer?.get()?.removeAllViews()
        // Only a weak reference is kept, so a destroyed container simply makes showAd return.
        weakContainer = WeakReference(container)
        primaryUnitId = primaryAdUnitId
        secondaryUnitId = secondaryAdUnitId

        // This timer is not cancelled when an ad shows; showAd claiming isAdShowing is what makes
        // it do nothing.
        totalTimeoutJob = scope.launch { //  总超时的定时器
            delay(timeout.toLong())// 总超时时间
            if (isAdShowing.compareAndSet(false, true)) {
                Log.w(TAG, "总超时，强制跳转")
                listener.onError("广告加载超时")
                safeGoToMainActivity()
            }
        }

        // Both loads run as async children of loadJob, so cancelling loadJob in onDestroy cancels
        // them too.
        loadJob = scope.launch { //  下面是异步启动
            // 异步加载主广告和备用广告
            val primaryDeferred: Deferred<Boolean> =
                async { loadAd(primaryAdUnitId, MAIN_AD_TAG) }
            val secondaryDeferred: Deferred<Boolean> =
                async { loadAd(secondaryAdUnitId, BACKUP_AD_TAG) }

            // Uses the same timeout as the total timer, so the two can fire together; the
            // compareAndSet in each path makes sure only one of them reports and navigates.
            try {
                // 总超时控制
                withTimeout(timeout.toLong()) {
                    // 协程挂起，哪个先完成，就走哪个；先完成的没有广告时，再等另一个
                    select<Unit> {
                        // Primary finished first: it is shown if it loaded and was not cleared;
                        // otherwise the branch waits for the backup result.
                        primaryDeferred.onAwait { primarySuccess ->
                            val ad = primaryAd // a render failure may have cleared it
                            if (primarySuccess && ad != null) {
                                // 优先展示主广告
                                showAd(ad, primaryAdUnitId, MAIN_AD_TAG)
                            } else if (secondaryDeferred.await()) {
                                // secondaryAd can still be null here if the backup's render failed
                                // after its load succeeded, in which case nothing is shown and the
                                // total timer decides.
                                secondaryAd?.let { showAd(it, secondaryAdUnitId, BACKUP_AD_TAG) }
                            }
                        }
                        // The backup is shown only while primaryAd is null, meaning the main ad
                        // has not loaded or was cleared by a render failure; otherwise the main
                        // ad is awaited.
                        secondaryDeferred.onAwait { secondarySuccess ->
                            val ad = secondaryAd
                            // Example: the backup loads at 800 ms while primary is still pending,
                            // so primaryAd is null and the backup shows at once; the primary, if
                            // it loads later, stays stored for the swap on close.
                            if (secondarySuccess && ad != null && primaryAd == null) {
                                // 主广告失败后展示备用
                                showAd(ad, secondaryAdUnitId, BACKUP_AD_TAG)
                            } else if (primaryDeferred.await()) {
                                // Reached when the backup failed, or when primaryAd was already
                                // set because the primary callback ran first; the await then
                                // returns promptly.
                                primaryAd?.let { showAd(it, primaryAdUnitId, MAIN_AD_TAG) }
                            }
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Log.w(TAG, "广告加载超时")
                if (isAdShowing.compareAndSet(false, true)) { // the total timer may have reported it already
                    listener.onError(e.message ?: "广告加载超时")
                    safeGoToMainActivity()
                }
            } catch (e: Exception) {
                // Without the rethrow, cancellation from onDestroy would be reported as an error
                // and would trigger navigation.
                if (e is CancellationException) throw e // stopped by onDestroy: go nowhere
                Log.e(TAG, "广告加载异常: ${e.message}")
                listener.onError(e.message ?: "广告加载异常")
                safeGoToMainActivity()
            }
        }
    }

    /**
     * 生命周期相关
     */
    fun onPause() {
        isPaused.set(true)
    }

    fun onResume() {
        isPaused.set(false)

        // Returning from a click's landing page shows the other ad instead of the one that was
        // clicked.
        if (isAdClickPaused) { //  因点击广告而暂停
            isAdClickPaused = false
            if (isAdClicked.get()) {
                isAdClicked.set(false) //  取消点击状态
                // 清理容器内的视图（防止叠层）
                weakContainer?.get()?.removeAllViews()

                // 切换到备用广告
                val adToShow = when (currentAdTag) {
                    MAIN_AD_TAG -> secondaryAd
                    BACKUP_AD_TAG -> primaryAd
                    else -> null
                }

                if (adToShow != null) {
                    // 将当前已展示的广告引用置空
                    when (currentAdTag) {
                        // The ad already shown is dropped, so a later swap cannot come back to it.
                        MAIN_AD_TAG -> primaryAd = null
                        BACKUP_AD_TAG -> secondaryAd = null // 将备用广告（可能已展示）置空
                    }
                    // isPaused and isAdClicked were both cleared above, so showAd's guards pass.
                    // Its arguments are evaluated before showAd overwrites currentAdTag.
                    showAd(
                        adToShow,
                        if (currentAdTag == MAIN_AD_TAG) secondaryUnitId else primaryUnitId,
                        if (currentAdTag == MAIN_AD_TAG) BACKUP_AD_TAG else MAIN_AD_TAG
                    )
                } else {
                    // 如果广告内容为空，直接跳转主页
                    safeGoToMainActivity()
                }
            }
        } else if (isAdClicked.get()) {
            safeGoToMainActivity()
        }
    }

    /**
     * Destroys both held ads and clears the container under a lock, then cancels the jobs. The
     * load job's catch rethrows the cancellation, so no navigation follows.
     */
    fun onDestroy() {
        // 销毁主广告
        synchronized(this) { // 同步代码块
            // 1. 优先销毁主广告
            primaryAd?.let { ad ->
                // 正确销毁方式：通过MediationManager
                ad.mediationManager?.destroy()
            }

            // 2. 然后销毁备用广告
            secondaryAd?.let { ad ->
                // 正确销毁方式：通过MediationManager
                ad.mediationManager?.destroy()
            }

            // 3. 清理容器视图
            weakContainer?.get()?.removeAllViews() // 再移除视图容器
        }

        // 4. 停止加载任务,cancel掉所有子任务，有请求直接取消请求，有剩余任务，不在往后执行
        loadJob?.cancel()
        totalTimeoutJob?.cancel()
    }

    // 加载广告
    private suspend fun loadAd(adUnitId: String, tag: String): Boolean {
        // onTrigger runs on the caller's thread, before the switch to IO.
        listener.onTrigger(adUnitId)
        // The SDK reports through callbacks; the CompletableDeferred turns the first result into
        // this function's Boolean, and any exception thrown here becomes false.
        return withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "$tag 开始加载广告: $adUnitId")
                // A missing or finishing Activity counts as a failed load, and no request is made.
                val activity = weakActivity.get() ?: return@withContext false
                if (activity.isFinishing || activity.isDestroyed) return@withContext false

                //  这是返回的屏幕宽高，返回一个包含 Int 类型的 Pair 对象
                val (screenW, screenH) = MyWindowUtil.getScreenSize(activity)

                val adSlot =
                    AdSlot.Builder() // AdSlot 是一个配置对象，它定义了：广告样式（如全屏、Banner、插屏等）以及广告尺寸和其他配置。
                        // AdSlot.Builder  使用 建造者模式（Builder Pattern） 来创建 AdSlot 实例。
                        .setCodeId(adUnitId) // 也就是广告id
                        .setImageAcceptedSize(screenW, screenH) // 图片大小
                        .build()

                val deferred = CompletableDeferred<Boolean>() // 这个表示为加载成功失败

                val adNative = TTAdSdk.getAdManager().createAdNative(activity)

                adNative.loadSplashAd(
                    adSlot,
                    object : TTAdNative.CSJSplashAdListener {

                        // The instance is stored before the deferred is completed, so the select
                        // branch always sees the field already set when this ad's load succeeded.
                        override fun onSplashLoadSuccess(ad: CSJSplashAd?) { // 广告加载成功
                            // 在这层处理实例
                            // 如果广告成功，但是为null就不用加载了
                            if (ad == null) {
                                Log.d(TAG, "$tag 广告加载成功但返回为空: $adUnitId")
                                // A success callback with a null ad counts as a failure.
                                deferred.complete(false)
                                return
                            }

                            // 销毁之前的同类广告
                            when (tag) {
                                MAIN_AD_TAG -> {
                                    // Any earlier instance for the same tag is destroyed before
                                    // being replaced.
                                    primaryAd?.mediationManager?.destroy()
                                    primaryAd = ad
                                    Log.d(TAG, "主广告实例: ${System.identityHashCode(ad)}")
                                }

                                BACKUP_AD_TAG -> {
                                    secondaryAd?.mediationManager?.destroy()
                                    secondaryAd = ad
                                    Log.d(TAG, "备用广告实例: ${System.identityHashCode(ad)}")
                                }
                            }
                            deferred.complete(true)
                        }

                        override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                            // Render success only notifies the listener; the select reacts to load
                            // success, not to rendering.
                            listener.onSuccess(ad, adUnitId)
                        }

                        override fun onSplashLoadFail(error: CSJAdError) { // 广告加载失败

                            Log.w(TAG, "$tag 加载失败: ${error.code} - ${error.msg}")
                            deferred.complete(false)
                            listener.onError(error.msg)
                        }

                        // Does not complete the deferred. It only clears the stored field, so the
                        // null checks in the select and in the swap logic skip this ad.
                        override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) { // 广告渲染失败

                            Log.w(TAG, "$tag 渲染失败: ${error.code} - ${error.msg}")
                            // 清理保存的广告实例
                            when (tag) {
                                MAIN_AD_TAG -> primaryAd = null
                                BACKUP_AD_TAG -> secondaryAd = null
                            }
                        }

                    },
                    DEFAULT_TIMEOUT.toInt() // 超时时间
                )

                // Suspends until one of the load callbacks completes the deferred.
                deferred.await()

            } catch (e: Exception) {
                Log.e(TAG, "$tag 加载异常: ${e.message}")
                false
            }
        }
    }

    /**
     * 打开广告
     */
    private fun showAd(ad: CSJSplashAd, adUnitId: String, tag: String) {
        // Showing is skipped if the Activity or container is gone, or if the Activity is
        // finishing, the ad was clicked, or the screen is paused.
        val activity = weakActivity.get() ?: return
        val container = weakContainer?.get() ?: return
        if (activity.isFinishing || isAdClicked.get() || isPaused.get()) return
        // The first ad is not shown once the total timer has claimed isAdShowing and moved on.
        if (currentAdTag == null && !isAdShowing.compareAndSet(false, true)) return

        // Set before the listener is attached, because the close handler reads currentAdTag to
        // choose the next ad.
        currentAdUnitId = adUnitId
        currentAdTag = tag

        isAdShowing.set(true) // 标记为开屏广告正在显示
        //  广告展示回调
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {

            override fun onSplashAdShow(ad: CSJSplashAd) {
                Log.d(TAG, "$tag 开始展示")
                listener.onAdShow(ad, adUnitId)
            }

            override fun onSplashAdClick(ad: CSJSplashAd) { //  广告被点击
                Log.d(TAG, "$tag 被点击")
                isAdClicked.set(true) // 标记为开屏广告已被点击
                isAdClickPaused = true
                listener.onAdClick(ad, adUnitId) //广告点击触发
            }

            // The closed ad is destroyed right away, and the swap runs 300 ms later on the main
            // handler.
            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) { // 广告被关闭
                Log.d(
                    TAG,
                    "$currentAdTag 关闭，尝试播放下一个广告"
                )
                listener.onAdClose(ad, adUnitId)
                ad.mediationManager?.destroy() // 广告关闭后直接销毁对象
                handler.postDelayed({
                    val adActivity = weakActivity.get() ?: return@postDelayed
                    if (adActivity.isFinishing) return@postDelayed

                    // 切换到备用广告
                    val adToShow = when (currentAdTag) {
                        MAIN_AD_TAG -> secondaryAd
                        BACKUP_AD_TAG -> primaryAd
                        else -> null
                    }

                    if (adToShow != null) {
                        // 当自然关闭时，同样需要标记即将被销毁的引用为null
                        when (currentAdTag) {
                            MAIN_AD_TAG -> primaryAd = null
                            BACKUP_AD_TAG -> secondaryAd = null
                        }
                        showAd(
                            adToShow,
                            if (currentAdTag == MAIN_AD_TAG) secondaryUnitId else primaryUnitId,
                            if (currentAdTag == MAIN_AD_TAG) BACKUP_AD_TAG else MAIN_AD_TAG
                        )
                    } else {
                        safeGoToMainActivity()
                    }
                }, 300) // 延迟300ms
            }
        })

        // 通过runOnUIThread，保证在主线程进行视图操作
        activity.runOnUiThread {
            container.removeAllViews()
            val splashView = ad.splashView
            if (splashView != null) {
                container.addView(splashView)
            } else {
                Log.w(TAG, "$tag 视图为空")
                // The ad loaded but has no view, so the code falls back to the other ad or leaves.
                tryShowBackupAdOrFinish()
            }
        }
    }

    /**
     * Only moves from the main ad to the backup; every other case, including a clicked ad or a
     * finishing Activity, ends at main.
     */
    private fun tryShowBackupAdOrFinish() {
        val activity = weakActivity.get() ?: return
        if (activity.isFinishing || isAdClicked.get()) {
            safeGoToMainActivity()
            return
        }

        if (currentAdTag == MAIN_AD_TAG && secondaryAd != null) {
            showAd(secondaryAd!!, secondaryUnitId, BACKUP_AD_TAG)
        } else {
            safeGoToMainActivity()
        }
    }

    private fun safeGoToMainActivity() {
        Log.e("splash_dbg", "safeGoToMainActivity")
        val activity = weakActivity.get() ?: return
        // Navigation is requested only while the Activity is alive and not finishing.
        if (!activity.isFinishing) {
            listener.goMain()
        }
    }

    // 添加一个默认的RequestInfo实现（根据实际需求修改）
    private fun createDefaultRequestInfo(): MediationSplashRequestInfo {
        return object : MediationSplashRequestInfo("pangle", "YOUR_SLOT_ID", "YOUR_APP_ID", "") {
        }
    }
}
