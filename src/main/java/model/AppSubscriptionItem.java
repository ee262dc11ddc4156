package model;

/** One app subscription price row. */
public class AppSubscriptionItem {
    public String appName, osName, subsType, priceIndia, priceRegion1, priceRegion2;

    public AppSubscriptionItem(int id, String appName, String osName, String subsType, String priceIndia,
                               String priceRegion1, String priceRegion2, int isActive) {
        this.appName = appName;
        this.osName = osName;
        this.subsType = subsType;
        this.priceIndia = priceIndia;
        this.priceRegion1 = priceRegion1;
        this.priceRegion2 = priceRegion2;
    }
}
