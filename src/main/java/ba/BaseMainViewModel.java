package ba;

/**
 * The most derived name: an activity view model extending this one fits the bounds of every
 * screen base.
 */
public abstract class BaseMainViewModel extends app.base.BaseMainViewModel {
}
