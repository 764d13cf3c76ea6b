/*
 * Holds one search request rule as mutable nullable properties: charset, request type, URL, user
 * agent, a rule-link string, and lists of cookie and parameter name/value pairs, with nested
 * classes giving the entry shapes.
 */
package cn.melnoto.main.page.search.searchmanager

class SearchRuleBean {
    var reqCharset: String? = null
    var reqType: String? = null
    var url: String? = null
    var userAgent: String? = null
    var ruleLinkList: String? = null
    var cookies: List<CookiesDTO>? = null
    var params: List<ParamsDTO>? = null

    class RuleLinkListDTO {
        var pos = 0
        var ruleLabel: String? = null
        var ruleType: String? = null
        var type: String? = null
    }

    class CookiesDTO {
        var name: String? = null
        var vaule: String? = null
    }

    class ParamsDTO {
        var paramsKey: String? = null
        var paramsValue: String? = null
    }
}
