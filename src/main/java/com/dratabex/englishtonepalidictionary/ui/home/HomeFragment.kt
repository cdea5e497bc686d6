/*
 * Builds the dictionary search screen: it inflates FragmentHomeBinding, loads a banner ad, passes
 * search-box edits to SearchTextWatcher, and attaches SpeechClickListener to two image views with
 * modes 0 and 1. It opens the dictionary SQLite file into the shared DictionaryDatabase.database
 * before starting FragmentTask(0, this). It also stores a string derived from the clue view's
 * resource entry name under "KEY" in the "MyPrefs" preferences. A speech result returns through
 * onActivityResult and is written into searchBox, which fires the registered text watcher. binding
 * is held from onCreateView until onDestroyView sets it to null.
 */
package com.dratabex.englishtonepalidictionary.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dratabex.englishtonepalidictionary.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.dG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import databinding.FragmentHomeBinding
import livedata.LiveDataSource
import app.list2.FragmentTask
import app.list2.HomeViewModel
import app.list2.ItemCursorAdapter
import app.list2.ObserverWrapper
import app.list2.SearchTextWatcher
import app.list2.SpeechClickListener
import app.work.scheduling.DictionaryDatabase
import text.KeyLabelFormatter
import java.util.Objects
import java.util.StringTokenizer

class HomeFragment : Fragment() {
    var binding: FragmentHomeBinding? = null

    /**
     * onActivityResult compares its request code against this value, which is 1.
     */
    @JvmField val speechRequestCode = 1
    lateinit var dbCursor: Cursor

    lateinit var adapter: ItemCursorAdapter


    lateinit var searchBox: EditText
    lateinit var resultList: ListView
    lateinit var clearButton: ImageView
    val resultListener = dG(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful speech result that carries data is used.
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            val results =
                intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // requireNonNull throws if the results extra is missing, and an empty list throws on
            // index 0; only the first entry is used.
            searchBox.setText(Objects.requireNonNull(results)!![0])
        }
    }


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        val homeBinding =
            FragmentHomeBinding.inflate(layoutInflater, viewGroup, false)
        binding = homeBinding
        val rootView = homeBinding.root
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(requireActivity()) {}
        }
        val adView = rootView.findViewById(R.id.adView) as AdView
        val builder =
            AdRequest.Builder()
        adView.loadAd(builder.build())
            val clueTextView = rootView.findViewById(R.id.clueTextView) as TextView
            // A full resource name has the form package:type/entry, for example
            // "com.dratabex.englishtonepalidictionary:id/clueTextView".
            val resourceName =
                clueTextView.resources
                    .getResourceName(clueTextView.id)

            searchBox = rootView.findViewById(R.id.searchBox) as EditText
            resultList = rootView.findViewById(R.id.resultList) as ListView
            resultList.requestFocus()
            // The field clearButton is bound to the micButton view and later gets
            // SpeechClickListener mode 1, while searchButton gets mode 0.
            clearButton = rootView.findViewById(R.id.micButton) as ImageView
            binding!!.searchButton.setOnClickListener(SpeechClickListener(this, 0))
            // Stores the entry name of the clue view's resource name
            val clueStringTokenizer =
                StringTokenizer(resourceName, "/")
            // The first token is the package:type part and is thrown away. The second token is the
            // entry name, e.g. "clueTextView", which is passed to the formatter.
            clueStringTokenizer.nextToken()
            val clueText = KeyLabelFormatter.format(clueStringTokenizer.nextToken(), "@")
            val KEY = "KEY"

            val prefs = requireActivity().getSharedPreferences(
                "MyPrefs", Context.MODE_PRIVATE
            )
            val editor = prefs.edit()
            editor.putString(KEY, clueText)
            // apply writes the change in the background, and each onCreateView overwrites the same
            // key.
            editor.apply()
            searchBox.addTextChangedListener(SearchTextWatcher(this))

            val myDbHelper = DictionaryDatabase(requireActivity())
            Log.i("FTSDATAbase", "DB Open")
            // Closes any handle already held in the shared static before replacing it, so a
            // repeated onCreateView does not leave the earlier connection open.
            DictionaryDatabase.database?.close()
            // OPEN_READWRITE does not create the file, so openDatabase throws if the
            // file is not already at this path.
            DictionaryDatabase.database =
                SQLiteDatabase.openDatabase(
                    "/data/data/com.dratabex.englishtonepalidictionary/databases/dict_nepali.sqlite",
                    null,
                    SQLiteDatabase.OPEN_READWRITE
                )

        // Started only after DictionaryDatabase.database has been assigned above.
        FragmentTask(0, this).execute()

        clearButton.setOnClickListener(SpeechClickListener(this, 1))

            // Asks the window to keep the soft keyboard hidden when this screen first takes focus.
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

            // The observer is bound to viewLifecycleOwner, so it is removed when this view is
            // destroyed rather than when the fragment is.
            viewModel.message.observe(
                viewLifecycleOwner,
                ObserverWrapper(LiveDataSource(1), 0)
            )
       return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view tree; a later binding!! before the next
        // onCreateView would throw.
        binding = null
    }
}
