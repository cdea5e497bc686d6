/*
 * Inflates fragment_home and keeps its root view and search button, in the form ViewBinding
 * expects.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dratabex.englishtonepalidictionary.R;

/** View binding of fragment_home, written by hand (no Android Gradle plugin generates it here). */
public final class FragmentHomeBinding implements ViewBinding {
    private final View rootView;
    public final View searchButton;

    private FragmentHomeBinding(View rootView) {
        this.rootView = rootView;
        this.searchButton = rootView.findViewById(R.id.searchButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand only when asked, so parent still
        // supplies layout params. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHomeBinding(root);
    }
}
