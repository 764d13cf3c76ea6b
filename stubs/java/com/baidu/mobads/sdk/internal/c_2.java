// Stand-in for the Baidu ad SDK's internal value holder (closed): a() gives a builder that hands back what it was given.
package com.baidu.mobads.sdk.internal;

public final class c_2 {
    private String value;

    public static c_2 a() { return new c_2(); }
    public c_2 a(String value) { this.value = value; return this; }
    public String a() { return value; }
}
