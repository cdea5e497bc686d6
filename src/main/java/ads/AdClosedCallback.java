package ads;

import adsdk.VideoLifecycleCallbacks;

/*
 * Video lifecycle callbacks for native ad media; no event is handled.
 */
public final class AdClosedCallback extends VideoLifecycleCallbacks {
}
