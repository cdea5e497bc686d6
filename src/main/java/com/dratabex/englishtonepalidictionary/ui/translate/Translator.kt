/*
 * Runs a translation screen whose text box is fed by an on-screen Devanagari keyboard, with
 * dictionary suggestions, text-to-speech, clipboard helpers and ads. onCreate binds the views and
 * fills the three shared key maps in AppConstants, keyed by view id. It also prepares the
 * dictionary database and builds an InputConnection straight from inputEditText, then starts
 * text-to-speech and ad loading. Each character key press reaches onClick, which picks a map by
 * keyboardMode, asks the database to refill AppConstants.suggestions for the word being typed,
 * rebinds the suggestion list, and commits the key's text through inputConnection. onClick relies
 * on onCreate having already filled the maps, created inputConnection and opened the database.
 */
package com.dratabex.englishtonepalidictionary.ui.translate

import input.KeyTouchListener
import suggestion.SuggestionClickHandler
import callbacks.BackPressedHandler
import constants.AppConstants
import dictionary.DictionaryDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.InterstitialAdCallback
import app.translate.AdsInitCoroutine
import app.translate.SpinnerSelectionListener
import app.translate.SuggestionAdapter
import app.translate.TranslatorClickListener
import app.translate.TranslatorLongClickListener
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.database.SQLException
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratabex.englishtonepalidictionary.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

/**
 * Serves as the click listener for every character key and the delete view, and as the init
 * listener handed to TextToSpeech in onCreate.
 */
class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {
    @JvmField var targetLanguageCode: String? = null
    var targetLanguage: String? = null
    lateinit var commaKey: Button
    lateinit var spaceKey: Button
    lateinit var periodKey: Button
    lateinit var adView: AdView
    lateinit var letterJa: Button
    lateinit var vowelU: Button
    lateinit var anusvaraKey: Button
    lateinit var translateButton: Button
    lateinit var switchKeyboardButton: Button
    @JvmField var selectedLanguageName: String = ""
    /**
     * Prefix for the log tags written by onClick.
     */
    @JvmField val statusPrefix = "NepaliStatus : "
    lateinit var clearAllIcon: ImageView
    lateinit var speakIcon: ImageView
    lateinit var viramaKey: Button
    val pendingBuffer: StringBuilder = StringBuilder()
    lateinit var copyInputIcon: ImageView
    lateinit var languageSpinner: Spinner
    lateinit var letterTa: Button
    lateinit var inputEditText: EditText
    lateinit var suggestionRecyclerView: RecyclerView
    lateinit var graveAccentKey: Button
    lateinit var copyTranslationIcon: ImageView
    lateinit var letterTta: Button
    lateinit var visargaKey: Button
    lateinit var letterTha: Button
    lateinit var nepaliKeyboardButton: LinearLayout
    lateinit var vowelAu: Button
    lateinit var systemKeyboardKey: Button
    lateinit var vowelAa: Button
    lateinit var letterGa: Button
    lateinit var numberModeKey: Button
    lateinit var letterPa: Button
    lateinit var shareInputIcon: ImageView
    lateinit var vowelCandraO: Button
    lateinit var row1: LinearLayout
    lateinit var vowelE: Button
    lateinit var letterHa: Button
    lateinit var vowelI: Button
    lateinit var letterCa: Button
    lateinit var speakTargetIcon: ImageView
    lateinit var vowelO: Button
    lateinit var letterMa: Button
    lateinit var shiftKey: ImageView
    lateinit var letterDa: Button
    lateinit var letterDda: Button
    /**
     * Parallel to languageCodes: entry i here names the language whose code is entry i there, and
     * both hold 73 entries, so one spinner position indexes both.
     */
    lateinit var languageNames: Array<String>
    lateinit var shareTranslationIcon: ImageView
    lateinit var letterSsa: Button
    lateinit var letterLa: Button
    lateinit var letterVa: Button
    lateinit var vowelIi: Button
    lateinit var languageCodes: Array<String>
    lateinit var letterRa: Button
    lateinit var nuktaKey: Button
    lateinit var letterKa: Button
    lateinit var vowelAi: Button
    lateinit var deleteKey: ImageView
    lateinit var letterYa: Button
    /**
     * Text between the last space before the cursor and the cursor, refreshed by updateLastWord;
     * onClick uses it both to filter out apostrophe words and as the suggestion query.
     */
    @JvmField var lastWord: String = ""
    lateinit var word: String
    lateinit var letterSha: Button
    lateinit var acuteAccentKey: Button
    lateinit var database: DictionaryDatabase
    var usingSystemKeyboard: Boolean = false
    lateinit var keyboardLayout: LinearLayout
    lateinit var vowelUu: Button
    lateinit var letterSa: Button
    lateinit var letterNa: Button
    /**
     * String the latest character press mapped to; onClick commits it after the suggestion lookup.
     */
    var currentKey: String = ""
    /**
     * Built in onCreate from inputEditText rather than from a system input method; onClick ignores
     * every press while it is null, and onSpaceTyped dereferences it with !!, so it throws if
     * called first.
     */
    @JvmField var inputConnection: InputConnection? = null
    lateinit var translateTextView: TextView
    lateinit var textToSpeech: TextToSpeech
    /**
     * Selects the key map in onClick: "Nepali" reads nepaliKeys, "Nepali_Shift" reads shiftKeys
     * and "Nepali_No" reads numberKeys; suggestions are only looked up in the first two.
     */
    var keyboardMode: String = "Nepali"
    lateinit var enterKey: ImageView
    @JvmField var selectedIndex: Int = 0
    lateinit var letterKha: Button
    lateinit var letterBa: Button
    @JvmField var interstitialAd: InterstitialAd? = null

