package base;

import androidx.lifecycle.ViewModel;

/**
 * Base of every screen's view model.
 */
public abstract class BaseViewModel extends ViewModel {
}
