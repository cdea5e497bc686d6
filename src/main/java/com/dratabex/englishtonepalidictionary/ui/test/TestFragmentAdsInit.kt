package com.dratabex.englishtonepalidictionary.ui.test

import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope

/** TestFragment's Mobile Ads start-up block (launched on Dispatchers.IO); the quiz loads its words itself. */
class TestFragmentAdsInit(val fragment: TestFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(fragment.requireActivity()) {}
    }
}
