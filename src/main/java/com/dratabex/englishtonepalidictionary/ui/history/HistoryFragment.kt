/*
 * Shows the search history as a list backed by a database cursor, along with a banner ad, an
 * interstitial ad load and a back-press callback. onCreateView inflates the layout, binds listView
 * and the shared clearAllView, sets AppConstants.screenType to 2 and then calls loadHistory.
 * loadHistory makes sure AppContextHolder.database exists, queries DictionaryDatabase.getHistory,
 * shows or hides clearAllView and hands the cursor to a new WordListAdapter.
 */
package com.dratabex.englishtonepalidictionary.ui.history

import android.database.Cursor
import android.os.Bundle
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
import ads.InterstitialAdCallback
import app.list.WordListAdapter
import app.work.scheduling.DictionaryDatabase
import appdata.AppContextHolder
import app.list.AppViewModel

class HistoryFragment : Fragment() {

    lateinit var cursor: Cursor
    var adapter: WordListAdapter? = null

    lateinit var listView: ListView
    lateinit var rootView: View
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Each call replaces both cursor and adapter, so running it again re-queries the history and
     * rebinds the list.
     */
    fun loadHistory() {
        if (AppContextHolder.database == null) {
            AppContextHolder.database = DictionaryDatabase(AppContextHolder.myContext)
        }
        cursor = DictionaryDatabase.getHistory()

        // The view is only shown when there is more than one entry
        if (cursor!!.count > 1) {
            // For example, a count of 2 shows the view, while a count of 1 or 0 hides it.
            clearAllView!!.visibility = View.VISIBLE
        } else {
            clearAllView!!.visibility = View.GONE
        }
        // On an empty cursor moveToFirst returns false, and the adapter is still built over the
        // empty cursor.
        cursor.moveToFirst()
        adapter = WordListAdapter(requireActivity(), cursor)
        listView!!.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this)[AppViewModel::class.java]
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = layoutInflater.inflate(R.layout.fragment_history, viewGroup, false)
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(requireActivity()) {}
        }
        val adView = rootView.findViewById(R.id.adView) as AdView
        val builder =
            AdRequest.Builder()
        adView.loadAd(builder.build())
        listView = rootView.findViewById(R.id.historyListView) as ListView
        clearAllView = rootView.findViewById(R.id.historyEmptyView) as TextView
        // Marks the shared screen type as history; FavFragment writes 1 into the same field.
        AppConstants.screenType = 2
        // listView and clearAllView must be assigned first, or the !! inside loadHistory throws.
        loadHistory()
        clearAllView!!.setOnClickListener(ItemClickListener(6, this))
        val builder2 =
            AdRequest.Builder()
        InterstitialAd.load(
            requireActivity(),
            requireActivity().getString(R.string.full_ad_id),
            builder2.build(),

            InterstitialAdCallback(2, this)
        )
        // Registered with the view's lifecycle owner, so the callback goes with this fragment's view.
        requireActivity().getOnBackPressedDispatcher().addCallback(
            viewLifecycleOwner,
            BackPressedHandler(3, this, false)
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearAllView lives in the companion and is shared by every instance. It is cleared only
        // if it still points at this view's own text view, so a newer fragment's assignment is
        // kept.
        if (clearAllView === rootView.findViewById<TextView>(R.id.historyEmptyView)) clearAllView = null
    }

    companion object {
        var clearAllView: TextView? = null
    }
}
