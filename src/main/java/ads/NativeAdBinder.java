/*
 * Binds a freshly loaded native ad into the about screen while its activity is still alive, and
 * destroys the ad otherwise. The fragment's nativeAd field holds the ad being shown, and each
 * accepted load destroys any previous ad before replacing it. The ad layout is inflated with the
 * fragment's cached inflater. Each asset view is looked up in a fixed order, then filled from the
 * ad or hidden when that asset is absent, and the finished view replaces whatever the fragment's
 * adContainer held. A view missing from the layout ends the call with an exception naming that
 * view's resource.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dratabex.englishtonepalidictionary.ui.aboutus.AboutFragment;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.MediaContent;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.VideoController;

import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;

/*
 * Called when a native ad has been loaded; binds it into the about screen's ad frame.
 */
public final class NativeAdBinder implements OnNativeAdLoadedListener {
    /**
     * The screen whose nativeAd, layoutInflater and adContainer fields this binder reads and
     * writes on every load.
     */
    public final AboutFragment fragment;

    public NativeAdBinder(AboutFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignored when the host activity is destroyed, finishing or changing configuration. In that
     * case the new ad goes to destroy() at the end and is never stored.
     */
    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {
        // Drop the ad if the host activity is going away
        if ((fragment.isAdded() ? !fragment.requireActivity().isDestroyed() : false)
                && !fragment.requireActivity().isFinishing()
                && !fragment.requireActivity().isChangingConfigurations()) {

            // Dispose of any previous ad before swapping in a new one
            NativeAd previousAd = fragment.nativeAd;
            // Destroying the old ad before the field is overwritten releases it, since nothing
            // here can reach it once the field changes.
            if (previousAd != null) previousAd.destroy();
            // The ad is stored before the layout is built, so the field already holds it even if a
            // missing view later ends the call with an exception.
            fragment.nativeAd = nativeAd;

            // The inflater is fetched once and cached on the fragment, and later loads reuse it.
            if (fragment.layoutInflater == null) {
                fragment.layoutInflater = fragment.getLayoutInflater(null);
            }

            // Inflate the custom native-ad layout (R.layout.ad_unified)
            int ad_unified = 2131492895;
            // Inflated with no parent and without attaching, so the view joins the container only
            // after every asset is bound.
            View inflatedView = fragment.layoutInflater.inflate(ad_unified, null, false);
            // missingId starts at the first ID looked up, so a missing advertiser view is reported
            // by its own name.
            int ad_advertiser = 2131296334;
            // ID of the view looked up last, reported if it is missing
            int missingId = ad_advertiser;

            // Bind every asset view by matching its ID
            TextView advertiserTextView = ViewBindings.findChildViewById(inflatedView, ad_advertiser);
            // Each lookup runs only if the one before it found its view, and missingId moves to
            // the next ID just before each lookup. For example, if the body view is absent, the
            // chain stops with missingId equal to ad_body and the error names that resource.
            if (advertiserTextView != null) {
                int ad_app_icon = 2131296335;
                missingId = ad_app_icon;
                ImageView appIcon = ViewBindings.findChildViewById(inflatedView, ad_app_icon);
                if (appIcon != null) {
                    int ad_body = 2131296336;
                    missingId = ad_body;
                    TextView bodyTextView = ViewBindings.findChildViewById(inflatedView, ad_body);
                    if (bodyTextView != null) {
                        int ad_call_to_action = 2131296337;
                        missingId = ad_call_to_action;
                        Button callToActionButton = ViewBindings.findChildViewById(inflatedView, ad_call_to_action);
                        if (callToActionButton != null) {
                            int ad_headline = 2131296339;
                            missingId = ad_headline;
                            TextView headlineTextView = ViewBindings.findChildViewById(inflatedView, ad_headline);
                            if (headlineTextView != null) {
                                int ad_media = 2131296340;
                                missingId = ad_media;
                                MediaView adMedia = ViewBindings.findChildViewById(inflatedView, ad_media);
                                if (adMedia != null) {
                                    int ad_price = 2131296341;
                                    missingId = ad_price;
                                    TextView priceTextView = ViewBindings.findChildViewById(inflatedView, ad_price);
                                    if (priceTextView != null) {
                                        int ad_stars = 2131296342;
                                        missingId = ad_stars;
                                        RatingBar adRating = ViewBindings.findChildViewById(inflatedView, ad_stars);
                                        if (adRating != null) {
                                            int ad_store = 2131296343;
                                            missingId = ad_store;
                                            TextView storeTextView = ViewBindings.findChildViewById(inflatedView, ad_store);
                                            if (storeTextView != null) {

                                                // All IDs matched; proceed with binding
                                                NativeAdView adView = (NativeAdView) inflatedView;
                                                // The cast above throws ClassCastException unless
                                                // the layout's root is a NativeAdView.
                                                Intrinsics.checkNotNullExpressionValue(adView, "getRoot(...)");
                                                // Registering each asset view tells the ad view
                                                // which child shows which asset; these calls only
                                                // name the views and put no content in them.
                                                adView.setMediaView(adMedia);
                                                adView.setHeadlineView(headlineTextView);
                                                adView.setBodyView(bodyTextView);
                                                adView.setCallToActionView(callToActionButton);
                                                adView.setIconView(appIcon);
                                                adView.setPriceView(priceTextView);
                                                adView.setStarRatingView(adRating);
                                                adView.setStoreView(storeTextView);
                                                adView.setAdvertiserView(advertiserTextView);
                                                // The headline is set with no null check, unlike the
                                                // other text assets below.
                                                headlineTextView.setText(nativeAd.getHeadline());

                                                // Media content may be null — only call setMediaContent when present
                                                MediaContent mediaContent = nativeAd.getMediaContent();
                                                if (mediaContent != null) {
                                                    adMedia.setMediaContent(mediaContent);
                                                }

                                                // Hide asset views that have no content
                                                if (nativeAd.getBody() == null) {
                                                    // INVISIBLE hides the view but keeps its space in
                                                    // the layout, so the other asset views do not shift.
                                                    bodyTextView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    bodyTextView.setVisibility(View.VISIBLE);
                                                    bodyTextView.setText(nativeAd.getBody());
                                                }

                                                if (nativeAd.getCallToAction() == null) {
                                                    callToActionButton.setVisibility(View.INVISIBLE);
                                                } else {
                                                    callToActionButton.setVisibility(View.VISIBLE);
                                                    callToActionButton.setText(nativeAd.getCallToAction());
                                                }

                                                if (nativeAd.getIcon() == null) {
                                                    // GONE, unlike the INVISIBLE used for the other
                                                    // assets, removes the icon from the layout so its
                                                    // space collapses.
                                                    appIcon.setVisibility(View.GONE);
                                                } else {
                                                    appIcon.setImageDrawable(nativeAd.getIcon() != null ? nativeAd.getIcon().getDrawable() : null);
                                                    appIcon.setVisibility(View.VISIBLE);
                                                }

                                                if (nativeAd.getPrice() == null) {
                                                    priceTextView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    priceTextView.setVisibility(View.VISIBLE);
                                                    priceTextView.setText(nativeAd.getPrice());
                                                }

                                                if (nativeAd.getStore() == null) {
                                                    storeTextView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    storeTextView.setVisibility(View.VISIBLE);
                                                    storeTextView.setText(nativeAd.getStore());
                                                }

                                                if (nativeAd.getStarRating() == null) {
                                                    adRating.setVisibility(View.INVISIBLE);
                                                } else {
                                                    Double rating = nativeAd.getStarRating();
                                                    // getStarRating() is called a second time and is expected to
                                                    // return what the null check just saw. The Double is
                                                    // narrowed to float for the RatingBar.
                                                    Intrinsics.checkNotNull(rating);
                                                    // For example, a rating of 4.5 becomes 4.5f for the
                                                    // bar.
                                                    adRating.setRating((float) rating.doubleValue());
                                                    adRating.setVisibility(View.VISIBLE);
                                                }

                                                if (nativeAd.getAdvertiser() == null) {
                                                    advertiserTextView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    advertiserTextView.setText(nativeAd.getAdvertiser());
                                                    advertiserTextView.setVisibility(View.VISIBLE);
                                                }

                                                // Bind the ad to its view
                                                adView.setNativeAd(nativeAd);

                                                // Attach video lifecycle callbacks when the media has video content
                                                MediaContent mediaContentForCallback = nativeAd.getMediaContent();
                                                // The media content is read again here, and video
                                                // callbacks are attached only when it exists and
                                                // reports video.
                                                if (mediaContentForCallback != null && mediaContentForCallback.hasVideoContent()) {
                                                    VideoController videoController = mediaContentForCallback.getVideoController();
                                                    Intrinsics.checkNotNullExpressionValue(videoController, "getVideoController(...)");
                                                    // AdClosedCallback handles no events, so nothing in
                                                    // the app reacts to the video's lifecycle.
                                                    videoController.setVideoLifecycleCallbacks(new AdClosedCallback());
                                                }

                                                // Clear any stale content from the container and insert the freshly bound view
                                                ViewGroup frameLayoutContainer = fragment.adContainer;
                                                // An unset container raises
                                                // UninitializedPropertyAccessException naming
                                                // adFrame. That intrinsic always throws, so the
                                                // throw after it is never reached.
                                                if (frameLayoutContainer == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adFrame");
                                                    throw null;
                                                }
                                                // Clearing first keeps exactly one ad view in the
                                                // container, so a repeated load replaces the ad
                                                // instead of stacking views.
                                                frameLayoutContainer.removeAllViews();
                                                // The container is read from the field a second time
                                                // and checked the same way before the new view is
                                                // added.
                                                ViewGroup container = fragment.adContainer;
                                                if (container == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adFrame");
                                                    throw null;
                                                }
                                                container.addView(adView);
                                                // Returning here skips both the missing-view error
                                                // and the destroy at the end, which only the other
                                                // paths reach.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when some lookup returned null. getResourceName turns missingId into a
            // full resource name for the message.
            String missingName = inflatedView.getResources().getResourceName(missingId);
            // Thrown after the new ad was stored on the fragment, so the field still holds that ad
            // while this exception propagates.
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        // Reached only when the host check fails, because the binding path returns and every
        // missing-view path throws; the fragment's stored ad is left untouched.
        nativeAd.destroy();
    }
}
