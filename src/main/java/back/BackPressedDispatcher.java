package back;

import callbacks.BackPressedHandler;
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

import kotlin.collections.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

import constants.AppConstants;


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
    public final ArrayDeque onBackPressedCallbacks;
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
        onBackPressedCallbacks = new ArrayDeque();
        // The system back callback exists only on API 33 and above. On 34 and above it is the
        // animation-capable variant, with four handlers. Below 33 it stays null,
        // updateRegistration returns early, and back reaches handlers only through onBackPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedCallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                    ? BackInvokedApi34.INSTANCE.createOnBackAnimationCallback(new BackEventCallbacks(this, 0), new BackEventCallbacks(this, 1),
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
        ArrayDeque callbackStack = onBackPressedCallbacks;
        callbackStack.getClass();
        // Walks from the end, so the most recently added enabled handler wins and disabled ones
        // are skipped. An empty or all-disabled stack leaves null, which leads to the fallback.
        ListIterator listIterator = callbackStack.listIterator(callbackStack.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                backPressedHandler = null;
                break;
            }
            Object previous = listIterator.previous();
            if (((BackPressedHandler) previous).isEnabled()) {
                backPressedHandler = (BackPressedHandler) previous;
                break;
            }
        }
        this.currentCallback = null;
        if (backPressedHandler != null) {
            // Once any enabled handler is found, the fallback never runs, even when its branch
            // does nothing.
            backPressedHandler.handleOnBackPressed();
            return;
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
        // Registers only on the transition to enabled.
        if (hasEnabledCallbacks && !isRegistered) {
            backInvokedApi33.registerOnBackInvokedCallback(onBackInvokedDispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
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
        boolean hadEnabledCallbacks = this.hasEnabledCallbacks;
        boolean anyEnabled = false;
        ArrayDeque handlers = onBackPressedCallbacks;
        if (handlers == null || !handlers.isEmpty()) {
            Iterator iterator = handlers.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (((BackPressedHandler) iterator.next()).isEnabled()) {
                    anyEnabled = true;
                    break;
                }
            }
        }
        // True only if at least one handler is enabled. An empty stack gives false.
        this.hasEnabledCallbacks = anyEnabled;
        // The system registration is touched only when the flag changes, and only on API 33 and
        // above.
        if (anyEnabled != hadEnabledCallbacks && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            updateRegistration(anyEnabled);
        }
    }

}
