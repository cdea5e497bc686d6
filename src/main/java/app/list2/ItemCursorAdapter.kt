/*
 * Binds dictionary rows from a cursor into inflated list2_row views, showing a trimmed word and a
 * meaning rewritten by MeaningKey.applyKey. The key comes from the owner-assigned prefs, which
 * must be set before the first bind. The trimmed id from column 1 becomes the tag of the row's tag
 * layout, which gets an ItemClickListener.
 */
package app.list2

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.ImageView
import android.widget.TextView
import app.list.ItemClickListener
import com.dratabex.englishtonepalidictionary.R
import support.MeaningKey

class ItemCursorAdapter(context: Context, cursor: Cursor, flags: Int) :
    CursorAdapter(context, cursor, flags) {
    /**
     * Holds only the most recently inflated row, because every newView call overwrites it.
     */
    lateinit var retView: View
    @JvmField var prefs: SharedPreferences? = null
    @JvmField var key: String? = null

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        retView = inflater.inflate(R.layout.list2_row, parent, false)


        return retView
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val tvTitle = view.findViewById<View>(R.id.titleText) as TextView
        val tvMeaning = view.findViewById<View>(R.id.meaningText) as TextView
        val tagLayout = view.findViewById<View>(R.id.tagLayout)
        val removeIcon = view.findViewById<View>(R.id.idDragHandleButton) as ImageView

        // The drag handle is hidden in every bound row.
        removeIcon.visibility = View.GONE


        // The font is loaded again on every bind and applied only to the meaning text.
        val typeFace = Typeface.createFromAsset(context.assets, "fonts/Shruti.ttf")
        tvMeaning.setTypeface(typeFace)


        // prefs is expected to be assigned by the owner of this adapter
        key = prefs!!.getString("KEY", "")

        println("KEY : "+key)


        // Column 2 holds the word and column 3 the meaning; a null in either would fail at trim.
        val word = cursor.getString(2)
        tvTitle.setText(word.trim())

        var meaning = cursor.getString(3)
        tvMeaning.setText(MeaningKey.applyKey(meaning.trim(), key!!))

        val wordId = cursor.getString(1)
        // A fresh ItemClickListener built with 7 and the context replaces the previous one each
        // time a recycled row is rebound.
        tagLayout.tag=wordId.trim()
        tagLayout.setOnClickListener(ItemClickListener(7,context))





    }


}
