/*
 * Holds one license key and product, the learner it is assigned to, and that learner's
 * subscription, payment, invoice and receipt details. A few columns are copied into alias fields,
 * and the getters read the original fields, never the aliases. isPrepaid and otp are not
 * constructor arguments and live only in memory.
 */
package model;

/**
 * One product key (a row of userKeyLicenseTable) and the learner it is assigned to.
 * key, name/product and userGymId are the names some screens read productKey, productName and
 * learnerGymId under.
 */
public class GymUserRecord {
    /**
     * All text columns are Strings, amounts and dates included, so any arithmetic or date
     * comparison needs parsing by the caller.
     */
    public String pkAdvisorLicense, advisorGymId, advisorName, refProductId, productName, productKey,
            downloadDate, subscriptionType, subscriptionAmt, learnerGymId, learnerName, learnerAddress,
            learnerCity, learnerState, learnerCountry, learnerPostalCode, learnerEmailId, learnerMobile,
            subscriptionDate, subscriptionExpiryDate, paymentMode, paymentBank, paymentBranchCode,
            paymentBranchName, paymentBranchCity, paymentBranchCountry, paymentAmount, transactionStatus,
            bankAuthCode, pgId, invoiceNumber, invoiceDate, invoiceParticular, invoiceBasicAmount,
            invoiceDiscount, invoiceGross, invoiceTax1, invoiceTax2, invoiceTax3, invoiceNetAmount,
            receiptNumber, receiptDate, downloadRemarks, paymentRemarks, invoiceRemarks, receiptRemarks,
            otherRemarks, flag1, flag2, flag3;
    /**
     * The only int columns; the constructor takes them last, after the fifty strings.
     */
    public int isDownloaded, learnerIsActive;
    /**
     * Set from productName, productKey and learnerGymId at construction; later writes to an alias
     * reach neither its source field nor the getters.
     */
    public String key, name, product, userGymId;
    // Neither stored in the table nor sent by the server: "0" (not prepaid) and "" unless a caller sets them.
    public String isPrepaid = "0";
    public String otp = "";

    /**
     * Fifty String arguments followed by two ints, all positional. The compiler will not catch two
     * swapped strings, so callers must follow the parameter order exactly.
     */
    public GymUserRecord(String pkAdvisorLicense, String advisorGymId, String advisorName, String refProductId,
                         String productName, String productKey, String downloadDate, String subscriptionType,
                         String subscriptionAmt, String learnerGymId, String learnerName, String learnerAddress,
                         String learnerCity, String learnerState, String learnerCountry, String learnerPostalCode,
                         String learnerEmailId, String learnerMobile, String subscriptionDate,
                         String subscriptionExpiryDate, String paymentMode, String paymentBank,
                         String paymentBranchCode, String paymentBranchName, String paymentBranchCity,
                         String paymentBranchCountry, String paymentAmount, String transactionStatus,
                         String bankAuthCode, String pgId, String invoiceNumber, String invoiceDate,
                         String invoiceParticular, String invoiceBasicAmount, String invoiceDiscount,
                         String invoiceGross, String invoiceTax1, String invoiceTax2, String invoiceTax3,
                         String invoiceNetAmount, String receiptNumber, String receiptDate, String downloadRemarks,
                         String paymentRemarks, String invoiceRemarks, String receiptRemarks, String otherRemarks,
                         String flag1, String flag2, String flag3, int isDownloaded, int learnerIsActive) {
        this.pkAdvisorLicense = pkAdvisorLicense;
        this.advisorGymId = advisorGymId;
        this.advisorName = advisorName;
        this.refProductId = refProductId;
        this.productName = this.name = this.product = productName;
        // getKey reads productKey, so it keeps returning the constructor's key even if key is
        // reassigned.
        this.productKey = this.key = productKey;
        this.downloadDate = downloadDate;
        this.subscriptionType = subscriptionType;
        this.subscriptionAmt = subscriptionAmt;
        // userGymId carries the learner's gym ID, not advisorGymId.
        this.learnerGymId = this.userGymId = learnerGymId;
        this.learnerName = learnerName;
        this.learnerAddress = learnerAddress;
        this.learnerCity = learnerCity;
        this.learnerState = learnerState;
        this.learnerCountry = learnerCountry;
        this.learnerPostalCode = learnerPostalCode;
        this.learnerEmailId = learnerEmailId;
        this.learnerMobile = learnerMobile;
        this.subscriptionDate = subscriptionDate;
        // Subscription and expiry dates stay as text; nothing here checks that the expiry follows
        // the start.
        this.subscriptionExpiryDate = subscriptionExpiryDate;
        this.paymentMode = paymentMode;
        this.paymentBank = paymentBank;
        this.paymentBranchCode = paymentBranchCode;
        this.paymentBranchName = paymentBranchName;
        this.paymentBranchCity = paymentBranchCity;
        this.paymentBranchCountry = paymentBranchCountry;
        this.paymentAmount = paymentAmount;
        this.transactionStatus = transactionStatus;
        this.bankAuthCode = bankAuthCode;
        this.pgId = pgId;
        this.invoiceNumber = invoiceNumber;
        this.invoiceDate = invoiceDate;
        this.invoiceParticular = invoiceParticular;
        this.invoiceBasicAmount = invoiceBasicAmount;
        this.invoiceDiscount = invoiceDiscount;
        this.invoiceGross = invoiceGross;
        this.invoiceTax1 = invoiceTax1;
        this.invoiceTax2 = invoiceTax2;
        this.invoiceTax3 = invoiceTax3;
        // invoiceNetAmount is stored as given, not computed from the basic amount, discount, gross
        // and the three taxes.
        this.invoiceNetAmount = invoiceNetAmount;
        this.receiptNumber = receiptNumber;
        this.receiptDate = receiptDate;
        this.downloadRemarks = downloadRemarks;
        this.paymentRemarks = paymentRemarks;
        this.invoiceRemarks = invoiceRemarks;
        this.receiptRemarks = receiptRemarks;
        this.otherRemarks = otherRemarks;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.isDownloaded = isDownloaded;
        // learnerIsActive is what getAssignedTo returns.
        this.learnerIsActive = learnerIsActive;
    }

    public String getKey() {
        return productKey;
    }

    /**
     * The learner's name, not advisorName.
     */
    public String getUserName() {
        return learnerName;
    }

    /**
     * "0" for every record built here, since the constructor never sets isPrepaid.
     */
    public String getPrepaid() {
        return isPrepaid;
    }

    // 0 while no learner is active on the key.
    public int getAssignedTo() {
        return learnerIsActive;
    }
}
