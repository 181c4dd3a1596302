/*
 * Holds one child of the key node exactly as read from the database: an app name plus twenty-nine
 * ad unit keys, ten full-screen, ten native and nine banner. The class has only private fields,
 * getters and the implicit no-argument constructor, so whatever fills an instance has to set the
 * fields by reflection. The test data uses the field names themselves, such as fbFullKey3, as its
 * JSON keys. A key missing from the child leaves its field, and so its getter, null.
 */
package com.fennofen.OnlineSeva.Models;

/**
 * One child of the "Keys" node: the app it is meant for and its ad unit keys, which SplashAct
 * copies into PrefSetting.
 */
public class ModelUploadAds {
    /**
     * Decides whether the keys are used: in SplashActTest a child named "OnLine" has its keys
     * stored, while a child named "other" is skipped even though it sets fbFullKey1 and
     * fbNativeKey10.
     */
    private String appName;
    private String fbFullKey1;
    private String fbFullKey2;
    private String fbFullKey3;
    private String fbFullKey4;
    private String fbFullKey5;
    private String fbFullKey6;
    private String fbFullKey7;
    private String fbFullKey8;
    private String fbFullKey9;
    private String fbFullKey10;
    private String fbNativeKey1;
    private String fbNativeKey2;
    private String fbNativeKey3;
    private String fbNativeKey4;
    private String fbNativeKey5;
    private String fbNativeKey6;
    private String fbNativeKey7;
    private String fbNativeKey8;
    private String fbNativeKey9;
    private String fbNativeKey10;
    /**
     * Banner keys stop at nine, while full-screen and native keys go up to ten. Any loop over all
     * three kinds needs 9 as the banner bound, as the loops in SplashActTest use.
     */
    private String fbBannerKey1;
    private String fbBannerKey2;
    private String fbBannerKey3;
    private String fbBannerKey4;
    private String fbBannerKey5;
    private String fbBannerKey6;
    private String fbBannerKey7;
    private String fbBannerKey8;
    private String fbBannerKey9;

    public String getAppName() { return appName; }
    public String getFbFullKey1() { return fbFullKey1; }
    public String getFbFullKey2() { return fbFullKey2; }
    public String getFbFullKey3() { return fbFullKey3; }
    public String getFbFullKey4() { return fbFullKey4; }
    public String getFbFullKey5() { return fbFullKey5; }
    public String getFbFullKey6() { return fbFullKey6; }
    public String getFbFullKey7() { return fbFullKey7; }
    public String getFbFullKey8() { return fbFullKey8; }
    public String getFbFullKey9() { return fbFullKey9; }
    public String getFbFullKey10() { return fbFullKey10; }
    public String getFbNativeKey1() { return fbNativeKey1; }
    public String getFbNativeKey2() { return fbNativeKey2; }
    public String getFbNativeKey3() { return fbNativeKey3; }
    public String getFbNativeKey4() { return fbNativeKey4; }
    public String getFbNativeKey5() { return fbNativeKey5; }
    public String getFbNativeKey6() { return fbNativeKey6; }
    public String getFbNativeKey7() { return fbNativeKey7; }
    public String getFbNativeKey8() { return fbNativeKey8; }
    public String getFbNativeKey9() { return fbNativeKey9; }
    public String getFbNativeKey10() { return fbNativeKey10; }
    public String getFbBannerKey1() { return fbBannerKey1; }
    public String getFbBannerKey2() { return fbBannerKey2; }
    public String getFbBannerKey3() { return fbBannerKey3; }
    public String getFbBannerKey4() { return fbBannerKey4; }
    public String getFbBannerKey5() { return fbBannerKey5; }
    public String getFbBannerKey6() { return fbBannerKey6; }
    public String getFbBannerKey7() { return fbBannerKey7; }
    public String getFbBannerKey8() { return fbBannerKey8; }
    public String getFbBannerKey9() { return fbBannerKey9; }
}
