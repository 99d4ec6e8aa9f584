// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): binds a picker's custom layout.
package com.bigkoo.pickerview.listener;

public interface CustomListener {
    void customLayout(android.view.View v);
}
