/*
 * Hands out the default SharedPreferences and a new editor on it; nothing here saves, so each
 * caller must apply or commit the editor it gets.
 */
package ans.youngbrainz.flagquizgame.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's one preference file, where every screen keeps its points, locks, hints and flags.
 */
public class PreferenceUtil {

    public static SharedPreferences getData(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences.Editor putData(Context context) {
        return getData(context).edit();
    }
}
