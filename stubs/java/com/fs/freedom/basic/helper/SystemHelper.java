// Stand-in for the freedom SystemHelper: installApk starts the system installer on a FileProvider uri of the APK.
package com.fs.freedom.basic.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/** Kotlin callers use SystemHelper.installApk(...), Java callers SystemHelper.INSTANCE.installApk(...). */
public final class SystemHelper {
    public static final SystemHelper INSTANCE = new SystemHelper();

    private SystemHelper() {
    }

    /** Uses the FileProvider authority "<package>.fileprovider". */
    public static void installApk(Context context, File apkFile) {
        installApk(context, apkFile, context.getPackageName() + ".fileprovider");
    }

    /** authority must be the android:authorities of a FileProvider in the manifest that shares apkFile's folder. */
    public static void installApk(Context context, File apkFile, String authority) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, authority, apkFile)
                : Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
