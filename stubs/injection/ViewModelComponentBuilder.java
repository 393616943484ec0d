// Stand-in for Hilt's ViewModelComponentBuilder: builds the injected view model of a class, or null when it has none.
package injection;

import androidx.lifecycle.ViewModel;

public interface ViewModelComponentBuilder {
    ViewModel build(Class modelClass);
}
