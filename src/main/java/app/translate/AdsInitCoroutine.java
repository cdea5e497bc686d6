package app.translate;

import F2.i_2;

import Q2.p_2;

import ads.AdEventHandler;

import com.dratabex.englishtonepalidictionary.ui.translate.Translator;
import com.google.android.gms.ads.MobileAds;

public final class AdsInitCoroutine extends K2.f_2 implements p_2 {
    public final Translator translator;

    public AdsInitCoroutine(Translator translator, I2.d_2 continuation) {
        super(continuation);
        this.translator = translator;
    }

    @Override
    public final I2.d_2 c(I2.d_2 completion) {
        return new AdsInitCoroutine(this.translator, completion);
    }

    @Override
    public final Object f(Object result) {
        S1.g_2.P(result);
        MobileAds.a(this.translator, new AdEventHandler(0));
        return i_2.c;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        Z2.p_2 scope = (Z2.p_2) p1;
        return ((AdsInitCoroutine) c((I2.d_2) p2)).f(i_2.c);
    }
}
