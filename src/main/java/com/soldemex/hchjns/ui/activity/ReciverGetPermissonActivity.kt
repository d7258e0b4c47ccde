/*
 * Shows a list of permission rows (contacts, apps, pictures, videos, audio, SMS, call log), lets
 * the user request each one through XXPermissions, and then moves on to ReceiverScanActivity. Each
 * row's state is an SpUtils boolean keyed by the row's Chinese name. request_Permission sets that
 * key to true after a full grant or any denial. A click on a row whose key is true opens the
 * go-to-settings dialog instead of asking again. onResume rechecks the real grant state every time
 * the screen returns, hides rows that are already granted and clears their keys. The tip dialog
 * field is shared: showPermissonTipsDialog sets it and the request callbacks dismiss it.
 */
package com.soldemex.hchjns.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.soldemex.hchjns.databinding.ActivityReciverGetPermissonBinding
import com.soldemex.hchjns.viewmodel.ReciverGetPermissonViewModel
import com.taltalio.hchjnshde.ui.dialog.PermissoTipDialog
import com.taltalio.hchjnshde.ui.dialog.UserRefusedPermissonDialog
import com.taltalio.hchjnshde.utils.SpUtils
import com.taltalio.hchjnshde.utils.ToastUtils
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.launch

class ReciverGetPermissonActivity :BaseVMActivity<ReciverGetPermissonViewModel,ActivityReciverGetPermissonBinding>() {

    /**
     * Holds the tip dialog from the latest showPermissonTipsDialog call so the XXPermissions
     * callback can dismiss it; each new request replaces the reference.
     */
    private var pernissonTopdialog: PermissoTipDialog? = null
    private val doNotAskAgainCounts: MutableMap<String, Int> = LinkedHashMap<String, Int>()  //如果请求的权限被用户永久拒绝过


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mIncludeTitle.headCenterTitle .setText("权限申请")

