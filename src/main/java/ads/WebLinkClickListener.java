/*
 * Opens the Webview activity from the about screen. For kind 0 it passes an extra whose key and
 * value are both "About", and for any other kind both are "Privacy".
 */
package ads;

import android.content.Intent;
import android.view.View;

import com.dratabex.englishtonepalidictionary.ui.aboutus.AboutFragment;
import com.dratabex.englishtonepalidictionary.ui.aboutus.Webview;

/*
 * Click listener for the "About" and "Privacy" links.
 * A flag (int code) identifies which page the Webview opens.
 */
public final class WebLinkClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final int kind;

    public WebLinkClickListener(AboutFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the about page, so every other kind, negative values included, opens the
        // privacy page.
        switch (kind) {

            case 0: {
                fragment.startActivity(new Intent(fragment.getContext(), Webview.class).putExtra("About", "About"));
                break;
            }
            default: {
                fragment.startActivity(new Intent(fragment.getContext(), Webview.class).putExtra("Privacy", "Privacy"));
                break;
            }
        }
    }
}
