/*
 * Completes the back press that an interstitial ad interrupted, once the user closes the ad. The
 * value of tag decides what target is cast to, so a tag given with the wrong kind of screen throws
 * a ClassCastException here rather than when the callback is built. Fragment screens drop their
 * used ad and leave by popping the activity's fragment back stack. Activity screens simply finish.
 */
package ads;

import com.dratabex.englishtonepalidictionary.ui.aboutus.AboutFragment;
import com.dratabex.englishtonepalidictionary.ui.favourite.FavFragment;
import com.dratabex.englishtonepalidictionary.ui.history.HistoryFragment;
import com.dratabex.englishtonepalidictionary.ui.meaning.MeaningOfWord;
import com.dratabex.englishtonepalidictionary.ui.test.TestFragment;
import com.dratabex.englishtonepalidictionary.ui.translate.Translator;
import com.google.android.gms.ads.FullScreenContentCallback;

/*
 * Set on the interstitial shown by a back press. When the ad is dismissed the back press goes on:
 * tags 0 AboutFragment, 1 FavFragment, 3 HistoryFragment, 5 TestFragment clear the shown ad and pop
 * the fragment back stack; 4 MeaningOfWord and 6 (any other) Translator finish the activity.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    /**
     * Only 0, 1, 3, 4 and 5 have their own cases, so 2 or any other number falls to the default
     * branch and expects a Translator.
     */
    public final int tag;
    public final Object target;

    public AdDismissCallback(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (tag) {
            case 0: {
                AboutFragment aboutFragment = (AboutFragment) target;
                // With the field null, BackPressedHandler takes its no-ad path on a later back
                // press and pops at once instead of showing this spent ad again.
                aboutFragment.interstitialAd = null;
                aboutFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 1: {
                FavFragment favFragment = (FavFragment) target;
                favFragment.interstitialAd = null;
                favFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 3: {
                HistoryFragment historyFragment = (HistoryFragment) target;
                historyFragment.interstitialAd = null;
                historyFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 5: {
                TestFragment testFragment = (TestFragment) target;
                testFragment.interstitialAd = null;
                testFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 4: {
                ((MeaningOfWord) target).finish();
                return;
            }
            default: {
                ((Translator) target).finish();
                return;
            }
        }
    }
}
