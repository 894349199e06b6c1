/*
 * Shows the eight quiz levels with each level's saved score, unlocks levels from those scores, and
 * starts the level screen for the row tapped. Scores are read from stored preferences under
 * levelN_points. check_lock turns the previous level's score into a stored levelN_lock flag, and
 * onClick consults only that flag, so an unlock persists once written. onCreate and onRestart both
 * redraw the scores and rerun check_lock, which keeps the list current after a level is played.
 * The class also owns a static interstitial ad and the context it is built from, which
 * Hints_level1 reaches through the static methods, so this screen's onCreate must run before those
 * are called.
 */
package ans.youngbrainz.flagquizgame.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ans.youngbrainz.flagquizgame.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class All_Level extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout ll_level1,ll_level2,ll_level3,ll_level4,ll_level5,ll_level6,ll_level7,ll_level8;
    /**
     * Shared across screens: initAd1 replaces it with a freshly loading ad, and showInterstial1
     * shows it only once loading has finished.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Level 1 has no lock icon; icons 2 to 8 are hidden by check_lock as their levels unlock.
     */
    private ImageView btn_back,img_lock2,img_lock3,img_lock4,img_lock5,img_lock6,img_lock7,img_lock8;
    /**
     * Captured in onCreate; initAd1 builds the ad from it, so the static ad methods depend on this
     * screen having been created first.
     */
    public static Context context;
    private TextView txt_score_level1,txt_score_level2,txt_score_level3,txt_score_level4,txt_score_level5,txt_score_level6,txt_score_level7,txt_score_level8;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_level);

        // The application context outlives this screen, so the static field and the ad built from
        // it do not depend on this activity staying alive.
        context=getApplicationContext();

        ll_level1 = findViewById(R.id.ll_level1);
        ll_level2 = findViewById(R.id.ll_level2);
        ll_level3 = findViewById(R.id.ll_level3);
        ll_level4 = findViewById(R.id.ll_level4);
        ll_level5 = findViewById(R.id.ll_level5);
        ll_level6 = findViewById(R.id.ll_level6);
        ll_level7 = findViewById(R.id.ll_level7);
        ll_level8 = findViewById(R.id.ll_level8);

        txt_score_level1 = findViewById(R.id.txt_score_level1);
        txt_score_level2 = findViewById(R.id.txt_score_level2);
        txt_score_level3 = findViewById(R.id.txt_score_level3);
        txt_score_level4 = findViewById(R.id.txt_score_level4);
        txt_score_level5 = findViewById(R.id.txt_score_level5);
        txt_score_level6 = findViewById(R.id.txt_score_level6);
        txt_score_level7 = findViewById(R.id.txt_score_level7);
        txt_score_level8 = findViewById(R.id.txt_score_level8);

        img_lock2 = findViewById(R.id.img_lock2);
        img_lock3 = findViewById(R.id.img_lock3);
        img_lock4 = findViewById(R.id.img_lock4);
        img_lock5 = findViewById(R.id.img_lock5);
        img_lock6 = findViewById(R.id.img_lock6);
        img_lock7 = findViewById(R.id.img_lock7);
        img_lock8 = findViewById(R.id.img_lock8);

        btn_back = findViewById(R.id.btn_back);

        // Scores default to 0 for a level never played, so a fresh install shows 0 on all eight
        // rows and only level 1 can be started.
        int count = PreferenceUtil.getData(getApplicationContext()).getInt("level1_points",0);
        txt_score_level1.setText(String.valueOf(count));

        int count1 = PreferenceUtil.getData(getApplicationContext()).getInt("level2_points",0);
        txt_score_level2.setText(String.valueOf(count1));

        int level3 = PreferenceUtil.getData(getApplicationContext()).getInt("level3_points",0);
        txt_score_level3.setText(String.valueOf(level3));

        int level4 = PreferenceUtil.getData(getApplicationContext()).getInt("level4_points",0);
        txt_score_level4.setText(String.valueOf(level4));

        int level5 = PreferenceUtil.getData(getApplicationContext()).getInt("level5_points",0);
        txt_score_level5.setText(String.valueOf(level5));

        int level6 = PreferenceUtil.getData(getApplicationContext()).getInt("level6_points",0);
        txt_score_level6.setText(String.valueOf(level6));

        int level7 = PreferenceUtil.getData(getApplicationContext()).getInt("level7_points",0);
        txt_score_level7.setText(String.valueOf(level7));

        int level8 = PreferenceUtil.getData(getApplicationContext()).getInt("level8_points",0);
        txt_score_level8.setText(String.valueOf(level8));

        // Rows 2 to 8 get the listener even while locked, because the lock is checked inside
        // onClick, which shows the locked message instead of starting the level.
        ll_level1.setOnClickListener(this);
        ll_level2.setOnClickListener(this);
        ll_level3.setOnClickListener(this);
        ll_level4.setOnClickListener(this);
        ll_level5.setOnClickListener(this);
        ll_level6.setOnClickListener(this);
        ll_level7.setOnClickListener(this);
        ll_level8.setOnClickListener(this);

        btn_back.setOnClickListener(this);

        initAd1();
        // Runs after the views are found, since it changes row backgrounds and hides lock icons.
        check_lock();

    }

    // A level is unlocked once the previous level has at least 17 points.
    private void check_lock() {
        // Each check reads level N's points and unlocks row N+1: with level1_points at 17 the
        // level 2 row loses its lock icon and gets the unlocked background, while 16 leaves it
        // untouched. The checks are independent of each other, so each row depends only on its
        // predecessor's points.
        if (PreferenceUtil.getData(getApplicationContext()).getInt("level1_points",0) >= 17){
            ll_level2.setClickable(true);
            img_lock2.setVisibility(View.INVISIBLE);
            ll_level2.setBackgroundResource(R.drawable.txt_alllevel);
            // onClick reads this flag; nothing here sets it back to 0, so the level stays playable
            // even if the stored points later fall below 17.
            PreferenceUtil.putData(getApplicationContext()).putInt("level2_lock",1).apply();
        }
        if (PreferenceUtil.getData(getApplicationContext()).getInt("level2_points",0) >= 17){
            ll_level3.setClickable(true);
            img_lock3.setVisibility(View.INVISIBLE);
            ll_level3.setBackgroundResource(R.drawable.txt_alllevel);
            PreferenceUtil.putData(getApplicationContext()).putInt("level3_lock",1).apply();
        }
        if (PreferenceUtil.getData(getApplicationContext()).getInt("level3_points",0) >= 17){
            ll_level4.setClickable(true);
            img_lock4.setVisibility(View.INVISIBLE);
            ll_level4.setBackgroundResource(R.drawable.txt_alllevel);
            PreferenceUtil.putData(getApplicationContext()).putInt("level4_lock",1).apply();
        }
        if (PreferenceUtil.getData(getApplicationContext()).getInt("level4_points",0) >= 17){
            ll_level5.setClickable(true);
            img_lock5.setVisibility(View.INVISIBLE);
            ll_level5.setBackgroundResource(R.drawable.txt_alllevel);
            PreferenceUtil.putData(getApplicationContext()).putInt("level5_lock",1).apply();
        }
        if (PreferenceUtil.getData(getApplicationContext()).getInt("level5_points",0) >= 17){
            ll_level6.setClickable(true);
            img_lock6.setVisibility(View.INVISIBLE);
            ll_level6.setBackgroundResource(R.drawable.txt_alllevel);
            PreferenceUtil.putData(getApplicationContext()).putInt("level6_lock",1).apply();
        }
        if (PreferenceUtil.getData(getApplicationContext()).getInt("level6_points",0) >= 17){
            ll_level7.setClickable(true);
            img_lock7.setVisibility(View.INVISIBLE);
            ll_level7.setBackgroundResource(R.drawable.txt_alllevel);
            PreferenceUtil.putData(getApplicationContext()).putInt("level7_lock",1).apply();
        }
        // The last check uses level 7's points; no row follows level 8, so level8_points is only
        // displayed.
        if (PreferenceUtil.getData(getApplicationContext()).getInt("level7_points",0) >= 17){
            ll_level8.setClickable(true);
            img_lock8.setVisibility(View.INVISIBLE);
            ll_level8.setBackgroundResource(R.drawable.txt_alllevel);
            PreferenceUtil.putData(getApplicationContext()).putInt("level8_lock",1).apply();
        }


    }


    /**
     * Builds a new interstitial on every call and starts loading it at once, replacing the
     * previous ad object whether or not it had loaded. The request marks the emulator as a test
     * device.
     */
    public static void initAd1() {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest_interatial = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mInterstitialAd.loadAd(adRequest_interatial);
    }

    /**
     * Does nothing while the current ad is still loading; after a show it builds and loads a
     * replacement, so the next call has a fresh ad to show.
     */
    public static void showInterstial1() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            initAd1();
        }
    }

    @Override
    public void onClick(View v) {

        if (v == ll_level1){

            Intent intent = new Intent(this,Level1.class);
             startActivity(intent);
             // Every row opens the same Level1 screen with no extras, so the number saved under
             // "level" is the only value here that tells the levels apart.
             PreferenceUtil.putData(getApplicationContext()).putInt("level",1).apply();
        }else if (v == ll_level2){

            // Gated on the flag check_lock stored, not on the points; the flag defaults to 0, so a
            // level never unlocked shows its locked message.
            if (PreferenceUtil.getData(getApplicationContext()).getInt("level2_lock",0) == 1) {
                Intent intent = new Intent(this, Level1.class);
                startActivity(intent);
                PreferenceUtil.putData(getApplicationContext()).putInt("level", 2).apply();
            }else {
                Toast.makeText(this,R.string.level_2,Toast.LENGTH_SHORT).show();
            }

        }else if (v == ll_level3){

            if (PreferenceUtil.getData(getApplicationContext()).getInt("level3_lock",0) == 1) {
                Intent intent = new Intent(this, Level1.class);
                startActivity(intent);
                PreferenceUtil.putData(getApplicationContext()).putInt("level", 3).apply();
            }else {
                Toast.makeText(this,R.string.level_3,Toast.LENGTH_SHORT).show();
            }

        }else if (v == ll_level4){

            if (PreferenceUtil.getData(getApplicationContext()).getInt("level4_lock",0) == 1) {
                Intent intent = new Intent(this, Level1.class);
                startActivity(intent);
                PreferenceUtil.putData(getApplicationContext()).putInt("level", 4).apply();
            }else {
                Toast.makeText(this,R.string.level_4,Toast.LENGTH_SHORT).show();
            }

        }else if (v == ll_level5){

            if (PreferenceUtil.getData(getApplicationContext()).getInt("level5_lock",0) == 1) {
                Intent intent = new Intent(this, Level1.class);
                startActivity(intent);
                PreferenceUtil.putData(getApplicationContext()).putInt("level", 5).apply();
            }else {
                Toast.makeText(this,R.string.level_5,Toast.LENGTH_SHORT).show();
            }

        }else if (v == ll_level6){

            if (PreferenceUtil.getData(getApplicationContext()).getInt("level6_lock",0) == 1) {
                Intent intent = new Intent(this, Level1.class);
                startActivity(intent);
                PreferenceUtil.putData(getApplicationContext()).putInt("level", 6).apply();
            }else {
                Toast.makeText(this,R.string.level_6,Toast.LENGTH_SHORT).show();
            }

        }else if (v == ll_level7){

            if (PreferenceUtil.getData(getApplicationContext()).getInt("level7_lock",0) == 1) {
                Intent intent = new Intent(this, Level1.class);
                startActivity(intent);
                PreferenceUtil.putData(getApplicationContext()).putInt("level", 7).apply();
            }else {
                Toast.makeText(this,R.string.level_7,Toast.LENGTH_SHORT).show();
            }

        }else if (v == ll_level8){

            if (PreferenceUtil.getData(getApplicationContext()).getInt("level8_lock",0) == 1) {
                Intent intent = new Intent(this, Level1.class);
                startActivity(intent);
                PreferenceUtil.putData(getApplicationContext()).putInt("level", 8).apply();
            }else {
                Toast.makeText(this,R.string.level_8,Toast.LENGTH_SHORT).show();
            }

        }else if (v == btn_back){
            // Closes this screen the same way the system back key does.
            super.onBackPressed();
        }
    }

    /**
     * Runs when the user comes back from a level screen. It rereads all eight scores and reruns
     * check_lock, so points just earned show up and can unlock the next row without the activity
     * being recreated.
     */
    @Override
    protected void onRestart() {
        int count = PreferenceUtil.getData(getApplicationContext()).getInt("level1_points",0);
        txt_score_level1.setText(String.valueOf(count));

        int count1 = PreferenceUtil.getData(getApplicationContext()).getInt("level2_points",0);
        txt_score_level2.setText(String.valueOf(count1));

        int level3 = PreferenceUtil.getData(getApplicationContext()).getInt("level3_points",0);
        txt_score_level3.setText(String.valueOf(level3));

        int level4 = PreferenceUtil.getData(getApplicationContext()).getInt("level4_points",0);
        txt_score_level4.setText(String.valueOf(level4));

        int level5 = PreferenceUtil.getData(getApplicationContext()).getInt("level5_points",0);
        txt_score_level5.setText(String.valueOf(level5));

        int level6 = PreferenceUtil.getData(getApplicationContext()).getInt("level6_points",0);
        txt_score_level6.setText(String.valueOf(level6));

        int level7 = PreferenceUtil.getData(getApplicationContext()).getInt("level7_points",0);
        txt_score_level7.setText(String.valueOf(level7));

        int level8 = PreferenceUtil.getData(getApplicationContext()).getInt("level8_points",0);
        txt_score_level8.setText(String.valueOf(level8));
        check_lock();
        super.onRestart();
    }
}
