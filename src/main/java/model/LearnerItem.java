/*
 * Only name survives construction; the other five arguments, product ID and gym ID included, are
 * discarded.
 */
package model;

/** One appKey row; the learner's name is kept in its quizCorrectCount column. */
public class LearnerItem {
    public String name;

    public LearnerItem(String productId, String userGymId, String quizCorrectCount, String certificateCount,
                       String dateCreated, String type) {
        this.name = quizCorrectCount;
    }
}
