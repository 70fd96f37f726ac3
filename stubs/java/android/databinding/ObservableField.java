/*
 * Replacement of the data-binding runtime's ObservableField (android.databinding), written for this
 * build because the 3.x runtime is not served: a value holder that notifies its observers when set
 * to a different value.
 */
package android.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
