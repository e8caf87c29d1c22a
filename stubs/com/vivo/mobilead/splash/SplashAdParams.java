// Stand-in for the vivo ads SDK (no ad service here): a splash request: position id, title,
// description and orientation (1 portrait, 2 landscape).
package com.vivo.mobilead.splash;

public class SplashAdParams {
    final String positionId;
    final String appTitle;
    final String appDesc;
    final int orientation;

    SplashAdParams(Builder builder) {
        positionId = builder.positionId;
        appTitle = builder.appTitle;
        appDesc = builder.appDesc;
        orientation = builder.orientation;
    }

    public static class Builder {
        private final String positionId;
        private String appTitle;
        private String appDesc;
        private int orientation = 1;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        // The stand-in answers at once, so it never times out.
        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            this.appDesc = appDesc;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
