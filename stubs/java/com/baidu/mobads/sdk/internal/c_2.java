// Stand-in for the Baidu ad SDK's internal value holder (closed): a() gives a builder; a(value) holds the value, a() hands it back.
package com.baidu.mobads.sdk.internal;

public final class c_2 {
    public static c_2 a() { return new c_2(); }
    public Value a(String value) { return new Value(value); }

    public static final class Value {
        private final String value;
        Value(String value) { this.value = value; }
        public String a() { return value; }
    }
}
