// Stand-in for the native library libwccode-lib.so behind com.wc.mycode.JniUtils: wccode.c forwards each JNI call here.
package standin.wccode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stand-ins' own secrets and schemes, shared by the app side (through JNI) and the stand-in server:
 * RSA-2048 PKCS#1 v1.5 in 245-byte chunks; request token "seconds.nonce.hex(HMAC-SHA256(key, seconds\nnonce\nurl))";
 * payloads AES-128-CBC/PKCS5 with key and IV = the two halves of SHA-256(label + random).
 */
public final class WccodeLib {
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArG5fUg7wuiJce936NPKQfPpTQP1tbzvWc/DwdRgV1AUN"
            + "cupfQA33WmkpQAhYvsGiUtEaPruASY2Y/mnqxk4d209DMJSG3pZlfbxthiaPjUlu/VA5U4o2h9T1BKSdQtHxJB5V"
            + "9YJoyt3itccZ0tYz5Souf2efvRJ4oeoFK4Bv/vNcBYcUMW/Fi8RY3lml321JHwhL2V/Mr+p0eDMw0RdCa50O1OrC"
            + "GTQWt0q92N2mBdpNzJF4nB5Zz7Nn3CffgArf5dDusBL1nEWG1AzNAf8dIVBg67ejpkLdlfoyHqY+1edsA33MvNMy"
            + "107XLXBwT/3334EgIaQAkRGjbuciNBSddwIDAQAB";
    private static final String PRIVATE_KEY =
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCsbl9SDvC6Ilx73fo08pB8+lNA/W1vO9Zz8PB1"
            + "GBXUBQ1y6l9ADfdaaSlACFi+waJS0Ro+u4BJjZj+aerGTh3bT0MwlIbelmV9vG2GJo+NSW79UDlTijaH1PUEpJ1C"
            + "0fEkHlX1gmjK3eK1xxnS1jPlKi5/Z5+9Enih6gUrgG/+81wFhxQxb8WLxFjeWaXfbUkfCEvZX8yv6nR4MzDRF0Jr"
            + "nQ7U6sIZNBa3Sr3Y3aYF2k3MkXicHlnPs2fcJ9+ACt/l0O6wEvWcRYbUDM0B/x0hUGDrt6OmQt2V+jIepj7V52wD"
            + "fcy80zLXTtctcHBP/fffgSAhpACREaNu5yI0FJ13AgMBAAECggEABXay9i9mAeDCEx2YO/fRqB+wdGyPw4i0WvEh"
            + "xy3WzlZTUH2vrfX4qcbIfOI1C3M27iBN893q/I0241W+nfgZI4lZQUo0adMNYMaB33soiWlhw4y4fEwA6OQl9H3f"
            + "7nS1UjRGUR2WAwVfauxXor5YCki5KTuJ1yrP8dc9+bH0qMAcCVTs9YpNfsodGg7ffVsK5ucv6eDlB39wIBlHLXGl"
            + "EbnInIoNGBWbMjzEpPu6BUPCEsUrSNoSO9AQaR/LyYPF24/tBlcmSzc9t0016o03zI4dH57x8T7mSBNbzBEdrVwD"
            + "/7JFDEpxkIa7jyWD8BoBXvjjeZCmpsSsqzfnAZ+/CQKBgQC72Qij5J//Y94mltyLt2dpxTYTH0LhHOQhM+3yLgTx"
            + "M7zhHvl4oP7o7Zy1l+p4sqxU83z64xb+nUYWCw1NuEmOYc/U/HA4hIx7BzGplW6ISpk2nvAwhqanLl0aYwT2pyMH"
            + "ouWpz7YAW1drDvVfSXWiJeJx+cvVUmMl14twe8R63wKBgQDq/XfVuIRrZ7re7dyrud7J/wsjCuWyP+0Cv4FghJNK"
            + "pU2IRfH2V9RYBBqrENir/nCP4VuTFNxubAzSAmOw4iESstQe5Pyo+xH1VLzaipuCiFXUQCC479NHs3CJYHhPWXrM"
            + "jh6BqGGBCxUu8nRbpiEl3KBKGBOk8ZRA/i1An4DIaQKBgQCYjiIeOEZYOtrnrA1gyooJtEe+L904xSXgcTQFQqpw"
            + "2PvEOEuSU+2xbYefUsjxTOn38+bEOjkqfr+0lzUusUPLhlQrPPhGbh9IqwcCGoGx3iOf4GRghHpDu7uQ+mnFhudE"
            + "BF9QEYhVsdjE8VkFEbue+/VzatLHZClxSiPMLjfbMQKBgG5DwZdnnbtIUUeKFaH+9auTIYav9lhN5skDU5IWo4bD"
            + "Sj5Hk+IkFF+4jUr3/LO4ENlyxaWehFDMIrfopx64/QvpHd/hUy13olWcDYH+yDnX/245KSGeZ2WdrZDI06toMVcK"
            + "2QW+HQKQUMBWxIK80ZESlaQu6Ajd0tMscc+BCM0BAoGAacB/WGpb617kNpxlWipB6e60/ntbfO987wi1J973TM2r"
            + "YjYBcdaXEZ3xSs42+Z6dhIlHeuictIk/dBIGLNZAdoZGRvVWFxY/AaZXfbT4i1uhuY6iSw+9feYGOeg8ZukNQsae"
            + "ue56fa+qdPn8cUYrA/C166wNGLGmKd5YCdGDzlI=";
    private static final String DATA = "wccode-data";
    private static final String DATA2 = "wccode-data2";

