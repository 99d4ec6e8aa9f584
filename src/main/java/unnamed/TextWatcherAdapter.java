package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** A text watcher whose callers only handle the text after it changed. */
public abstract class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }

    public abstract void onAfterTextChanged(Editable editable);
}
