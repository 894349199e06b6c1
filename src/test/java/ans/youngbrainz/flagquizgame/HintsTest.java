/*
 * Covers the hints screen reached from a quiz that has none left. Rating pays 3 and the social
 * link pays 2, each paid once on the next return; every video tap pays 1 at once. The second test
 * counts back presses while online: the fourth shows the loaded interstitial, puts a new one in
 * All_Level.mInterstitialAd and resets "count" to 0.
 */
package ans.youngbrainz.flagquizgame;

import static ans.youngbrainz.flagquizgame.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ans.youngbrainz.flagquizgame.Activity.All_Level;

@RunWith(RobolectricTestRunner.class)
public class HintsTest {

    /** A quiz screen with no hints left sends the player to the hints screen. */
    private static ActivityController<Activity> hints() {
        Activity quiz = quiz(1, 0).get();
        // Put after the quiz opens, so its hint tap sees zero and starts the hints screen.
        put("video_hints", 0);
        return tap(quiz, R.id.btn_one);
    }

    @Test
    public void rateAndFacebookPayOnceOnReturnAndEachVideoPaysOne() {
        ActivityController<Activity> hints = hints();
        Activity screen = hints.get();
        // A return with no button pressed pays nothing.
        restart(hints);
        assertEquals("nothing pressed, nothing paid", 0, prefs().getInt("video_hints", 0));

        screen.findViewById(R.id.btn_rate).performClick();
        Intent store = started(screen);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ans.youngbrainz.flagquizgame", store.getDataString());
        restart(hints);
        assertEquals(3, prefs().getInt("video_hints", 0));
        screen.findViewById(R.id.btn_rate).performClick();
        // A second tap starts nothing, and started gives null.
        assertNull(started(screen));
        restart(hints);
        assertEquals("rating pays once", 3, prefs().getInt("video_hints", 0));

        screen.findViewById(R.id.btn_facebook).performClick();
        assertTrue(started(screen).getDataString().startsWith("https://www.facebook.com/"));
        restart(hints);
        assertEquals(5, prefs().getInt("video_hints", 0));
        screen.findViewById(R.id.btn_facebook).performClick();
        assertNull(started(screen));

        screen.findViewById(R.id.btn_video).performClick();
        screen.findViewById(R.id.btn_video).performClick();
        assertEquals(7, prefs().getInt("video_hints", 0));

        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fourthOnlineBackPressShowsTheInterstitial() {
        Activity first = hints().get();
        // The path to this screen taps a flag, which can add to "count", so the presses start from
        // zero here.
        put("count", 0);
        InterstitialAd ad = All_Level.mInterstitialAd;
        first.findViewById(R.id.btn_back).performClick();
        for (int i = 0; i < 2; i++) {
            open(new Intent(first, first.getClass())).get().findViewById(R.id.btn_back).performClick();
        }
        // Three presses leave the ad loaded and unshown.
        assertTrue(ad.isLoaded());
        open(new Intent(first, first.getClass())).get().findViewById(R.id.btn_back).performClick();
        assertFalse("shown", ad.isLoaded());
        assertNotSame(ad, All_Level.mInterstitialAd);
        assertEquals(0, prefs().getInt("count", 0));
    }
}
