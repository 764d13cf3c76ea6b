/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns it as Base64 text. The
 * seed's bytes serve as both key and IV, so the seed must encode to exactly 16 bytes.
 */
package sdk.loader;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    public static final String secretKey = "AES_KEY_16_BYTES";

    public static String encrypt(String seed, String cleartext) {
        byte[] result = null;
        try {
            SecretKeySpec secretKeySpec;
            try {
                // getBytes uses the platform default charset, for both the seed and the cleartext.
                secretKeySpec = new SecretKeySpec(seed.getBytes(), "AES");
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(seed.getBytes());//使用CBC模式，需要一个向量iv
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
            result = cipher.doFinal(cleartext.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure leaves result null; encoding the empty array yields "", so callers receive
        // an empty string rather than an exception.
        if (result == null) {
            result = new byte[]{};
        }
        // Base64.DEFAULT adds line breaks; trim removes only the outer ones, so inner breaks stay
        // in long outputs.
        return new String(Base64.encode(result, Base64.DEFAULT)).trim();
    }
}
