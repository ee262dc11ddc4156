/*
 * Keeps the heading and its pointer, stored as description; the id, ordering and isActive are
 * discarded.
 */
package model;

/** One advisorrewards row: a heading and one of its points. */
public class RewardItem {
    public String rewardHeading, description;

    public RewardItem(int id, String rewardHeading, String rewardPointer, int infoSn, int isActive) {
        this.rewardHeading = rewardHeading;
        this.description = rewardPointer;
    }
}
