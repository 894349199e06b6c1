/*
 * Opens level grids through the real path and checks what they show and start. Level 3 shows its
 * name, stored points and banner, and draws 20 flags. A flag's plain-name key shows img_rightans,
 * a hint key shows img_rightans1, and an unsolved flag shows neither. A tap starts demo with the
 * position and level. The second test shows that offline taps leave "count" alone while online
 * taps raise it, and that the fourth online tap shows and replaces the interstitial.
 */
package ans.youngbrainz.flagquizgame;

import static ans.youngbrainz.flagquizgame.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ans.youngbrainz.flagquizgame.Activity.All_Level;
import ans.youngbrainz.flagquizgame.Activity.demo;

@RunWith(RobolectricTestRunner.class)
public class Level1Test {

    @Test
    public void gridShowsTheLevelsFlagsWithTheirMarksAndOpensTheQuiz() {
        launch();
        put("level3_points", 2);
        // The lock key is needed before row three opens its grid.
        put("level3_lock", 1);
        put("jamaica", 1);
        put("kenya_half", 1);
        Activity level = level(3).get();
        assertEquals("Level 3", text(level, R.id.tv_levelName));
        assertEquals("2", text(level, R.id.txt_level1points));
        assertEquals(View.VISIBLE, level.findViewById(R.id.adView).getVisibility());

        GridView grid = level.findViewById(R.id.gridView_level1);
        assertEquals(20, grid.getAdapter().getCount());
        // In level 3's lists, position 2 is jamaica, 4 is kenya and 1 is egypt.
        View jamaica = grid.getAdapter().getView(2, null, grid);
        assertEquals(View.VISIBLE, jamaica.findViewById(R.id.img_rightans).getVisibility());
        assertEquals(View.GONE, jamaica.findViewById(R.id.img_rightans1).getVisibility());
        View kenya = grid.getAdapter().getView(4, null, grid);
        assertEquals(View.GONE, kenya.findViewById(R.id.img_rightans).getVisibility());
        assertEquals(View.VISIBLE, kenya.findViewById(R.id.img_rightans1).getVisibility());
        View egypt = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.GONE, egypt.findViewById(R.id.img_rightans).getVisibility());
        assertEquals(View.GONE, egypt.findViewById(R.id.img_rightans1).getVisibility());

        Intent quiz = tapFlag(level, 4);
        assertEquals(demo.class.getName(), quiz.getComponent().getClassName());
        assertEquals(4, quiz.getIntExtra("posi", -1));
        assertEquals(3, quiz.getIntExtra("level", -1));

        level.findViewById(R.id.btn_back).performClick();
        assertTrue(level.isFinishing());
    }

    @Test
    public void everyFourthOnlineTapShowsTheInterstitialAndOfflineTapsDoNotCount() {
        // Offline before the grid is built, so the banner starts GONE.
        online(false);
        Activity level = level(1).get();
        assertEquals(View.GONE, level.findViewById(R.id.adView).getVisibility());
        // Kept to prove by identity that the fourth tap swaps in a new ad.
        InterstitialAd ad = All_Level.mInterstitialAd;
        for (int i = 0; i < 4; i++) {
            tapFlag(level, i);
        }
        assertEquals(0, prefs().getInt("count", 0));

        online(true);
        for (int i = 0; i < 3; i++) {
            tapFlag(level, i);
        }
        assertEquals(3, prefs().getInt("count", 0));
        assertTrue(ad.isLoaded());
        assertSame(ad, All_Level.mInterstitialAd);

        tapFlag(level, 3);
        assertFalse("shown", ad.isLoaded());
        assertNotSame(ad, All_Level.mInterstitialAd);
        assertEquals(0, prefs().getInt("count", 0));
    }
}
