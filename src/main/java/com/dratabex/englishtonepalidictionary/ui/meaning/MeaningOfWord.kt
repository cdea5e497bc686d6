/*
 * Shows one dictionary entry looked up by the id passed in the launching intent, and wires its
 * share, speak, copy, favourite and back controls. onCreate first sets nepali_history to 1 for
 * that id in dict_nepali, then reads the row through DictionaryDatabase.getWordById. It trims the
 * word and meaning, appends a saved preference string to the meaning, and shows the favourite
 * state from column 4. Two TextToSpeech engines call back into onInit, which checks whether a
 * Nepali voice exists. onDestroy releases both engines and the cursor that onCreate opened.
 */
package com.dratabex.englishtonepalidictionary.ui.meaning

import app.work.scheduling.DictionaryDatabase
import callbacks.BackPressedHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.ContentValues
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import ads.InterstitialAdCallback
import com.dratabex.englishtonepalidictionary.R
import com.google.android.gms.ads.AdView
import appdata.AppContextHolder
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import java.util.Locale
import com.google.android.gms.ads.interstitial.InterstitialAd

class MeaningOfWord : AppCompatActivity(), TextToSpeech.OnInitListener {
    var backButton: ImageView? = null
    var textToSpeech: TextToSpeech? = null
    lateinit var mCursor: Cursor
    var copyButton: ImageView? = null
    var id: String? = null
    /**
     * Copied from column 4 of the loaded row in onCreate and used to pick the heart drawable.
     */
    var isFav = false
    var favButton: ImageButton? = null
    var key: String? = ""
    var nepaliTextToSpeech: TextToSpeech? = null
    var prefs: SharedPreferences? = null
    var shareButton: ImageView? = null
    var speakButton: ImageView? = null
    var meaningView: TextView? = null
    var wordView: TextView? = null
    val TAG = "MeaningOfWord"
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Starts true and only turns false once an engine reports success and neither Nepali locale is
     * available.
     */
    var isNepaliSupported = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meaning_acitivity_layout)
        setTitle("Meaning Of Word")
        CoroutineScope(Dispatchers.IO).launch(block = MeaningOfWordAdsInit(this, null))
        val adView = findViewById<View>(R.id.adView) as AdView
        adView.loadAd(AdRequest.Builder().build())
        meaningView = findViewById<View>(R.id.meaning) as TextView
        wordView = findViewById<View>(R.id.word) as TextView
        shareButton = findViewById<View>(R.id.share) as ImageView
        speakButton = findViewById<View>(R.id.speak) as ImageView
        copyButton = findViewById<View>(R.id.copy) as ImageView
        backButton = findViewById<View>(R.id.back) as ImageView
        favButton = findViewById<View>(R.id.fav_button) as ImageButton
        // Both engines use this activity as their listener, so onInit runs once per engine and
        // repeats the Nepali check on each successful callback.
        textToSpeech = TextToSpeech(this, this)
        nepaliTextToSpeech = TextToSpeech(this, this)
        // The !! on the extras and the later id!! make a missing bundle or missing "Word" string
        // throw here instead of querying with null.
        id = getIntent().getExtras()!!.getString("Word")
        Log.d("Key : ", "Word position is : $id")
        if (AppContextHolder.database == null) {
            AppContextHolder.database = DictionaryDatabase(AppContextHolder.myContext)
        }
        val idArgs = arrayOfNulls<String>(1)
        idArgs[0] = id
        // The columns of this row are never read. The query and the update that follows only set
        // nepali_history to 1 for the matching id, and this write runs before getWordById reads
        // the row.
        val rowCursor = DictionaryDatabase.database!!.query("dict_nepali", arrayOf("id", "nepali_word",
            "nepali_meaning", "nepali_history"), "id = ?", arrayOf(id!!), null, null, null)
        rowCursor.moveToFirst()
        val contentValues = ContentValues()
        contentValues.put("nepali_history", 1)
        DictionaryDatabase.database!!.update("dict_nepali", contentValues, "id = ?", idArgs)
        rowCursor.close()
        if (AppContextHolder.database == null) {
            AppContextHolder.database = DictionaryDatabase(AppContextHolder.myContext)
        }
        // This cursor stays open for the whole activity and is closed in onDestroy. Below, index 1
        // is read as the word, 2 as the meaning and 4 as the favourite flag.
        mCursor = DictionaryDatabase.getWordById(id!!)
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        mCursor.moveToFirst()
        val assetManager: AssetManager = getAssets()
        val shrutiTypeface = Typeface.createFromAsset(assetManager, "fonts/Shruti.ttf")
        meaningView!!.setTypeface(shrutiTypeface)
        // Falls back to an empty string when "KEY" was never saved, so the meaning is then shown
        // unchanged.
        key = prefs!!.getString("KEY", "")
        // Trim leading and trailing whitespace/control characters from the word
        val word = mCursor.getString(1)
        var end = word.length - 1
        var start = 0
        var startFound = false
        while (true) {
            if (start > end) {
                break
            }
            // The start index advances until the first character above ' ' is found, then the end
            // index moves back. Example: " ab\n" gives start=1 and end=2, so the result is "ab". An
            // all-blank string ends with start past end and yields "".
            val isBlank: Boolean = word[if (!startFound) start else end] <= ' '
            if (!startFound) {
                if (!isBlank) {
                    startFound = true
                } else {
                    start++
                }
            } else if (!isBlank) {
                break
            } else {
                end--
            }
        }
        wordView!!.setText(word.subSequence(start, end + 1).toString())
        // Same trimming for the meaning
        val meaning = mCursor.getString(2)
        var meaningEnd = meaning.length - 1
        var meaningStart = 0
        var meaningStartFound = false
        while (true) {
            if (meaningStart > meaningEnd) {
                break
            }
            val meaningIsBlank: Boolean = meaning[if (!meaningStartFound) meaningStart else meaningEnd] <= ' '
            if (!meaningStartFound) {
                if (!meaningIsBlank) {
                    meaningStartFound = true
                } else {
                    meaningStart++
                }
            } else if (!meaningIsBlank) {
                break
            } else {
                meaningEnd--
            }
        }
        // The key is appended after trimming, so its own spacing is kept. For example, a meaning "
        // house\n" with key "" is shown as "house".
        val meaningWithKey = meaning.subSequence(meaningStart, meaningEnd + 1).toString() + key
        meaningView!!.setText(meaningWithKey)
        val idColumn = mCursor.getColumnName(0)
        val wordColumn = mCursor.getColumnName(1)
        val meaningColumn = mCursor.getColumnName(2)
        val historyColumn = mCursor.getColumnName(3)
        val favColumn = mCursor.getColumnName(4)
        Log.e(TAG, "$idColumn$wordColumn$meaningColumn$historyColumn$favColumn")
        // Column 4 is compared as a string, so any value other than "0", including null, counts as
        // a favourite. For example, "1" shows love_r and "0" shows love.
        isFav = mCursor.getString(4) != "0"
        Log.e(TAG, " fav is : $isFav")
        if (isFav) {
            favButton!!.setBackgroundResource(R.drawable.love_r)
        } else {
            favButton!!.setBackgroundResource(R.drawable.love)
        }
        // Each control gets its own MeaningClickListener bound to this activity, with a distinct
        // integer from 0 to 5 as its second argument.
        favButton!!.setOnClickListener(MeaningClickListener(this, 0))
        shareButton!!.setOnClickListener(MeaningClickListener(this, 1))
        speakButton!!.setOnClickListener(MeaningClickListener(this, 2))
        backButton!!.setOnClickListener(MeaningClickListener(this, 3))
        if(supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        findViewById<View>(R.id.clickView).setOnClickListener(MeaningClickListener(this, 4))
        copyButton!!.setOnClickListener(MeaningClickListener(this, 5))
        val adRequestBuilder = AdRequest.Builder()
        val adRequest = adRequestBuilder.build()
        InterstitialAd.load(this, getApplicationContext().getString(R.string.admob_full_screen), adRequest,
            InterstitialAdCallback(3, this))
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(5, this, false))
    }

    override
        fun onDestroy() {
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null
        // inside the if.
        val textToSpeech = this.textToSpeech
        if (textToSpeech != null) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
        val nepaliTextToSpeech = this.nepaliTextToSpeech
        if (nepaliTextToSpeech != null) {
            nepaliTextToSpeech.stop()
            nepaliTextToSpeech.shutdown()
        }
        // Only mCursor is closed here, because rowCursor was already closed in onCreate.
        mCursor.close()
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        try {
            // On any other status the language and isNepaliSupported are left unchanged.
            if (status == TextToSpeech.SUCCESS) {

                val nepaliLocales =
                    listOf(Locale("ne"), Locale("ne", "NP"))
                // Locale matching is exact, so only "ne" or "ne_NP" in the Nepali engine's list
                // counts. A voice listed as, for example, ne_IN would not match.
                val available = nepaliTextToSpeech!!.availableLanguages
                // The other engine is set to the device's default locale on every successful
                // callback.
                textToSpeech!!.setLanguage(Locale.getDefault())
                val supportedNepaliLocales =
                    nepaliLocales.filter { it in available }
                if (supportedNepaliLocales.isNotEmpty()) {
                    Log.d("TTS", "✅ Nepali TTS is supported on this device")
                    isNepaliSupported = true
                } else {
                    Log.e("TTS", "❌ Nepali TTS is NOT supported on this device")
                    isNepaliSupported = false
                }
            } else {
                Log.e("TTS", "❌ TextToSpeech initialization failed!")
            }
        } catch (e: Exception) {
            // An exception anywhere in the check is only printed, and isNepaliSupported keeps
            // whatever value it had before.
            e.printStackTrace()
        }
    }


    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
