/*
 * Mutable holder of a position and rule strings, defaulting to zero or empty.
 */
package cn.melnoto.main.page.search.searchmanager

class RuleLabelBean {
    var pos = 0
    var type = ""
    var ruleLabel = ""
    var ruleType = ""
    var ruleTitle = ""
    var ruleHref = ""

}
