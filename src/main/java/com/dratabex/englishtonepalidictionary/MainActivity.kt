/*
 * Hosts every fragment screen in one container, starting with Home. Menu choices replace the shown
 * fragment and push the change onto the back stack, so back returns to the earlier screen.
 * Translate opens a separate activity.
 */
package com.dratabex.englishtonepalidictionary

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import appdata.AppContextHolder
import com.dratabex.englishtonepalidictionary.ui.aboutus.AboutFragment
import com.dratabex.englishtonepalidictionary.ui.favourite.FavFragment
import com.dratabex.englishtonepalidictionary.ui.history.HistoryFragment
import com.dratabex.englishtonepalidictionary.ui.home.HomeFragment
import com.dratabex.englishtonepalidictionary.ui.test.TestFragment
import com.dratabex.englishtonepalidictionary.ui.translate.Translator

/** The app's start: hosts Home and, from the menu, the other screens in one container. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because fragments restored inside super.onCreate may already
        // read the shared context.
        AppContextHolder.myContext = applicationContext
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The state is null only on a first launch. After a restore the fragment manager brings
        // Home back itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, HomeFragment()).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_favourite -> show(FavFragment())
            R.id.nav_history -> show(HistoryFragment())
            R.id.nav_test -> show(TestFragment())
            R.id.nav_about -> show(AboutFragment())
            // The Translator runs as its own activity, so leaving it returns through the activity
            // stack and not the fragment back stack.
            R.id.nav_translate -> startActivity(Intent(this, Translator::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun show(fragment: Fragment) {
        // The replace removes the current fragment, and addToBackStack lets back undo the swap.
        // The commit runs asynchronously, after this call returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
    }
}
