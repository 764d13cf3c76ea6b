package cn.melnoto.main.page.main.found.book

/**
 * Every string starts empty and every position starts at zero. The private setters mean only this
 * class can change them.
 */
class CartoonContentRule {
    //详情页面链接的前缀
    val isDetailPrefix: String = ""
    //结果链接的前缀
    val resultLinkPrefix: String = ""
    //目录所有链接的规则
    val pageAllRule: String = ""
    //需要过滤的字符
    val decode: String = ""
    //正文的规则
    val contentPattern: String = ""
    //正文开始的关键字
    val contentPrefix: String = ""
    //下一页的规则
    val nextPageRule: String = ""
    //章节正则
    val ruleLinkList: String = ""
    //正文分页规则的开始
    var pagePatternStart: Int = 0
        private set
    val userAgent: String = ""
    //正文分页规则的结束
    var pagePatternEnd: Int = 0
        private set
    //正则正文中 换行 是否需要读前几行
    var readHeader = false
        private set
    //正文规则开始位置
    var contentPatternStart = 0
        private set
    //正文规则结束位置
    var contentPatternEnd = 0
        private set
}
