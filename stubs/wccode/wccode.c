/* Stand-in for the native library libwccode-lib.so (com.wc.mycode.JniUtils): each JNI entry forwards to standin.wccode.WccodeLib. */
#include <jni.h>
#include <stdarg.h>

/* FindClass in a native method uses the class loader of the class declaring it (JniUtils), so WccodeLib must sit beside it. */
static jobject forward(JNIEnv *env, const char *name, const char *sig, ...)
{
    jclass lib = (*env)->FindClass(env, "standin/wccode/WccodeLib");
    if (lib == NULL)
        return NULL; /* NoClassDefFoundError is pending and reaches the caller */
    jmethodID method = (*env)->GetStaticMethodID(env, lib, name, sig);
    jobject result = NULL;
    if (method != NULL) {
        va_list args;
        va_start(args, sig);
        result = (*env)->CallStaticObjectMethodV(env, lib, method, args); /* a Java exception stays pending */
        va_end(args);
    }
    (*env)->DeleteLocalRef(env, lib);
    return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_wc_mycode_JniUtils_encryptData2(JNIEnv *env, jobject thiz, jobject context, jbyteArray random, jbyteArray data)
{
    return forward(env, "encryptData2", "([B[B)[B", random, data);
}

JNIEXPORT jbyteArray JNICALL Java_com_wc_mycode_JniUtils_encryptData(JNIEnv *env, jobject thiz, jobject context, jbyteArray random, jbyteArray data)
{
    return forward(env, "encryptData", "([B[B)[B", random, data);
}

JNIEXPORT jstring JNICALL Java_com_wc_mycode_JniUtils_encryptToken(JNIEnv *env, jobject thiz, jobject context, jbyteArray key, jstring millis, jstring random, jstring url)
{
    return forward(env, "encryptToken", "([BLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", key, millis, random, url);
}

JNIEXPORT jbyteArray JNICALL Java_com_wc_mycode_JniUtils_encryptByRSAPublicKey(JNIEnv *env, jobject thiz, jobject context, jbyteArray data)
{
    return forward(env, "encryptByRSAPublicKey", "([B)[B", data);
}

JNIEXPORT jbyteArray JNICALL Java_com_wc_mycode_JniUtils_decodeByRSAPrivateKey(JNIEnv *env, jobject thiz, jobject context, jbyteArray data)
{
    return forward(env, "decodeByRSAPrivateKey", "([B)[B", data);
}
