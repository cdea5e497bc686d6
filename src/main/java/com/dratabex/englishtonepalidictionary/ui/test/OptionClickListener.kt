/*
 * Handles a tap on one of the quiz's four options. The timer is stopped and the options are
 * disabled so a second tap cannot be counted. The chosen option's text is compared with
 * correctAnswer, and after delayMillis the next round starts, but only while the fragment is still
 * added.
 */
package com.dratabex.englishtonepalidictionary.ui.test

import android.view.View

/** An answer in option slot 0..3: counts it, colours the right option, then starts the next round. */
class OptionClickListener(val fragment: TestFragment, val slot: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.timer?.cancel()
        fragment.disableOptions()
        val chosen = arrayOf(fragment.optionOneView, fragment.optionTwoView, fragment.optionThreeView,
            fragment.optionFourView)[slot]
        if (chosen.text.toString() == fragment.correctAnswer) {
            fragment.incrementCorrect()
        } else {
            fragment.incrementWrong()
        }
        fragment.highlightCorrect()
        view.postDelayed({
            if (fragment.isAdded) {
                fragment.pending = true
                fragment.startRound()
            }
        }, fragment.delayMillis.toLong())
    }
}
