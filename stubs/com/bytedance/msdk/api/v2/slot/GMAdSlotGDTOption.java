/*
 * Stand-in for the GroMore SDK's GDT slot options (an ad service, not rebuilt): none are set here.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {

    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
