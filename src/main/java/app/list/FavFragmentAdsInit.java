/*
 * Coroutine body that initializes the Mobile Ads SDK with the fragment's context, passing an
 * AdEventHandler as the completion listener. create builds a fresh copy bound to a new
 * continuation, and invoke runs that copy's body at once with Unit instead of going through the
 * coroutine machinery.
 */
package app.list;

import ads.AdEventHandler;

import android.content.Context;

import com.dratabex.englishtonepalidictionary.ui.favourite.FavFragment;
import com.google.android.gms.ads.MobileAds;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FavFragmentAdsInit extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FavFragment fragment;

    public FavFragmentAdsInit(FavFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FavFragmentAdsInit(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // body runs.
        Context context = this.fragment.requireContext();
        AdEventHandler adEventHandler = new AdEventHandler(0);

        MobileAds.initialize(context, adEventHandler);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;

        FavFragmentAdsInit init = (FavFragmentAdsInit) create(scope, completion);
        Unit unit = Unit.INSTANCE;

        // The body never suspends, so calling invokeSuspend directly finishes the work and Unit is
        // returned as the result.
        init.invokeSuspend(unit);
        return unit;
    }
}
