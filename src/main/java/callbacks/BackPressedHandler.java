/*
 * Runs each screen's back action, picked by the type fixed at construction and applied to target.
 * The fragment-stack case either pops its stack or passes the press outward. The navigation case
 * drops the top entry and notifies a listener. The ad cases show the screen's interstitial if one
 * has loaded, or else leave the screen directly; either way they then attach an AdDismissCallback
 * to whatever ad the screen holds. cancellables is filled and emptied by the lifecycle
 * registrations that other classes tie to this handler.
 */
package callbacks;

import fragment.FragmentStackManager;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleEventObserver;

import backstack.BackStackManager;

import com.dratabex.englishtonepalidictionary.ui.aboutus.AboutFragment;
import com.dratabex.englishtonepalidictionary.ui.favourite.FavFragment;
import com.dratabex.englishtonepalidictionary.ui.history.HistoryFragment;
import com.dratabex.englishtonepalidictionary.ui.meaning.MeaningOfWord;
import com.dratabex.englishtonepalidictionary.ui.test.TestFragment;
import com.dratabex.englishtonepalidictionary.ui.translate.Translator;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdDismissCallback;

import navigation.BackStackEntry;
import navigation.BackStackHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import constants.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The back handler of every screen: type 1 About, 2 Favourites, 3 History, 5 Meaning, 6 Test,
 * any other Translator (0 and 4 are the FragmentManager's and the navigation back stack's).
 * The screens hand it to androidx's dispatcher; back.BackPressedDispatcher runs the same
 * handleOnBackPressed().
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final int type;
    public final Object target;
    /**
     * The registrations back.BackPressedDispatcher keeps on the handler.
     */
    public final List<LifecycleEventObserver> cancellables = new ArrayList<>();
    public Function0<Unit> enabledChangedCallback;

    /**
     * enabled is the starting state handed to OnBackPressedCallback; androidx's dispatcher skips a
     * callback while it is disabled, and AboutFragment passes false.
     */
    public BackPressedHandler(int type, Object target, boolean enabled) {
        super(enabled);
        this.type = type;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
            // type picks the cast applied to target, and the two must agree or the cast throws.
            switch (type) {
                // Pending actions run first so the enabled check and the pop see the current
                // stack. If the manager's own handler is enabled, its stack is popped at once;
                // otherwise the press goes to the outer dispatcher.
                case 0: {
                    FragmentStackManager fragmentStackManager = (FragmentStackManager) target;
                    fragmentStackManager.execPendingActions(true);
                    if (fragmentStackManager.onBackPressedHandler.isEnabled()) {
                        fragmentStackManager.popBackStackImmediate();
                        return;
                    } else {
                        fragmentStackManager.backPressedDispatcher.onBackPressed();
                        return;
                    }
                }

                // When the ad has loaded, it is shown over the activity and nothing is popped
                // here; the fragment is popped only on the no-ad path.
                case 1: {
                    Log.d("English to Nepali Dictionary", "Ad was call.");
                    AboutFragment aboutFragment = (AboutFragment) target;
                    InterstitialAd ad = aboutFragment.interstitialAd;
                    if (ad != null) {
                        ad.show(aboutFragment.requireActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        aboutFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    // The field is read again after show(), so the dismiss callback (kind 0 here)
                    // goes to whatever ad the fragment holds then; with none, nothing is attached.
                    InterstitialAd adAfterShow = aboutFragment.interstitialAd;
                    if (adAfterShow != null) {
                        adAfterShow.setFullScreenContentCallback(new AdDismissCallback(0, aboutFragment));
                    }
                    return;
                }
                // Favourites follows the About flow, with dismiss callback kind 1.
                case 2: {
                    Log.d("English to Nepali Dictionary", "Ad was call.");
                    FavFragment favFragment = (FavFragment) target;
                    InterstitialAd ad = favFragment.interstitialAd;
                    if (ad != null) {
                        ad.show(favFragment.requireActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        favFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    InterstitialAd adAfterShow = favFragment.interstitialAd;
                    if (adAfterShow != null) {
                        adAfterShow.setFullScreenContentCallback(new AdDismissCallback(1, favFragment));
                    }
                    return;
                }
                // History follows the same flow, but its dismiss callback kind is 3, not the
                // handler's type.
                case 3: {
                    Log.d("English to Nepali Dictionary", "Ad was call.");
                    HistoryFragment historyFragment = (HistoryFragment) target;
                    InterstitialAd ad = historyFragment.interstitialAd;
                    if (ad != null) {
                        ad.show(historyFragment.requireActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        historyFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    InterstitialAd adAfterShow = historyFragment.interstitialAd;
                    if (adAfterShow != null) {
                        adAfterShow.setFullScreenContentCallback(new AdDismissCallback(3, historyFragment));
                    }
                    return;
                }
                // An empty stack does nothing. Otherwise the top entry's destination id is popped
                // inclusively, so entries A, B, C become A, B, and the listener runs only when
                // something was removed.
                case 4: {
                    BackStackManager backStackManager =
                            ((BackStackHolder) target).backStackManager;
                    if (backStackManager.entries.isEmpty()) {
                        return;
                    }
                    BackStackEntry currentEntry = backStackManager.currentEntry();
                    // currentEntry is null only for an empty list, which the check above excludes.
                    Intrinsics.checkNotNull(currentEntry);
                    if (backStackManager.popBackStackInternal(currentEntry.destination.id, true, false)) {
                        backStackManager.notifyDestinationChanged();
                        return;
                    }
                    return;
                }
                // showAd is cleared before the ad is shown, so while it is set only one back press
                // tries an ad. Every later press, or any press while it is false, finishes the
                // activity; with no loaded ad, the activity finishes straight away.
                case 5: {
                    MeaningOfWord meaningOfWord = (MeaningOfWord) target;
                    if (AppConstants.showAd) {
                        AppConstants.showAd = false;
                        InterstitialAd ad = meaningOfWord.interstitialAd;
                        if (ad != null) {
                            ad.show(meaningOfWord);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            meaningOfWord.finish();
                        }
                        InterstitialAd adAfterShow = meaningOfWord.interstitialAd;
                        if (adAfterShow != null) {
                            adAfterShow.setFullScreenContentCallback(new AdDismissCallback(4, meaningOfWord));
                        }
                        return;
                    }
                    meaningOfWord.finish();
                    return;
                }
                // Test follows the About flow, with dismiss callback kind 5.
                case 6: {
                    Log.d("English to Nepali Dictionary", "Ad was call.");
                    TestFragment testFragment = (TestFragment) target;
                    InterstitialAd ad = testFragment.interstitialAd;
                    if (ad != null) {
                        ad.show(testFragment.requireActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        testFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    InterstitialAd adAfterShow = testFragment.interstitialAd;
                    if (adAfterShow != null) {
                        adAfterShow.setFullScreenContentCallback(new AdDismissCallback(5, testFragment));
                    }
                    return;
                }
                // Any other type, for example 7, is treated as Translator. As an activity, it is
                // finished rather than popped when no ad has loaded, and its dismiss callback has
                // kind 6.
                default: {
                    Translator translator = (Translator) target;
                    InterstitialAd ad = translator.interstitialAd;
                    if (ad != null) {
                        ad.show(translator);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        translator.finish();
                    }
                    InterstitialAd adAfterShow = translator.interstitialAd;
                    if (adAfterShow != null) {
                        adAfterShow.setFullScreenContentCallback(new AdDismissCallback(6, translator));
                        return;
                    }
                    return;
                }
            }
    }
}
