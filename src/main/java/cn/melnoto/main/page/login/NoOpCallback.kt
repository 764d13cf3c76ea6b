/*
 * A single shared callback instance whose invocation does nothing.
 */
package cn.melnoto.main.page.login

/**
 * 空回调
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
