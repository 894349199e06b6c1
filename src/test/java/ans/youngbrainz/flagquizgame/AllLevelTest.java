/*
 * Drives the level list under Robolectric through its lock rule. At 16 points in level 1, row two
 * keeps its lock, shows a toast and starts nothing; at 17 it unlocks on the next return and stores
 * level2_lock. The unlocked row then opens Level1 with level 2 saved, while row three stays
 * locked.
 */
package ans.youngbrainz.flagquizgame;

import static ans.youngbrainz.flagquizgame.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ans.youngbrainz.flagquizgame.Activity.Level1;

@RunWith(RobolectricTestRunner.class)
public class AllLevelTest {

    @Test
    public void levelUnlocksAtSeventeenPointsOfTheOneBefore() {
        Activity splash = launch().get();
        // Written after the start screen has run, so its first-run seeding is already done.
        put("level1_points", 16);
        ActivityController<Activity> levels = tap(splash, R.id.btn_play);
        Activity screen = levels.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_lock2).getVisibility());
        screen.findViewById(R.id.ll_level2).performClick();
        assertEquals(screen.getString(R.string.level_2), ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));

        // One more point while the level list is stopped: on return the row unlocks.
        put("level1_points", 17);
        // The list reads the points only when it comes back to the front, so it must be restarted
        // to see 17.
        restart(levels);
        assertEquals("17", text(screen, R.id.txt_score_level1));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.img_lock2).getVisibility());
        assertEquals(1, prefs().getInt("level2_lock", 0));
        // Level three depends on level two's points, which are still 0.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_lock3).getVisibility());

        screen.findViewById(R.id.ll_level2).performClick();
        assertEquals(Level1.class.getName(), started(screen).getComponent().getClassName());
        assertEquals(2, prefs().getInt("level", 0));

        screen.findViewById(R.id.btn_back).performClick();
        // Back finishes the list rather than starting another screen.
        assertTrue(screen.isFinishing());
    }
}
