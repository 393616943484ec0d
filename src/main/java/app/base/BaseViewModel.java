package app.base;

public abstract class BaseViewModel extends base.BaseViewModel {
}
