// Stand-in for androidx.databinding:databinding-runtime (not served): ObservableField, one value that notifies
// property id 0 when it changes.
package androidx.databinding;

import java.util.Objects;

public class ObservableField<T> extends BaseObservable {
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
        if (Objects.equals(value, mValue)) return;
        mValue = value;
        notifyChange();
    }
}
