/*
 * Downloads an APK from a URL into the app's external Downloads folder and hands the saved file to
 * SystemHelper for installation. updateAPP stores the progress bar and starts a fresh
 * DownloadApkAsyncTask. The task copies the stream in the background and reports bytes written
 * through publishProgress, so the bar updates on the UI thread. On a zero result it installs using
 * the authority given to the constructor.
 */
package cn.melnoto.main.page.main;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ProgressBar;

import com.fs.freedom.basic.helper.SystemHelper;
import com.welvovel.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdataAPP {
    public Activity context;
    public DownloadApkAsyncTask downloadTask = null;
    public ProgressBar progressBar;
    /**
     * Every download is written under this same file name, so each new download replaces the
     * previous file.
     */
    public String apkFileName = "fn.apk";

    //安装权限地址
    public String installAuthority = "";

    public UpdataAPP(Activity context, String installAuthority) {
        this.context = context;
        this.installAuthority = installAuthority;
    }


    /**
     * 下载apk线程
     */
    public class DownloadApkAsyncTask extends AsyncTask<String, Integer, Integer> {
        public File apkFile = null;
        public File apkDir = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Integer doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(15000);

                InputStream is = conn.getInputStream();
                // Progress is counted in bytes: the bar's max is the reported content length and
                // each update sets the running total. For example, 512000 of 1024000 bytes shows
                // the bar half full.
                int totleSize = conn.getContentLength();
                progressBar.setMax(totleSize);


                // 新建Download目录
                String save_path = new ContextWrapper(BaseApp.instance).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "fn/apk/";
                // The path is the app-specific external Downloads directory plus fn/apk/; mkdirs
                // also creates any missing parent folders.
                apkDir = new File(save_path);
                if (!apkDir.exists()) {
                    apkDir.mkdirs();
                }

                // 下载APK包
                apkFile = new File(apkDir.getPath(), apkFileName);
                if (apkFile.exists()) {
                    apkFile.delete();
                }

                try {
                    // The permission changes run as shell commands; any failure is only printed,
                    // and the download continues.
                    Runtime.getRuntime().exec("chmod 705" + " " + apkDir.getPath());
                    Runtime.getRuntime().exec("chmod 604" + " " + apkFile.getPath());
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // Try-with-resources closes both the network stream and the output file, even when
                // a read or write throws.
                try (InputStream in = is; FileOutputStream fos = new FileOutputStream(apkFile)) {
                int downsize = 0;
                byte[] b = new byte[1024];
                int len;
                // 将该输入流写入文件
                while ((len = is.read(b)) != -1) {
                    fos.write(b, 0, len);
                    downsize += len;
                    int p = downsize * 100 / totleSize;

                    publishProgress(downsize);
                }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, from the network or from file writes, yields 1, which
                // onPostExecute treats as failure and skips installation.
                return 1;
            }
            return 0;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressBar.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // The result is 0 only when the whole stream was copied without an exception.
            if (result == 0) {
                // 下载成功
                SystemHelper.INSTANCE.installApk(context, apkFile, installAuthority);
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }


    /**
     * Must be called on the main thread, as AsyncTask.execute requires. Each call resets the bar
     * and creates a new task, replacing the stored reference to any earlier task without
     * cancelling it.
     */
    public void updateAPP(String url, ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setProgress(0);
        downloadTask = new DownloadApkAsyncTask();
        downloadTask.execute(url);

    }
}
