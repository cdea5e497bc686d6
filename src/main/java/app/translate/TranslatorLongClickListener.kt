/*
 * Handles long presses on the Translator screen by action code: 0 deletes the character before the
 * cursor and consumes the event, 1 hides the custom keyboard, and any other code hides the system
 * keyboard and clears usingSystemKeyboard.
 */
package app.translate

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dratabex.englishtonepalidictionary.ui.translate.Translator

class TranslatorLongClickListener(
    val translator: Translator,
    val action: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        when (action) {
            0 -> {
                translator.inputConnection!!.deleteSurroundingText(1, 0)
                Log.d("Translator : long press", "true")
                return true
            }
            1 -> {
                translator.keyboardLayout.visibility = View.GONE
                // Returning false leaves the long press unconsumed, so a normal click listener on
                // the same view can still fire on release.
                return false
            }
            else -> {
                val inputMethodManager = translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(translator.currentFocus!!.windowToken, 0)

                translator.usingSystemKeyboard = false
                return false
            }
        }
    }
}
