/*
 * Keeps the heading and the first three columns; the subheading, fourth column, background colour,
 * ordering numbers and isActive are dropped.
 */
package model;

/** One membership table row: its heading and the particulars / trail / prime columns. */
public class MembershipInfo {
    public String infoHeading, particulars, trail, prime;

    public MembershipInfo(int id, String infoHeading, String infoSubheading, String infoCol1, String infoCol2,
                          String infoCol3, String infoCol4, String infoBgColor, int infoSn, int infoSubSn,
                          int isActive) {
        this.infoHeading = infoHeading;
        // Columns 1 to 3 map in order to particulars, trail and prime.
        this.particulars = infoCol1;
        this.trail = infoCol2;
        this.prime = infoCol3;
    }
}
