/*
 * The eventType values the game passes to PlatFormMgr.dispatchEvent, and the log tag of the bridge.
 * Each value equals its constant's name.
 */
package com.obreza.sdk;

public enum EventType {

    SDK_TYPE_UMENG("SDK_TYPE_UMENG"),
    SDK_TYPE_TAPTAP("SDK_TYPE_TAPTAP"),
    SDK_INIT("SDK_INIT"),
    SDK_TYPE_GM("SDK_TYPE_GM"),
    LOG_TAG("LOG_TAG");
    public String value;

    EventType(String v) {
        this.value = v;
    }

    public String getValue() {
        return this.value;
    }
}
