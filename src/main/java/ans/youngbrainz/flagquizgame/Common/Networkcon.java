/*
 * Asks ConnectivityManager for the active network and answers true only when one exists and
 * reports itself connected; no active network gives null and so false.
 */
package ans.youngbrainz.flagquizgame.Common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, which the ads need.
 */
public class Networkcon {

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
