/*
 * Provides a base fragment that inflates the layout given by a subclass and sizes an optional
 * status-bar spacer to the portrait status bar height. Subclasses use it to drive a shared header
 * row: title, right action text or image, back icon and background, each looked up in the current
 * view on every call. It also requests the storage permissions in the permissions array and, if a
 * storage permission is denied forever, shows a dialog that opens the app's system settings page.
 * mContext is set in onAttach and must be set before onCreateView or the dialog code runs.
 */
package com.welvovel.base.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.welvovel.base.R
import com.welvovel.base.util.PlayerUtils

abstract class AbsFragment : Fragment() {
    /**
     * Set in onAttach; reading it before the fragment is attached throws, because the property is
     * lateinit.
     */
    lateinit var mContext: Context
    var mTag: String? = null
    var mListener:OnViewClickListener? = null
    var dialogPermission: Dialog? = null
    /**
     * Passed to initPermission's request; the denial check there compares against the two storage
     * constants, not against this array.
     */
    var permissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    abstract fun getLayoutId(): Int

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(getLayoutId(), container, false)
        // The spacer is optional; layouts without view_status_bar skip the resize.
        val viewById = view.findViewById<View>(R.id.view_status_bar)
        if (viewById != null) {
            val statusBarHeight = PlayerUtils.getStatusBarHeightPortrait(mContext)
            // toInt drops any fraction, so a height of 24.75 becomes 24 pixels.
            viewById.layoutParams.height = statusBarHeight.toInt()
        }

