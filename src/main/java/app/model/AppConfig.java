/*
 * Mutable value holder for app settings: identifier strings for several banner, medium, native and
 * interstitial slots, a map token string, numeric values such as interstitialtime, ad_click_value
 * and ad_impression_value, and a should_show_admob flag. It offers a public no-argument
 * constructor with getter and setter pairs, the shape reflection-based mappers need, and an
 * all-fields constructor. No method validates or derives anything; every getter returns its field
 * unchanged.
 */
package app.model;

public class AppConfig {
    private String appid_admob_inApp;
    private String banner_admob_inApp;
    /**
     * Public as well as having accessors, so code can read or write current_counter directly
     * without going through setCurrent_counter.
     */
    public double current_counter;
    private String fb_banner_id_inApp;
    private String fb_interstitial_id_inApp;
    private String fb_medium_rect_inApp;
    private String fb_native_inApp;
    private String interstitial_admob_inApp;
    private double interstitialtime;
    /**
     * Also public, so it can be changed directly, bypassing setMap_box_id_GPS_2.
     */
    public String map_box_id_GPS_2;
    private String mapbox_token_value;
    private String medium_admob_inApp;
    private String native_admob_inApp;
    private double ad_impression_value;
    private double ad_click_value;
    private boolean should_show_admob;

    /**
     * Leaves every String null, every double 0.0 and should_show_admob false until setters or a
     * mapper fill them in.
     */
    public AppConfig() {
    }

    public double getAd_click_value() {
        return ad_click_value;
    }

    public double getAd_impression_value() {
        return ad_impression_value;
    }

    public String getAppid_admob_inApp() {
        return appid_admob_inApp;
    }

    public String getBanner_admob_inApp() {
        return banner_admob_inApp;
    }

    public double getCurrent_counter() {
        return current_counter;
    }

    public String getFb_banner_id_inApp() {
        return fb_banner_id_inApp;
    }

    public String getFb_interstitial_id_inApp() {
        return fb_interstitial_id_inApp;
    }

    public String getFb_medium_rect_inApp() {
        return fb_medium_rect_inApp;
    }

    public String getFb_native_inApp() {
        return fb_native_inApp;
    }

    public String getInterstitial_admob_inApp() {
        return interstitial_admob_inApp;
    }

    public double getInterstitialtime() {
        return interstitialtime;
    }

    public String getMap_box_id_GPS_2() {
        return map_box_id_GPS_2;
    }

    public String getMapbox_token_value() {
        return mapbox_token_value;
    }

    public String getMedium_admob_inApp() {
        return medium_admob_inApp;
    }

    public String getNative_admob_inApp() {
        return native_admob_inApp;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style mappers see the property as
     * should_show_admob.
     */
    public boolean isShould_show_admob() {
        return should_show_admob;
    }

    public void setAd_click_value(double ad_click_value) {
        this.ad_click_value = ad_click_value;
    }

    public void setAd_impression_value(double ad_impression_value) {
        this.ad_impression_value = ad_impression_value;
    }

    public void setAppid_admob_inApp(String appid_admob_inApp) {
        this.appid_admob_inApp = appid_admob_inApp;
    }

    public void setBanner_admob_inApp(String banner_admob_inApp) {
        this.banner_admob_inApp = banner_admob_inApp;
    }

    public void setCurrent_counter(double current_counter) {
        this.current_counter = current_counter;
    }

    public void setFb_banner_id_inApp(String fb_banner_id_inApp) {
        this.fb_banner_id_inApp = fb_banner_id_inApp;
    }

    public void setFb_interstitial_id_inApp(String fb_interstitial_id_inApp) {
        this.fb_interstitial_id_inApp = fb_interstitial_id_inApp;
    }

    public void setFb_medium_rect_inApp(String fb_medium_rect_inApp) {
        this.fb_medium_rect_inApp = fb_medium_rect_inApp;
    }

    public void setFb_native_inApp(String fb_native_inApp) {
        this.fb_native_inApp = fb_native_inApp;
    }

    public void setInterstitial_admob_inApp(String interstitial_admob_inApp) {
        this.interstitial_admob_inApp = interstitial_admob_inApp;
    }

    public void setInterstitialtime(double interstitialtime) {
        this.interstitialtime = interstitialtime;
    }

    public void setMap_box_id_GPS_2(String map_box_id_GPS_2) {
        this.map_box_id_GPS_2 = map_box_id_GPS_2;
    }

    public void setMapbox_token_value(String mapbox_token_value) {
        this.mapbox_token_value = mapbox_token_value;
    }

    public void setMedium_admob_inApp(String medium_admob_inApp) {
        this.medium_admob_inApp = medium_admob_inApp;
    }

    public void setNative_admob_inApp(String native_admob_inApp) {
        this.native_admob_inApp = native_admob_inApp;
    }

    public void setShould_show_admob(boolean should_show_admob) {
        this.should_show_admob = should_show_admob;
    }
    /**
     * Parameter order differs from field declaration order: ad_click_value comes before
     * ad_impression_value, should_show_admob follows them, and interstitialtime, map_box_id_GPS_2
     * and current_counter come last. Positional callers must follow this list, not the field list.
     * Swapping two doubles, such as interstitialtime and current_counter, compiles without error
     * but stores each value in the other field.
     */
    public AppConfig(String appid_admob_inApp, String banner_admob_inApp, String medium_admob_inApp, String interstitial_admob_inApp, String fb_banner_id_inApp, String fb_medium_rect_inApp, String fb_interstitial_id_inApp, String mapbox_token_value, double ad_click_value, double ad_impression_value, boolean should_show_admob, String fb_native_inApp, String native_admob_inApp, double interstitialtime, String map_box_id_GPS_2, double current_counter) {
        this.appid_admob_inApp = appid_admob_inApp;
        this.banner_admob_inApp = banner_admob_inApp;
        this.medium_admob_inApp = medium_admob_inApp;
        this.interstitial_admob_inApp = interstitial_admob_inApp;
        this.fb_banner_id_inApp = fb_banner_id_inApp;
        this.fb_medium_rect_inApp = fb_medium_rect_inApp;
        this.fb_interstitial_id_inApp = fb_interstitial_id_inApp;
        this.mapbox_token_value = mapbox_token_value;
        this.ad_click_value = ad_click_value;
        this.ad_impression_value = ad_impression_value;
        this.should_show_admob = should_show_admob;
        this.fb_native_inApp = fb_native_inApp;
        this.native_admob_inApp = native_admob_inApp;
        this.interstitialtime = interstitialtime;
        this.map_box_id_GPS_2 = map_box_id_GPS_2;
        this.current_counter = current_counter;
    }


}
