/*
 * Screen offering three ways to earn hints, all added to the stored video_hints count: a one-time
 * rating in the app store worth 3, a one-time Facebook visit worth 2, and a rewarded video worth 1
 * each time one is closed. The rate and Facebook clicks only record in hints which action was
 * taken. Those hints are paid in onRestart, so the user must return to this screen from the
 * external app to collect them. Stored rate and facebook flags make each of those two offers
 * usable once. The back button counts presses and borrows All_Level's static interstitial.
 */
package ans.youngbrainz.flagquizgame.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ans.youngbrainz.flagquizgame.Common.Networkcon;
import ans.youngbrainz.flagquizgame.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Hints_level1 extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {

    private TextView btn_rate,btn_video,btn_facebook;
    /**
     * Set by the first rate click (0) and the first Facebook click (1), and cleared (-1) once
     * onRestart has paid, so a return with nothing pressed pays nothing.
     */
    int hints=-1;
    private RewardedVideoAd mAd;
    private ImageView btn_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hins_level1);

        btn_rate = findViewById(R.id.btn_rate);
        btn_video = findViewById(R.id.btn_video);
        btn_facebook = findViewById(R.id.btn_facebook);
        btn_back = findViewById(R.id.btn_back);

        mAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
        mAd.setRewardedVideoAdListener(this);
        AdMobRewardedVideoAd();
        btn_rate.setOnClickListener(this);
        btn_video.setOnClickListener(this);
        btn_facebook.setOnClickListener(this);
        btn_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v == btn_rate){

            if (PreferenceUtil.getData(getApplicationContext()).getInt("rate",0) == 0) {
                // If Facebook is also pressed before returning, the click made last decides the
                // reward, since hints holds a single value.
                hints = 0;
                try {
                    // Tries the store app's market scheme first; if no app handles it, the same
                    // page opens through the web URL in a browser.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

                }
                // Marked as used right after launching, so the 3 hints can be earned only once;
                // any later click only disables the button.
                PreferenceUtil.putData(getApplicationContext()).putInt("rate", 1).apply();
            }else {
                btn_rate.setClickable(false);
            }

        }else if (v == btn_video){
            // A press while no video is loaded only shows a message. The reload right after show
            // starts fetching the next video while this one plays.
            if (mAd.isLoaded()) {
                mAd.show();
                AdMobRewardedVideoAd();
            }
            else {
                Toast.makeText(this,"AdNotReady",Toast.LENGTH_SHORT).show();
            }

        }else if (v == btn_facebook){
            if (PreferenceUtil.getData(getApplicationContext()).getInt("facebook",0) == 0) {
                hints = 1;
                Uri uri = Uri.parse("https://www.facebook.com/search/top/?q=sample%20studio");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                // Once this flag is 1, later clicks do nothing, not even a message.
                PreferenceUtil.putData(getApplicationContext()).putInt("facebook", 1).apply();
            }
        }else if (v == btn_back){
            // Show an interstitial on every fourth back press while online.
            if (Networkcon.haveNetworkConnection(getApplicationContext())) {
                // Trace: presses with stored counts 0, 1 and 2 raise it to 1, 2 and 3; the next
                // press sees 3, tries the ad and resets to 0. Presses made while offline leave the
                // counter unchanged.
                int count = PreferenceUtil.getData(getApplicationContext()).getInt("count", 0);
                if (count == 3) {
                    // Relies on All_Level having set its static context. If the interstitial has
                    // not loaded, nothing shows, yet the counter still resets, and initAd1
                    // replaces the ad either way.
                    All_Level.showInterstial1();
                    All_Level.initAd1();
                    PreferenceUtil.putData(getApplicationContext()).putInt("count", 0).apply();
                } else
                    PreferenceUtil.putData(getApplicationContext()).putInt("count", count + 1).apply();
            }
            super.onBackPressed();
        }
    }

    // Returning to this screen grants hints once: 3 after rating, 2 after visiting Facebook.
    @Override
    protected void onRestart() {
        // Worked numbers: with 5 stored hints, returning after rating stores 8, and returning
        // after the Facebook visit stores 7.
        if (hints == 0) {
            int videohints = PreferenceUtil.getData(getApplicationContext()).getInt("video_hints", 0);
            videohints = videohints + 3;
            PreferenceUtil.putData(getApplicationContext()).putInt("video_hints", videohints).apply();
        }else if (hints == 1){
            int videohints = PreferenceUtil.getData(getApplicationContext()).getInt("video_hints", 0);
            videohints = videohints + 2;
            PreferenceUtil.putData(getApplicationContext()).putInt("video_hints", videohints).apply();
        }
        hints = -1;
        super.onRestart();
    }

    // The ad instance is application-wide, so it must not keep this finished screen as listener.
    @Override
    protected void onDestroy() {
        mAd.setRewardedVideoAdListener(null);
        super.onDestroy();
    }

    private void AdMobRewardedVideoAd() {
        // Loads into the shared instance. A load that has not finished or has failed leaves
        // isLoaded false, so the video button shows its message.
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }


    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Paid on every close of the video, since onRewarded below does nothing; for example, 4
        // stored hints become 5.
        int videohints = PreferenceUtil.getData(getApplicationContext()).getInt("video_hints", 0);
        videohints = videohints + 1;
        PreferenceUtil.putData(getApplicationContext()).putInt("video_hints", videohints).apply();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }
}
