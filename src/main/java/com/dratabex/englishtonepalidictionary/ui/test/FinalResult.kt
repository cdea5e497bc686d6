package com.dratabex.englishtonepalidictionary.ui.test

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dratabex.englishtonepalidictionary.R
import androidx.appcompat.app.AppCompatActivity

class FinalResult : AppCompatActivity() {
    var tv1: TextView? = null
    var tv2: TextView? = null
    var tv3: TextView? = null
    var tv4: TextView? = null
    var tv5: TextView? = null
    var x2 = 0
    var y2 = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.result)
        setTitle("Test Result")
        this.tv1 = findViewById<View>(R.id.tv1) as TextView
        this.tv2 = findViewById<View>(R.id.tv2) as TextView
        this.tv3 = findViewById<View>(R.id.tv3) as TextView
        this.tv4 = findViewById<View>(R.id.tv4) as TextView
        this.tv5 = findViewById<View>(R.id.tv5) as TextView
        val bundle = getIntent().getExtras()!!
        val string = bundle.getString("noQue")
        val string2 = bundle.getString("noCorrect")
        val string3 = bundle.getString("noIncorrect")
        // The question count passed in is one more than the number of answered questions
        val total = Integer.parseInt(string!!) - 1
        // A count of exactly "0" skips parsing and leaves the percentage at 0.
        if (string2 != "0") {
            // Integer percentage, truncated. For example, noQue "4" and noCorrect "2" give total
            // 3, and 200 / 3 = 66.
            this.x2 = (Integer.parseInt(string2!!) * 100) / total
        }
        if (string3 != "0") {
            this.y2 = (Integer.parseInt(string3!!) * 100) / total
        }

        this.tv1!!.setText(total.toString())
        this.tv2!!.setText(string2)
        this.tv3!!.setText(string3)
        // "%%" prints a literal percent sign, so 66 shows as "66%".
        this.tv4!!.setText(String.format("%s%%", this.x2.toString()))
        this.tv5!!.setText(String.format("%s%%", this.y2.toString()))
    }
}
