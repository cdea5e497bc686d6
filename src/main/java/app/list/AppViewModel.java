/*
 * ViewModel subclass that adds no state or behavior of its own.
 */
package app.list;

import androidx.lifecycle.ViewModel;

public final class AppViewModel extends ViewModel {

}
