// Stand-in for the Kuaishou ad SDK's internal commercial-event record (closed): holds what it is given.
package com.kwad.sdk.commercial;

public final class c_2 {
    public String eventType, group, message;
    public double timeStamp;

    public static c_2 AJ() { return new c_2(); }
    public c_2 cu(String eventType) { this.eventType = eventType; return this; }
    public c_2 i(double timeStamp) { this.timeStamp = timeStamp; return this; }
    public c_2 N(String group, String message) { this.group = group; this.message = message; return this; }
}
