/*
 * Gives all three TextWatcher callbacks empty bodies, so a subclass overrides only the ones it
 * needs. The class is abstract even though it declares no abstract method.
 */
package com.welrovio.uilib.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 描述：TextWatcher的空实现，只重写需要的方法
 */
public abstract class OnTextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
