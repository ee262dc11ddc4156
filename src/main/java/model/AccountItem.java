/*
 * Keeps only the display fields of an account row from a long positional constructor and exposes a
 * few of them through getters; the other arguments are accepted and dropped.
 */
package model;

/** One myAccountTab row: a payment or receipt (rcptPay "1"). */
public class AccountItem {
    public String name, userId, tds, paymentMode, bank, branch, ifscCode, authorisationId, transactionStatus,
            netAmount, product, remarks1, remarks2, remarks3, grossAmount, date, receiptNo;

    /**
     * All 25 arguments are Strings bound by position. remark3 comes before remark2. refProductId,
     * accountNumber, transactionDate, the flags and the bank city, state and country are not kept.
     */
    public AccountItem(String fullName, String advisorId, String tds, String paymentMode, String bankName,
                       String branchName, String ifscCode, String authorisationId, String transStatus, String amount,
                       String productName, String remark1, String remark3, String remark2, String grossAmount,
                       String rcptPay, String refProductId, String payDate, String accountNumber,
                       String transactionDate, String flag1, String flag2, String bankCity, String bankState,
                       String bankCountry) {
        this.name = fullName;
        this.userId = advisorId;
        this.tds = tds;
        this.paymentMode = paymentMode;
        this.bank = bankName;
        this.branch = branchName;
        this.ifscCode = ifscCode;
        this.authorisationId = authorisationId;
        this.transactionStatus = transStatus;
        this.netAmount = amount;
        this.product = productName;
        this.remarks1 = remark1;
        this.remarks2 = remark2;
        this.remarks3 = remark3;
        this.grossAmount = grossAmount;
        // The receipt/payment flag: ReceiptDetail shows "Rcpt" for "1".
        this.receiptNo = rcptPay;
        this.date = payDate;
    }

    /**
     * The net amount, not grossAmount.
     */
    public String getAmount() {
        return netAmount;
    }

    /**
     * getLine1 to getLine3 return the remarks in order 1, 2, 3, whatever order the constructor
     * received them in.
     */
    public String getLine1() {
        return remarks1;
    }

    public String getLine2() {
        return remarks2;
    }

    public String getLine3() {
        return remarks3;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the rcptPay flag, not a receipt number or payment mode.
     */
    public String getMode() {
        return receiptNo;
    }
}
