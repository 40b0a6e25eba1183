/*
 * Holds the scan screen's options in public fields. Each Builder setter writes one field and
 * returns the same Builder, and builder() returns that one instance, so setters called afterwards
 * still change it.
 */
package com.xiaoguang.widget.mlkitscanner.model;

/**
 * Stand-in for the MLKit scanner wrapper's ScanConfig (com.xiaoguang.widget.mlkitscanner, not
 * served by any registry here): holds the options the app sets for the scan screen.
 */
public class ScanConfig {
    public enum LaserStyle { Line, Grid }

    public boolean showVibrate;
    public boolean showBeep;
    public boolean showPhotoAlbum;
    public boolean showLightController;
    public String scanHintText;
    public int scanHintTextSize;
    public String scanColor;
    public boolean supportZoom;
    public LaserStyle laserStyle = LaserStyle.Line;
    public String bgColor;
    public boolean fullScreenScan;
    public String statusBarColor;
    public boolean statusBarDark;

    public static class Builder {
        private final ScanConfig config = new ScanConfig();

        public Builder isShowVibrate(boolean value) { config.showVibrate = value; return this; }
        public Builder isShowBeep(boolean value) { config.showBeep = value; return this; }
        public Builder isShowPhotoAlbum(boolean value) { config.showPhotoAlbum = value; return this; }
        public Builder isShowLightController(boolean value) { config.showLightController = value; return this; }
        public Builder setScanHintText(String text) { config.scanHintText = text; return this; }
        public Builder setScanHintTextSize(int sp) { config.scanHintTextSize = sp; return this; }
        public Builder setScanColor(String color) { config.scanColor = color; return this; }
        public Builder setSupportZoom(boolean value) { config.supportZoom = value; return this; }
        public Builder setLaserStyle(LaserStyle style) { config.laserStyle = style; return this; }
        public Builder setBgColor(String color) { config.bgColor = color; return this; }
        public Builder setFullScreenScan(boolean value) { config.fullScreenScan = value; return this; }

        public Builder setResultPointConfigs(int size, int strokeSize, int radius, String strokeColor, String color) {
            return this;
        }

        public Builder setStatusBarConfigs(String color, boolean dark) {
            config.statusBarColor = color;
            config.statusBarDark = dark;
            return this;
        }

        public ScanConfig builder() {
            return config;
        }
    }
}
