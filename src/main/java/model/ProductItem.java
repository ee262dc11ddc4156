/*
 * Keeps heading and description; the id, ordering number and isActive are discarded.
 */
package model;

/** One socialinit row: a heading and one of its points. */
public class ProductItem {
    public String heading, description;

    public ProductItem(int id, String heading, String description, int infoSn, int isActive) {
        this.heading = heading;
        this.description = description;
    }
}
