/*
 * Declares an empty type with no fields or behavior.
 */
package cn.melnoto.main.page.main.home.bean

class LiveBean
