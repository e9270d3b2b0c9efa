package unnamed;

/** The view models' base class. */
public abstract class ViewModelBase extends androidx.lifecycle.ViewModel {
}
