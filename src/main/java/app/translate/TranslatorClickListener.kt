/*
 * Dispatches taps on the Translator screen by an integer action code fixed when the listener is
 * built, so one class serves every button. Most codes read or write views and fields on the
 * Translator instance directly: the input and output text, the custom key labels, keyboardMode and
 * usingSystemKeyboard. Codes 6 and 7 switch the custom keyboard between three label sets by
 * rewriting key text in place and tracking the current set in keyboardMode, with resetKeyboard
 * returning it to the base set. Within this listener, translation starts only from code 1, which
 * hands the field text to a TranslateTask.
 */
package app.translate

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.dratabex.englishtonepalidictionary.R
import com.dratabex.englishtonepalidictionary.ui.translate.Translator
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import constants.AppConstants

/**
 * Each instance is bound to one Translator and one action code, and the same code always takes the
 * same branch of onClick, so the code chosen at construction decides what the button does.
 */
class TranslatorClickListener(
    val translator: Translator,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Codes 0 to 14 have their own branches; any other value, negative ones included, falls to
        // the else branch that toggles between the custom and system keyboards.
        when (action) {

            0 -> {
                try {
                    // The custom layout is shown before the system keyboard is hidden; if view is
                    // null the !! throws inside the try, so the layout stays visible, the system
                    // keyboard is not hidden and the exception is only printed.
                    translator.keyboardLayout.visibility = View.VISIBLE
                    val inputMethodManager =
                        translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        view!!.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                translator.keyboardLayout.visibility = View.GONE
                // Trimming with it <= ' ' strips spaces and every control character from both
                // ends, so input of three spaces and a newline becomes empty and takes the toast
                // branch.
                val trimmedInput = translator.inputEditText.text.toString().trim { it <= ' ' }
                // translator.word is assigned before the emptiness check, so an empty submit still
                // overwrites the previous word with an empty string.
                translator.word = trimmedInput

                if (trimmedInput.isNotEmpty()) {
                    try {
                        URLEncoder.encode(translator.word, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                    // When AppConstants.isOnline returns false nothing more happens here: the
                    // layout is already hidden and no message is shown.
                    if (AppConstants.isOnline(translator)) {
                        // The task receives the field's current text untrimmed, not trimmedInput,
                        // so leading and trailing whitespace reaches it.
                        TranslateTask(translator).execute(translator.inputEditText.text.toString())
                    }
                } else {
                    Toast.makeText(
                        translator.applicationContext,
                        "Please Enter the text",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                // Besides the visible text, this resets currentKey and lastWord and empties the
                // translationCache held in AppConstants rather than on this screen.
                translator.inputEditText.setText("")
                translator.translateTextView.setText("")
                translator.currentKey = ""
                translator.lastWord = ""
                AppConstants.translationCache.clear()
            }

            3 -> {
                // Codes 3 and 4 pass trimmed text to speakText, 3 from the input field and 4 from
                // the translation view; an empty result is passed on without a check.
                translator.speakText(translator.inputEditText.text.toString().trim { it <= ' ' })

            }

            4 -> {
                translator.speakText(translator.translateTextView.text.toString().trim { it <= ' ' })
            }

            5 -> {
                // Codes 5 and 8 both call onSpaceTyped, so two buttons share one behavior.
                translator.onSpaceTyped()
            }

            // Shift only toggles between "Nepali" and "Nepali_Shift". In "Nepali_No" it does
            // nothing. Labels are rewritten in place, and resetKeyboard restores the base layout.
            // acuteAccentKey gets a label but stays hidden in this mode.
            6 -> {
                // keyboardMode is the only record of which label set is showing; any value other
                // than the two tested here leaves the keyboard untouched.
                if (translator.keyboardMode == "Nepali") {
                    translator.keyboardMode = "Nepali_Shift"
                    translator.acuteAccentKey.visibility = View.GONE
                    translator.shiftKey.setImageResource(R.drawable.ic_shift_keyboad_nepali)
                    translator.vowelAi.setText("आ")
                    translator.vowelAa.setText("ई")
                    translator.vowelIi.setText("ऊ")
                    translator.vowelUu.setText("भ")
                    translator.letterBa.setText("ऋ")
                    translator.letterHa.setText("घ")
                    translator.letterGa.setText("ध")
                    translator.letterDa.setText("झ")
                    translator.letterJa.setText("ढ")
                    translator.letterDda.setText("ञ")
                    translator.vowelE.setText("ऑ")
                    translator.viramaKey.setText("अ")
                    translator.vowelI.setText("इ")
                    translator.vowelU.setText("उ")
                    translator.letterPa.setText("फ")
                    translator.letterRa.setText("ृ")
                    translator.letterKa.setText("ण")
                    translator.letterTa.setText("छ")
                    translator.letterCa.setText("ळ")
                    translator.letterTta.setText("ठ")
                    translator.vowelAu.setText("औ")
                    translator.vowelO.setText("ऐ")
                    translator.nuktaKey.setText("ओ")
                    translator.anusvaraKey.setText("ए")
                    translator.letterMa.setText("ऄ")
                    translator.letterNa.setText("ँ")
                    translator.letterVa.setText("क्ष")
                    translator.letterLa.setText("ज्ञ")
                    translator.letterSa.setText("ॐ")
                    translator.letterYa.setText("ङ")
                    translator.vowelCandraO.setText("ॅ")
                    translator.graveAccentKey.setText("ॄ")
                    translator.acuteAccentKey.setText("ॢ")
                    translator.visargaKey.setText("ॣ")
                    translator.letterKha.setText("ऱ")
                    translator.letterTha.setText("ॠ")
                    translator.letterSsa.setText("ॡ")
                    translator.letterSha.setText("ऴ")

                    // The bottom-row keys are written on every mode switch, so each label set is
                    // complete on its own and does not depend on the set it replaces.
                    translator.numberModeKey.setText("?१२३")
                    translator.commaKey.setText(",")
                    translator.spaceKey.setText(" ")
                    translator.periodKey.setText(".")
                } else if (translator.keyboardMode == "Nepali_Shift") {
                    // Leaving the shifted set only changes keyboardMode and calls resetKeyboard,
                    // which is left to overwrite the labels written above.
                    translator.keyboardMode = "Nepali"
                    translator.resetKeyboard()
                }
            }

            7 -> {
                // Number mode can be entered from both the base and the shifted set, but leaving
                // it always goes to the base set. Example: Nepali_Shift, press this key,
                // Nepali_No, press again, Nepali with the resetKeyboard labels, so the shift state
                // is not restored.
                if (translator.keyboardMode == "Nepali" || translator.keyboardMode == "Nepali_Shift") {
                    translator.keyboardMode = "Nepali_No"
                    translator.shiftKey.setImageResource(R.drawable.ic_keyboard_no)
                    translator.acuteAccentKey.visibility = View.GONE
                    translator.vowelAi.setText("१")
                    translator.vowelAa.setText("२")
                    translator.vowelIi.setText("३")
                    translator.vowelUu.setText("४")
                    translator.letterBa.setText("५")
                    translator.letterHa.setText("६")
                    translator.letterGa.setText("७")
                    translator.letterDa.setText("८")
                    translator.letterJa.setText("९")
                    translator.letterDda.setText("०")
                    translator.vowelE.setText("@")
                    translator.viramaKey.setText("#")
                    translator.vowelI.setText("$")
                    translator.vowelU.setText("₹")
                    translator.letterPa.setText("?")
                    translator.letterRa.setText("&")
                    translator.letterKa.setText("(")
                    translator.letterTa.setText(")")
                    translator.letterCa.setText("{")
                    translator.letterTta.setText("}")
                    translator.vowelAu.setText("!")
                    translator.vowelO.setText("\"")
                    translator.nuktaKey.setText("'")
                    translator.anusvaraKey.setText(":")
                    translator.letterMa.setText(";")
                    translator.letterNa.setText("°")
                    translator.letterVa.setText("<")
                    translator.letterLa.setText(">")
                    translator.letterSa.setText("_")
                    translator.letterYa.setText("/")
                    translator.vowelCandraO.setText("*")
                    translator.graveAccentKey.setText("-")
                    translator.acuteAccentKey.setText("+")
                    translator.visargaKey.setText("÷")
                    translator.letterKha.setText("%")
                    translator.letterTha.setText("=")
                    translator.letterSsa.setText("|")
                    translator.letterSha.setText("।।")
                    translator.numberModeKey.setText("क")
                    translator.commaKey.setText(",")
                    translator.spaceKey.setText(" ")
                    translator.periodKey.setText(".")

                } else if (translator.keyboardMode == "Nepali_No") {
                    translator.keyboardMode = "Nepali"
                    translator.resetKeyboard()
                }
            }

            8 -> {
                translator.onSpaceTyped()
            }

            9 -> {
                // This forces the system keyboard open without setting usingSystemKeyboard, so a
                // later press of the toggle key still acts on the flag's earlier value.
                translator.keyboardLayout.visibility = View.GONE
                val inputMethodManager =
                    translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput toggles, so if the system keyboard is already showing this call
                // can hide it instead of opening it.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }

            10 -> {
                val trimmedText =
                    translator.inputEditText.text.toString().trim { it <= ' ' }
                // Only the trimmed text is checked and copied, so text made only of whitespace
                // counts as empty and shows the error toast.
                if (trimmedText.length > 0) {
                    translator.copyToClipboard(
                        translator.inputEditText.text.toString().trim { it <= ' ' })
                    Toast.makeText(translator.applicationContext, "Copy", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(
                        translator.applicationContext,
                        "Oops write Something",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            11 -> {
                val trimmedText =
                    translator.translateTextView.text.toString().trim { it <= ' ' }
                // Same check as code 10, applied to the translation view instead of the input
                // field.
                if (trimmedText.length > 0) {
                    translator.copyToClipboard(
                        translator.translateTextView.text.toString().trim { it <= ' ' })
                    Toast.makeText(translator.applicationContext, "Copy", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(
                        translator.applicationContext,
                        "Oops write Something",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            12 -> {
                val intent = Intent(Intent.ACTION_SEND)
                // Both share codes send plain concatenated text under the text/html type, and both
                // use the Word :- prefix, also for the translation in code 13.
                intent.type = "text/html"
                val shareBody =
                    "Word :- " + translator.inputEditText.text.toString().trim { it <= ' ' }
                intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                // Wrapping the intent in createChooser makes Android show the app picker each time
                // instead of using a default app.
                translator.startActivity(Intent.createChooser(intent, "Share using"))
            }

            13 -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/html"
                val shareBody =
                    "Word :- " + translator.translateTextView.text.toString()
                        .trim { it <= ' ' }
                intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                translator.startActivity(Intent.createChooser(intent, "Share using"))
            }

            // Shows the custom keyboard and clears usingSystemKeyboard, so the next toggle press
            // hides it again.
            14 -> {
                // Code 14 does what code 0 does and also clears usingSystemKeyboard; it has no try
                // block, so an exception here, such as from a null view, leaves onClick.
                val inputMethodManager =
                    translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    view!!.windowToken,
                    0
                )
                translator.usingSystemKeyboard = false
                translator.keyboardLayout.visibility = View.VISIBLE

            }

            else -> {
                // The toggle follows usingSystemKeyboard, not the layout's real visibility. Here
                // true means the custom layout is hidden and the system keyboard is in use.
                // Example: usingSystemKeyboard false leads to the layout GONE, then
                // usingSystemKeyboard true, then the system keyboard forced open.
                try {
                    if (!translator.usingSystemKeyboard) {
                        translator.keyboardLayout.visibility = View.GONE
                        translator.usingSystemKeyboard = true
                    } else if (translator.usingSystemKeyboard) {
                        translator.keyboardLayout.visibility = View.VISIBLE
                        translator.usingSystemKeyboard = false
                    }
                    // The visibility was set just above from the flag, so this check repeats that
                    // choice: VISIBLE hides the system keyboard, GONE forces it open.
                    if (translator.keyboardLayout.visibility == View.VISIBLE) {
                        translator.keyboardLayout.visibility = View.VISIBLE
                        val inputMethodManager =
                            translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            view!!.windowToken,
                            0
                        )
                    } else {
                        translator.keyboardLayout.visibility = View.GONE
                        val inputMethodManager =
                            translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
