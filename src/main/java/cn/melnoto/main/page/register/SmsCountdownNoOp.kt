/*
 * Zero-argument callback whose invoke does nothing when it is called.
 */
package cn.melnoto.main.page.register

class SmsCountdownNoOp : () -> Unit {
    override fun invoke() {
    }
}
