/*
 * Immutable after construction: three private final strings behind getters, while the id, type and
 * status ints passed in are discarded.
 */
package model;

/** One producttlists row. */
public class Product {
    private final String title, desc, geography;

    public Product(int id, int type, int isLaunched, int isUpcoming, int isActive, String title, String desc,
                   String geography) {
        this.title = title;
        this.desc = desc;
        this.geography = geography;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getGeography() {
        return geography;
    }
}
