// Stand-in for the M3U8Downloader fork: where a URL's download lives in the app's files.
package jaygoo.library.m3u8downloader;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Each URL gets the folder files/m3u8/<md5 of the URL> holding index.m3u8 and play.ts. */
public final class M3U8Downloader {
    private static final M3U8Downloader INSTANCE = new M3U8Downloader();

    private M3U8Downloader() {
    }

    public static M3U8Downloader getInstance() {
        return INSTANCE;
    }

    /** The local playlist of the URL's download. */
    public String getM3U8Path(String url) {
        return new File(getTaskDir(url), "index.m3u8").getAbsolutePath();
    }

    File getTaskDir(String url) {
        return new File(new File(M3U8Library.context.getFilesDir(), "m3u8"), md5(url));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
