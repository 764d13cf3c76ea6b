/*
 * Wraps HttpURLConnection for the SDK's network calls: a GET, two POST variants and a configurable
 * request each open a connection, read the whole body into one string and return an empty or
 * partial string instead of throwing on ordinary exceptions. Https connections in the GET and both
 * POSTs get a socket factory from getSLLContext when one can be built. Several header names,
 * values and one method name come from the byte arrays at the end, passed through Util.getString
 * and then Util.abbS at each use. report runs a GET on a new thread unless the first app entry's
 * RP value is 1.
 */
package com.cat.sdk.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.cat.sdk.model.AppItem;
import com.cat.sdk.model.CatAd;

import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HttpUtils {
    /**
     * Used only as the tag suffix for DeveloperLog output in report.
     */
    private static String tag = "HttpUtils";

    public interface CallBack{
        void onRequestComplete(String result);
    }

    /**
     * Returns the body with line breaks removed, because readLine strips them and the lines are
     * joined directly; any exception, including the IOException getInputStream throws for an HTTP
     * status of 400 or above, resets result to an empty string.
     */
    public static String RequestHttpGet(String url) {
        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedReader br = null;
        String result = "";// 返回结果字符串
        try {
            // 创建远程url连接对象
            URL url1 = new URL(url);
            // 通过远程url连接对象打开一个连接，强制转换为HttpURLConnection类型
            connection = (HttpURLConnection) url1.openConnection();
            // Only https connections take the custom factory; if getSLLContext returns null the
            // platform default factory stays in place.
            if(connection instanceof HttpsURLConnection){
                SSLContext sslContext = getSLLContext();
                if(sslContext!=null){
                    SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                    ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
                }
            }
            // 设置连接超时时间
            connection.setConnectTimeout(5000);
            // Connect and read each wait at most 5000 ms, so a stalled server makes the call fail
            // rather than block indefinitely.
            connection.setReadTimeout(5000);
            connection.setRequestMethod("GET");
            // The three header name and value pairs are built at run time from the byte arrays
            // below, each going through Util.getString and then Util.abbS.
            connection.setRequestProperty(Util.abbS(Util.getString(Accept_Charset)), Util.abbS(Util.getString(utf_8)));
            connection.setRequestProperty(Util.abbS(Util.getString(contentType)), Util.abbS(Util.getString(utf_8)));
            connection.setRequestProperty(Util.abbS(Util.getString(accept)), Util.abbS(Util.getString(x_x)));
            is = connection.getInputStream();
            // 封装输入流is
            br = new BufferedReader(new InputStreamReader(is));
            // 存放数据
            String line = "";
            // For a body of two lines "a" and "b" the result is "ab".
            while ((line = br.readLine()) != null) {
                result += line;
            }
            br.close();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            // Discards any text read before the failure, so callers see either the full body or an
            // empty string.
            result = "";
        } finally {
            // Runs on both paths, so a failure mid-read still releases the reader, the stream and
            // the connection; the close and disconnect inside the try only run on success.
            CloseUtils.closeIOQuietly(br, is);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * Connect and read timeout in milliseconds shared by both POST methods.
     */
    private static final int TIMEOUT_IN_MILLIONS = 5000;

    /**
     * Sends jsonStr as the request body and psck and ptk as the values of two extra headers whose
     * names come from the ap and tt arrays; returns the response lines joined without line breaks.
     */
    public static String RequestHttpPost(String url, String jsonStr, String psck, String ptk) {
        String result = "";
        URL url2 = null;
        PrintWriter out = null;
        BufferedReader in = null;
        try {
            url2 = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url2.openConnection();
            if(httpURLConnection instanceof HttpsURLConnection){
                SSLContext sslContext = getSLLContext();
                if(sslContext!=null){
                    SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                    ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(sslSocketFactory);
                }
            }
            httpURLConnection.setRequestProperty(Util.abbS(Util.getString(accept)), Util.abbS(Util.getString(x_x)));
            httpURLConnection.setRequestProperty(Util.abbS(Util.getString(connection)), Util.abbS(Util.getString(Keep_Alive)));
            // The method name also comes from a byte array here, unlike the no-body POST below,
            // which uses literals.
            httpURLConnection.setRequestMethod(Util.abbS(Util.getString(POST)));
            httpURLConnection.setRequestProperty(Util.abbS(Util.getString(Content_Type)), Util.abbS(Util.getString(application_json)));
            httpURLConnection.setRequestProperty(Util.abbS(Util.getString(charset)), Util.abbS(Util.getString(utf_8)));
            httpURLConnection.setRequestProperty(Util.abbS(Util.getString(ap)), psck);
            httpURLConnection.setRequestProperty(Util.abbS(Util.getString(tt)), ptk);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setReadTimeout(TIMEOUT_IN_MILLIONS);
            httpURLConnection.setConnectTimeout(TIMEOUT_IN_MILLIONS);
            // A null, empty or whitespace-only jsonStr skips getOutputStream, so no body is
            // written.
            if (!(jsonStr == null || jsonStr.trim().equals(""))) {
                out = new PrintWriter(httpURLConnection.getOutputStream());
                out.print(jsonStr);
                out.flush();
            }
            in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            while (true) {
                String lines = in.readLine();
                if (lines == null) {
                    break;
                }
                result = result + lines;
            }
            try {
                if (out != null) {
                    out.close();
                }
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
                // On an ordinary exception the streams are closed and control falls through to
                // return whatever lines were gathered before the failure, usually an empty string.
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
        } catch (Throwable th) {
            // Errors and other throwables that are not Exceptions get the same cleanup and are
            // then rethrown to the caller.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception closeException) {
                closeException.printStackTrace();
            }
            throw th;
        }
        return result;
    }
    /**
     * Posts with no body and literal header strings, returning the joined response lines; on an
     * exception the error is printed and any text already read is returned, so a failure before
     * reading gives an empty string.
     */
    public static String RequestHttpPost(String url) {
        HttpURLConnection connection = null;
        BufferedReader br = null;
        String result = "";// 返回结果字符串
        try {
            // 创建远程url连接对象
            URL url1 = new URL(url);
            // 通过远程url连接对象打开一个连接，强制转换为HttpURLConnection类型
            connection = (HttpURLConnection) url1.openConnection();
            if(connection instanceof HttpsURLConnection){
                SSLContext sslContext = getSLLContext();
                if(sslContext!=null){
                    SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                    ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
                }
            }
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("charset", "utf-8");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setReadTimeout(TIMEOUT_IN_MILLIONS);
            connection.setConnectTimeout(TIMEOUT_IN_MILLIONS);
            br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            // 存放数据
            String line = "";
            while ((line = br.readLine()) != null) {
                result += line;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != br) {
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return result;
    }
    /**
     * Sends a request with a caller-chosen method, headers and body: headers is a JSON object
     * whose keys become header names, an empty method means GET, and param is written only for
     * POST, ignoring case and surrounding spaces. No custom socket factory is applied here and
     * only a connect timeout is set. Returns the body with line breaks removed, or an empty string
     * on any exception.
     */
    public static String doSPReport(String url, String param, String method, String headers) {
        HttpURLConnection httpURLConnection = null;
        BufferedWriter wr = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try{
            if (TextUtils.isEmpty(method)){
                method = "GET";
            }
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            if(!(headers==null || headers.trim().equals(""))){
                // For example, {"X-A":"1"} sets header X-A to 1; invalid JSON throws here and the
                // method returns an empty string.
                JSONObject headersJson = new JSONObject(headers);
                for (Iterator<String> it = headersJson.keys(); it.hasNext(); ){
                    String nameString = it.next();
                    String valString = headersJson.getString(nameString);
                    httpURLConnection.setRequestProperty(nameString, valString);
                }
            }
            httpURLConnection.setRequestMethod(method);
            httpURLConnection.setConnectTimeout(5000);
            OutputStreamWriter wst = null;
            // For POST, param must be non-null; a null reaches write, throws, and the method
            // returns an empty string.
            if(method.toUpperCase().trim().equals("POST")){
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                outputStream = httpURLConnection.getOutputStream();
                wst = new OutputStreamWriter(outputStream);
                wr = new BufferedWriter(wst);
                wr.write(param);
                wr.flush();
            }
            inputStream = httpURLConnection.getInputStream();
            InputStreamReader reader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(reader);
            StringBuilder stringBuilder = new StringBuilder();
            String tmpStr;
            while ((tmpStr = bufferedReader.readLine())!=null){
                stringBuilder.append(tmpStr);
            }
            if (wr!=null) {
                wr.close();
            }
            if (wst!=null) {
                wst.close();
            }
            if (outputStream!=null) {
                outputStream.close();
            }
            bufferedReader.close();
            reader.close();
            inputStream.close();
            return stringBuilder.toString();
        }catch (Exception e){
            // Only the failure path disconnects; on success the streams are closed and the
            // connection is left open.
            CloseUtils.closeIOQuietly(wr, outputStream, bufferedReader, inputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return "";
        }
    }
    /**
     * Builds a context for the protocol named by the TLS byte array, initialised with null key and
     * trust managers so the platform defaults apply. If getInstance fails, null is returned; if
     * only init fails, the created but uninitialised context is returned, and the callers'
     * getSocketFactory then throws inside their own try blocks.
     */
    public static SSLContext getSLLContext(){
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance(Util.abbS(Util.getString(TLS)));
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext;
    }
    /**
     * Sends str appended directly, without encoding, as the key query parameter of a report GET,
     * and ignores the response. It returns early only when the first entry of CatAd's app list has
     * RP equal to 1; if reading that value throws, the report is still sent.
     */
    public static void report(final Activity activity, final String str) {
        try {
            int rp = ((AppItem) CatAd.getInstance(activity).getApp().get(0)).getRP();
            DeveloperLog.LogE(tag, "rp="+rp);
            if(rp==1){
                return;
            }
        } catch (Exception e) {

        }

        try {
            // The request runs off the calling thread, so report returns at once and callers get
            // no result or error.
            new Thread(new Runnable() {
                public void run() {
                    RequestHttpGet(new StringBuilder("http://ad.api.example/admore/ad/api/report?key=")
                            .append(str).toString());
                }
            }).start();
        } catch (Exception e) {
        }
    }
    /**
     * Encoded header names, values, the method name and the protocol name used above; each is read
     * through Util.getString and then Util.abbS at the point of use, so any change must match
     * those helpers.
     */
    public static byte []accept = {101, 103, 103, 105, 116, 120};
    public static byte []x_x = {46, 51, 46};
    public static byte []connection = {103, 115, 114, 114, 105, 103, 120, 109, 115, 114};
    public static byte []Keep_Alive = {79, 105, 105, 116, 49, 69, 112, 109, 122, 105};
    public static byte []POST = {84, 83, 87, 88};
    public static byte []ap = {101, 116};
    public static byte []tt = {120};
    public static byte []Content_Type = {71, 115, 114, 120, 105, 114, 120, 49, 88, 125, 116, 105};
    public static byte []application_json = {101, 116, 116, 112, 109, 103, 101, 120, 109, 115, 114, 51, 110, 119, 115, 114};
    public static byte []charset = {103, 108, 101, 118, 119, 105, 120};
    public static byte []utf_8 = {121, 120, 106, 49, 60};
    public static byte []TLS = {88, 80, 87};
    public static byte []GET = {75, 73, 88};
    public static byte []Accept_Charset = {69, 103, 103, 105, 116, 120, 49, 71, 108, 101, 118, 119, 105, 120};
    public static byte []contentType = {103, 115, 114, 120, 105, 114, 120, 88, 125, 116, 105};
}
