/*
 * Serves as the base for the app's activities: onCreate optionally secures the window, inflates
 * the subclass layout from getLayoutId, hands control to the abstract main, then sizes an optional
 * status bar placeholder view. Subclasses then use shared helpers for storage and overlay
 * permission requests, a reusable progress dialog fragment, and setters that find fixed header
 * view ids in whatever layout they inflated. The header setters mostly use safe calls, so a layout
 * without those ids is left unchanged. Permission flows go through two libraries: blankj
 * PermissionUtils in initPermission and XXPermissions in the callback-based helpers.
 */
package com.welvovel.base.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.welvovel.base.R
import com.welvovel.base.ext.showToast
import com.welvovel.base.util.PlayerUtils
import com.welvovel.base.util.ToastUtil
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

/**
 * activity基类
 *
 */

abstract class AbsActivity : androidx.appcompat.app.AppCompatActivity(){

    /**
     * REQUEST_CODE tags requests made by requestPermission in onRequestPermissionsResult;
     * PICTURE_PERMISSION holds the overlay permission checked by requePer.
     */
    companion object {
        private const val REQUEST_CODE = 1234
        val PICTURE_PERMISSION = arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
    }

    var mContext: Context? = null
    var mTag: String? = null
    /**
     * Created on the first showProgressDialog call and reused afterwards, which is why
     * hideProgressDialog checks isInitialized before dismissing.
     */
    private lateinit var progressDialogFragment: ProgressDialogFragment
    /**
     * 是否锁定进度框显示
     */
    private var tag=false
    /**
     * Subclasses override this to true so onCreate sets FLAG_SECURE, which blocks screenshots and
     * display on non-secure screens; it is read once in onCreate, so later changes have no effect.
     */
    open val lp: Boolean = false
    /**
     * Default storage pair used by initPermission, requeRead and requestPermission(); reassigning
     * it changes all three.
     */
    var permissions =  arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Keeps the latest dialog built by showDialog1 so its cancel button can dismiss it.
     */
    var dialogPermission: Dialog? = null

