/*
 * A sign-up screen that collects six profile fields. On save, every field is trimmed and checked.
 * Any field left empty gets an error, and nothing is saved or opened. Otherwise the profile is
 * passed to ProfileSaver in the field order, and the screen is replaced by MainActivity.
 */
package syridor.org.syridor2k16;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Sign-up form: one input per profile field. Saving stores the profile through ProfileSaver and
 * opens MainActivity; an empty field gets an error and nothing is saved.
 */
public class LoginActivity extends AppCompatActivity {

    /* Inputs in the order of ProfileSaver.saveProfile's arguments */
    private EditText[] fields;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The array order decides which value goes to which saveProfile argument: name, gender,
        // college, email, phone number, Syridor id. Reordering it would store values under the
        // wrong fields.
        fields = new EditText[]{(EditText)findViewById(R.id.login_name), (EditText)findViewById(R.id.login_gender),
                (EditText)findViewById(R.id.login_college), (EditText)findViewById(R.id.login_email),
                (EditText)findViewById(R.id.login_phone_number), (EditText)findViewById(R.id.login_syridor_id)};

        Button save = (Button)findViewById(R.id.login_button);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop checks every field instead of stopping at the first empty one, so all
                // the missing fields show their error at once.
                String[] values = new String[fields.length];
                boolean complete = true;
                for (int i = 0; i < fields.length; i++) {
                    // After trim, a field of only spaces counts as empty, and the saved values
                    // never have spaces at either end.
                    values[i] = fields[i].getText().toString().trim();
                    if (values[i].isEmpty()) {
                        fields[i].setError(getString(R.string.required));
                        complete = false;
                    }
                }
                // If any field was empty, the click ends here. The form stays open and keeps what
                // was typed.
                if (!complete)
                    return;
                // values[i] comes from fields[i], so the arguments follow the order of the fields
                // array.
                ProfileSaver.saveProfile(LoginActivity.this, values[0], values[1], values[2], values[3], values[4], values[5]);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish() removes the form from the back stack, so pressing back in MainActivity
                // does not return to it.
                finish();
            }
        });
    }
}
