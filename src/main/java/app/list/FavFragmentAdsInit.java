package app.list;

import ads.AdEventHandler;

import android.content.Context;

import com.dratabex.englishtonepalidictionary.ui.favourite.FavFragment;
import com.google.android.gms.ads.MobileAds;

import continuation.Continuation;

import coroutines.Scope;

import functions.Function2;

import lang.Unit;

import results.ResultHolder;

import suspend.SuspendBlock;

/**
 * Suspend block that initializes the Mobile Ads SDK with the fragment's context.
 */
public final class FavFragmentAdsInit extends SuspendBlock implements Function2 {

    public final FavFragment fragment;

    public FavFragmentAdsInit(FavFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new FavFragmentAdsInit(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure in the resumed result is rethrown before any work starts.
        ResultHolder.throwOnFailure($result);
        // Throws IllegalStateException if the fragment is not attached to a context.
        Context context = this.fragment.requireContext();
        AdEventHandler adEventHandler = new AdEventHandler(0);

        MobileAds.initialize(context, adEventHandler);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Scope receiver = (Scope) scope;
        Continuation completion = (Continuation) continuation;

        // A fresh instance bound to the given completion runs once, synchronously; Unit is
        // returned directly, never a suspension marker.
        FavFragmentAdsInit init = (FavFragmentAdsInit) create(completion);
        Unit that = Unit.INSTANCE;

        init.invokeSuspend(that);
        return that;
    }
}
