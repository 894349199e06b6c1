/*
 * Checks that the score board totals only levels one to four (17 + 3 = 20, level 5's 9 left out),
 * that it shows the same total as solved flags, that it keeps the first-run 3 hints, and that it
 * counts the one stored lock key as 1.
 */
package ans.youngbrainz.flagquizgame;

import static ans.youngbrainz.flagquizgame.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardTest {

    @Test
    public void scoreBoardSumsLevelsOneToFour() {
        Activity quiz = quiz(1, 0).get();
        put("level1_points", 17);
        put("level4_points", 3);
        put("level5_points", 9);
        put("level2_lock", 1);
        Activity board = tap(quiz, R.id.btn_score).get();
        assertEquals("20", text(board, R.id.txt_score));
        assertEquals("20", text(board, R.id.txt_slove_flags));
        assertEquals("3", text(board, R.id.txt_hints_available));
        assertEquals("1", text(board, R.id.txt_unlocked_levels));
    }
}
