/*
 * Mutable record of one comic image: its url, title, id and page counters.
 */
package cn.melnoto.main.page.main.found.book.comics

data class CartoonContentBean(
    var url: String,
    var title: String,
    var id: String,
    var page: Int,
    var numPage: Int,
    var histtoryChapterNum: Int
)
