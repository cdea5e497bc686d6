package ads;

import com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks;

/*
 * Video lifecycle callbacks for native ad media; no event is handled.
 */
public final class AdClosedCallback extends VideoLifecycleCallbacks {
}
