/*
 * Plays quizzes reached from the grid as a player would, then checks the stored points, keys and
 * marks. Wrong guesses score nothing. A solved flag reopens solved and ignores hints. Each hint
 * spends one and sets its own key. With no hints left, a hint opens the hints screen instead.
 */
package ans.youngbrainz.flagquizgame;

import static ans.youngbrainz.flagquizgame.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ans.youngbrainz.flagquizgame.Activity.Hints_level1;
import ans.youngbrainz.flagquizgame.Activity.ScoreBoard;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    /**
     * Empty slots add nothing, so an empty guess reads as "".
     */
    private static String guess(Activity quiz) {
        ViewGroup slots = quiz.findViewById(R.id.grid_answer);
        StringBuilder guess = new StringBuilder();
        for (int i = 0; i < slots.getChildCount(); i++) {
            guess.append(((TextView) slots.getChildAt(i)).getText());
        }
        return guess.toString();
    }

    /** The letters left in the pool, in any order. */
    private static String pool(Activity quiz) {
        ViewGroup pool = quiz.findViewById(R.id.grid_letters);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < pool.getChildCount(); i++) {
            // Tiles that are placed (INVISIBLE) or deleted (GONE) are left out.
            if (pool.getChildAt(i).getVisibility() == View.VISIBLE) {
                letters.append(((TextView) pool.getChildAt(i)).getText());
            }
        }
        return letters.toString();
    }

    @Test
    public void solvingAFlagFromTheGridScoresAndMarksItThere() {
        ActivityController<Activity> level = level(1);
        Activity quiz = open(tapFlag(level.get(), 0)).get();
        spell(quiz, "afghanistan");
        assertEquals("Solved!", text(quiz, R.id.txt_result));
        assertEquals(1, prefs().getInt("level1_points", 0));

        // The grid redraws its points and marks only after coming back to the front.
        quiz.finish();
        restart(level);
        assertEquals("1", text(level.get(), R.id.txt_level1points));
        GridView grid = level.get().findViewById(R.id.gridView_level1);
        View flag = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, flag.findViewById(R.id.img_rightans).getVisibility());
    }

    @Test
    public void wrongGuessScoresNothingAndASolvedFlagScoresOnce() {
        Activity quiz = quiz(1, 5).get();
        // Every slot is full, so check runs and finds the wrong order; the guess stays in place
        // until clear.
        spell(quiz, "aidni");
        assertEquals("aidni", guess(quiz));
        assertEquals("Wrong, try again", text(quiz, R.id.txt_result));
        assertEquals(0, prefs().getInt("level1_points", 0));

        quiz.findViewById(R.id.btn_clear).performClick();
        assertEquals("", guess(quiz));
        spell(quiz, "india");
        assertEquals(1, prefs().getInt("level1_points", 0));
        assertEquals(1, prefs().getInt("india", 0));

        // A new screen for the same flag reads the "india" key; the hint tap is ignored, so the
        // first-run 3 hints and the one point stay.
        Activity again = quiz(1, 5).get();
        assertEquals("Solved!", text(again, R.id.txt_result));
        assertEquals("india", guess(again));
        again.findViewById(R.id.btn_one).performClick();
        assertEquals(3, prefs().getInt("video_hints", 0));
        assertEquals(1, prefs().getInt("level1_points", 0));
    }

    @Test
    public void eachHintSpendsOneAndSetsItsKey() {
        Activity quiz = quiz(1, 7).get();
        assertEquals(8, pool(quiz).length());
        // "n" is a wrong first letter, so rightLetters is 0 and the one-letter hint reveals just
        // "i", leaving 2 hints.
        spell(quiz, "n");
        quiz.findViewById(R.id.btn_one).performClick();
        assertEquals("i", guess(quiz));
        assertEquals("Hints: 2", text(quiz, R.id.txt_hints));

        // max(1, 4/2) = 2 letters, "ir".
        quiz.findViewById(R.id.btn_half).performClick();
        assertEquals("ir", guess(quiz));
        assertEquals(1, prefs().getInt("video_hints", 0));

        // Delete keeps the two right letters and drops the four extra tiles, leaving only a and n
        // in the pool.
        quiz.findViewById(R.id.btn_delete).performClick();
        assertEquals("ir", guess(quiz));
        char[] left = pool(quiz).toCharArray();
        java.util.Arrays.sort(left);
        assertEquals("an", new String(left));
        assertEquals(0, prefs().getInt("video_hints", 0));

        // The last letters solve it: one point and all three hint keys, but no plain key.
        spell(quiz, "an");
        assertEquals(1, prefs().getInt("level1_points", 0));
        assertEquals(1, prefs().getInt("iran_one", 0));
        assertEquals(1, prefs().getInt("iran_half", 0));
        assertEquals(1, prefs().getInt("iran_delete", 0));
        assertEquals(0, prefs().getInt("iran", 0));
    }

    @Test
    public void withNoHintsLeftAHintOpensTheHintsScreen() {
        Activity quiz = quiz(1, 2).get();
        // Set after the screen is open; hint reads the count on each tap, so the zero takes
        // effect.
        put("video_hints", 0);
        quiz.findViewById(R.id.btn_half).performClick();
        assertEquals(Hints_level1.class.getName(), started(quiz).getComponent().getClassName());
        assertEquals("", guess(quiz));

        quiz.findViewById(R.id.btn_score).performClick();
        assertEquals(ScoreBoard.class.getName(), started(quiz).getComponent().getClassName());
    }
}
