/*
 * Checks the start screen's totals on first run (0, 0/160, 3 hints, 1 of 8 levels) and after
 * stored progress (20 + 5 = 25 points, 2 of 8 with level2_lock). It shows that a second launch
 * keeps the progress. It also checks that Play opens All_Level, that each of the nine more-apps
 * rows has a marquee title and opens a Play store link, and that Exit finishes.
 */
package ans.youngbrainz.flagquizgame;

import static ans.youngbrainz.flagquizgame.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ans.youngbrainz.flagquizgame.Activity.All_Level;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void firstRunSeedsOnceAndTotalsRefreshOnReturn() {
        ActivityController<Activity> splash = launch();
        assertEquals("0", text(splash.get(), R.id.txt_score));
        assertEquals("0/160", text(splash.get(), R.id.txt_slove_flags));
        assertEquals("3", text(splash.get(), R.id.txt_hints_available));
        assertEquals("1/8", text(splash.get(), R.id.txt_unlocked_levels));

        put("level1_points", 20);
        put("level2_points", 5);
        put("level2_lock", 1);
        put("video_hints", 1);
        // The totals are re-read only when the screen comes back to the front.
        restart(splash);
        assertEquals("25", text(splash.get(), R.id.txt_score));
        assertEquals("25/160", text(splash.get(), R.id.txt_slove_flags));
        assertEquals("1", text(splash.get(), R.id.txt_hints_available));
        assertEquals("2/8", text(splash.get(), R.id.txt_unlocked_levels));

        // A second start keeps the progress: the counters are seeded only once.
        Activity again = launch().get();
        assertEquals("25", text(again, R.id.txt_score));
        assertEquals("1", text(again, R.id.txt_hints_available));
    }

    @Test
    public void buttonsOpenLevelsMoreAppsAndExit() {
        Activity splash = launch().get();
        splash.findViewById(R.id.btn_play).performClick();
        assertEquals(All_Level.class.getName(), started(splash).getComponent().getClassName());

        splash.findViewById(R.id.ll_moreapp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Each pair holds a tappable row and the id of its title text.
        int[][] rows = {{R.id.ll_gallery, R.id.tv_gallery}, {R.id.ll_kidsmaths, R.id.tv_kids},
                {R.id.ll_editing, R.id.tv_editing}, {R.id.ll_flower, R.id.tv_flower}, {R.id.ll_love, R.id.tv_love},
                {R.id.ll_fun, R.id.tv_fun}, {R.id.ll_joke, R.id.tv_joke}, {R.id.ll_tic, R.id.tv_tic},
                {R.id.ll_pixel, R.id.tv_pixel}};
        for (int[] row : rows) {
            assertEquals(TextUtils.TruncateAt.MARQUEE, ((TextView) dialog.findViewById(row[1])).getEllipsize());
            dialog.findViewById(row[0]).performClick();
            // Each tap's intent is taken off the queue here, so every row is checked on its own.
            Intent link = started(splash);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertTrue(link.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        }

        splash.findViewById(R.id.ll_exit).performClick();
        assertTrue(splash.isFinishing());
    }
}
