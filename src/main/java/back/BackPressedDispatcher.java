package back;

import fragment.BackPressedHandler;
import fragment.FragmentStackManager;

import android.os.Build;
import android.util.Log;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import backstack.BackStackManager;

import com.dratabex.englishtonepalidictionary.ui.aboutus.AboutFragment;
import com.dratabex.englishtonepalidictionary.ui.favourite.FavFragment;
import com.dratabex.englishtonepalidictionary.ui.history.HistoryFragment;
import com.dratabex.englishtonepalidictionary.ui.meaning.MeaningOfWord;
import com.dratabex.englishtonepalidictionary.ui.test.TestFragment;
import com.dratabex.englishtonepalidictionary.ui.translate.Translator;

import ads.AdDismissCallback;

import navigation.BackStackEntry;
import navigation.BackStackHolder;

import collections.CallbackStack;

import kotlin.jvm.internal.Intrinsics;

import constants.AppConstants;

import interstitial.DialogHelper;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Dispatcher that can be used to register {@link BackPressedHandler} for handling system
 * back button events.
 * <p>
 * To register for events call {@link #addCallback(LifecycleOwner, BackPressedHandler)}.
 */
public final class BackPressedDispatcher {
    /**
     * Run by onBackPressed only when the handler stack holds no enabled handler.
     */
    public final Runnable fallbackOnBackPressed;
    public final CallbackStack onBackPressedCallbacks;
    /**
     * Cleared at the start of every onBackPressed dispatch.
     */
    public BackPressedHandler currentCallback;
    public OnBackInvokedDispatcher onBackInvokedDispatcher;
    public OnBackInvokedCallback onBackInvokedCallback;
    /**
     * Tracks the system registration, so the same callback is never registered twice or
     * unregistered when absent.
     */
    public boolean isRegistered;
    /**
     * Cached result of the last scan, so system registration only changes when this value flips.
     */
    public boolean hasEnabledCallbacks;

    /**
     * Creates a new dispatcher with the given <code>fallbackOnBackPressed</code> {@link Runnable}
     * that will be triggered if {@link #onBackPressed()} is called while no
     * {@link BackPressedHandler} are enabled.
     *
     * @param fallbackOnBackPressed The callback to be triggered if
     *                              {@link #onBackPressed()} is called with no enabled
     *                              {@link BackPressedHandler}.
     */
    public BackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
        onBackPressedCallbacks = new CallbackStack();
        // The system back callback exists only on API 33 and above. On 34 and above it is the
        // animation-capable variant, with four handlers. Below 33 it stays null,
        // updateRegistration returns early, and back reaches handlers only through onBackPressed.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedCallback = Build.VERSION.SDK_INT >= 34
                    ? BackInvokedApi34.INSTANCE.createOnBackAnimationCallback(new WorkManagerImpl(this, 0), new WorkManagerImpl(this, 1),
                    new OnBackCallbacks(this, 0), new OnBackCallbacks(this, 1))
                    : BackInvokedApi33.INSTANCE.createOnBackInvokedCallback(new OnBackCallbacks(this, 2));
        }
    }

    /**
     * Add a new {@link BackPressedHandler} that can be triggered during
     * {@link #onBackPressed()}, tied to the given <code>lifecycleOwner</code>.
     * Nothing is added if the <code>lifecycleOwner</code> is already destroyed.
     *
     * @param lifecycleOwner        The LifecycleOwner which controls when the given
     *                              <code>onBackPressedCallback</code> should receive back button
     *                              events.
     * @param onBackPressedCallback The callback to trigger when the event occurs.
     */
    public final void addCallback(LifecycleOwner lifecycleOwner,
                                  BackPressedHandler onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // A handler offered with a destroyed owner is dropped. It gets no registration and no
        // enabledChangedCallback.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleCallbackRegistration lifecycleCallbackRegistration =
                new LifecycleCallbackRegistration(this, lifecycle, onBackPressedCallback);
        // The registration is kept on the handler itself, in its cancellables list.
        onBackPressedCallback.cancellables.add(lifecycleCallbackRegistration);
        // Recomputed straight after the addition, so hasEnabledCallbacks and, on API 33+, the
        // system registration match the stack.
        updateEnabledState();
        onBackPressedCallback.enabledChangedCallback = new CallbackRef(0, this);
    }

    /**
     * Runs the most recently added {@link BackPressedHandler} that is enabled.
     * <p>
     * If no callbacks are enabled, then the <code>fallbackOnBackPressed</code> Runnable
     * passed into the constructor is called.
     */
    public final void onBackPressed() {
        BackPressedHandler backPressedHandler;
        CallbackStack callbackStack = onBackPressedCallbacks;
        callbackStack.getClass();
        // Walks from the end, so the most recently added enabled handler wins and disabled ones
        // are skipped. An empty or all-disabled stack leaves null, which leads to the fallback.
        ListIterator listIterator = callbackStack.listIterator(callbackStack.size);
        while (true) {
            if (!listIterator.hasPrevious()) {
                backPressedHandler = null;
                break;
            }
            Object previous = listIterator.previous();
            if (((BackPressedHandler) previous).isEnabled) {
                backPressedHandler = (BackPressedHandler) previous;
                break;
            }
        }
        BackPressedHandler backPressedHandler2 = backPressedHandler;
        this.currentCallback = null;
        if (backPressedHandler2 != null) {
            // type picks the cast applied to target, and the two must agree or the cast throws.
            // Once any enabled handler is found, the fallback never runs, even when its branch
            // does nothing.
            int type = backPressedHandler2.type;
            Object target = backPressedHandler2.target;
            switch (type) {
                case 0: {
                    FragmentStackManager fragmentStackManager = (FragmentStackManager) target;
                    // Pending actions run first so the isEnabled check below sees the stack after
                    // them.
                    fragmentStackManager.execPendingActions(true);
                    if (fragmentStackManager.onBackPressedHandler.isEnabled) {
                        fragmentStackManager.popBackStackImmediate();
                        return;
                    } else {
                        fragmentStackManager.backPressedDispatcher.onBackPressed();
                        return;
                    }
                }

                case 1: {
                    int adTag = AppConstants.adTag;
                    Log.d("English to Nepali Dictionary", "Ad was call.");
                    AboutFragment aboutFragment = (AboutFragment) target;
                    DialogHelper dialogHelper = aboutFragment.adLoader;
                    if (dialogHelper != null) {
                        dialogHelper.show(aboutFragment.requireActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        aboutFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    // The field is read again after show. The dismiss listener is attached only
                    // when an ad exists, so the no-ad path pops immediately and registers nothing.
                    // The AdDismissCallback tags (0, 1, 3, 4, 5, 6) do not equal the type codes.
                    DialogHelper dialogHelper2 = aboutFragment.adLoader;
                    if (dialogHelper2 != null) {
                        dialogHelper2.setOnDismissListener(new AdDismissCallback(0, aboutFragment));
                    }
                    return;
                }
                case 2: {
                    int adTag = AppConstants.adTag;
                    Log.d("English to Nepali Dictionary", "Ad was call.");
                    FavFragment favFragment = (FavFragment) target;
                    DialogHelper dialogHelper3 = favFragment.viewModel;
                    if (dialogHelper3 != null) {
                        dialogHelper3.show(favFragment.requireActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        favFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    DialogHelper dialogHelper4 = favFragment.viewModel;
                    if (dialogHelper4 != null) {
                        dialogHelper4.setOnDismissListener(new AdDismissCallback(1, favFragment));
                    }
                    return;
                }
                case 3: {
                    int adTag = AppConstants.adTag;
                    Log.d("English to Nepali Dictionary", "Ad was call.");
                    HistoryFragment historyFragment = (HistoryFragment) target;
                    DialogHelper dialogHelper5 = historyFragment.viewModel;
                    if (dialogHelper5 != null) {
                        dialogHelper5.show(historyFragment.requireActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        historyFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    DialogHelper dialogHelper6 = historyFragment.viewModel;
                    if (dialogHelper6 != null) {
                        dialogHelper6.setOnDismissListener(new AdDismissCallback(3, historyFragment));
                    }
                    return;
                }
                case 4: {
                    BackStackManager backStackManager =
                            ((BackStackHolder) target).backStackManager;
                    // With no entries, back is consumed and nothing happens.
                    if (backStackManager.entries.isEmpty()) {
                        return;
                    }
                    BackStackEntry currentEntry = backStackManager.currentEntry();
                    Intrinsics.checkNotNull(currentEntry);
                    // Pops up to and including the current destination. Listeners are notified
                    // only when something was actually popped.
                    if (backStackManager.popBackStackInternal(currentEntry.destination.id, true, false)) {
                        backStackManager.notifyDestinationChanged();
                        return;
                    }
                    return;
                }
                case 5: {
                    MeaningOfWord meaningOfWord = (MeaningOfWord) target;
                    // The flag is cleared before the ad is shown, so one set of the flag yields at
                    // most one ad. When it is false the activity finishes directly.
                    if (AppConstants.showAd) {
                        AppConstants.showAd = false;
                        DialogHelper dialogHelper7 = meaningOfWord.adManager;
                        if (dialogHelper7 != null) {
                            dialogHelper7.show(meaningOfWord);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            meaningOfWord.finish();
                        }
                        DialogHelper dialogHelper8 = meaningOfWord.adManager;
                        if (dialogHelper8 != null) {
                            dialogHelper8.setOnDismissListener(new AdDismissCallback(4, meaningOfWord));
                        }
                        return;
                    }
                    meaningOfWord.finish();
                    return;
                }
                case 6: {
                    int adTag = AppConstants.adTag;
                    Log.d("English to Nepali Dictionary", "Ad was call.");
                    TestFragment testFragment = (TestFragment) target;
                    DialogHelper interstitialAd = testFragment.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(testFragment.requireActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        testFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    DialogHelper interstitialAd2 = testFragment.interstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.setOnDismissListener(new AdDismissCallback(5, testFragment));
                    }
                    return;
                }
                // Every type other than 0 to 6 lands here, and its target must be a Translator.
                default: {
                    Translator translator = (Translator) target;
                    DialogHelper consentForm = translator.consentForm;
                    if (consentForm != null) {
                        consentForm.show(translator);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        translator.finish();
                    }
                    DialogHelper consentForm2 = translator.consentForm;
                    if (consentForm2 != null) {
                        consentForm2.setOnDismissListener(new AdDismissCallback(6, translator));
                        return;
                    }
                    return;
                }
            }
        }
        this.fallbackOnBackPressed.run();
    }

    /**
     * Registers or unregisters the {@link #onBackInvokedCallback} with the
     * {@link #onBackInvokedDispatcher}, when both are set.
     *
     * @param hasEnabledCallbacks Indicates whether to register/unregister the callback.
     */
    public final void updateRegistration(boolean hasEnabledCallbacks) {
        // Returns without effect until both are set, which always holds below API 33 because the
        // callback stays null there.
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.onBackInvokedDispatcher;
        OnBackInvokedCallback onBackInvokedCallback = this.onBackInvokedCallback;
        if (onBackInvokedDispatcher == null || onBackInvokedCallback == null) {
            return;
        }
        BackInvokedApi33 backInvokedApi33 = BackInvokedApi33.INSTANCE;
        // Registers only on the transition to enabled, at priority 0.
        if (hasEnabledCallbacks && !isRegistered) {
            backInvokedApi33.registerOnBackInvokedCallback(onBackInvokedDispatcher, 0, onBackInvokedCallback);
            isRegistered = true;
        } else {
            // Unregisters only when nothing is enabled and a registration is held. Every other
            // combination is a no-op.
            if (hasEnabledCallbacks || !isRegistered) {
                return;
            }
            backInvokedApi33.unregisterOnBackInvokedCallback(onBackInvokedDispatcher, onBackInvokedCallback);
            isRegistered = false;
        }
    }

    /**
     * Recomputes whether any handler is enabled and, on API 33 and above, updates the
     * registration of the back-invoked callback when that changes.
     */
    public final void updateEnabledState() {
        // The previous value, compared below to detect a change.
        boolean z = this.hasEnabledCallbacks;
        boolean z2 = false;
        CallbackStack handlers = onBackPressedCallbacks;
        if (handlers == null || !handlers.isEmpty()) {
            Iterator iterator = handlers.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (((BackPressedHandler) iterator.next()).isEnabled) {
                    z2 = true;
                    break;
                }
            }
        }
        // True only if at least one handler is enabled. An empty stack gives false.
        this.hasEnabledCallbacks = z2;
        // The system registration is touched only when the flag changes, and only on API 33 and
        // above.
        if (z2 != z && Build.VERSION.SDK_INT >= 33) {
            updateRegistration(z2);
        }
    }

}
