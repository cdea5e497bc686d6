package app.list2;

import base.Unit;

import continuations.Completion;

import functions.Function2;

import results.ResultHolder;

import suspendable.SuspendBlock;

import ads.AdEventHandler;

import com.dratabex.englishtonepalidictionary.ui.home.HomeFragment;
import com.google.android.gms.ads.MobileAds;

/**
 * Coroutine body that initializes MobileAds with the fragment's context. It never suspends.
 */
public final class AdsInitCoroutine extends SuspendBlock implements Function2 {
    public final HomeFragment fragment;

    public AdsInitCoroutine(HomeFragment homeFragment, Completion completion) {
        super(completion);
        this.fragment = homeFragment;
    }

    @Override
    public final Completion create(Completion completion) {
        return new AdsInitCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance bound to the given completion, runs it at once, and returns
        // Unit.
        AdsInitCoroutine adsInitCoroutine = (AdsInitCoroutine) create((Completion) obj2);
        Unit unit = Unit.INSTANCE;
        adsInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checks the incoming result before doing any work.
        ResultHolder.checkResult(obj);
        MobileAds.a(fragment.J(), new AdEventHandler(0));
        return Unit.INSTANCE;
    }
}
