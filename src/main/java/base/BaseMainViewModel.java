package base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view model shared by the screens of one activity.
 */
public abstract class BaseMainViewModel extends ViewModel {
}
