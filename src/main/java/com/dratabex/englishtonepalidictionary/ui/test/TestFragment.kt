/*
 * Runs a timed four-choice vocabulary quiz: each round shows one dictionary word and four
 * candidate meanings, one of them correct. onCreateView sets up preferences, ads and back-press
 * handling, then onActivityCreated binds views, fonts and click listeners and calls startRound.
 * startRound resets the option boxes, starts a countdown and either fills a question through
 * loadQuestion or hands off to FragmentTask. loadQuestion re-reads all words, picks random rows
 * for the answer and three distractors, and places the answer in a random slot. Scoring, locking
 * and highlighting are public methods that this class never calls itself.
 */
package com.dratabex.englishtonepalidictionary.ui.test

import callbacks.BackPressedHandler
import support.applyKey
import constants.AppConstants
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ads.InterstitialAdCallback
import com.dratabex.englishtonepalidictionary.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.list2.FragmentTask
import appdata.AppContextHolder
import app.work.scheduling.DictionaryDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Random

class TestFragment : Fragment() {
    lateinit var rootView: View
    lateinit var loadingDialog: ProgressDialog
    /**
     * Cursor over all dictionary words; it is replaced and the old one closed on every
     * loadQuestion call.
     */
    var wordCursor: Cursor? = null
    /**
     * Cursor row of the current question's word and correct meaning.
     */
    var correctIndex = 0
    /**
     * Reused in turn for the row of each of the three wrong meanings.
     */
    var distractorIndex = 0
    /**
     * Slot, from 1 to 4, that receives the correct meaning in loadQuestion.
     */
    var correctOption = 0
    /**
     * Must be at least 11, since loadQuestion draws with bound wordCount - 10 and Random.nextInt
     * throws on a bound of zero or less.
     */
    @JvmField var wordCount = 0
    lateinit var prefs: SharedPreferences
    @JvmField var interstitialAd: InterstitialAd? = null
    lateinit var timerView: TextView
    lateinit var questionView: TextView
    lateinit var optionOneView: TextView
    lateinit var optionTwoView: TextView
    lateinit var optionThreeView: TextView
    lateinit var optionFourView: TextView
    lateinit var correctView: TextView
    lateinit var wrongView: TextView
    val random = Random()
    /**
     * startRound does nothing while this is false; it is cleared after one round and on pause or
     * stop.
     */
    var pending = true
    var correctAnswer: String? = null
    var wordText: String? = null
    lateinit var optionOneLayout: LinearLayout
    lateinit var optionTwoLayout: LinearLayout
    lateinit var optionThreeLayout: LinearLayout
    lateinit var optionFourLayout: LinearLayout
    var timer: CountDownTimer? = null
    /**
     * With a 1000 ms tick this gives a 61-second countdown per round.
     */
    val timeoutMillis = 61000
    val tickMillis = 1000
    val delayMillis = 2000
    var correctCount = 0
    var wrongCount = 0
    var roundCount = 0
    var running = true
    /**
     * Value read from the "KEY" preference and passed to applyKey on every meaning read from the
     * cursor.
     */
    var storedKey = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.test, container, false)

        // Same preferences file that loadQuestion reads the "KEY" entry from.
        prefs = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        CoroutineScope(Dispatchers.IO).launch(block = TestFragmentAdsInit(this))

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireActivity(),
            requireActivity().getString(R.string.interstitial_test),
            adRequest,
            InterstitialAdCallback(4, this))

        val callback = BackPressedHandler(6, this, false)
        // Registered with the view's lifecycle owner, so the callback is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        return rootView
    }

    override fun onStop() {
        super.onStop()
        // Stops any later startRound call from running a round.
        pending = false
    }

    override fun onPause() {
        super.onPause()
        // Pausing gets the same pending-clearing effect as stopping.
        onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the countdown started in startRound so it stops ticking once the views are gone.
        timer?.cancel()
    }

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)
        loadingDialog = ProgressDialog(activity)
        loadingDialog.isIndeterminate = true
        loadingDialog.setMessage("Loading")
        val adView = rootView.findViewById<AdView>(R.id.adView)
        adView.loadAd(AdRequest.Builder().build())
        questionView = rootView.findViewById<TextView>(R.id.numbertext)
        optionOneView = rootView.findViewById<TextView>(R.id.result_yes)
        optionTwoView = rootView.findViewById<TextView>(R.id.result_been)
        optionThreeView = rootView.findViewById<TextView>(R.id.result_am)
        optionFourView = rootView.findViewById<TextView>(R.id.result_are)
        correctView = rootView.findViewById<TextView>(R.id.result_correct)
        timerView = rootView.findViewById<TextView>(R.id.result_should_be)
        wrongView = rootView.findViewById<TextView>(R.id.result_wrong)
        optionOneLayout = rootView.findViewById<LinearLayout>(R.id.yes)
        optionTwoLayout = rootView.findViewById<LinearLayout>(R.id.been)
        optionThreeLayout = rootView.findViewById<LinearLayout>(R.id.am)
        optionFourLayout = rootView.findViewById<LinearLayout>(R.id.are)
        // Option texts use the bundled Shruti font, while the question uses the font at
        // AppConstants.fontPath.
        val optionTypeface = Typeface.createFromAsset(requireActivity().assets, "fonts/Shruti.ttf")
        val questionTypeface = Typeface.createFromAsset(requireActivity().assets, AppConstants.fontPath)
        questionView.typeface = questionTypeface
        optionOneView.typeface = optionTypeface
        optionTwoView.typeface = optionTypeface
        optionThreeView.typeface = optionTypeface
        optionFourView.typeface = optionTypeface
        correctView.text = correctCount.toString()
        wrongView.text = wrongCount.toString()
        // Listener indices count slots from 0, whereas correctOption counts them from 1.
        optionOneLayout.setOnClickListener(OptionClickListener(this,0))
        optionTwoLayout.setOnClickListener(OptionClickListener(this,1))
        optionThreeLayout.setOnClickListener(OptionClickListener(this,2))
        optionFourLayout.setOnClickListener(OptionClickListener(this,3))
        startRound()
    }
    fun startRound() {
        running = true
        // Runs a single round; the flag is cleared at the end of the body
        while (pending) {
            // Each round gets a fresh countdown whose handle is kept for cancelling in
            // onDestroyView.
            timer = AnswerTimer(this, timeoutMillis.toLong(), tickMillis.toLong()).start()
            optionOneLayout.isClickable = true
            optionTwoLayout.isClickable = true
            optionThreeLayout.isClickable = true
            optionFourLayout.isClickable = true
            roundCount++
            optionOneLayout.setBackgroundResource(R.drawable.shape)
            optionTwoLayout.setBackgroundResource(R.drawable.shape)
            optionThreeLayout.setBackgroundResource(R.drawable.shape)
            optionFourLayout.setBackgroundResource(R.drawable.shape)
            // moveToFirst is false on an empty cursor, so an empty result takes the FragmentTask
            // branch just like a missing cursor.
            if (wordCursor != null && wordCursor!!.moveToFirst()) {
                loadQuestion()
            } else {
                FragmentTask(1,this).execute()
            }
            pending = false
        }
    }
    fun loadQuestion() {
        // With wordCount 100, nextInt(99) + 1 gives rows 1 to 99, so row 0 is never the answer.
        correctIndex = random.nextInt(wordCount - 1) + 1
        // With wordCount 100, this gives rows 5 to 99.
        distractorIndex = random.nextInt(wordCount - 5) + 5
        correctOption = random.nextInt(4) + 1
        var textOne: String? = null
        var textTwo: String? = null
        var textThree: String? = null
        var textFour: String? = null
        if (AppContextHolder.database == null){
            // Creates the database holder on first use so that getAllWords has a database to read.
            AppContextHolder.database = DictionaryDatabase(AppContextHolder.myContext)
        }
        wordCursor?.close()
        wordCursor = DictionaryDatabase.getAllWords()
        storedKey = prefs.getString("KEY", "") ?: ""
        wordCursor!!.moveToPosition(correctIndex)
        // Column 2 holds the word and column 3 its meaning; the trim removes spaces and control
        // characters at both ends.
        wordText = wordCursor!!.getString(2).trim { it <= ' ' }
        correctAnswer = wordCursor!!.getString(3).trim { it <= ' ' }.applyKey(storedKey)

        // The distractor is drawn again while its position would hit the answer's row
        while (distractorIndex == correctIndex || distractorIndex + 5 == correctIndex || distractorIndex + 10 == correctIndex) {
            // Example: with correctIndex 40, a draw of 40, 35 or 30 is rejected and redrawn.
            distractorIndex = random.nextInt(wordCount - 5) + 5
        }
        if (distractorIndex != correctIndex && distractorIndex + 5 != correctIndex && distractorIndex + 10 != correctIndex) {
            wordCursor!!.moveToPosition(distractorIndex)
            textTwo = wordCursor!!.getString(3).trim { it <= ' ' }.applyKey(storedKey)

            // With wordCount 100, this gives rows 0 to 94; unlike the first distractor, it is not
            // checked against the answer row.
            distractorIndex = random.nextInt(wordCount - 5)
            wordCursor!!.moveToPosition(distractorIndex)
            textThree =
                if (wordCursor!!.count > 0) {
                    wordCursor!!.getString(3).trim { it <= ' ' }.applyKey(storedKey)
                } else {
                    textTwo
                }
            distractorIndex = random.nextInt(wordCount - 10)
            // The +10 offset gives 10..wordCount-1, which overlaps textThree's range, so both can
            // be read from the same row.
            wordCursor!!.moveToPosition(distractorIndex + 10)
            textFour = wordCursor!!.getString(3).trim { it <= ' ' }.applyKey(storedKey)
            textOne = correctAnswer
        }
        questionView.text = wordText
        // The answer takes the chosen slot and the text it displaces moves to slot one; for
        // example, with correctOption 3, slot one shows textThree and slot three shows the answer.
        when (correctOption) {
            1 -> {
                optionOneView.text = textOne
                optionTwoView.text = textTwo
                optionThreeView.text = textThree
                optionFourView.text = textFour
            }
            2 -> {
                optionOneView.text = textTwo
                optionTwoView.text = textOne
                optionThreeView.text = textThree
                optionFourView.text = textFour
            }
            3 -> {
                optionOneView.text = textThree
                optionTwoView.text = textTwo
                optionThreeView.text = textOne
                optionFourView.text = textFour
            }
            else -> {
                optionOneView.text = textFour
                optionTwoView.text = textTwo
                optionThreeView.text = textThree
                optionFourView.text = textOne
            }
        }
    }

    /**
     * Raises the count and its label together so the shown score matches the field.
     */
    fun incrementCorrect() {
        correctCount++
        correctView.text = correctCount.toString()
    }

    fun incrementWrong() {
        wrongCount++
        wrongView.text = wrongCount.toString()
    }

    /**
     * Blocks further taps on all four options until startRound makes them clickable again.
     */
    fun disableOptions() {
        optionOneLayout.isClickable = false
        optionTwoLayout.isClickable = false
        optionThreeLayout.isClickable = false
        optionFourLayout.isClickable = false
    }

    fun highlightCorrect() {
        // Matches on the displayed text, so if a distractor has the same text as the answer, the
        // first matching slot is the one turned green.
        if (optionOneView.text.toString() == correctAnswer) {
            optionOneLayout.setBackgroundColor(resources.getColor(R.color.green_a400))
        } else if (optionTwoView.text.toString() == correctAnswer) {
            optionTwoLayout.setBackgroundColor(resources.getColor(R.color.green_a400))
        } else if (optionThreeView.text.toString() == correctAnswer) {
            optionThreeLayout.setBackgroundColor(resources.getColor(R.color.green_a400))
        } else if (optionFourView.text.toString() == correctAnswer) {
            optionFourLayout.setBackgroundColor(resources.getColor(R.color.green_a400))
        }
    }
}