    fun initPermission() {
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: List<String>) {

            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onDenied(
                permissionsDeniedForever: List<String>,
                permissionsDenied: List<String>
            ) {
                // Only a permanent denial of a storage permission opens the settings dialog,
                // because the system will no longer prompt for it; ordinary denials and grants do
                // nothing.
                var test = false;
                if (permissionsDeniedForever.size > 0)
                    for (denied in permissionsDeniedForever) {
                        if (denied == Manifest.permission.READ_EXTERNAL_STORAGE || denied == Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            test = true;
                    }
                if (test) {
                    showDialog1()
                }
            }
        }).theme { activity -> ScreenUtils.setFullScreen(activity) }.request()

    }

    abstract fun getLightMode(): Boolean
    override fun onCreate(savedInstanceState: Bundle?) {

        // setNotittle runs before super.onCreate and setContentView, so overrides can apply window
        // settings that must come before the content is set.
        setNotittle()
        super.onCreate(savedInstanceState)
        mTag = javaClass.simpleName
        mContext = this
        if (lp){
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(getLayoutId())
        // main runs after setContentView so subclasses can look up their views.
        main(savedInstanceState)
        // Only layouts containing view_status_bar are affected; its height becomes the portrait
        // status bar height, set after main has run.
        findViewById<View>(R.id.view_status_bar)?.let {
            it.layoutParams.height =
                PlayerUtils.getStatusBarHeightPortrait(this).toInt()
        }
    }
    // 判断有没有权限
    open fun requePer(getPermissionSuccess :()->Unit){
        // Runs the callback at once when the overlay permission is already held; otherwise it asks
        // through XXPermissions and runs the callback from hasPermission.
        if (XXPermissions.hasPermission(this, PICTURE_PERMISSION )) {
            getPermissionSuccess()
            return
        }else{
            XXPermissions.with(this).permission(PICTURE_PERMISSION).request(object: OnPermission{
                override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                    getPermissionSuccess()
                }
                override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                    // quick chooses between two toasts, one for a permanent denial and one for an
                    // ordinary failure.
                    if (quick){
                        ToastUtil.show("被永久拒绝授权，请手动授予权限")
                    }else{
                        ToastUtil.show("获取权限失败")
                    }
                }

            })
        }
    }



    /**
     * *************************activity显示及功能实现******************************
     */


    open fun requeRead(getPermissionSuccess :()->Unit){
        // Same flow as requePer, applied to the storage permissions array.
        if (XXPermissions.hasPermission(this, permissions )) {
            getPermissionSuccess()
            return
        }else{
            XXPermissions.with(this).permission(permissions).request(object: OnPermission{
                override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                    getPermissionSuccess()
                }
                override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                    if (quick){
                        ToastUtil.show("被永久拒绝授权，请手动授予权限")
                    }else{
                        ToastUtil.show("获取权限失败")
                    }
                }

            })
        }
    }
    fun requestPermission() {
        requestPermission(permissions)
    }

    fun requestPermission(permissions: Array<String>) {
        // Before API 23 permissions are granted at install time, so no runtime request is made;
        // results otherwise arrive in onRequestPermissionsResult with REQUEST_CODE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        requestPermissions(permissions, REQUEST_CODE)
    }

    /**
     * activity 资源文件
     */
    @LayoutRes
    abstract fun getLayoutId(): Int
    /**
     * Called from onCreate after the layout is set; subclasses do their setup here.
     */
    abstract fun main(savedInstanceState: Bundle?)

    /**
     *显示弹框
     */

    fun showDialog1() {
        // A new Dialog is built on each call and replaces the previous reference.
        dialogPermission = Dialog(this, R.style.CenterDialogStyle)
        val view: View = View.inflate(mContext, R.layout.dialog_permission, null)
        val tvName1 = view.findViewById<View>(R.id.setting)
        // Opens this app's system details settings page in a new task, where permanently denied
        // permissions can be granted manually.
        tvName1.setOnClickListener {
            startActivity(
                IntentUtils.getLaunchAppDetailsSettingsIntent(
                    Utils.getApp().packageName, true
                )
            )
        }
        val tvName2 = view.findViewById<View>(R.id.setting2)
        tvName2.setOnClickListener {
            dialogPermission?.dismiss()
        }

        var dialogMsg: WindowManager.LayoutParams? = null
        val dialogWindow = dialogPermission!!.window

        if (dialogWindow != null)
            dialogMsg = dialogWindow.attributes
        if (dialogMsg != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width and
            // fits its content's height.
            dialogMsg.width = -1
        }
        if (dialogMsg != null) {
            dialogMsg.height = -2
        }

        val dialogWindow1 = dialogPermission!!.window

        if (dialogWindow1 != null)
            dialogWindow1.attributes = dialogMsg
        //设置显示位置
        val dialogWindow2 = dialogPermission!!.window
        if (dialogWindow2 != null) {
            dialogWindow2.setGravity(Gravity.CENTER)
        }
        // The window attributes also serve as the layout params for the added content view.
        dialogPermission!!.addContentView(
            view,
            dialogMsg
        )

        dialogPermission!!.show()

    }

    /**
     *显示进度条
     * @param message int
     */
    fun showProgressDialog(@StringRes message: Int) {
        // tag blocks re-entry: it stays true until the posted runnable runs on a later main-loop
        // pass, so repeated calls in the same pass show at most one dialog, while isAdded guards
        // later calls while the fragment is still shown.
        if (tag)
            return
        tag = true
        if (!this::progressDialogFragment.isInitialized) {
            progressDialogFragment = ProgressDialogFragment.newInstance()
        }
        if (!progressDialogFragment.isAdded) {
            progressDialogFragment.show(supportFragmentManager, message, false)
        }
        Handler().post{ tag = false }
    }

    /**
     * 隐藏进度条
     */
    fun hideProgressDialog() {
        if (this::progressDialogFragment.isInitialized) {
            progressDialogFragment.dismiss()
        }

    }

    /**
     * Hook run by actionClick; the default does nothing.
     */
    open fun onActionClick(){}
    open fun setNotittle(){}


    /**
     * actionClick and backClick take a View so they can be bound from a layout's android:onClick
     * attribute.
     */
    fun actionClick(v: View?) {
        onActionClick()
    }

    fun backClick(v: View) {
        onBackPressed()
    }


    fun setHeadVisible(visible: Boolean) {

        findViewById<View>(R.id.head_layout)?.visibility=(if (visible) View.VISIBLE else View.GONE)

    }
    fun setHeadTitle(title:String?) {

        findViewById<TextView>(R.id.tv_head_title)?.text =(title)

    }
    fun setBackVisible(visible: Boolean) {

        findViewById<ImageView>(R.id.iv_head_back)?.visibility=(if (visible) View.VISIBLE else View.GONE)

    }

    fun setBackIsWhite(isWhite: Boolean) {

        findViewById<ImageView>(R.id.iv_head_back)?.setImageResource(if (isWhite) R.mipmap.icon_back_white else R.mipmap.icon_back)

    }

    /**
     * Shows the right image but does not hide tv_head_action; setHeadRightText does the reverse by
     * hiding the image.
     */
    fun setHeadRightImg(i: Int) {

        findViewById<ImageView>(R.id.iv_head_action)?.apply {
            this.visibility = View.VISIBLE
            this.setImageResource(i)
        }

    }
    fun setHeadRightText(text: String?) {
        findViewById<TextView>(R.id.tv_head_action)?.apply {
            this.visibility = View.VISIBLE
            this.text = text
        }

        findViewById<ImageView>(R.id.iv_head_action)?.visibility = View.GONE
    }
    /**
     * color is a color resource id resolved through resources, unlike setBackImageDrawable, which
     * takes a ColorInt value.
     */
    fun setHeadTitleColor(color: Int) {

        findViewById<TextView>(R.id.tv_head_title)?.let {
            it.setTextColor(resources.getColor(color))
        }

    }
    fun setHeadBackgroundColor(color: Int) {

        // color goes to setBackgroundResource, so it must be a resource id, not a color value.
        findViewById<View>(R.id.head_layout)?.setBackgroundResource(color)

    }

    /**
     * 设置后退图标颜色
     * @param color ColorInt
     */
    fun setBackImageDrawable(@ColorInt color: Int) {
        val imageView = findViewById<ImageView>(R.id.iv_head_back)
        val left = imageView.drawable
        // SRC_ATOP tints the current back icon with color while keeping its transparent areas.
        left.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        imageView.setImageDrawable(left)

    }
    fun setHeadRightTextColor(color: Int){

        findViewById<TextView>(R.id.tv_head_action)?.apply {
            this.visibility = View.VISIBLE
            this.setTextColor(resources.getColor(color))
        }

    }
    fun setHeadRightTextSize(size: Float){

        findViewById<TextView>(R.id.tv_head_action)?.apply {
            this.visibility = View.VISIBLE
            // The textSize setter treats size as scaled pixels (sp).
            this.textSize = size
        }

    }

    fun toast(msg: String) {
        // Empty messages are dropped so no blank toast appears.
        if (TextUtils.isEmpty(msg)) return
        showToast(msg)
    }

}
