/*
 * A fragment whose only behaviour is supplying the fragment_clean layout to EasyFragment. Its
 * activity-created hook does nothing.
 */
package com.garribex.chat.ui.live;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.EasyFragment;

public class CleanFragment extends EasyFragment {
    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_clean;
    }

    @Override
    protected void onActivityCreated(@Nullable Bundle savedInstanceState, boolean createView) {

    }
}
