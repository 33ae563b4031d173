/*
 * Stand-in for the GroMore SDK's GMSettingConfigCallback (an ad service, not rebuilt).
 */
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
