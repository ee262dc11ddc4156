/*
 * Static helpers over one SharedPreferences file. Each saver opens a fresh editor, writes one key
 * and applies it, and each getter reads the file anew with a default that stands for unset. Many
 * getters are aliases that read the same key under another name, so they always agree.
 * cacheAdvisor fills the name, email, gym ID, mobile and start-date keys from the database in one
 * write.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.welteto.AdvisorDbHelper;
import model.AdvisorRecord;

/**
 * The advisor's values kept in the private SharedPreferences file "MySP". Screens also write
 * their own keys into that file through the shared editor.
 */
public class AdvisorPrefs {

    /**
     * Every saver and cacheAdvisor replace this field with a fresh editor that they have already
     * applied. A screen writing through it after load() must therefore call apply on it after its
     * own puts for them to be stored.
     */
    public static SharedPreferences.Editor editor;

    /**
     * MODE_PRIVATE on the same file ShareButtonListener opens with mode 0, so both see each
     * other's keys.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MySP", Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a getter
     * called right after sees the new value.
     */
    private static void putString(Context context, String key, String value) {
        editor = prefs(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    private static void putInt(Context context, String key, int value) {
        editor = prefs(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    // Opens "MySP" for writing through the shared editor.
    public static void load(Context context) {
        // Nothing is written until the caller puts values and applies this editor.
        editor = prefs(context).edit();
    }

    // Copies the stored advisor (the last advisorTable row) into the keys the getters read.
    public static void cacheAdvisor(Context context) {
        // Asks a new AdvisorDbHelper for the full advisor list, of which only the last entry is
        // used.
        List<AdvisorRecord> advisors = new AdvisorDbHelper(context).getAllAdvisors();
        // With no stored advisor the prefs are left as they were, so the getters keep their
        // previous values or defaults.
        if (advisors.isEmpty()) {
            return;
        }
        // The last entry in list order; with three rows, for example, the one at index 2.
        AdvisorRecord advisor = advisors.get(advisors.size() - 1);
        // All five keys go in one apply, so they are stored together.
        editor = prefs(context).edit();
        editor.putString("advisorName", advisor.fullName);
        editor.putString("email", advisor.email);
        editor.putString("advisorGymId", advisor.advisorId);
        editor.putString("mobileNumber", advisor.mobile);
        editor.putString("startDate", advisor.idCreatedDate);
        editor.apply();
    }

    // The one token the app keeps: written by LoginSignUpActivity.saveToken.
    public static String getToken(Context context) {
        // Empty string when no token has been saved; getAuthToken, getAccessToken and
        // getRegistrationToken all return this same value.
        return prefs(context).getString("token", "");
    }

    public static String getAuthToken(Context context) {
        return getToken(context);
    }

    public static String getAccessToken(Context context) {
        return getToken(context);
    }

    public static String getRegistrationToken(Context context) {
        return getToken(context);
    }

    public static void saveName(Context context, String name) {
        putString(context, "advisorName", name);
    }

    public static String getName(Context context) {
        return prefs(context).getString("advisorName", "");
    }

    public static String getAdvisorName(Context context) {
        return getName(context);
    }

    public static String getUserName(Context context) {
        return getName(context);
    }

    public static void saveEmail(Context context, String email) {
        putString(context, "email", email);
    }

    public static String getEmail(Context context) {
        return prefs(context).getString("email", "");
    }

    // The generated advisor (gym) ID, which is also advisorTable.advisorId.
    public static void saveGymId(Context context, String gymId) {
        putString(context, "advisorGymId", gymId);
    }

    public static String getGymId(Context context) {
        // Five getters read this key: getAdvisorId, getAdvisorGymId, getLoginUserName and
        // getUserId all defer here, so changing the key here moves them all.
        return prefs(context).getString("advisorGymId", "");
    }

    public static String getAdvisorId(Context context) {
        return getGymId(context);
    }

    public static String getAdvisorGymId(Context context) {
        return getGymId(context);
    }

    public static String getLoginUserName(Context context) {
        return getGymId(context);
    }

    public static String getUserId(Context context) {
        return getGymId(context);
    }

    // The date the advisor ID was created.
    public static void saveStartDate(Context context, String date) {
        putString(context, "startDate", date);
    }

    public static String getGymDate(Context context) {
        return prefs(context).getString("startDate", "");
    }

    public static String getCreatedOn(Context context) {
        return getGymDate(context);
    }

    public static String getMembershipDate(Context context) {
        return getGymDate(context);
    }

    // "Mobile Number" means none is stored yet.
    public static void setMobileNumber(Context context, String mobile) {
        putString(context, "mobileNumber", mobile);
    }

    public static String getMobileNumber(Context context) {
        // Same key as getMobile but a different default: an unset number reads "Mobile Number"
        // here and "" through getMobile and getPhone.
        return prefs(context).getString("mobileNumber", "Mobile Number");
    }

    public static String getMobile(Context context) {
        return prefs(context).getString("mobileNumber", "");
    }

    public static String getPhone(Context context) {
        return getMobile(context);
    }

    // "imgProfiles" means no profile picture is stored.
    public static void setProfileImagePath(Context context, String path) {
        putString(context, "profileImagePath", path);
    }

    public static String getProfileImagePath(Context context) {
        return prefs(context).getString("profileImagePath", "imgProfiles");
    }

    public static String getProfileImage(Context context) {
        return getProfileImagePath(context);
    }

    // The gift picture; "gImage" means none is chosen.
    public static void saveImagePath(Context context, String path) {
        putString(context, "imagePath", path);
    }

    public static String getImagePath(Context context) {
        return prefs(context).getString("imagePath", "gImage");
    }

    public static String getGiftImage(Context context) {
        return getImagePath(context);
    }

    // The gift texts, written by GiftPageClickListener.
    public static String getSalutation(Context context) {
        // Each of these reads "" when unset; no saver for these keys exists in this class.
        return prefs(context).getString("salutation", "");
    }

    public static String getMessage(Context context) {
        return prefs(context).getString("giftMsg", "");
    }

    public static String getClosingSentence(Context context) {
        return prefs(context).getString("closingSentence", "");
    }

    // Spinner positions of the profile screens. The gender position is written by EditProfile.
    public static int getGenderPosition(Context context) {
        // 0, the first spinner entry, when no position is stored; every position getter here
        // shares that default.
        return prefs(context).getInt("genPo", 0);
    }

    public static int getGenderIndex(Context context) {
        return getGenderPosition(context);
    }

    /**
     * saveMotive and saveMotiveIndex both write motivePo, which getSpinnerIndex reads back.
     */
    public static void saveMotive(Context context, int position) {
        putInt(context, "motivePo", position);
    }

    public static void saveMotiveIndex(Context context, int position) {
        saveMotive(context, position);
    }

    public static int getSpinnerIndex(Context context) {
        return prefs(context).getInt("motivePo", 0);
    }

    /**
     * Stores a spinner position, not a status string; saveMaritalIndex makes the same write.
     */
    public static void saveMaritalStatus(Context context, int position) {
        putInt(context, "maritalPo", position);
    }

    public static void saveMaritalIndex(Context context, int position) {
        saveMaritalStatus(context, position);
    }

    public static int getMaritalIndex(Context context) {
        return prefs(context).getInt("maritalPo", 0);
    }

    /**
     * consentPo follows the same pattern: two savers for one key, and getConsentIndex to read it.
     */
    public static void saveConsent(Context context, int position) {
        putInt(context, "consentPo", position);
    }

    public static void saveConsentIndex(Context context, int position) {
        saveConsent(context, position);
    }

    public static int getConsentIndex(Context context) {
        return prefs(context).getInt("consentPo", 0);
    }
}
