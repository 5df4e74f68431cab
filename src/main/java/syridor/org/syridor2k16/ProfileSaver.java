/*
 * Stores the user's profile as strings in one private SharedPreferences file and reads each field
 * back one at a time. Every method reopens the file through initPrefs, so the shared static prefs
 * field is overwritten on each call and callers need not call initPrefs first. saveProfile writes
 * all six fields and sets a flag. getUserSet reports that flag, and it is what marks a profile as
 * present.
 */
package syridor.org.syridor2k16;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

class ProfileSaver {
    /**
     * Every method reads and writes this one file, so changing the name points all reads at a
     * different, empty file.
     */
    private static final String pref_name = "syridor.org.syridor2k16.profile";

    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_COLLEGE = "USER_COLLEGE";
    private static final String USER_GENDER = "USER_GENDER";
    private static final String USER_PHONE_NUMBER = "USER_PHONE_NUMBER";
    private static final String USER_SYRIDOR_ID = "USER_SYRIDOR_ID";
    private static final String USER_SET = "USER_SET";
    private static SharedPreferences prefs;

    public static SharedPreferences initPrefs(Context context){
        prefs = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        return prefs;
    }

    public static void saveProfile(@NonNull Context context, String name, String gender, String college,
                            String email, String phone_number, String syridor_id){
        prefs = initPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_EMAIL, email);
        editor.putString(USER_NAME, name);
        editor.putString(USER_COLLEGE, college);
        editor.putString(USER_GENDER, gender);
        editor.putString(USER_PHONE_NUMBER, phone_number);
        editor.putString(USER_SYRIDOR_ID, syridor_id);
        editor.putBoolean(USER_SET, true);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after saving already sees the new values.
        editor.apply();
    }

    public static String getName(@NonNull Context context){
        prefs = initPrefs(context);
        // When no name was saved, the default is the key itself, so callers get the text
        // "USER_NAME" rather than null. Saving a null name removes the entry, so it also reads
        // back as that text. The other string getters follow the same pattern with their own keys.
        return prefs.getString(USER_NAME, USER_NAME);
    }

    public static String getEmail(@NonNull Context context){
        prefs = initPrefs(context);
        return prefs.getString(USER_EMAIL, USER_EMAIL);
    }

    public static String getPhoneNumber(@NonNull Context context){
        prefs = initPrefs(context);
        return prefs.getString(USER_PHONE_NUMBER, USER_PHONE_NUMBER);
    }

    public static String getCollege(@NonNull Context context){
        prefs = initPrefs(context);
        return prefs.getString(USER_COLLEGE, USER_COLLEGE);
    }

    public static String getGender(@NonNull Context context){
        prefs = initPrefs(context);
        return prefs.getString(USER_GENDER, USER_GENDER);
    }

    public static String getSyridorId(@NonNull Context context){
        prefs = initPrefs(context);
        return prefs.getString(USER_SYRIDOR_ID, USER_SYRIDOR_ID);
    }

    public static Boolean getUserSet(@NonNull Context context){
        prefs = initPrefs(context);
        // This is false until saveProfile has run once on this device.
        return prefs.getBoolean(USER_SET, false);
    }
}
