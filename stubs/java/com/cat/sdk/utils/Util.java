// Stand-in for the cat mediation SDK: the string helpers HttpUtils uses for its header tables (not decoded: bytes are taken as they are).
package com.cat.sdk.utils;

import java.nio.charset.StandardCharsets;

public class Util {
    public static String getString(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    public static String abbS(String s) {
        return s;
    }
}
