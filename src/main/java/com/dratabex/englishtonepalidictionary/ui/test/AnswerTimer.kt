package com.dratabex.englishtonepalidictionary.ui.test

import android.content.Intent
import android.os.CountDownTimer

/** The quiz's per-round timer: shows the seconds left; when they run out the quiz ends in FinalResult. */
class AnswerTimer(val fragment: TestFragment, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.timerView.text = (millisUntilFinished / 1000).toString()
    }

    override fun onFinish() {
        if (!fragment.isAdded) return
        val intent = Intent(fragment.requireActivity(), FinalResult::class.java)
        intent.putExtra("noQue", fragment.roundCount.toString())
        intent.putExtra("noCorrect", fragment.correctCount.toString())
        intent.putExtra("noIncorrect", fragment.wrongCount.toString())
        fragment.startActivity(intent)
    }
}
