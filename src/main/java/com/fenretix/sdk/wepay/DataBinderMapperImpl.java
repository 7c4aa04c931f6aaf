package com.fenretix.sdk.wepay;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretix.sdk.wepay.databinding.ActivityFindPasswordBinding;

/**
 * Maps the wallet SDK's bound layouts, by layout id and root tag, to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> TAGS = new SparseArray<>();

    static {
        TAGS.put(R.layout.activity_find_password, "layout/activity_find_password_0");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String tag = TAGS.get(layoutId);
        if (tag == null) {
            return null;
        }
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        switch (layoutId) {
            case R.layout.activity_find_password:
                return new ActivityFindPasswordBinding(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int index = TAGS.indexOfValue(tag);
        return index < 0 ? 0 : TAGS.keyAt(index);
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
