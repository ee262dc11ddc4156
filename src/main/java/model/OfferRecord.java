/*
 * Only the offer text is kept; the product name and ordering are dropped.
 */
package model;

/** One offer point of a product. */
public class OfferRecord {
    public String description;

    public OfferRecord(int id, String productName, String offerPoint, int pointSn, int isActive) {
        this.description = offerPoint;
    }
}
