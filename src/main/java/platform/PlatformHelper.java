package platform;

import android.content.Context;
import android.os.Build;

/** Whether this app runs as an instant app (a question Android answers from API 26 on). */
public class PlatformHelper {
    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
