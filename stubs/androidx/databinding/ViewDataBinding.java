package androidx.databinding;

import android.view.View;

/** Data binding stand-in (not served): the base of the app's bindings. */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
