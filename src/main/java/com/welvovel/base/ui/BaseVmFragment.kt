/*
 * Base fragment that gets its view model when its view is created, then calls initView, observe
 * and lazyLoadData in order.
 */
package com.welvovel.base.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider

abstract class BaseVmFragment<VM : BaseViewModel> : AbsFragment() {

    lateinit var mViewModel: VM


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By default the view model is scoped to the host activity, so the activity and sibling
        // fragments share one instance.
        if(isActivityMode()){
            mViewModel = ViewModelProvider(requireActivity()).get(viewModelClass())
        }else{
            mViewModel = ViewModelProvider(this).get(viewModelClass())
        }
        initView()
        observe()
        lazyLoadData()
    }

    abstract fun viewModelClass(): Class<VM>


    abstract fun initView()

    open fun isActivityMode():Boolean{
        return true
    }


    abstract fun observe()

    open fun lazyLoadData(){

    }

}
