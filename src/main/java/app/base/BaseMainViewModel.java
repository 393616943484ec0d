package app.base;

public abstract class BaseMainViewModel extends base.BaseMainViewModel {
}
