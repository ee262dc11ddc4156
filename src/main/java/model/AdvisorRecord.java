/*
 * Copies one advisor row into public string fields and fills alias fields with the same values, so
 * screens written against different names all read one record. AdvisorPrefs.cacheAdvisor reads
 * fullName, email, advisorId, mobile and idCreatedDate from the last such record.
 */
package model;

/**
 * One row of advisorTable. advisorId is the generated gym ID; gymId, name/advisorName,
 * password, userType and updatedOn are the names some screens read the same values under.
 */
public class AdvisorRecord {
    /**
     * Every column is kept as a String, flags and dates included, so callers compare flag values
     * as text, such as "1".
     */
    public String fullName, dob, gender, state, email, mobile, idCreatedDate, idLastDate, address, city,
            country, postalCode, passCode, advisorId, isRegisterOnServer, role, isOnStatus, isOnProbation,
            probationStartDate, probationEndDate, isProbationExtended, originalProbationEndDate, isRemember,
            profileLastUpdated, isKycUpdated, isKycVerified, verificationRemarks, poaDocName, poaDocNumber,
            poaDocImageFilename, poiDocName, poiDocNumber, poiDocImageFilename, panNumber, panImageFilename,
            qualification, qualiImageFilename, isGymIdVerified;
    /**
     * Aliases are set only in the constructor. They are separate fields, so assigning one later
     * leaves its partner holding the old value.
     */
    public String name, advisorName, gymId, password, userType, updatedOn;

    /**
     * Thirty-eight String arguments are bound purely by position, so a swapped pair compiles and
     * silently lands in the wrong fields.
     */
    public AdvisorRecord(String fullName, String dob, String gender, String state, String email, String mobile,
                         String idCreatedDate, String idLastDate, String address, String city, String country,
                         String postalCode, String passCode, String advisorId, String isRegisterOnServer,
                         String role, String isOnStatus, String isOnProbation, String probationStartDate,
                         String probationEndDate, String isProbationExtended, String originalProbationEndDate,
                         String isRemember, String profileLastUpdated, String isKycUpdated, String isKycVerified,
                         String verificationRemarks, String poaDocName, String poaDocNumber,
                         String poaDocImageFilename, String poiDocName, String poiDocNumber,
                         String poiDocImageFilename, String panNumber, String panImageFilename,
                         String qualification, String qualiImageFilename, String isGymIdVerified) {
        this.fullName = this.name = this.advisorName = fullName;
        this.dob = dob;
        this.gender = gender;
        this.state = state;
        this.email = email;
        this.mobile = mobile;
        this.idCreatedDate = idCreatedDate;
        this.idLastDate = idLastDate;
        this.address = address;
        this.city = city;
        this.country = country;
        this.postalCode = postalCode;
        this.passCode = this.password = passCode;
        // advisorId and gymId carry the same generated gym ID; AdvisorPrefs stores it under
        // "advisorGymId".
        this.advisorId = this.gymId = advisorId;
        // "1" once the advisor is registered on the server; LoginFragment reads it as userType.
        this.isRegisterOnServer = this.userType = isRegisterOnServer;
        this.role = role;
        this.isOnStatus = isOnStatus;
        // The probation fields are stored as given, with no check that start precedes end or that
        // the original end date matches when nothing was extended.
        this.isOnProbation = isOnProbation;
        this.probationStartDate = probationStartDate;
        this.probationEndDate = probationEndDate;
        this.isProbationExtended = isProbationExtended;
        this.originalProbationEndDate = originalProbationEndDate;
        this.isRemember = isRemember;
        this.profileLastUpdated = this.updatedOn = profileLastUpdated;
        this.isKycUpdated = isKycUpdated;
        this.isKycVerified = isKycVerified;
        this.verificationRemarks = verificationRemarks;
        // The poa and poi documents each keep a name, number and image file name; the PAN and
        // qualification keep a number or name plus an image file name.
        this.poaDocName = poaDocName;
        this.poaDocNumber = poaDocNumber;
        this.poaDocImageFilename = poaDocImageFilename;
        this.poiDocName = poiDocName;
        this.poiDocNumber = poiDocNumber;
        this.poiDocImageFilename = poiDocImageFilename;
        this.panNumber = panNumber;
        this.panImageFilename = panImageFilename;
        this.qualification = qualification;
        this.qualiImageFilename = qualiImageFilename;
        this.isGymIdVerified = isGymIdVerified;
    }
}
