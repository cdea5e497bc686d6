/*
 * Plain holder of one word row's container, remove icon, word text and meaning text views.
 */
package app.list;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class WordViewHolder {

    public LinearLayout container;

    public ImageView removeIcon;

    public TextView meaningText;
    public TextView wordText;
}
