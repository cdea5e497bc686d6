package com.dratabex.englishtonepalidictionary.ui.meaning

import ads.AdEventHandler
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** MeaningOfWord's Mobile Ads start-up block (launched on Dispatchers.IO); completion is not used. */
class MeaningOfWordAdsInit(val activity: MeaningOfWord, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(activity, AdEventHandler(0))
    }
}
