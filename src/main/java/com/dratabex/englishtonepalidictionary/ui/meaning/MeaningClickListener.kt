/*
 * One listener class serves each of MeaningOfWord's buttons, chosen by kind. Word and meaning are
 * read from the activity's views on every click, so share, speech and copy use the text shown at
 * that moment. Back goes through the activity's dispatcher, so a registered BackPressedHandler
 * handles it.
 */
package com.dratabex.englishtonepalidictionary.ui.meaning

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Toast
import app.work.scheduling.DictionaryDatabase
import com.dratabex.englishtonepalidictionary.R
import java.util.Locale

/** MeaningOfWord's buttons: 0 favourite, 1 share, 2 speak the word, 3 back, 4 speak the meaning, 5 copy. */
class MeaningClickListener(val activity: MeaningOfWord, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The views must already be bound; !! throws if either is null.
        val word = activity.wordView!!.text.toString()
        val meaning = activity.meaningView!!.text.toString()
        // A kind outside 0..5 matches no branch and the click does nothing.
        when (kind) {
            0 -> {
                // isFav is flipped only after the database call and icon change. For example,
                // false leads to markFavorite and the love_r icon, and isFav then becomes true.
                if (activity.isFav) {
                    DictionaryDatabase.unmarkFavorite(activity.id)
                    activity.favButton!!.setBackgroundResource(R.drawable.love)
                } else {
                    DictionaryDatabase.markFavorite(activity.id)
                    activity.favButton!!.setBackgroundResource(R.drawable.love_r)
                }
                activity.isFav = !activity.isFav
            }
            1 -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/html"
                intent.putExtra(Intent.EXTRA_TEXT, "Word :- $word\n$meaning")
                activity.startActivity(Intent.createChooser(intent, "Share using"))
            }
            2 -> activity.textToSpeech!!.speak(word, TextToSpeech.QUEUE_FLUSH, null, null)
            3 -> activity.onBackPressedDispatcher.onBackPressed()
            // The Nepali engine is set to ne-NP before every call. isNepaliSupported decides
            // between speaking and a toast.
            4 -> if (activity.isNepaliSupported) {
                activity.nepaliTextToSpeech!!.setLanguage(Locale("ne", "NP"))
                activity.nepaliTextToSpeech!!.speak(meaning, TextToSpeech.QUEUE_FLUSH, null, null)
            } else {
                Toast.makeText(activity, "Nepali speech is not supported on this device", Toast.LENGTH_SHORT).show()
            }
            5 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip holds the word and meaning on two lines, the same text share sends but
                // without the "Word :-" prefix.
                clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", "$word\n$meaning"))
                Toast.makeText(activity, "Copy", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
