/*
 * Kotlin suspend lambda that, when run, initializes the MobileAds SDK with the translator as its
 * Context and an AdEventHandler(0) as the completion listener, then returns Unit. invoke builds a
 * fresh instance bound to the given completion through create and runs invokeSuspend on it once;
 * with no suspension points, the body finishes in that single call.
 */
package app.translate;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ads.AdEventHandler;

import com.dratabex.englishtonepalidictionary.ui.translate.Translator;
import com.google.android.gms.ads.MobileAds;

public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Translator translator;

    public AdsInitCoroutine(Translator translator, Continuation continuation) {
        super(2, continuation);
        this.translator = translator;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdsInitCoroutine(this.translator, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before initialization starts.
        kotlin.ResultKt.throwOnFailure(result);
        MobileAds.initialize(this.translator, new AdEventHandler(0));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdsInitCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
