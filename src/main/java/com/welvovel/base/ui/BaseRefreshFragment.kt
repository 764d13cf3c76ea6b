/*
 * Provides a base fragment for a swipe-to-refresh list backed by a BaseRefreshViewModel. In
 * onViewCreated it gets the view model, scoped to the activity or to the fragment, then builds the
 * layout manager and adapter through subclass hooks and wires refresh and load-more listeners.
 * Finally it observes the view model's list and status LiveData. The first onResume triggers
 * lazyLoadData, which by default asks the view model to refresh.
 */
package com.welvovel.base.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.init.base.refresh.DataListObserver
import app.init.base.refresh.LoadMoreListener
import app.init.base.refresh.LoadMoreStatusObserver
import app.init.base.refresh.RefreshListener
import app.init.base.refresh.RefreshStatusObserver
import app.init.base.refresh.ReloadStatusObserver

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.R

abstract class BaseRefreshFragment<T : Any, VM : BaseRefreshViewModel<T>> : AbsFragment() {
    var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Assigned in onViewCreated, so it is usable from then on.
     */
    lateinit var mViewModel: VM

    companion object {
        const val firstPageIndex = 0
    }

    abstract fun viewModelClass(): Class<VM>
    abstract fun initAdapter()
    abstract fun initLayoutManager()

     /**
      * This flag is never reset, so the automatic load runs only on the first resume of this
      * instance.
      */
     var lazyLoaded = false
     open fun lazyLoadData() {
        mViewModel.refresh()
    }

    open fun isEndLayoutGone(): Boolean {
        return false
    }

    abstract fun isActivityMode(): Boolean

    override fun getLayoutId(): Int {
        return R.layout.base_refresh_recyclerview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 使用 共享viewModel ,获取viewModel
        if (isActivityMode()) {
            // With activity scope, fragments of the same activity that ask for the same class get
            // one shared view model and its data.
            mViewModel = ViewModelProvider(requireActivity()).get(viewModelClass())
        } else {
            mViewModel = ViewModelProvider(this).get(viewModelClass())
        }
        // The null root leaves the empty view unattached so the adapter can take it as its own.
        val inflate = layoutInflater.inflate(R.layout.base_empty_view, null, false)
        val tvTips = inflate.findViewById<TextView>(R.id.tv_tips)


        view.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(RefreshListener(this))
        // The order matters: initLayoutManager must set layoutManager before it is assigned, and
        // initAdapter must set adapter, or the `!!` below throws.
        initLayoutManager()
        view.findViewById<RecyclerView>(R.id.listview).layoutManager = layoutManager
        initAdapter()
        adapter!!.setEmptyView(inflate)
        // With this setting, headers stay visible while the empty view is shown.
        adapter!!.setHeaderAndEmpty(true)
        adapter!!.setOnLoadMoreListener(LoadMoreListener(this), view.findViewById(R.id.listview))
        view.findViewById<RecyclerView>(R.id.listview).adapter = adapter
        observe()
    }

    open fun observe() {
        mViewModel.let {
            // The observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and are added again for a new view.
            it.dataList.observe(viewLifecycleOwner, DataListObserver(this))
            it.refreshStatus.observe(viewLifecycleOwner, RefreshStatusObserver(this))
            it.loadMoreStatus.observe(viewLifecycleOwner, LoadMoreStatusObserver(this))
            it.reloadStatus.observe(viewLifecycleOwner, ReloadStatusObserver(this))
        }
    }
    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoadData()
            lazyLoaded = true
        }
    }
}
