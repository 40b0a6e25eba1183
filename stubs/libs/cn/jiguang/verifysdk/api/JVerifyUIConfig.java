package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JVerification's authorisation page configuration: it keeps the privacy entries and
 * the custom views the app adds; the look-and-feel settings have no page to apply to here.
 */
public class JVerifyUIConfig {
    public interface CustomViewClickListener {
        void onClicked(Context context, View view);
    }

    public final List<PrivacyBean> privacyList = new ArrayList<>();
    public final List<View> customViews = new ArrayList<>();

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        /**
         * These setters ignore their argument and store nothing, whereas JVerification's builder
         * keeps each setting for its authorisation page.
         */
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setStatusBarColorWithNav(boolean value) { return this; }
        public Builder setStatusBarDarkMode(boolean value) { return this; }
        public Builder setStatusBarHidden(boolean value) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setPrivacyCheckboxSize(int size) { return this; }
        public Builder setPrivacyOffsetX(int offset) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean value) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setSloganHidden(boolean value) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(float size) { return this; }
        public Builder setLogoOffsetY(int offset) { return this; }
        public Builder setNumFieldOffsetY(int offset) { return this; }
        public Builder setLogBtnOffsetY(int offset) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setNavHidden(boolean value) { return this; }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) {
            config.privacyList.addAll(list);
            return this;
        }

        /**
         * finishFlag and the listener are dropped, so a click on the view never reaches the
         * listener, unlike JVerification, which calls it when the view is clicked.
         */
        public Builder addCustomView(View view, boolean finishFlag, CustomViewClickListener listener) {
            config.customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
