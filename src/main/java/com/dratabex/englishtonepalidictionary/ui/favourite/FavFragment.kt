package com.dratabex.englishtonepalidictionary.ui.favourite

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dratabex.englishtonepalidictionary.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callbacks.BackPressedHandler
import constants.AppConstants
import app.list.ItemClickListener
import ads.AdEventHandler
import ads.InterstitialAdCallback
import app.list.AppViewModel
import app.list.WordListAdapter
import app.work.scheduling.DictionaryDatabase
import appdata.AppContextHolder

/**
 * Lists the saved favourite words. clearAllView lives in the companion, so one view reference is
 * shared by every FavFragment and dropped when its view is destroyed.
 */
class FavFragment : Fragment() {

    lateinit var cursor: Cursor
    private val TAG: String? = "FavFragment"
    var adapter: WordListAdapter? = null
    lateinit var listView: ListView
    lateinit var rootView: View
    @JvmField var interstitialAd: InterstitialAd? = null

    fun loadFavorites() {
        // The database helper is created on first use and then reused by every caller of
        // AppContextHolder.database.
        if (AppContextHolder.database == null) {
            AppContextHolder.database = DictionaryDatabase(AppContextHolder.myContext)
        }
        cursor = DictionaryDatabase.getFavorites()
        // The view is only shown when there is more than one entry
        if (cursor.getCount() > 1) {
            // listView and clearAllView must already be assigned, or the !! throws; onCreateView
            // assigns both before calling this.
            clearAllView!!.setVisibility(View.VISIBLE)
        } else {
            clearAllView!!.setVisibility(View.GONE)
        }
        // On an empty cursor this returns false and the adapter is given zero rows.
        cursor.moveToFirst()
        Log.e(TAG, "" + cursor.getCount())
        // Screen type 1 marks favourites in the shared AppConstants; it is set here too, so a
        // later reload keeps it.
        AppConstants.screenType = 1
        adapter = WordListAdapter(requireActivity(), cursor)
        listView!!.setAdapter(adapter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(AppViewModel::class.java)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = layoutInflater.inflate(R.layout.fragment_fav, viewGroup, false)
        // This scope is not tied to the fragment's lifecycle, so the launch is not cancelled when
        // the fragment goes away.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(requireActivity()) {}
        }
        val adView = rootView.findViewById(R.id.adView) as AdView
        val builder =
            AdRequest.Builder()
        adView.loadAd(builder.build())
        listView = rootView.findViewById(R.id.listView) as ListView
        clearAllView = rootView.findViewById(R.id.emptyView) as TextView
        AppConstants.screenType = 1

        // Must come after the findViewById calls above, because loadFavorites dereferences
        // listView and clearAllView.
        loadFavorites()
        clearAllView!!.setOnClickListener(ItemClickListener(4, this))
        MobileAds.initialize(requireActivity(), AdEventHandler(1))
        val builder2 =
            AdRequest.Builder()
        InterstitialAd.load(
            requireActivity(),
            requireActivity().getString(R.string.full_ad_id),
            builder2.build(),

            InterstitialAdCallback(1, this)
        )
        // The view's lifecycle owner is the owner, so this callback stays registered until the
        // fragment's view, not the activity, is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(
            viewLifecycleOwner,
            BackPressedHandler(2, this, false)
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (clearAllView === rootView.findViewById<TextView>(R.id.emptyView)) clearAllView = null
    }

    companion object {
        var clearAllView: TextView? = null
    }
}
