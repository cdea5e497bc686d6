package ads;

import android.util.Log;

import com.dratabex.englishtonepalidictionary.ui.aboutus.AboutFragment;
import com.dratabex.englishtonepalidictionary.ui.favourite.FavFragment;
import com.dratabex.englishtonepalidictionary.ui.history.HistoryFragment;
import com.dratabex.englishtonepalidictionary.ui.meaning.MeaningOfWord;
import com.dratabex.englishtonepalidictionary.ui.test.TestFragment;
import com.dratabex.englishtonepalidictionary.ui.translate.Translator;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

/*
 * Unified callback for interstitial ad loading.
 * Each instance is tied to a specific Fragment/Activity, identified by the `kind` code.
 * On success the loaded InterstitialAd is stored back into the corresponding field.
 * On failure the field is cleared.
 */
public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    /**
     * Codes: 0 AboutFragment, 1 FavFragment, 2 HistoryFragment, 3 MeaningOfWord, 4 TestFragment,
     * anything else Translator. target must be of the matching class. These codes differ from the
     * type codes used by BackPressedHandler.
     */
    public final int kind;
    public final Object target;

    public InterstitialAdCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Clearing the field sends the next back press down the no-ad path, which pops the back stack
     * or finishes the activity.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {

            case 0: {
                Log.d("English to Nepali Dictionary", error.toString());
                ((AboutFragment) target).interstitialAd = null;
                return;
            }
            case 1: {
                Log.d("English to Nepali Dictionary", error.toString());
                ((FavFragment) target).interstitialAd = null;
                return;
            }

            case 2: {
                Log.d("English to Nepali Dictionary", error.toString());
                ((HistoryFragment) target).interstitialAd = null;
                return;
            }

            case 3: {
                Log.d("English to Nepali Dictionary", error.toString());
                ((MeaningOfWord) target).interstitialAd = null;
                return;
            }

            case 4: {
                Log.d("English to Nepali Dictionary", error.toString());
                ((TestFragment) target).interstitialAd = null;
                return;
            }
            default: {
                Log.d("English to Nepali Dictionary", error.toString());
                ((Translator) target).interstitialAd = null;
                return;
            }
        }
    }

    /**
     * The stored ad is what the next back press shows. A null ad fails the parameter check
     * with an exception before anything is stored.
     */
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (kind) {

            case 0: {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Log.d("English to Nepali Dictionary", "Ad was loaded.");
                ((AboutFragment) target).interstitialAd = interstitialAd;
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Log.d("English to Nepali Dictionary", "Ad was loaded.");
                ((FavFragment) target).interstitialAd = interstitialAd;
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Log.d("English to Nepali Dictionary", "Ad was loaded.");
                ((HistoryFragment) target).interstitialAd = interstitialAd;
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Log.d("English to Nepali Dictionary", "Ad was loaded.");
                ((MeaningOfWord) target).interstitialAd = interstitialAd;
                return;
            }

            case 4: {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Log.d("English to Nepali Dictionary", "Ad was loaded.");
                ((TestFragment) target).interstitialAd = interstitialAd;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Log.d("English to Nepali Dictionary", "Ad was loaded.");
                ((Translator) target).interstitialAd = interstitialAd;
                return;
            }
        }
    }
}