        // Back only closes this screen; it does not open the next step.
        mBinding.mIncludeTitle.headBack.setOnClickListener{
            finish()
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Runs every time the activity returns to the foreground, so rows granted while the user was
     * elsewhere are hidden without any click.
     */
    override fun onResume() {
        super.onResume()
        if(XXPermissions.isGranted(this@ReciverGetPermissonActivity,
                Permission.WRITE_CONTACTS)){
            //联系人
            SpUtils.getInstance().putBoolean("联系人",false)
            mBinding.rvContact.setVisibility(View.GONE)
        }
        // On API 33 and above a single READ_MEDIA_IMAGES grant hides the app, picture and video
        // rows together; below 33, READ_EXTERNAL_STORAGE plays that role.
        if (Build.VERSION.SDK_INT>=33){
            if(XXPermissions.isGranted(this@ReciverGetPermissonActivity,
                    Permission.READ_MEDIA_IMAGES)){
                //图片，视频，应用
                SpUtils.getInstance().putBoolean("应用",false)
                SpUtils.getInstance().putBoolean("图片",false)
                SpUtils.getInstance().putBoolean("视频",false)
                mBinding.rvApp.setVisibility(View.GONE)
                mBinding.rvPictrue.setVisibility(View.GONE)
                mBinding.rvVideo.setVisibility(View.GONE)
            }
        }else{
            if(XXPermissions.isGranted(this@ReciverGetPermissonActivity,
                    Permission.READ_EXTERNAL_STORAGE)){

                //图片，视频，应用
                SpUtils.getInstance().putBoolean("应用",false)
                SpUtils.getInstance().putBoolean("图片",false)
                SpUtils.getInstance().putBoolean("视频",false)
                mBinding.rvApp.setVisibility(View.GONE)
                mBinding.rvPictrue.setVisibility(View.GONE)
                mBinding.rvVideo.setVisibility(View.GONE)

            }
        }

        // Audio uses READ_MEDIA_AUDIO on 33 and above; below that it checks the same storage
        // permission as above, so one storage grant hides four rows.
        if (Build.VERSION.SDK_INT>=33){
            if(XXPermissions.isGranted(this@ReciverGetPermissonActivity,
                    Permission.READ_MEDIA_AUDIO)){
                //音乐
                SpUtils.getInstance().putBoolean("音乐",false)
                mBinding.rvAudio.setVisibility(View.GONE)
            }
        }else{
            if(XXPermissions.isGranted(this@ReciverGetPermissonActivity,
                    Permission.READ_EXTERNAL_STORAGE)){
                //音乐
                SpUtils.getInstance().putBoolean("音乐",false)
                mBinding.rvAudio.setVisibility(View.GONE)
            }
        }

        // SMS only hides its row and clears no key, because its click handler never reads one.
        if(XXPermissions.isGranted(this@ReciverGetPermissonActivity,
                Permission.READ_SMS)){
            //短信
            mBinding.rvSms.setVisibility(View.GONE)
        }
        // The call log row is driven by WRITE_CALL_LOG, both here and in its click handler.
        if(XXPermissions.isGranted(this@ReciverGetPermissonActivity,
                Permission.WRITE_CALL_LOG)){
            //通话记录
            SpUtils.getInstance().putBoolean("通话记录",false)
            mBinding.rvTonghua.setVisibility(View.GONE)
        }
    }

    override fun initListener() {
        super.initListener()

        //联系人
        mBinding.btnTongxunlu.setOnClickListener {
            // A true key means an earlier request for this row already returned, so the settings
            // dialog is shown instead of the system prompt. The third argument is a full sentence
            // that gets inserted into the dialog's "not granted" template.
            if (SpUtils.getInstance().getBoolean("联系人")){
                showDoNotAskAgainDialog(this@ReciverGetPermissonActivity,Permission.WRITE_CONTACTS,
                    "我们将获取您的手机联系人权限进行数据传输")
            }else{
                request_Permission(this@ReciverGetPermissonActivity,Permission.WRITE_CONTACTS, "联系人","我们将获取您的手机联系人进行数据传输")
            }

        }

        //应用
        mBinding.txtYingyong.setOnClickListener {
            // The apps row requests READ_MEDIA_IMAGES on every API level, while the picture row
            // below switches to READ_EXTERNAL_STORAGE below 33.
            if (SpUtils.getInstance().getBoolean("应用")){
                showDoNotAskAgainDialog(this@ReciverGetPermissonActivity,Permission.READ_MEDIA_IMAGES,
                    "我们将获取获取手机应用图标进行数据传输")
            }else{
                request_Permission(this@ReciverGetPermissonActivity, Permission.READ_MEDIA_IMAGES,"应用", "我们将获取获取手机应用图标进行数据传输")
            }

        }

        //图片
        mBinding.txtTupian.setOnClickListener {
            if (SpUtils.getInstance().getBoolean("图片")){
                showDoNotAskAgainDialog(this@ReciverGetPermissonActivity,Permission.READ_MEDIA_IMAGES,
                    "我们将获取手机相册权限进行数据传输")
            }else{
                // The permission name differs by API level, but the key stays "图片" either way, so
                // onResume and the grant callback still match this row.
                if (Build.VERSION.SDK_INT>=33){
                    request_Permission(this@ReciverGetPermissonActivity, Permission.READ_MEDIA_IMAGES,"图片", "我们将获取手机相册权限进行数据传输")
                }else{
                    request_Permission(this@ReciverGetPermissonActivity, Permission.READ_EXTERNAL_STORAGE,"图片", "我们将获取手机相册权限进行数据传输")
                }
            }


        }





        //视频
        mBinding.txtShipin.setOnClickListener {
            if (SpUtils.getInstance().getBoolean("视频")) {
                showDoNotAskAgainDialog(this@ReciverGetPermissonActivity,Permission.READ_MEDIA_VIDEO,
                    "我们将获取获取手机视频权限进行数据传输")
            }
            else{
                if (Build.VERSION.SDK_INT>=33){
                    request_Permission(this@ReciverGetPermissonActivity, Permission.READ_MEDIA_VIDEO,"视频", "我们将获取获取手机视频权限进行数据传输")
                }else{
                    request_Permission(this@ReciverGetPermissonActivity, Permission.READ_EXTERNAL_STORAGE,"视频", "我们将获取获取手机视频权限")
                }

            }
        }

        //音乐
        mBinding.txtYinpin.setOnClickListener {
            if (SpUtils.getInstance().getBoolean("音乐")){
                showDoNotAskAgainDialog(this@ReciverGetPermissonActivity,Permission.READ_MEDIA_AUDIO,
                    "我们将获取获取手机音频权限进行数据传输")
            }else{
                if (Build.VERSION.SDK_INT>=33){
                    request_Permission(this@ReciverGetPermissonActivity, Permission.READ_MEDIA_AUDIO,"音乐", "我们将获取获取手机音频权限进行数据传输")
                }else{
                    request_Permission(this@ReciverGetPermissonActivity, Permission.READ_EXTERNAL_STORAGE,"音乐", "我们将获取获取手机音频权限进行数据传输")
                }
            }
        }

        //短信
        mBinding.btnDuanxin.setOnClickListener {
            // SMS never checks a stored key, so every click goes straight to a new request.
            request_Permission(this@ReciverGetPermissonActivity, Permission.READ_SMS,"短信",  "我们将获取获取手机短信相册权限进行数据传输")

        }

        //通话记录
        mBinding.btnTonghuajilu.setOnClickListener {
            if (SpUtils.getInstance().getBoolean("通话记录")){
                showDoNotAskAgainDialog(this@ReciverGetPermissonActivity,Permission.WRITE_CALL_LOG,
                    "我们将获取获取通话记录权限进行数据传输")
            }else{
                request_Permission(this@ReciverGetPermissonActivity, Permission.WRITE_CALL_LOG,"通话记录", "我们将获取获取通话记录权限进行数据传输")
            }

        }

        //下一步
        mBinding.btnGo.setOnClickListener { 
            // Moves on no matter which permissions were granted, and finishes so that back does
            // not return here.
            launch(this@ReciverGetPermissonActivity,ReceiverScanActivity::class.java)
            finish()
        }

    }

    /**
     * Shows the explanation dialog first so it stays on screen while the system prompt is up.
     * permisson_name is both the SpUtils key and the selector in the when below, so it must match
     * the strings used in onResume and the click handlers exactly.
     */
    fun request_Permission(context: Activity,req_permisson:String, permisson_name:String, content:String) {
        showPermissonTipsDialog(context,content)
        XXPermissions.with(context)
            .permission(req_permisson)
            .request(object : OnPermissionCallback{
                override fun onGranted(
                    permissions: List<String>,
                    allGranted: Boolean
                ) {
                    pernissonTopdialog?.dismiss()
                    // On a partial grant the method returns before storing the key, so the row
                    // stays visible and the next click requests again.
                    if (!allGranted) {
                        ToastUtils.showShortToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    SpUtils.getInstance().putBoolean(permisson_name,true)
                    ToastUtils.showShortToast("获取 ${permisson_name} 权限成功")
                    // A name with no matching branch still stores its key but hides nothing.
                    when(permisson_name){
                        "图片"->{
                            mBinding.rvPictrue.setVisibility(View.GONE)
                        }
                        "应用"->{
                            mBinding.rvApp.setVisibility(View.GONE)
                        }
                        "短信"->{
                            mBinding.rvSms.setVisibility(View.GONE)
                        }
                        "视频"->{
                            mBinding.rvVideo.setVisibility(View.GONE)
                        }
                        "音乐"->{
                            mBinding.rvAudio.setVisibility(View.GONE)
                        }
                        "联系人"->{
                            mBinding.rvContact.setVisibility(View.GONE)
                        }
                        "通话记录"->{
                            mBinding.rvTonghua.setVisibility(View.GONE)
                        }
                    }

                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // Permanent denial closes the tip, marks the key and opens the settings dialog
                    // at once, using the short row name as its text.
                    if(doNotAskAgain){
                        pernissonTopdialog?.dismiss()
                        SpUtils.getInstance().putBoolean(permisson_name,true)
                        showDoNotAskAgainDialog(context, req_permisson,permisson_name)
                    }else{
                        // A plain denial also marks the key, so the next click on this row opens
                        // the settings dialog instead of asking the system again.
                        pernissonTopdialog?.dismiss()
                        SpUtils.getInstance().putBoolean(permisson_name,true)

                    }
                }

            })
    }


    /**
     * 展示权限提示框
     * @param context
     */
    fun showPermissonTipsDialog(context: Context,content:String) {
        // A new dialog is created on every call, and the previous reference is simply overwritten.
        pernissonTopdialog = PermissoTipDialog(context)
        pernissonTopdialog!!.setPermissionMessage(content)
        pernissonTopdialog!!.show()
        // Making the tip non-cancelable means only the permission callback can close it.
        pernissonTopdialog!!.setCancelable(false)
    }


    /**
     * 展示用户永久拒绝某项权限弹框
     * @param context
     * @param permission
     * @param permissionName 权限名字描述
     */
    fun showDoNotAskAgainDialog(context: Context, permission: String,permissionName:String) {
        // 自定义对话框
        val refuseDialog = UserRefusedPermissonDialog(context, permission)
        // permissionName is inserted into a fixed template; callers pass either a short row name
        // (from onDenied) or a whole sentence (from the click handlers).
        refuseDialog.setPermissionMessage("您未授予 ${permissionName} 权限，请去设置中开启")
        refuseDialog.setCancelable(false)
        refuseDialog.show()
    }

}
