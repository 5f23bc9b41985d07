package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data binding runtime (not served by a registry): the base of the app's
 * binding classes, which hold the root view of their layout.
 */
public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
