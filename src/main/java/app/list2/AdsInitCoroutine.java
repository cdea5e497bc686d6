/*
 * Two-argument suspend lambda that initializes the Google Mobile Ads SDK with the captured home
 * fragment's context and a new AdEventHandler as the completion listener. create makes a copy
 * bound to a given continuation, and invoke builds that copy and runs its body at once.
 */
package app.list2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ads.AdEventHandler;

import com.dratabex.englishtonepalidictionary.ui.home.HomeFragment;
import com.google.android.gms.ads.MobileAds;

public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public AdsInitCoroutine(HomeFragment homeFragment, Continuation completion) {
        super(2, completion);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each continuation gets a fresh instance holding the same fragment; the value argument is
        // ignored.
        return new AdsInitCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AdsInitCoroutine adsInitCoroutine = (AdsInitCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and invoke always reports Unit.
        adsInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so initialization never runs after
        // one.
        ResultKt.throwOnFailure(result);
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // run while it is attached.
        MobileAds.initialize(fragment.requireContext(), new AdEventHandler(0));
        return Unit.INSTANCE;
    }
}
