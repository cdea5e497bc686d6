/*
 * Builds the About screen and starts its ads while creating the view. WebLinkClickListener kinds 0
 * and 1 serve the two page links, and Mobile Ads is initialised on Dispatchers.IO. A native ad is
 * requested with a NativeAdBinder, and an interstitial load is started with InterstitialAdCallback
 * kind 0. A type 1 BackPressedHandler then reads interstitialAd when back is pressed, so the ad is
 * shown only if the field is set by then.
 */
package com.dratabex.englishtonepalidictionary.ui.aboutus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dratabex.englishtonepalidictionary.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.InterstitialAdCallback;
import ads.MobileAdsInitializer;
import ads.NativeAdBinder;
import ads.WebLinkClickListener;

import callbacks.BackPressedHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/*
 * The About screen: links to the About and Privacy pages, and a native ad in its ad frame.
 */
public final class AboutFragment extends Fragment {
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public LayoutInflater layoutInflater;
    public ViewGroup adContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // adContainer is kept in a field so ad code given this fragment can reach the ad frame
        // after the view is returned.
        adContainer = rootView.findViewById(R.id.adFrame);
        rootView.findViewById(R.id.about).setOnClickListener(new WebLinkClickListener(this, 0));
        rootView.findViewById(R.id.privacy).setOnClickListener(new WebLinkClickListener(this, 1));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new MobileAdsInitializer(this, null));
        new AdLoader.Builder(requireActivity(), getString(R.string.native_ad_id))
                .forNativeAd(new NativeAdBinder(this)).build().loadAd(new AdRequest.Builder().build());
        InterstitialAd.load(requireActivity(), getString(R.string.full_ad_id), new AdRequest.Builder().build(),
                new InterstitialAdCallback(0, this));
        // The activity is passed as lifecycle owner, so the handler's registration follows the
        // activity's lifecycle rather than this fragment's.
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), new BackPressedHandler(1, this, false));
        return rootView;
    }

    @Override
    public void onDestroy() {
        // nativeAd is null until something assigns it, so the check avoids a null call when no
        // native ad arrived.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
