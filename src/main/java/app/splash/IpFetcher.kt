/*
 * Fetches the device's public IP from api.ipify.org and stores it under device_ip. It does
 * blocking network I/O, so it must run off the Android main thread.
 */
package app.splash

import com.welvovel.base.BaseApp
import com.welvovel.base.util.putSpValue
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

internal object IpFetcher : Runnable {
    override fun run() {
        val url = URL("https://api.ipify.org?format=json")
        val connection = url.openConnection() as HttpURLConnection
        val response = StringBuilder()
        // disconnect in finally releases the connection even when reading throws; that exception
        // still propagates and nothing is stored.
        try {
            connection.requestMethod = "GET"
            BufferedReader(InputStreamReader(connection.inputStream)).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    response.append(line)
                }
            }
        } finally {
            connection.disconnect()
        }
        val obj = JSONObject(response.toString())
        // Throws if the response lacks an ip field, leaving the stored value unchanged.
        val ip = obj.getString("ip")
        putSpValue(BaseApp.instance, "device_ip", ip)
    }
}
