/*
 * Starts the ad library by passing a QMConfig and an SdkConfig to SdkBootstrap.init, which reports
 * success as a boolean. The static block writes the SDK and engine version strings into d_2 when
 * the class loads, so they are set before any init call. initSdk builds a default config from a
 * Context and delegates to initWithConfig. The anonymous SdkConfig answers version queries from
 * this class's constants and supplies the table that pairs SDK interfaces with class names.
 * getLibVersion reads a static field by reflection from the class that the common b_2 registry
 * returns for core b_2.
 */
package sdk.init;

import android.content.Context;

import com.qumeng.advlib.common.d_2;
import com.qumeng.advlib.core.IADBrowser;
import com.qumeng.advlib.core.IInciteAd;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qumeng.advlib.core.QMConfig;
import com.qumeng.advlib.core._factory;
import com.qumeng.advlib.core.b_2;
import com.qumeng.advlib.ui.banner.Banner;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import sdk.loader.SdkBootstrap;
import sdk.loader.SdkConfig;

public class SdkInitializer {
    public static final String vendorName = "qumeng";
    public static final String sdkVersion = "10.426";
    public static final String engineVersion = "3.460";


    static {
        // Runs once at class initialization, before initSdk or initWithConfig can execute.
        d_2.c_4 = SdkInitializer.sdkVersion;
        d_2.d = SdkInitializer.engineVersion;
        new AtomicInteger(0);
    }

    public static boolean initSdk(Context context) {
        // Only the Context is supplied; every other setting keeps the builder's default.
        return SdkInitializer.initWithConfig(new QMConfig.Builder().build(context));
    }

    public static ClassLoader getClassLoader() {
        return null;
    }

    public static String getLibVersion() {
        try {
            // field.get(null) below reads a static field, so a non-static field or a null class
            // from the lookup throws and lands in the catch.
            final Field field = com.qumeng.advlib.common.b_2.c().b(b_2.class).getDeclaredField("aisdk_lib_version");
            field.setAccessible(true);
            final Object value = field.get(null);
            // A null or non-String value falls through to the empty-string return.
            if (value instanceof String) {
                return ((String) value);
            }
        } catch (Throwable th) {
            // Any failure here (missing field, access error, null lookup) is printed and the
            // method returns "".
            th.printStackTrace();
        }
        return "";
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static boolean initWithConfig(final QMConfig config) {
        return SdkBootstrap.init(config, new SdkConfig(){

            @Override
            public String getSdkVersion() {
                return SdkInitializer.sdkVersion;
            }

            @Override
            public String getLibVersion() {
                // Delegates on every call rather than caching, so it reflects whatever class the
                // registry holds at that moment.
                return SdkInitializer.getLibVersion();
            }

            @Override
            public String getVendorName() {
                return SdkInitializer.vendorName;
            }

            @Override
            public String getEngineVersion() {
                return SdkInitializer.engineVersion;
            }

            // Maps each SDK interface to the name of its implementation class in the remote library
            @Override
            public Map<Class, String> getClassMapping() {
                // LinkedHashMap keeps insertion order, so iteration yields the entries in the
                // order written here.
                final Map<Class, String> map = new LinkedHashMap<>();
                map.put(_factory.class, "com.qumeng.advlib.__remote__.core.ICliFactory");
                map.put(Banner.class, "com.qumeng.advlib.__remote__.ui.banner._imp_adbanner");
                map.put(IADBrowser.class, "com.qumeng.advlib.__remote__.ui.front._imp_adbrowser");
                map.put(IInciteAd.class, "com.qumeng.advlib.__remote__.ui.front._imp_inciteadactivity");
                map.put(IMultiAdRequest.class, "com.qumeng.advlib.__remote__.core.MultiAdRequest");
                map.put(IMultiAdObject.class, "com.qumeng.advlib.__remote__.core.MultiAdObject");
                // getLibVersion reads its field from the class resolved for this b_2 key.
                map.put(b_2.class, "com.qumeng.advlib.__remote__.__bootstrap__.LibInit");
                return map;
            }
        });
    }
}
