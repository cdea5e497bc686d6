/*
 * Coroutine body, built for one AboutFragment, that starts the Mobile Ads SDK with that fragment's
 * activity and a listener whose completion handler does nothing. create copies the fragment into a
 * fresh instance bound to the given continuation, and invoke builds that instance and runs its
 * body at once.
 */
package ads;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.dratabex.englishtonepalidictionary.ui.aboutus.AboutFragment;
import com.google.android.gms.ads.MobileAds;

import kotlin.ResultKt;

/*
 * Coroutine body that initializes the Mobile Ads SDK from the about screen.
 */
public final class MobileAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AboutFragment fragment;

    public MobileAdsInitializer(AboutFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MobileAdsInitializer(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when this body runs.
        MobileAds.initialize(fragment.requireActivity(), new AdEventHandler(0));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final MobileAdsInitializer initializer = (MobileAdsInitializer) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }
}
