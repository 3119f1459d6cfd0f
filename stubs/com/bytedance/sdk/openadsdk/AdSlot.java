// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): an ad
// request's placement, as the app's GroMore units build it.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;
    private float width;
    private float height;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
