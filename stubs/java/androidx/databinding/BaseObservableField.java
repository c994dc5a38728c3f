// Stands in for androidx data binding's runtime (androidx.databinding:databinding-runtime, not served).
package androidx.databinding;

/**
 * Base of the single-value observables. A field built on other observables reports a change
 * whenever one of them changes (its value is usually computed from them in get()).
 */
abstract class BaseObservableField extends BaseObservable {

    BaseObservableField() {
    }

    BaseObservableField(Observable... dependencies) {
        if (dependencies != null && dependencies.length != 0) {
            DependencyCallback callback = new DependencyCallback();
            for (Observable dependency : dependencies) {
                dependency.addOnPropertyChangedCallback(callback);
            }
        }
    }

    class DependencyCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            notifyChange();
        }
    }
}
