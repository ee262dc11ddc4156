/*
 * Keeps three of twelve lead fields: headline as product, gymId, and flag1 as actionStatus; the
 * rest are dropped.
 */
package model;

/** One lead or job message, as listed by LeadsAdapter. */
public class LeadItem {
    public String product, gymId, actionStatus;

    public LeadItem(String leadId, String gymId, String advisorName, String leadOrJob, String msgDate, String msgFrom,
                    String headline, String details, String remarks1, String remarks2, String flag1, String flag2) {
        this.product = headline;
        this.gymId = gymId;
        this.actionStatus = flag1;
    }
}
