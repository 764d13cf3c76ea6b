/*
 * Error handler for the user profile that ignores the exception.
 */
package cn.melnoto.main.page.main

private suspend fun onUserProfileError(e: Exception) {
}
