/*
 * Process-wide static state read and written by several screens, plus a connectivity check.
 * suggestions is cleared and refilled by DictionaryDatabase.loadSuggestions.
 */
package constants;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;
import java.util.ArrayList;
import java.util.HashMap;

/** Values shared across the screens. */
public class AppConstants {
    /** Which word list is on screen: 1 favourites, 2 history. */
    public static int screenType;
    /**
     * BackPressedHandler type 5 reads and clears this flag, so a true value gives one ad on
     * leaving MeaningOfWord.
     */
    public static boolean showAd;
    public static int adTag;
    public static int state;
    public static String fontPath = "fonts/Shruti.ttf";
    public static ProgressDialog progressDialog;
    public static final ArrayList<String> suggestions = new ArrayList<>();
    public static final SparseArray<String> nepaliKeys = new SparseArray<>();
    public static final SparseArray<String> shiftKeys = new SparseArray<>();
    public static final SparseArray<String> numberKeys = new SparseArray<>();
    public static final HashMap<String, String> translationCache = new HashMap<>();

    /**
     * Only the active network is checked; with no active network the result is false.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
