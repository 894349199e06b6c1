/*
 * All helpers share the app's default preferences through PreferenceUtil, so tests write state the
 * screens then read. open builds whichever activity an intent names and runs setup; tap, level,
 * tapFlag and quiz chain these intents from the launcher down to one flag's quiz. network is
 * static, so online(true) can bring back the network that online(false) cleared, across calls in
 * one test.
 */
package ans.youngbrainz.flagquizgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ans.youngbrainz.flagquizgame.Activity.PreferenceUtil;

/** Walks the app's screens the way a player does: each screen is built from the intent that the one before started. */
final class Screens {
    private static NetworkInfo network;

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceUtil.getData(app());
    }

    static void put(String key, int value) {
        // commit writes at once, so the next screen or assertion reads the value.
        prefs().edit().putInt(key, value).commit();
    }

    /** Starts the manifest's launcher activity. */
    static ActivityController<Activity> launch() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            // The class comes from the intent's component name, so any screen can be built from
            // the intent that started it.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Intent started(Activity from) {
        // Robolectric removes the intent it returns, so a second call gives the next one or null;
        // tests rely on that null when nothing was started.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen that the tapped view started. */
    static <T extends Activity> ActivityController<T> tap(Activity from, int id) {
        from.findViewById(id).performClick();
        return open(started(from));
    }

    /** Start screen, Play, then level n's row: the level's grid. */
    static ActivityController<Activity> level(int n) {
        Activity levels = tap(launch().get(), R.id.btn_play).get();
        // The row id is found by name, e.g. ll_level3 for n = 3.
        int row = levels.getResources().getIdentifier("ll_level" + n, "id", levels.getPackageName());
        return tap(levels, row);
    }

    static Intent tapFlag(Activity level, int position) {
        GridView grid = level.findViewById(R.id.gridView_level1);
        // Passes position as the item id and no item view.
        grid.performItemClick(null, position, position);
        return started(level);
    }

    /** The quiz screen for a flag of level n's grid. */
    static ActivityController<Activity> quiz(int n, int position) {
        return open(tapFlag(level(n).get(), position));
    }

    /** Taps the pool tiles that spell the word. */
    static void spell(Activity quiz, String word) {
        ViewGroup pool = quiz.findViewById(R.id.grid_letters);
        for (char c : word.toCharArray()) {
            // Taps the first visible tile with each letter; a letter with no such tile is skipped
            // without error.
            for (int i = 0; i < pool.getChildCount(); i++) {
                TextView tile = (TextView) pool.getChildAt(i);
                if (tile.getVisibility() == View.VISIBLE && tile.getText().charAt(0) == c) {
                    tile.performClick();
                    break;
                }
            }
        }
    }

    static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Taken only once, before any call clears it.
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    static <T extends Activity> void restart(ActivityController<T> screen) {
        // The same order of steps as coming back from another screen, so onRestart and onResume
        // both run.
        screen.pause().stop().restart().start().resume();
    }
}
