/*
 * Sets up process-wide services when the app starts. On Android 9 and later, each secondary
 * process gets its own WebView data directory. It then sets ExoPlayer as the player engine for the
 * video views, initializes the M3U8 downloader and passes the base app instance to BookManager.
 */
package cn.melnoto.main

import android.app.Application
import android.os.Build
import android.webkit.WebView
import cn.melnoto.main.page.main.found.book.book_dp.BookManager
import com.welvovel.base.BaseApp
import jaygoo.library.m3u8downloader.M3U8Library
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

open class MainApp : BaseApp() {
    public var mLeboSuccess = false
    override fun onCreate() {
        super.onCreate()
        // From API 28, WebView cannot share one data directory across processes, so any process
        // whose name differs from the package gets a suffix named after itself, and the main
        // process keeps the default.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        /*
        其它播放器配置
         */
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder() //使用ExoPlayer解码
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build()
        )
        M3U8Library.init(this);
        BookManager.saveApplication(BaseApp.instance)
    }
}
