/*
 * Keeps one root view across view re-creations and tells subclasses whether it was just inflated,
 * so their one-time setup can run once.
 */
package com.garribex.chat.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates {@link #inflateLayoutId()} once and hands on to
 * {@link #onActivityCreated(Bundle, boolean)}; views given to {@link #appendClick(View)} click to
 * {@link #onClick(View)}.
 */
public abstract class EasyFragment extends Fragment implements View.OnClickListener {
    protected CoreManager coreManager;
    private View mRootView;
    private boolean createView;

    protected abstract int inflateLayoutId();

    protected abstract void onActivityCreated(Bundle savedInstanceState, boolean createView);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        coreManager = new CoreManager(requireContext());
        // This is true only on the first onCreateView; later calls reuse the kept root.
        createView = mRootView == null;
        // A reused root may still be attached to its previous parent, so it is removed from it
        // first, since a view can have only one parent.
        if (createView) {
            mRootView = inflater.inflate(inflateLayoutId(), container, false);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclasses receive the createView flag set by the latest onCreateView.
        onActivityCreated(savedInstanceState, createView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // This is valid only after onCreateView has set the root, and the cast is unchecked, so a
        // wrong T fails at the caller.
        return (T) mRootView.findViewById(id);
    }

    protected void appendClick(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
