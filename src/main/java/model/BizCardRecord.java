package model;

/**
 * One mmgymbizcard row. profileImage, address and message are the names some screens read
 * profileImageFile, entityAddress and customMessage under; title is the designation.
 */
public class BizCardRecord {
    public String advisorId, profileImageFile, profileImage, name, designation, title, area, entityName,
            entityAddress, address, phone, email, customMessage, message, instagram, facebook, linkedIn, twitter;

    public BizCardRecord(String advisorId, String profileImageFile, String name, String designation, String area,
                         String showEntity, String entityName, String entityAddress, String phone, String email,
                         String customMessage, String instagram, String facebook, String linkedIn, String twitter,
                         int isActive) {
        this.advisorId = advisorId;
        this.profileImageFile = this.profileImage = profileImageFile;
        this.name = name;
        this.designation = this.title = designation;
        this.area = area;
        this.entityName = entityName;
        this.entityAddress = this.address = entityAddress;
        this.phone = phone;
        this.email = email;
        this.customMessage = this.message = customMessage;
        this.instagram = instagram;
        this.facebook = facebook;
        this.linkedIn = linkedIn;
        this.twitter = twitter;
    }
}
