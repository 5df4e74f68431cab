/*
 * Shows a full-screen splash with a rotating image. After a fixed delay it moves on to the main
 * screen or the login screen, depending on whether a profile has been saved.
 */
package syridor.org.syridor2k16;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SplashScreenActivity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_page);
        ImageView syridor_sun = (ImageView)findViewById(R.id.splash_syridor_sun);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.syridor_sun_rotate);
        syridor_sun.startAnimation(rotateAnimation);
        // Waits 3000 ms off the main thread so the animation keeps running. It then opens
        // MainActivity if a profile is saved, and LoginActivity otherwise, unless the splash was
        // finished meanwhile.
        Thread thread = new Thread(){
            public void run(){
                super.run();
                try{
                    sleep(3000);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                finally {
                    Intent main_intent;
                    if(ProfileSaver.getUserSet(SplashScreenActivity.this))
                        main_intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    else
                        main_intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                    // If the splash was closed during the wait, no next screen is started, but
                    // finish still runs.
                    if(!isFinishing())
                        startActivity(main_intent);
                    finish();
                    // This is set right after finish so the closing splash uses no enter animation
                    // and fades out.
                    overridePendingTransition(R.anim.no_anim, R.anim.fade_out);
                }
            }
        };
        thread.start();
    }
}
