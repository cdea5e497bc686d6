/*
 * Shows a quiz summary from three string extras: the question count, the correct answers and the
 * incorrect answers. Each answer count is turned into a whole-number percentage of the answered
 * total, which is one less than the question count.
 */
package com.dratabex.englishtonepalidictionary.ui.test

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dratabex.englishtonepalidictionary.R
import androidx.appcompat.app.AppCompatActivity

class FinalResult : AppCompatActivity() {
    var answeredView: TextView? = null
    var correctView: TextView? = null
    var incorrectView: TextView? = null
    var correctPercentView: TextView? = null
    var incorrectPercentView: TextView? = null
    var correctPercent = 0
    var incorrectPercent = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.result)
        setTitle("Test Result")
        this.answeredView = findViewById<View>(R.id.tv1) as TextView
        this.correctView = findViewById<View>(R.id.tv2) as TextView
        this.incorrectView = findViewById<View>(R.id.tv3) as TextView
        this.correctPercentView = findViewById<View>(R.id.tv4) as TextView
        this.incorrectPercentView = findViewById<View>(R.id.tv5) as TextView
        val bundle = getIntent().getExtras()!!
        val questionCountText = bundle.getString("noQue")
        val correctText = bundle.getString("noCorrect")
        val incorrectText = bundle.getString("noIncorrect")
        // The question count passed in is one more than the number of answered questions
        val total = Integer.parseInt(questionCountText!!) - 1
        // A "0" skips the division, so the percentage keeps its initial value of 0.
        if (correctText != "0") {
            // Integer division truncates. For example, noQue "8" gives a total of 7, and a correct
            // count of "5" gives 500 / 7 = 71.
            this.correctPercent = (Integer.parseInt(correctText!!) * 100) / total
        }
        if (incorrectText != "0") {
            this.incorrectPercent = (Integer.parseInt(incorrectText!!) * 100) / total
        }

        this.answeredView!!.setText(total.toString())
        this.correctView!!.setText(correctText)
        this.incorrectView!!.setText(incorrectText)
        // "%%" prints a literal percent sign, so 71 is shown as "71%".
        this.correctPercentView!!.setText(String.format("%s%%", this.correctPercent.toString()))
        this.incorrectPercentView!!.setText(String.format("%s%%", this.incorrectPercent.toString()))
    }
}
