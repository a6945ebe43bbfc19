/*
 * Gives each fragment a fixed start-up order: onCreateView keeps the inflater and container, calls
 * setContentView, initUI, initData, initEvent and startFunction in turn, then returns the view
 * that setContentView(int) inflated. Subclasses look views up with getID and show short messages
 * with ToastMessage.
 */
package com.zalsatro.bangbangche.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalsatro.bangbangche.MyApplication;

/**
 * Base of the app's fragments: the view is made by setContentView(), then the other hooks run.
 */
public abstract class BaseFragment extends Fragment {
    private LayoutInflater inflater;
    private ViewGroup container;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Must run first, because the later hooks find their views through getID, which searches
        // the view inflated here.
        setContentView();
        initUI();
        initData();
        initEvent();
        startFunction();
        return view;
    }

    protected abstract void setContentView();

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract void startFunction();

    protected void setContentView(int layoutResID) {
        view = inflater.inflate(layoutResID, container, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getID(int id) {
        return (T) view.findViewById(id);
    }

    public void ToastMessage(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
