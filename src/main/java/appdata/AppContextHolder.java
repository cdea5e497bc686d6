package appdata;

import android.content.Context;
import app.work.scheduling.DictionaryDatabase;

/** State shared by the screens: the application context (set by MainActivity) and the dictionary helper. */
public class AppContextHolder {
    public static Context myContext;
    public static DictionaryDatabase database;
}