    companion object {
        const val NO_FLAG: Int = 0
    }

    /**
     * Restores the unshifted layout. Each label set here must equal the nepaliKeys entry for the
     * same view in onCreate, or the key would show one character and commit another. acuteAccentKey
     * stays hidden in this mode even though nepaliKeys maps it. numberModeKey's label has no
     * nepaliKeys entry because its clicks go to TranslatorClickListener, not onClick.
     */
    fun resetKeyboard() {
        // Putting the mode back to "Nepali" makes the next onClick read nepaliKeys again, matching
        // the labels restored below.
        keyboardMode = "Nepali"
        acuteAccentKey.visibility = android.view.View.GONE
        shiftKey.setImageResource(R.drawable.ic_button_shift_no_fill)
        row1.visibility = android.view.View.VISIBLE
        letterYa.visibility = android.view.View.VISIBLE
        letterSha.visibility = android.view.View.VISIBLE
        vowelAi.text = "\u0948"
        vowelAa.text = "\u093e"
        vowelIi.text = "\u0940"
        vowelUu.text = "\u0942"
        letterBa.text = "\u092c"
        letterHa.text = "\u0939"
        letterGa.text = "\u0917"
        letterDa.text = "\u0926"
        letterJa.text = "\u091c"
        letterDda.text = "\u0921"
        vowelE.text = "\u0947"
        viramaKey.text = "\u094d"
        vowelI.text = "\u093f"
        vowelU.text = "\u0941"
        letterPa.text = "\u092a"
        letterRa.text = "\u0930"
        letterKa.text = "\u0915"
        letterTa.text = "\u0924"
        letterCa.text = "\u091a"
        letterTta.text = "\u091f"
        vowelAu.text = "\u094c"
        vowelO.text = "\u094b"
        nuktaKey.text = "\u093c"
        anusvaraKey.text = "\u0902"
        letterMa.text = "\u092e"
        letterNa.text = "\u0928"
        letterVa.text = "\u0935"
        letterLa.text = "\u0932"
        letterSa.text = "\u0938"
        letterYa.text = "\u092f"
        vowelCandraO.text = "\u0949"
        graveAccentKey.text = "\u0953"
        acuteAccentKey.text = "\u0954"
        visargaKey.text = "\u0903"
        letterKha.text = "\u0916"
        letterTha.text = "\u0925"
        letterSsa.text = "\u0937"
        letterSha.text = "\u0936"
        commaKey.text = ","
        spaceKey.text = " "
        periodKey.text = "."
        numberModeKey.text = "?\u0967\u0968\u0969"
    }

