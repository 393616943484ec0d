package ba;

/**
 * The most derived name: a view model extending this one fits the bounds of every screen base.
 */
public abstract class BaseViewModel extends app.base.BaseViewModel {
}
