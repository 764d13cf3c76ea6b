/*
 * Holds recommend, hot and class search lists, each starting empty.
 */
package com.welvovel.base.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NewSearchBean:Serializable{
    val recommend = arrayListOf<SearchBean>()
    val hot = arrayListOf<SearchBean>()

    class ClassBean{
        var type_id = 0
        var type_name = ""
    }
    /**
     * Gson reads the JSON key class into classX.
     */
    @SerializedName("class")
    val classX = arrayListOf<ClassBean>()
}