        return view
    }

        /**
     * On back pressed boolean.

     * @return 是否消费了 ,true 消费了，上层别在拦截，false 未处理,上层可做相应处理。
     */
    open fun onBackPressed(): Boolean {
        // Returning false lets the host carry out its own back handling.
        return false
    }

    /**
     * on view click listener

     */
    open fun setOnViewClickListener(listener: OnViewClickListener?) {
        // Replaces any earlier listener; passing null clears it.
        mListener = listener
    }

    /**
     * A callback to be invoked when a view from activity was clicked
     */
    interface OnViewClickListener {
        /**
         * code tells the receiver which action happened, and obj carries an optional payload for
         * it.
         */
        fun onClick(code: Int, obj: Any?)
    }

    open fun refresh(objs: Any?) {

    }
    fun initPermission() {
        // The spread operator passes the array as varargs, and the theme block makes the
        // permission request activity full screen.
        val permissionUtils = PermissionUtils.permission(*permissions)
                .callback(object : PermissionUtils.FullCallback {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        // Offer the settings dialog when storage access was denied for good
                        var show = false
                        // Only permanent denials count; for example, deniedForever = [CAMERA,
                        // WRITE_EXTERNAL_STORAGE] sets show, while [CAMERA] alone does not.
                        if (permissionsDeniedForever.size > 0) {
                            val size = permissionsDeniedForever.size
                            var i = 0
                            while (i < size) {
                                if (permissionsDeniedForever[i] == Manifest.permission.READ_EXTERNAL_STORAGE || permissionsDeniedForever[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                                    show = true
                                }
                                ++i
                            }
                        }

                        if (show) {
                            showDialog1()
                        }
                    }

                    override fun onGranted(permissionsGranted: List<String>) {
                    }
                }).theme { activity -> ScreenUtils.setFullScreen(activity) }
        // The system prompt appears, and one of the callbacks above runs later with the result.
        permissionUtils.request()
    }
    @SuppressLint("InflateParams")
    fun showDialog1() {
        // Each call builds a new dialog and overwrites the field, so the setting2 button dismisses
        // only the most recent one.
        dialogPermission = Dialog(mContext, R.style.CenterDialogStyle)
        val inflate = View.inflate(mContext, R.layout.dialog_permission, null)
        inflate.findViewById<View>(R.id.setting).setOnClickListener {
            // The second argument adds the new-task flag, so the intent can be started from any
            // context.
            val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(Utils.getApp().packageName, true)
            mContext.startActivity(intent)
        }
        inflate.findViewById<View>(R.id.setting2).setOnClickListener {
            dialogPermission?.dismiss()
        }
        var p: WindowManager.LayoutParams? = null
        val window = dialogPermission!!.window
        if (window != null) {
            p = window.attributes
        }
        // The dialog spans the screen width and is only as tall as its content.
        p?.width = WindowManager.LayoutParams.MATCH_PARENT
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT

        val window1 = dialogPermission!!.window
        window1?.attributes = p
        val window2 = dialogPermission!!.window
        window2?.setGravity(Gravity.CENTER)
        // The same layout params are given to the content view so it fills that width.
        dialogPermission!!.addContentView(inflate, p)
        dialogPermission!!.show()
    }

    /**
     * The call is ignored for any view other than iv_head_back.
     */
    fun backClick(v: View) {
        if (v.id == R.id.iv_head_back) {
            requireActivity().onBackPressed()
        }
    }

    open fun onActionClick(){

    }

    /**
     * The clicked view is not used; the call always goes to onActionClick.
     */
    fun actionClick(v: View) {
        onActionClick()
    }

    /**
     * This and the header setters below do nothing when getView() is null (before onCreateView or
     * after the view is destroyed) or when the layout lacks the id.
     */
    fun setHeadVisible(b:Boolean){
        val viewById = getView()?.findViewById<View>(R.id.head_layout)
        viewById?.visibility = if(b) VISIBLE else GONE
    }
    fun setHeadTitle(title:String?) {
        val tvTitle = getView()?.findViewById<TextView>(R.id.tv_head_title)
        tvTitle?.text=title
    }
    fun setHeadTitleColor(resId:Int) {
        getView()?.findViewById<TextView>(R.id.tv_head_title)?.setTextColor(resources.getColor(resId))
    }
    /**
     * The text action and the image action replace each other: this shows the text, hides
     * iv_head_action, and routes taps to onActionClick.
     */
    fun setHeadRightText(text:String?) {
        val tvTitle = getView()?.findViewById<TextView>(R.id.tv_head_action)
        tvTitle?.visibility=VISIBLE
        tvTitle?.text=text
        tvTitle?.setOnClickListener { onActionClick() }
        getView()?.findViewById<ImageView>(R.id.iv_head_action)?.visibility= GONE
    }
    fun setHeadRightTextColor(resId:Int) {
        val ivBack = getView()?.findViewById<TextView>(R.id.tv_head_action)
        ivBack?.visibility=VISIBLE
        ivBack?.setTextColor(resources.getColor(resId))
    }
    /**
     * The textSize setter reads the value as scaled pixels (sp), not as a resource id.
     */
    fun setHeadRightTextSize(resId:Float) {
        getView()?.findViewById<TextView>(R.id.tv_head_action)?.visibility=VISIBLE
        getView()?.findViewById<TextView>(R.id.tv_head_action)?.textSize=resId
    }
    /**
     * Shows the image but leaves tv_head_action visibility unchanged.
     */
    fun setHeadRightImg(resId:Int) {
        getView()?.findViewById<ImageView>(R.id.iv_head_action)?.visibility=VISIBLE
        val ivBack = getView()?.findViewById<ImageView>(R.id.iv_head_action)
        ivBack?.setImageResource(resId)
    }

    /**
     * Sets the header background from a color resource.
     */
    fun setHeadBackgroundColor(resId:Int) {
        getView()?.findViewById<View>(R.id.head_layout)?.setBackgroundColor(resources.getColor(resId))
    }
    /**
     * The back icon here finishes the activity directly, unlike backClick, which goes through the
     * activity's back handling.
     */
    fun setBackIsWhite(isWhite:Boolean) {
        val ivBack = getView()?.findViewById<ImageView>(R.id.iv_head_back)
        ivBack?.visibility=VISIBLE
        ivBack?.setImageResource(if (isWhite) R.mipmap.icon_back_white else R.mipmap.icon_back)
        ivBack?.setOnClickListener { requireActivity().finish() }
    }
    fun setHeadBackVisible(isWhite:Boolean) {
        val ivBack = getView()?.findViewById<ImageView>(R.id.iv_head_back)
        // true shows the back icon and false hides it; the icon image itself is not changed.
        ivBack?.visibility=if(isWhite) VISIBLE else GONE
    }

}