    private WccodeLib() {
    }

    /** JniUtils.encryptByRSAPublicKey: device ids, config data and vod ids the app sends. */
    public static byte[] encryptByRSAPublicKey(byte[] plain) throws GeneralSecurityException {
        return rsa(Cipher.ENCRYPT_MODE, plain, 245);
    }

    /** JniUtils.decodeByRSAPrivateKey: HostBean.domain from the server; the server reads the app's data with it too. */
    public static byte[] decodeByRSAPrivateKey(byte[] cipherText) throws GeneralSecurityException {
        return rsa(Cipher.DECRYPT_MODE, cipherText, 256);
    }

    /** JniUtils.encryptToken: the X-YD-Req-Token header, which the server recomputes to verify. */
    public static String encryptToken(byte[] key, String seconds, String nonce, String url) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        // HMAC pads short keys with zeros, so an empty key (no token yet) is the same as one zero byte
        mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
        byte[] sum = mac.doFinal((seconds + "\n" + nonce + "\n" + url).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(seconds).append('.').append(nonce).append('.');
        for (byte b : sum) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** JniUtils.encryptData: opens vod/detail data and search lists. */
    public static byte[] encryptData(byte[] random, byte[] data) throws GeneralSecurityException {
        return aes(Cipher.DECRYPT_MODE, DATA, random, data);
    }

    /** JniUtils.encryptData2: opens the parser's url (whose plain text is Base64 of the real url). */
    public static byte[] encryptData2(byte[] random, byte[] data) throws GeneralSecurityException {
        return aes(Cipher.DECRYPT_MODE, DATA2, random, data);
    }

    /** Server side of encryptData. */
    public static byte[] sealData(byte[] random, byte[] plain) throws GeneralSecurityException {
        return aes(Cipher.ENCRYPT_MODE, DATA, random, plain);
    }

    /** Server side of encryptData2. */
    public static byte[] sealData2(byte[] random, byte[] plain) throws GeneralSecurityException {
        return aes(Cipher.ENCRYPT_MODE, DATA2, random, plain);
    }

    private static byte[] aes(int mode, String label, byte[] random, byte[] data) throws GeneralSecurityException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(label.getBytes(StandardCharsets.UTF_8));
        byte[] digest = sha.digest(random);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(digest, 16, 16));
        return cipher.doFinal(data);
    }

    private static byte[] rsa(int mode, byte[] in, int block) throws GeneralSecurityException {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, mode == Cipher.ENCRYPT_MODE
                ? factory.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)))
                : factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        do {
            out.writeBytes(cipher.doFinal(Arrays.copyOfRange(in, at, Math.min(in.length, at + block))));
            at += block;
        } while (at < in.length);
        return out.toByteArray();
    }
}
