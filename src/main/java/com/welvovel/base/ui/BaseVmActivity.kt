/*
 * Base activity that gets its view model from ViewModelProvider, then calls initView, observe and
 * initData in that order. It binds toastStr to toasts and submitting to a loading progress dialog.
 */
package com.welvovel.base.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welvovel.base.R
import com.welvovel.base.ext.showToast

abstract class BaseVmActivity<VM : BaseViewModel> : AbsActivity() {

    var lazyLoaded: Boolean = false

    open lateinit var mViewModel: VM


    // true once the view model has been set
    val isNullViewModel: Boolean get() = ::mViewModel.isInitialized


    override fun main(savedInstanceState: Bundle?) {
        // Must run before observe, which reads mViewModel.
        mViewModel = ViewModelProvider(this).get(viewModelClass())

        initView()
        observe()
        initData()
    }

    abstract fun viewModelClass():Class<VM>


    abstract fun initView()


    abstract fun initData()


    open fun observe() {
        mViewModel.toastStr.observe(this, Observer {
            showToast(it)
        })

        mViewModel.submitting.observe(this, Observer {
            if (it) {
                showProgressDialog(R.string.loading)
            } else {
                hideProgressDialog()
            }
        })

    }

    /**
     * The first resume only sets lazyLoaded; every later resume, such as returning from another
     * screen, calls lazyLoadData.
     */
    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
        } else {
           lazyLoadData()
        }
    }

    open fun lazyLoadData() {

    }
}
