// Stand-in for the ad mediation SDK: the app's settings given to initialize (nothing reads them here).
package com.bytedance.msdk.api;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
