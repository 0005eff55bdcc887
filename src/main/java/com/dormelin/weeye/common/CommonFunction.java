package com.dormelin.weeye.common;

/**
 * Interface fields are implicitly public static final compile-time constants, so classes that read
 * them inline the values. Changing one needs a rebuild of every class that uses it.
 */
public interface CommonFunction {

    int CLOUD_TYPE =1;
    int FUC_CUSTOM_UI_TYPE = 1;
    int SOURCEAPP = 5;

    /* 服务器API地址设置*/
    int FUC_CHANGE_SERVER_API = 0;
    /**
     * The server strings below are empty. If one is given to setConfigApiServer, the request URLs
     * stay unchanged.
     */
    int FUC_IS_SET_NEW_URL = 0;
    String FUC_SERVER_API = "";
    String FUC_SERVER_DEVICE_API = "";
    String FUC_SERVER_LOG = "";

    /* 推送 */
    int FUC_JPUSH_ONLY = 0;
    int FUC_BUGLY_ENABLE = 1;
    int FUC_PUSH_XIAOMI_ENABLE = 0;
    String FUC_XIAOMI_APPID = "xx";
    String FUC_XIAOMI_APPKEY = "xx";
    int FUC_PUSH_HUAWEI_ENABLE = 0;
    int FUC_PUSH_OPPO_ENABLE = 0;
    int FUC_PUSH_VIVO_ENABLE = 0;
    String FUC_BUGLY_KEY = "YOUR_BUGLY_APP_ID";

    /*构造区域代码*/
    String FUC_COUNTRY_CODE = "";
    String FUC_PHONE_CODE = "";

    /* 业务业务功能 */
    int FUC_CLOUD = 1;// only support cloud service
    int FUC_CLOUD_ACTIVATION_CODE = 1;// activation code
    int FUC_MANUAL_ADD = 0;// hide manual add function
    int FUC_QR_WITH_SMART_WIFI = 0;// add QR code, smart_wifi
    int FUC_SLEEP_WIFI = 1;// supportAPAddWay
    int FUC_MECHANICAL_BELL = 1;//install guide for mechanical,supportlistenmachatype
    int FUC_CHROME_CAST = 1;// chromecast function
    int FUC_CUSTOM = 1;
    int FUC_SHOW_GUIDE = 0; //show guide
    int FUC_ECHO_SHOW = 1; // alexa
    int FUC_SHOW_GUIDE_IMAGE = 0; //show original guide
    int FUC_PHONE_REGISTER = 0; //show phone register
    int FUC_DEBUG_MODE = 0;   //show debug popu
    int FUC_IS_SET_STATUS_COLOR = 0; //set status color
    /**
     * Same value as the default loginType in FenrofenSdk.
     */
    int FUC_LOGIN_TYPE = 2;
    /**
     * These are style indices, not switches: 0 to 3 for the main layout, and 0 or 1 for the add
     * layout, preview and toolbar.
     */
    int FUC_TYPE_LAYOUT_MAIN = 0;  //main layout very style:0/1/2/3;
    int FUC_TYPE_LAYOUT_ADD = 0;   //add layout very style:0/1;
    int FUC_PREVIEW_FRAME = 0;   //preview show:0/1;
    int FUC_PREVIEW_BOTTOM_BLACK = 0; // add black bottom bar or not in preview activity
    int FUC_MOTION_ALARM = 0;
    int FUC_TYPE_MAIN_TOOLBAR = 0; //main toolbar :0/1
    int FUC_ABOUT_US = 1;
    String FUC_ABOUT_PHONE = "xxxxx";
    String FUC_ABOUT_EMAIL = "service@vendor.example";
    String FUC_ABOUT_WEBSITE = "www.vendor.example";
    String FUC_ABOUT_COPYRIGHT = "vendor all rights reserved";
    int FUC_SOUND_ALARM = 1;
    int FUC_NETWORK_TEST = 0;
    int FUC_OPEN_PRIVACY_POLICY = 0;

    /* 登录相关  start..*/
    String FUC_POLICY_URL = "";
    int FUC_LOGIN_WECHART = 0;// wechart login button
    int FUC_LOGIN_FACEBOOK = 0;// facebook login button

    int FUC_OPEN_LOG_OFF = 0;
    int FUC_SHOW_BOTTOM_TEXT = 1; // add show obscure text in preview

    int FUC_SHOW_DINGDONG_PAIR = 1;
    int FUC_SHOW_FEEDBACK = 0; // FEEDBACK
    int FUC_SHOW_CHANGE_LANGUAGE = 0;
    int FUC_SHOW_ONLINE_HELP = 1;
    int FUC_SHOW_HELP = 0;

    int FUC_SHOW_SHARE_DEVICE_VIDEO = 1; //share device
    int FUC_ADD_DEVICE_VOICE = 1; //add show device voice
    int FUC_SHOW_MAIN_DEVICE_ICON = 1;// icon
    int FUC_SHOW_ANKE_UI = 0;

    /**
     * Suitable ranges are humidity 30 to 70 and temperature 20 to 26. Each Min stays below its
     * Max.
     */
    int suitableRHMax = 70; // rh max
    int suitableRHMin = 30; // rh min
    int suitableTMax = 26; // t max
    int suitableTMin = 20; // t min
    int showSelectDevice =1;
    int showInstallGuide =1;
    int showAdvancedSetting =1;//显示高级设置
}
