/*
 * Keeps only date, headline and sender from twelve arguments; msgFrom becomes sender, and the
 * details and flags are dropped.
 */
package model;

/** One message of the advisor's inbox. */
public class MessageItem {
    public String date, headline, sender;

    public MessageItem(String msgId, String gymId, String advisorName, String msgType, String msgDate, String msgFrom,
                       String headline, String details, String remarks1, String remarks2, String flag1, String flag2) {
        this.date = msgDate;
        this.headline = headline;
        this.sender = msgFrom;
    }
}