    /**
     * Replaces whatever the clipboard holds with a plain-text clip labelled "Copied Text"; the
     * text is also printed to standard output.
     */
    fun copyToClipboard(text: String) {
        println("String value from text view:- $text")
        val clipboard =
            (this.applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    // Stores the word that ends at the cursor in lastWord
    fun updateLastWord() {
        // selectionEnd is -1 when the field has no cursor, and the guard then keeps the whole
        // text; otherwise only the text before the cursor counts.
        val pos = inputEditText.selectionEnd
        var str = inputEditText.text.toString()
        if (pos >= 0) {
            str = str.substring(0, pos)
        }
        // Only spaces split words, so a comma or newline stays inside lastWord. Example: text "ab
        // cd ef" with the cursor at 5 leaves "ab cd", the last space is at 2, and lastWord becomes
        // "cd". On an empty string the start index is -1, the search finds nothing, and lastWord
        // becomes "".
        val idx = str.lastIndexOf(" ", str.length - 1)
        if (idx != -1) str = str.substring(idx + 1)
        lastWord = str
    }

    /**
     * Builds a new adapter on each call instead of notifying the old one; SuggestionClickHandler
     * receives the same list object together with the selector 21.
     */
    fun showSuggestions(suggestions: ArrayList<String>) {
        val adapter = SuggestionAdapter(suggestions, SuggestionClickHandler(this, 21, suggestions))
        suggestionRecyclerView.adapter = adapter
    }

    fun onSpaceTyped() {
        // A space ends the word, so in the two Nepali modes the shared list is emptied and
        // rebound; in number mode the shown suggestions are left as they are.
        if (keyboardMode == "Nepali" || keyboardMode == "Nepali_Shift") {
            val suggestions = AppConstants.suggestions
            suggestions.clear()
            showSuggestions(suggestions)
        }
        // Cursor position 1 puts the cursor right after the inserted space.
        inputConnection!!.commitText(" ", 1)
    }

    fun speakText(text: String) {
        println("String value from text view:- $text")
        // Pitch 0.6 is below the default of 1.0 and is set again before every utterance;
        // QUEUE_FLUSH cuts off anything still being spoken.
        textToSpeech.setPitch(0.6f)
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Speech is always set to US English, whatever language the spinner holds.
            val result = textToSpeech.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
                Toast.makeText(
                    applicationContext,
                    "This Language Not Supported to Speak ",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The two speak icons are enabled only on this path; an unsupported language shows
                // a toast and an init failure only logs, and neither path changes the icons.
                speakIcon.isEnabled = true
                speakTargetIcon.isEnabled = true
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back hides the on-screen keyboard first
        if (keyCode == KeyEvent.KEYCODE_BACK && keyboardLayout.visibility == android.view.View.VISIBLE) {
            // Consuming the event means the first back press only hides the keyboard; the next
            // one, with the keyboard gone, reaches the superclass.
            keyboardLayout.visibility = android.view.View.GONE
            return true
        }
        Log.d("Nepali : ", "else")
        return super.onKeyDown(keyCode, event)
    }

    public override fun onPostResume() {
        // Focus is requested for the keyboard layout after every resume, before the superclass
        // runs its own post-resume work.
        keyboardLayout.requestFocus()
        super.onPostResume()
    }

    public override fun onRestart() {
        super.onRestart()
        keyboardLayout.requestFocus()
    }

    public override fun onDestroy() {
        // Speech and the database are released before the superclass teardown; nothing may call
        // speakText or query the database after this point.
        textToSpeech.shutdown()
        database.close()
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        // The keyboard is hidden each time the activity returns to the foreground. The input's
        // touch and click listeners and nepaliKeyboardButton show it again, and
        // switchKeyboardButton toggles it.
        keyboardLayout.visibility = android.view.View.GONE
    }

    /**
     * Two paths share this handler: any view other than the one numbered below commits its mapped
     * text, and that one deletes. Both paths may refresh the suggestion strip.
     */
    override fun onClick(v: View) {
        // Drop stale suggestions once the input holds only whitespace
        val inputText = inputEditText.text.toString()
        // The trim predicate strips every character up to and including the space, so input
        // holding only spaces or newlines counts as empty. The list is cleared here but is only
        // rebound later, in the Nepali modes.
        if (inputText.trim { it <= ' ' }.isEmpty()) {
            AppConstants.suggestions.clear()
        }
        if (inputConnection != null) {
            val id: Int = v.id
            // Only the view with id 2131296422 skips the character path and falls through to the
            // deletion code after the return below.
            if (id != 2131296422) {
                when (keyboardMode) {
                    "Nepali" -> {
                        Log.d(statusPrefix + " type; ", keyboardMode)
                        currentKey = AppConstants.nepaliKeys[v.id]
                    }

                    "Nepali_No" -> {
                        currentKey = AppConstants.numberKeys[v.id]
                        Log.d(statusPrefix + " type; ", keyboardMode)
                    }

                    "Nepali_Shift" -> {
                        currentKey = AppConstants.shiftKeys[v.id]
                        Log.d(statusPrefix + "type; ", keyboardMode)
                    }
                }
                // The apostrophe test uses lastWord from the previous refresh plus the new key. A
                // word that already holds an apostrophe, which can only come from numberKeys, gets
                // no lookup until a space or deletions remove it.
                if ((keyboardMode == "Nepali" || keyboardMode == "Nepali_Shift") && !lastWord.plus(
                        currentKey
                    ).contains(
                        "'"
                    )
                ) {
                    if (currentKey != " ") {
                        // The query text is the word before the cursor plus the key about to be
                        // committed. Example: with "ab" before the cursor and key "c", the
                        // database is queried for "abc" before "c" reaches the field.
                        updateLastWord()
                        database.loadSuggestions(lastWord + currentKey)
                        Log.d(statusPrefix, "found true")
                        Log.d(statusPrefix, "lastWord $lastWord")
                        // The query result has to land in AppConstants.suggestions, since that is
                        // the list bound here.
                        showSuggestions(AppConstants.suggestions)
                    } else {
                        val suggestions = AppConstants.suggestions
                        suggestions.clear()
                        showSuggestions(suggestions)
                    }
                }
                // Rebinds the shared list even when the apostrophe test skipped the lookup, so the
                // strip then shows whatever the list already holds.
                if (keyboardMode == "Nepali" || keyboardMode == "Nepali_Shift") {
                    showSuggestions(AppConstants.suggestions)
                }
                // The commit comes after the lookup, which is why the query appends currentKey by
                // hand instead of reading it from the field.
                inputConnection!!.commitText(currentKey, 1)
                // Returning here keeps a character press from also running the deletion code
                // below.
                return
            }
            // Delete key
            if (pendingBuffer.length > 0) {
                pendingBuffer.length
            }
            // With a selection, committing an empty string replaces the whole selection, and
            // nothing further is deleted. Flag 0 asks for the selection as plain text.
            if (!TextUtils.isEmpty(inputConnection!!.getSelectedText(0))) {
                inputConnection!!.commitText("", 1)
                return
            }
            // Removes a single UTF-16 unit before the cursor. An entry that committed several
            // units in one press, such as the three-unit shift entries or the two-unit numberKeys
            // entry, needs that many presses to remove.
            inputConnection!!.deleteSurroundingText(1, 0)
            // lastWord is read again after the deletion, so any lookup uses the shortened word.
            updateLastWord()
            if (keyboardMode == "Nepali" || keyboardMode == "Nepali_Shift") {
                // An empty word, meaning the cursor sits at the start or right after a space,
                // empties the list. A word with an apostrophe leaves the current list and strip
                // untouched.
                if (lastWord != " " && lastWord.length > 0 && lastWord != "") {
                    if (!lastWord.contains("'")) {
                        database.loadSuggestions(lastWord)
                        Log.d(statusPrefix, "found deletetrue")
                        Log.d(statusPrefix, "lastWord delete$lastWord")
                        showSuggestions(AppConstants.suggestions)
                    }
                } else {
                    val suggestions = AppConstants.suggestions
                    suggestions.clear()
                    showSuggestions(suggestions)
                }
            }
        }
    }

    /**
     * The order matters: views are bound before listeners, and the key maps, database and
     * inputConnection are all ready before onCreate returns, because onClick needs all three.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translator)
        setTitle("Translator")

        // Initialize views
        inputEditText = findViewById(R.id.edt_input)
        translateTextView = findViewById(R.id.txt_translate)
        translateButton = findViewById(R.id.btn_translate)
        switchKeyboardButton = findViewById(R.id.btn_clear)
        languageSpinner = findViewById(R.id.spn_language)
        findViewById<LinearLayout>(R.id.audioLayout)
        findViewById<LinearLayout>(2131296894)
        nepaliKeyboardButton = findViewById(R.id.guj_layout)

        // Set up language names and codes
        languageNames = arrayOf(
            "Afrikaans", "Albanian", "Armenian", "Arabic", "Amharic",
            "Azerbaijani", "Basque", "Bengali", "Belarusian", "Bosnian",
            "Bulgarian", "Catalan", "Chinese Simplified", "Chinese Traditional",
            "Croatian", "Czech", "Danish", "Dutch", "English", "Esperanto",
            "Estonian", "Filipino", "Finnish", "French", "Galician",
            "Georgian", "German", "Greek", "Gujarati", "Haitian Creole",
            "Hebrew", "Hindi", "Hungarian", "Icelandic", "Indonesian",
            "Irish", "Italian", "Japanese", "Kannada", "Korean",
            "Latin", "Latvian", "Lithuanian", "Macedonian", "Malay",
            "Maltese", "Malayalam", "Maori", "Marathi", "Mongolian",
            "Norwegian", "Nepali", "Persian", "Polish", "Portuguese",
            "Punjabi", "Romanian", "Russian", "Serbian", "Slovak",
            "Slovenian", "Spanish", "Swahili", "Swedish", "Tamil",
            "Telugu", "Thai", "Turkish", "Ukrainian", "Urdu",
            "Vietnamese", "Welsh", "Yiddish"
        )

        // Same order and length as languageNames (73 entries).
        languageCodes = arrayOf(
            "af", "sq", "hy", "ar", "am", "az", "eu", "bn", "be", "bs",
            "bg", "ca", "zh-CN", "zh-TW", "hr", "cs", "da", "nl", "en",
            "eo", "et", "tl", "fi", "fr", "gl", "ka", "de", "el", "gu",
            "ht", "iw", "hi", "hu", "is", "id", "ga", "it", "ja", "kn",
            "ko", "la", "lv", "lt", "mk", "ms", "mt", "ml", "mi", "mr",
            "mn", "no", "ne", "fa", "pl", "pt", "pa", "ro", "ru", "sr",
            "sk", "sl", "es", "sw", "sv", "ta", "te", "th", "tr", "uk",
            "ur", "vi", "cy", "yi"
        )

        // Start background initialization
        CoroutineScope(Dispatchers.IO).launch(block = AdsInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        // Load the banner ad
        adView = findViewById(2131296333)
        // Default ad request with no extra targeting for the banner.
        val bannerRequestBuilder = AdRequest.Builder()
        val bannerRequest = bannerRequestBuilder.build()
        adView.loadAd(bannerRequest)

        // Set up suggestion RecyclerView
        suggestionRecyclerView = findViewById(R.id.suggestionRecyclerView)
        // Suggestions scroll horizontally in their natural order, not reversed.
        suggestionRecyclerView.layoutManager = LinearLayoutManager(
            applicationContext,
            RecyclerView.HORIZONTAL,
            false
        )
        // Input method manager
        getSystemService(INPUT_METHOD_SERVICE)

        // Obtain references to ImageView elements
        clearAllIcon = findViewById(R.id.ivCopy)
        speakIcon = findViewById(R.id.ivSpeak)
        speakTargetIcon = findViewById(R.id.ivSpeakTarget)
        copyInputIcon = findViewById(R.id.ivShare)
        copyTranslationIcon = findViewById(R.id.ivSwap)
        shareInputIcon = findViewById(R.id.ivCopyText)
        shareTranslationIcon = findViewById(R.id.ivClearText)

        // Obtain references to keyboard elements
        row1 = findViewById(R.id.row1)
        findViewById<LinearLayout>(R.id.row2)
        findViewById<LinearLayout>(R.id.row3)
        findViewById<LinearLayout>(R.id.row4)
        vowelAi = findViewById(R.id.povot1)
        vowelAa = findViewById(R.id.povot2)
        vowelIi = findViewById(R.id.povot3)
        vowelUu = findViewById(R.id.povot4)
        letterBa = findViewById(R.id.consonents1)
        letterHa = findViewById(R.id.consonents2)
        letterGa = findViewById(R.id.consonents3)
        letterDa = findViewById(R.id.consonents4)
        letterJa = findViewById(R.id.consonents5)
        letterDda = findViewById(R.id.consonents6)
        vowelE = findViewById(R.id.povot5)
        viramaKey = findViewById(R.id.povot6)
        vowelI = findViewById(R.id.povot7)
        vowelU = findViewById(R.id.povot8)
        letterPa = findViewById(R.id.consonents7)
        letterRa = findViewById(R.id.consonents8)
        letterKa = findViewById(R.id.consonents9)
        letterTa = findViewById(R.id.consonents10)
        letterCa = findViewById(R.id.consonents11)
        letterTta = findViewById(R.id.consonents12)
        vowelAu = findViewById(R.id.povot9)
        vowelO = findViewById(R.id.povot10)
        nuktaKey = findViewById(R.id.povot11)
        anusvaraKey = findViewById(R.id.povot12)
        letterMa = findViewById(R.id.consonents15)
        letterNa = findViewById(R.id.consonents16)
        letterVa = findViewById(R.id.consonents17)
        letterLa = findViewById(R.id.consonents18)
        letterSa = findViewById(R.id.consonents19)
        letterYa = findViewById(R.id.consonents20)
        shiftKey = findViewById(R.id.button21)
        vowelCandraO = findViewById(R.id.button22)
        graveAccentKey = findViewById(R.id.button23)
        acuteAccentKey = findViewById(R.id.button24)
        visargaKey = findViewById(R.id.button25)
        letterKha = findViewById(R.id.button26)
        letterTha = findViewById(R.id.button27)
        letterSsa = findViewById(R.id.button28)
        letterSha = findViewById(R.id.button29)
        numberModeKey = findViewById(R.id.button31)
        commaKey = findViewById(R.id.button32)
        spaceKey = findViewById(R.id.button33)
        systemKeyboardKey = findViewById(R.id.button35)
        periodKey = findViewById(R.id.button36)
        enterKey = findViewById(R.id.button37)
        deleteKey = findViewById(R.id.deleteKey)
        findViewById<LinearLayout>(R.id.tableRow1)
        findViewById<LinearLayout>(R.id.tableRow3)
        findViewById<LinearLayout>(R.id.tableRow5).setOnClickListener(TranslatorClickListener(this, 5))
        findViewById<LinearLayout>(R.id.tableRow6)

        // Set up the click listeners for the various keyboard keys
        vowelAi.setOnClickListener(this)
        vowelAa.setOnClickListener(this)
        vowelIi.setOnClickListener(this)
        vowelUu.setOnClickListener(this)
        letterBa.setOnClickListener(this)
        letterHa.setOnClickListener(this)
        letterGa.setOnClickListener(this)
        letterDa.setOnClickListener(this)
        letterJa.setOnClickListener(this)
        letterDda.setOnClickListener(this)
        vowelE.setOnClickListener(this)
        viramaKey.setOnClickListener(this)
        vowelI.setOnClickListener(this)
        vowelU.setOnClickListener(this)
        letterPa.setOnClickListener(this)
        letterRa.setOnClickListener(this)
        letterKa.setOnClickListener(this)
        letterTa.setOnClickListener(this)
        letterCa.setOnClickListener(this)
        letterTta.setOnClickListener(this)
        vowelAu.setOnClickListener(this)
        vowelO.setOnClickListener(this)
        nuktaKey.setOnClickListener(this)
        anusvaraKey.setOnClickListener(this)
        letterMa.setOnClickListener(this)
        letterNa.setOnClickListener(this)
        letterVa.setOnClickListener(this)
        letterLa.setOnClickListener(this)
        letterSa.setOnClickListener(this)
        letterYa.setOnClickListener(this)
        // Shift, number mode, space and the system keyboard key go to TranslatorClickListener
        // instead of onClick, so they bypass the key maps even though the space view is mapped.
        shiftKey.setOnClickListener(TranslatorClickListener(this, 6))
        vowelCandraO.setOnClickListener(this)
        graveAccentKey.setOnClickListener(this)
        acuteAccentKey.setOnClickListener(this)
        visargaKey.setOnClickListener(this)
        letterKha.setOnClickListener(this)
        letterTha.setOnClickListener(this)
        letterSsa.setOnClickListener(this)
        letterSha.setOnClickListener(this)
        numberModeKey.setOnClickListener(TranslatorClickListener(this, 7))
        commaKey.setOnClickListener(this)
        spaceKey.setOnClickListener(TranslatorClickListener(this, 8))
        systemKeyboardKey.setOnClickListener(TranslatorClickListener(this, 9))
        periodKey.setOnClickListener(this)
        enterKey.setOnClickListener(this)
        // deleteKey takes both a long-click handler and the shared onClick.
        deleteKey.setOnLongClickListener(TranslatorLongClickListener(this, 0))
        deleteKey.setOnClickListener(this)

        // Load the interstitial ad
        val adRequestBuilder = AdRequest.Builder()
        val adRequest = adRequestBuilder.build()
        // The interstitial loads asynchronously; InterstitialAdCallback receives the result, along
        // with this activity and the integer 5.
        InterstitialAd.load(
            this,
            applicationContext.getString(R.string.admob_interstitial_ads_id),
            adRequest,
            InterstitialAdCallback(5, this)
        )
        // Handle back button press
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(7, this, false))
        // Other initializations
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            languageNames
        )
        // The closed spinner and its drop-down list use the platform's stock layouts.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // The dialog is stored in shared AppConstants and can't be cancelled by the user, so
        // whatever shows it must also dismiss it.
        AppConstants.progressDialog = ProgressDialog(this).apply {
            setMessage("Translating...")
            setCancelable(false)
        }

        languageSpinner.adapter = adapter
        // Position 18 is "English" in languageNames and "en" in languageCodes, so the screen opens
        // with English selected.
        languageSpinner.setSelection(18)

        // keyboardLayout is first assigned here, so onKeyDown, onResume and onPostResume, which
        // all run after onCreate, can use it.
        keyboardLayout = findViewById(R.id.keyboard_layout)
        inputEditText.setOnClickListener(TranslatorClickListener(this, 0))
        inputEditText.setOnTouchListener(KeyTouchListener(1, this))
        inputEditText.setOnLongClickListener(TranslatorLongClickListener(this, 1))
        nepaliKeyboardButton.setOnClickListener(TranslatorClickListener(this, 14))
        nepaliKeyboardButton.setOnLongClickListener(TranslatorLongClickListener(this, 2))
        languageSpinner.onItemSelectedListener = SpinnerSelectionListener(0, this)
        switchKeyboardButton.setOnClickListener(TranslatorClickListener(this, 15))
        translateButton.setOnClickListener(TranslatorClickListener(this, 1))

        // Map vowels and consonants to keyboard buttons
        val nepaliKeys = AppConstants.nepaliKeys
        // The maps are keyed by view id because onClick looks them up with v.id. Each
        // resetKeyboard label must equal the string stored here for the same view.
        nepaliKeys.put(R.id.povot1, "\u0948")
        nepaliKeys.put(R.id.povot2, "\u093e")
        nepaliKeys.put(R.id.povot3, "\u0940")
        nepaliKeys.put(R.id.povot4, "\u0942")
        nepaliKeys.put(R.id.consonents1, "\u092c")
        nepaliKeys.put(R.id.consonents2, "\u0939")
        nepaliKeys.put(R.id.consonents3, "\u0917")
        nepaliKeys.put(R.id.consonents4, "\u0926")
        nepaliKeys.put(R.id.consonents5, "\u091c")
        nepaliKeys.put(R.id.consonents6, "\u0921")
        nepaliKeys.put(R.id.povot5, "\u0947")
        nepaliKeys.put(R.id.povot6, "\u094d")
        nepaliKeys.put(R.id.povot7, "\u093f")
        nepaliKeys.put(R.id.povot8, "\u0941")
        nepaliKeys.put(R.id.consonents7, "\u092a")
        nepaliKeys.put(R.id.consonents8, "\u0930")
        nepaliKeys.put(R.id.consonents9, "\u0915")
        nepaliKeys.put(R.id.consonents10, "\u0924")
        nepaliKeys.put(R.id.consonents11, "\u091a")
        nepaliKeys.put(R.id.consonents12, "\u091f")
        nepaliKeys.put(R.id.povot9, "\u094c")
        nepaliKeys.put(R.id.povot10, "\u094b")
        nepaliKeys.put(R.id.povot11, "\u093c")
        nepaliKeys.put(R.id.povot12, "\u0902")
        nepaliKeys.put(R.id.consonents15, "\u092e")
        nepaliKeys.put(R.id.consonents16, "\u0928")
        nepaliKeys.put(R.id.consonents17, "\u0935")
        nepaliKeys.put(R.id.consonents18, "\u0932")
        nepaliKeys.put(R.id.consonents19, "\u0938")
        nepaliKeys.put(R.id.consonents20, "\u092f")
        nepaliKeys.put(R.id.button22, "\u0949")
        nepaliKeys.put(R.id.button23, "\u0953")
        nepaliKeys.put(R.id.button24, "\u0954")
        nepaliKeys.put(R.id.button25, "\u0903")
        nepaliKeys.put(R.id.button26, "\u0916")
        nepaliKeys.put(R.id.button27, "\u0925")
        nepaliKeys.put(R.id.button28, "\u0937")
        nepaliKeys.put(R.id.button29, "\u0936")
        nepaliKeys.put(R.id.button32, ",")
        nepaliKeys.put(R.id.button33, " ")
        nepaliKeys.put(R.id.button36, ".")
        // The Enter key commits a newline in every mode.
        nepaliKeys.put(R.id.button37, "\n")

        // Map shifted vowels and consonants to keyboard buttons
        val shiftKeys = AppConstants.shiftKeys
        // Used while keyboardMode is "Nepali_Shift"; the punctuation, space and Enter entries at
        // the end match nepaliKeys, so those keys behave the same in both modes.
        shiftKeys.put(R.id.povot1, "\u0906")
        shiftKeys.put(R.id.povot2, "\u0908")
        shiftKeys.put(R.id.povot3, "\u090a")
        shiftKeys.put(R.id.povot4, "\u092d")
        shiftKeys.put(R.id.consonents1, "\u090b")
        shiftKeys.put(R.id.consonents2, "\u0918")
        shiftKeys.put(R.id.consonents3, "\u0927")
        shiftKeys.put(R.id.consonents4, "\u091d")
        shiftKeys.put(R.id.consonents5, "\u0922")
        shiftKeys.put(R.id.consonents6, "\u091e")
        shiftKeys.put(R.id.povot5, "\u0911")
        shiftKeys.put(R.id.povot6, "\u0905")
        shiftKeys.put(R.id.povot7, "\u0907")
        shiftKeys.put(R.id.povot8, "\u0909")
        shiftKeys.put(R.id.consonents7, "\u092b")
        shiftKeys.put(R.id.consonents8, "\u0943")
        shiftKeys.put(R.id.consonents9, "\u0923")
        shiftKeys.put(R.id.consonents10, "\u091b")
        shiftKeys.put(R.id.consonents11, "\u0933")
        shiftKeys.put(R.id.consonents12, "\u0920")
        shiftKeys.put(R.id.povot9, "\u0914")
        shiftKeys.put(R.id.povot10, "\u0910")
        shiftKeys.put(R.id.povot11, "\u0913")
        shiftKeys.put(R.id.povot12, "\u090f")
        shiftKeys.put(R.id.consonents15, "\u0904")
        shiftKeys.put(R.id.consonents16, "\u0901")
        // This entry and the next one commit three characters in a single press; deletion then
        // removes them one unit at a time.
        shiftKeys.put(R.id.consonents17, "\u0915\u094d\u0937")
        shiftKeys.put(R.id.consonents18, "\u091c\u094d\u091e")
        shiftKeys.put(R.id.consonents19, "\u0950")
        shiftKeys.put(R.id.consonents20, "\u0919")
        shiftKeys.put(R.id.button22, "\u0945")
        shiftKeys.put(R.id.button23, "\u0944")
        shiftKeys.put(R.id.button24, "\u0962")
        shiftKeys.put(R.id.button25, "\u0963")
        shiftKeys.put(R.id.button26, "\u0931")
        shiftKeys.put(R.id.button27, "\u0960")
        shiftKeys.put(R.id.button28, "\u0961")
        shiftKeys.put(R.id.button29, "\u0934")
        shiftKeys.put(R.id.button32, ",")
        shiftKeys.put(R.id.button33, " ")
        shiftKeys.put(R.id.button36, ".")
        shiftKeys.put(R.id.button37, "\n")

        // Map digits and symbols to keyboard buttons
        val numberKeys = AppConstants.numberKeys
        // Used while keyboardMode is "Nepali_No"; no suggestions are looked up in this mode.
        numberKeys.put(R.id.povot1, "\u0967")
        numberKeys.put(R.id.povot2, "\u0968")
        numberKeys.put(R.id.povot3, "\u0969")
        numberKeys.put(R.id.povot4, "\u096a")
        numberKeys.put(R.id.consonents1, "\u096b")
        numberKeys.put(R.id.consonents2, "\u096c")
        numberKeys.put(R.id.consonents3, "\u096d")
        numberKeys.put(R.id.consonents4, "\u096e")
        numberKeys.put(R.id.consonents5, "\u096f")
        numberKeys.put(R.id.consonents6, "\u0966")
        numberKeys.put(R.id.povot5, "@")
        numberKeys.put(R.id.povot6, "#")
        numberKeys.put(R.id.povot7, "\$")
        numberKeys.put(R.id.povot8, "\u20b9")
        numberKeys.put(R.id.consonents7, "?")
        numberKeys.put(R.id.consonents8, "&")
        numberKeys.put(R.id.consonents9, "(")
        numberKeys.put(R.id.consonents10, ")")
        numberKeys.put(R.id.consonents11, "{")
        numberKeys.put(R.id.consonents12, "}")
        numberKeys.put(R.id.povot9, "!")
        numberKeys.put(R.id.povot10, "\"")
        // The only apostrophe among the maps. Typed in number mode, it marks the current word so
        // that onClick skips lookups for it after switching back to a Nepali mode.
        numberKeys.put(R.id.povot11, "'")
        numberKeys.put(R.id.povot12, ":")
        numberKeys.put(R.id.consonents15, ";")
        numberKeys.put(R.id.consonents16, "\u00b0")
        numberKeys.put(R.id.consonents17, "<")
        numberKeys.put(R.id.consonents18, ">")
        numberKeys.put(R.id.consonents19, "_")
        numberKeys.put(R.id.consonents20, "/")
        numberKeys.put(R.id.button22, "*")
        numberKeys.put(R.id.button23, "-")
        numberKeys.put(R.id.button24, "+")
        numberKeys.put(R.id.button25, "\u00f7")
        numberKeys.put(R.id.button26, "%")
        numberKeys.put(R.id.button27, "=")
        numberKeys.put(R.id.button28, "|")
        // Commits two characters in one press, so deleting it takes two presses.
        numberKeys.put(R.id.button29, "\u0964\u0964")
        numberKeys.put(R.id.button32, ",")
        numberKeys.put(R.id.button33, " ")
        numberKeys.put(R.id.button36, ".")
        numberKeys.put(R.id.button37, "\n")

        // Initialize database
        try {
            // Anything thrown here as an Exception is printed and setup carries on. If
            // construction itself fails, database stays unassigned and later queries throw.
            database = DictionaryDatabase(this)
            val dbExists = try {
                val dbFile = File(
                    "/data/data/com.dratabex.englishtonepalidictionary/databases/nepali.sqlite"
                )
                dbFile.exists()
            } catch (e: SQLiteException) {
                e.printStackTrace()
                false
            }

            if (dbExists) {
                Log.v("DB Exists", "db exists")
            }

            val dbFileExists = try {
                val dbFile = File(
                    "/data/data/com.dratabex.englishtonepalidictionary/databases/nepali.sqlite"
                )
                dbFile.exists()
            } catch (e: SQLiteException) {
                e.printStackTrace()
                false
            }

            // The copy runs only when no database file exists at the path. readableDatabase is
            // opened and then closed before copyDatabase, so no handle from the helper stays open
            // during the copy.
            if (!dbFileExists) {
                database.readableDatabase
                try {
                    database.close()
                    database.copyDatabase()
                } catch (e: IOException) {
                    // Error is not a subclass of Exception, so the outer catch lets it through and
                    // a failed copy ends onCreate.
                    throw Error("Error copying database")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Open the database
        try {
            // An SQLException is logged and rethrown, ending onCreate. Any other exception is only
            // printed.
            database.openDatabase()
        } catch (sqle: SQLException) {
            Log.d("Nepali: ", sqle.message.toString())
            throw sqle
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Create input connection
        val editorInfo = EditorInfo()
        // The connection comes from the EditText itself, so commitText and deleteSurroundingText
        // in onClick edit inputEditText directly, with no system input method involved.
        // finishComposingText clears any composing span before the first key press.
        inputConnection = inputEditText.onCreateInputConnection(editorInfo)
        if (inputConnection != null) {
            inputConnection!!.finishComposingText()
        }

        // Initialize TTS
        textToSpeech = TextToSpeech(applicationContext, this)

        // Set click listeners for additional ImageView buttons
        clearAllIcon.setOnClickListener(TranslatorClickListener(this, 2))
        speakIcon.setOnClickListener(TranslatorClickListener(this, 3))
        speakTargetIcon.setOnClickListener(TranslatorClickListener(this, 4))
        copyInputIcon.setOnClickListener(TranslatorClickListener(this, 10))
        copyTranslationIcon.setOnClickListener(TranslatorClickListener(this, 11))
        shareInputIcon.setOnClickListener(TranslatorClickListener(this, 12))
        shareTranslationIcon.setOnClickListener(TranslatorClickListener(this, 13))
    }
}
