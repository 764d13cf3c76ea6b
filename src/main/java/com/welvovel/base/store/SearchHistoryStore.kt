/*
 * Keeps search histories as JSON string lists in the sp_search_history preferences file, with one
 * key per category. Every change loads the list through getSearchHistory, edits it, and writes the
 * whole list back under the same key.
 */
package com.welvovel.base.store

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvovel.base.BaseApp
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.putSpValue

/**
 * 搜索历史存储
 */
object SearchHistoryStore {

    /**
     * 1.小说
     */
    const val KEY_SEARCH_HISTORY_NOVEL ="key_history_novel"

    /**
     * 2.视频
     */
    const val KEY_SEARCH_HISTORY_VIDEO ="key_history_video"

    /**
     * 3.漫画
     */
    const val KEY_SEARCH_HISTORY_CARTOON ="key_history_cartoon"

    /**
     * Created on first use and then shared by all calls.
     */
    val gsonLazy: Lazy<Gson> = lazy { Gson() }
    fun getGson() = gsonLazy.value

    /**
     * 清除搜索历史
     */
    fun clear(key:String){
        getSearchHistory(key).apply {
            clear()
            putSpValue(BaseApp.instance,key,getGson().toJson(this),"sp_search_history")
        }
    }

    /**
     * 保存搜索
     */
    fun saveSearchHistory(words:String,key:String){
        // Entries are kept newest first, with no duplicates and at most ten. A repeated word moves
        // to the front, and a full list drops index 9 first. Example: saving "b" into [a, b, c]
        // gives [b, a, c].
        getSearchHistory(key).apply {
            if(contains(words)){
                remove(words)
            }
            if(size >= 10){
                removeAt(9)
            }
            add(0,words)
            putSpValue(BaseApp.instance,key,getGson().toJson(this),"sp_search_history")
        }
    }

    /**
     * 删除搜索
     */
    fun deleteSearchHistory(words: String, key: String) {
        getSearchHistory(key).apply {
            remove(words)
            putSpValue(BaseApp.instance,key,getGson().toJson(this),"sp_search_history")
        }
    }

    fun getSearchHistory(key:String):MutableList<String>{
        val json = getSpValue(BaseApp.instance,key, "","sp_search_history")
        // An unset key returns the empty default, giving a new empty list. Otherwise a TypeToken
        // lets Gson rebuild the list with its String element type.
        val data:MutableList<String> = when(json.isEmpty()){
            true -> mutableListOf()
            false -> {
                val type = object : TypeToken<MutableList<String>>() {}.type
                getGson().fromJson(json, type)
            }
        }
        return data
    }

}
