/*
 * Hosts the search screen: a text field, a suggestion list (rcy_search) and a two-page pager
 * holding the hot/history page and the results page. A query from the keyboard, a suggestion or
 * the sea_data extra is added to local history and searched through SearchViewModel. The isSearch
 * flag and the visibility of rcy_search and viewpager switch between suggestions and the pager.
 */
package cn.melnoto.main.page.search

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.listener.BackClickListener
import app.search.listener.ClearSearchClickListener
import app.search.listener.SearchEnterObserver
import app.search.listener.SearchListObserver
import app.search.listener.SearchSubmitClickListener
import cn.melnoto.main.R
import cn.melnoto.main.page.search.adapter.PopupWindowCommonAdapter
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.view.wiget.CommonTabAdapter
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseVmActivity<SearchViewModel>() {
    lateinit var mHotFragment: SearchHotFragment
    lateinit var mResultFragment: SearchResultFragment
    var mList: ArrayList<Fragment>? = null
    val newList = ArrayList<String>()
    var searchadapther: PopupWindowCommonAdapter? = null
    // Set true once a suggestion is picked. While it is true, typing does not request suggestions.
    // It is reset when the field is emptied or when back returns to the first page.
    var isSearch=false//是否点击搜索过
    companion object {
        val SEARCH_TYPE_VIDEO = 1
        val SEARCH_TYPE_NOVEL = 2
        val SEARCH_TYPE_CARTOON = 3
        /**
         * type should be one of the SEARCH_TYPE_ values. The default empty sea_data makes initData
         * skip the automatic search.
         */
        fun start(context: Context,type:Int, sea_data: String="") {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("sea_data", sea_data)
            context.startActivity(intent)
        }

    }
    override fun getLightMode(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initData() {
        mViewModel.getLocalSearch()
        mViewModel.getHotSearch()
        val sea_data = intent.getStringExtra("sea_data")
        // A non-empty query from the caller is stored in history and searched at once, using the
        // same two calls as keyboard and list entries.
        if (!TextUtils.isEmpty(sea_data)){
            mViewModel.addLocalSearch(sea_data!!)
            mViewModel.startSearch(sea_data)
        }
    }

    override fun initView() {
        // Falls back to SEARCH_TYPE_VIDEO when the caller passed no type.
        mViewModel.mSearchType = intent.getIntExtra("type", SEARCH_TYPE_VIDEO)
        mHotFragment = SearchHotFragment()
        mResultFragment = SearchResultFragment()
        mList = arrayListOf(mHotFragment, mResultFragment)
        viewpager.adapter = CommonTabAdapter(supportFragmentManager, mList, null)
        // With the limit equal to the page count (2), both fragments stay created while paging.
        viewpager.offscreenPageLimit = mList!!.size
        rcy_search.layoutManager = LinearLayoutManager(mContext)
        searchadapther = PopupWindowCommonAdapter(this, newList)
        rcy_search.adapter=searchadapther
        iv_back.setOnClickListener(BackClickListener(this))
        tv_cancel.setOnClickListener(SearchSubmitClickListener(this))
        remove_context.setOnClickListener(ClearSearchClickListener(this))
        et_content.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Any search-key press is consumed, but an empty field starts nothing. A non-empty
                // key also hides the suggestion list and shows the pager.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val key: String = et_content.text.toString()
                    if (key.isNotEmpty()) {
                        mViewModel.addLocalSearch(key)
                        mViewModel.startSearch(key)
                        rcy_search.visibility = View.GONE
                        viewpager.visibility = View.VISIBLE
                    }
                    true
                } else {
                    false
                }
            }

        })
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text returns from suggestions to the pager. Non-empty text asks the
                // ViewModel for suggestions unless a suggestion was just chosen.
                if (TextUtils.isEmpty(s)||s==null) {
                    isSearch=false
                    rcy_search.visibility = View.GONE
                    viewpager.visibility = View.VISIBLE
                } else {
                    if (!isSearch){
                        mViewModel.getSearchList(s.toString())
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun viewModelClass() = SearchViewModel::class.java
    // searchContent and searchlist results are handled by listener classes that receive this
    // activity.
    override fun observe() {
        super.observe()
        mViewModel.run {
            searchContent.observe(this@SearchActivity, SearchEnterObserver(this@SearchActivity))
            searchlist.observe(this@SearchActivity, SearchListObserver(this@SearchActivity))
        }
    }

    override fun onBackPressed() {
        // Page 0 is the hot page, so back leaves the screen from there. From the results page,
        // back stops the search, returns to page 0 and empties the field, which also runs the text
        // watcher's empty branch.
        if (viewpager.currentItem == 0) {
            finish()
        } else {
            mViewModel.stopSearch(true)
            viewpager.currentItem = 0
            et_content.setText("")
            isSearch=false
        }
    }
}
