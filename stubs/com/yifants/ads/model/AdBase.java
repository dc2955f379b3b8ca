// Stand-in for the ad SDK's ad description (the real SDK is not served by any registry).
package com.yifants.ads.model;

public class AdBase {
    public String type;
    public String page;
    public String name;
    public String adId;

    public AdBase(String type, String page) {
        this.type = type;
        this.page = page;
    }
}
