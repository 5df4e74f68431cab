/*
 * Robolectric tests of the sign-up form. A complete form saves the profile, opens MainActivity and
 * closes itself, and the profile page then shows every value. A form with an empty field shows an
 * error, saves nothing and stays open.
 */
package syridor.org.syridor2k16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * FIELDS follows the order of the form's inputs, and SHOWN follows the matching profile views.
     * VALUES is indexed the same way, so VALUES[i] goes into FIELDS[i] and is expected in
     * SHOWN[i].
     */
    private static final int[] FIELDS = {R.id.login_name, R.id.login_gender, R.id.login_college,
            R.id.login_email, R.id.login_phone_number, R.id.login_syridor_id};
    private static final int[] SHOWN = {R.id.profile_name, R.id.profile_gender, R.id.profile_college,
            R.id.profile_email, R.id.profile_phone_number, R.id.profile_syridor_id};
    private static final String[] VALUES = {"Asha", "Female", "City College", "asha@example.com", "9876543210", "SY16-42"};

    /**
     * fill needs at least six values, one per field. It types them all and then presses save.
     */
    private static LoginActivity fill(String... values) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int i = 0; i < FIELDS.length; i++)
            ((EditText) login.findViewById(FIELDS[i])).setText(values[i]);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void savingTheFormOpensMainWhoseProfilePageShowsIt() {
        LoginActivity login = fill(VALUES);
        // Once the save has gone through, getUserSet reports a stored profile.
        assertTrue(ProfileSaver.getUserSet(login));
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // isFinishing is true because the form called finish() after starting MainActivity.
        assertTrue(login.isFinishing());

        // The new MainActivity reads the profile saved above. Each test starts with fresh app
        // storage, so the second test sees no profile.
        MainActivity main = MainActivityTest.startMain();
        for (int i = 0; i < SHOWN.length; i++)
            assertEquals(VALUES[i], ((TextView) main.findViewById(SHOWN[i])).getText().toString());
    }

    @Test
    public void anEmptyFieldShowsAnErrorAndSavesNothing() {
        // Only the college, the third value, is empty.
        LoginActivity login = fill("Asha", "Female", "", "asha@example.com", "9876543210", "SY16-42");
        assertNotNull(((EditText) login.findViewById(R.id.login_college)).getError());
        assertFalse(ProfileSaver.getUserSet(login));
        // If no activity was started, getNextStartedActivity returns null.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
