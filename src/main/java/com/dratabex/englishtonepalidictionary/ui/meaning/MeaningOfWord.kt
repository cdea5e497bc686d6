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
    var isFav = false
    var favButton: ImageButton? = null
    var key: String? = ""
    var nepaliTextToSpeech: TextToSpeech? = null
    var prefs: SharedPreferences? = null
    var shareButton: ImageView? = null
    var speakButton: ImageView? = null
    var tv: TextView? = null
    var tv1: TextView? = null
    val TAG = "MeaningOfWord"
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Stays true until a successful onInit finds neither Nepali locale available.
     */
    var isNepaliSupported = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meaning_acitivity_layout)
        setTitle("Meaning Of Word")
        CoroutineScope(Dispatchers.IO).launch(block = MeaningOfWordAdsInit(this, null))
        val adView = findViewById<View>(R.id.adView) as AdView
        adView.loadAd(AdRequest.Builder().build())
        tv = findViewById<View>(R.id.meaning) as TextView
        tv1 = findViewById<View>(R.id.word) as TextView
        shareButton = findViewById<View>(R.id.share) as ImageView
        speakButton = findViewById<View>(R.id.speak) as ImageView
        copyButton = findViewById<View>(R.id.copy) as ImageView
        backButton = findViewById<View>(R.id.back) as ImageView
        favButton = findViewById<View>(R.id.fav_button) as ImageButton
        // Both engines report to this same onInit. It runs once per engine, and each run repeats
        // the language setup and the Nepali check.
        textToSpeech = TextToSpeech(this, this)
        nepaliTextToSpeech = TextToSpeech(this, this)
        // The Intent must carry a "Word" extra holding the row id. getExtras()!! throws when the
        // Intent has no extras, and id!! below throws when the key is absent.
        id = getIntent().getExtras()!!.getString("Word")
        Log.d("Key : ", "Word position is : $id")
        if (AppContextHolder.database == null) {
            AppContextHolder.database = DictionaryDatabase(AppContextHolder.myContext)
        }
        val strArr = arrayOfNulls<String>(1)
        strArr[0] = id
        val query = DictionaryDatabase.database!!.query("dict_nepali", arrayOf("id", "nepali_word",
            "nepali_meaning", "nepali_history"), "id = ?", arrayOf(id!!), null, null, null)
        query.moveToFirst()
        val contentValues = ContentValues()
        contentValues.put("nepali_history", 1)
        // Marks this row as viewed by setting nepali_history to 1 before the row is read again
        // through getWordById.
        DictionaryDatabase.database!!.update("dict_nepali", contentValues, "id = ?", strArr)
        query.close()
        if (AppContextHolder.database == null) {
            AppContextHolder.database = DictionaryDatabase(AppContextHolder.myContext)
        }
        val wordById: Cursor = DictionaryDatabase.getWordById(id!!)
        mCursor = wordById
        val sharedPreferences = getSharedPreferences("MyPrefs", 0)
        prefs = sharedPreferences
        // A row must exist for id. If none matches, the cursor is empty and getString(1) below
        // throws.
        mCursor.moveToFirst()
        val assetManager: AssetManager = getAssets()
        val createFromAsset = Typeface.createFromAsset(assetManager, "fonts/Shruti.ttf")
        tv!!.setTypeface(createFromAsset)
        // The stored "KEY" string, empty by default, is appended after the meaning text below.
        key = prefs!!.getString("KEY", "")
        // Trim leading and trailing whitespace/control characters from the word
        val string = mCursor.getString(1)
        var length = string.length - 1
        var i = 0
        var z = false
        while (true) {
            if (i > length) {
                break
            }
            // The start index advances until the first character above ' ' is found, then the end
            // index moves back. Example: " ab\n" gives i=1 and length=2, so the result is "ab". An
            // all-blank string ends with i past length and yields "".
            val z2: Boolean = string[if (!z) i else length] <= ' '
            if (!z) {
                if (!z2) {
                    z = true
                } else {
                    i++
                }
            } else if (!z2) {
                break
            } else {
                length--
            }
        }
        tv1!!.setText(string.subSequence(i, length + 1).toString())
        // Same trimming for the meaning
        val string2 = mCursor.getString(2)
        var length2 = string2.length - 1
        var i2 = 0
        var z3 = false
        while (true) {
            if (i2 > length2) {
                break
            }
            val z4: Boolean = string2[if (!z3) i2 else length2] <= ' '
            if (!z3) {
                if (!z4) {
                    z3 = true
                } else {
                    i2++
                }
            } else if (!z4) {
                break
            } else {
                length2--
            }
        }
        val x = string2.subSequence(i2, length2 + 1).toString() + key
        tv!!.setText(x)
        val str1 = mCursor.getColumnName(0)
        val str2 = mCursor.getColumnName(1)
        val str3 = mCursor.getColumnName(2)
        val str4 = mCursor.getColumnName(3)
        val str5 = mCursor.getColumnName(4)
        Log.e(TAG, "$str1$str2$str3$str4$str5")
        // Column 4 is read as the favourite flag. Any value other than the string "0", including
        // null, counts as favourite.
        isFav = mCursor.getString(4) != "0"
        Log.e(TAG, " fav is : $isFav")
        if (isFav) {
            favButton!!.setBackgroundResource(R.drawable.love_r)
        } else {
            favButton!!.setBackgroundResource(R.drawable.love)
        }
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
        /**
         * Both engines are stopped and shut down before super so they release their connection to
         * the speech service.
         */
        fun onDestroy() {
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
        mCursor.close()
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        try {
            // 0 is TextToSpeech.SUCCESS. On any other status the language and isNepaliSupported
            // are left unchanged.
            if (status == 0) {

                val nepaliLocales =
                    listOf(Locale("ne"), Locale("ne", "NP"))
                val available = nepaliTextToSpeech!!.availableLanguages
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
            e.printStackTrace()
        }
    }


    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
