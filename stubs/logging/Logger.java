// Stand-in for the Google Mobile Ads SDK's internal logger (not served): hands on to android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
