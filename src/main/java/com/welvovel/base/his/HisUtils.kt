/*
 * Resolves where a play record file lives and reads or writes its text. getSaveDir builds a
 * Documents subfolder path on external storage when it is mounted, or under the data directory
 * otherwise. It creates that folder through createRootDir and returns the play_record.txt file
 * inside it, which readFromFile and writeToFile then use. Both I/O methods print and swallow
 * exceptions instead of throwing.
 */
package com.welvovel.base.his

import android.content.Context
import android.os.Environment
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

object HisUtils {

    /**
     * Returns true when rootPath already is a directory. Otherwise it returns the result of
     * mkdirs, which is false if creation fails, for example because a plain file with that name
     * exists.
     */
    fun createRootDir( rootPath:String):Boolean {
        val rootDir = File(rootPath)
        if (!rootDir.exists() || !rootDir.isDirectory())
            return rootDir.mkdirs()
        return true
    }

    /**
     * Get a file in the private external dir
     */
    fun getAppSpecificExternalFile(context: Context, fileName: String?): File {
        // fileName is resolved relative to the app's own top-level external files folder.
        val externalFileDir = File(context.getExternalFilesDir(null), fileName)
        return externalFileDir
    }

    /**
     * Get the play record file in a save dir
     */
    fun getSaveDir(dirName :String) :File{
        var rootDir = ""
        // Example: with dirName "x" and storage mounted, the result is <external
        // root>/Documents/x/play_record.txt.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val storageDir = Environment.getExternalStorageDirectory()
            rootDir =
                storageDir.absolutePath + "/" + Environment.DIRECTORY_DOCUMENTS + "/" + dirName
        } else {
            val dataDir = Environment.getDataDirectory()
            rootDir = dataDir.absolutePath + "/" + Environment.DIRECTORY_DOCUMENTS + "/" + dirName
        }
        // The result of directory creation is not checked, and the returned file itself is not
        // created here.
        createRootDir(rootDir)
        val file = File(rootDir + File.separator + "play_record.txt")
        return file
    }

    /**
     * Check if the external storage is available
     */
    fun isExternalStorageAvailableAndWritable(): Boolean {
        val externalStorageState = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED.equals(externalStorageState)
    }

    /**
     * Only the first line of the file is returned, and any failure to open or read it yields an
     * empty string.
     */
    fun readFromFile(file: File): String {
        var ret = ""
        val bufferedReader: BufferedReader

        try {
            val inputStream = FileInputStream(file)
            bufferedReader = BufferedReader(InputStreamReader(inputStream))
            try {
                ret = bufferedReader.readLine()
            } catch (e: Exception) {
                bufferedReader.close()
                throw e
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

        // Closing is kept outside the read's try block, so a failure on close is only logged and
        // the line already read is still returned.
        try {
            bufferedReader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ret

    }


    fun writeToFile(file: File, data: String) {

        try {
            // Opening the stream this way replaces any existing content of the file.
            val outputStream = FileOutputStream(file)
            val outputStreamWriter = BufferedWriter(OutputStreamWriter(outputStream))
            try {
                outputStreamWriter.write(data)
            } finally {
                // This runs even when write throws, and closing the buffered writer flushes the
                // data to the file.
                outputStreamWriter.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


}
