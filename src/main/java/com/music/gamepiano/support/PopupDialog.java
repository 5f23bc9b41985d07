/*
 * Wraps a themed Dialog around one data-bound layout and routes bind and cancel events to a
 * replaceable DialogListener, so one dialog can be shown again with fresh data. create leaves the
 * listener null, so build or setListener must supply one before show() or a cancel.
 */
package com.music.gamepiano.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** A dialog over one bound layout. Each show() first lets the current listener bind it. */
public class PopupDialog<T extends ViewDataBinding> extends Dialog {

    private final T binding;
    private DialogListener<T> listener;

    private PopupDialog(Context context, int theme, int layout) {
        super(context, theme);
        // The binding is inflated once here and reused by every show.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
        setContentView(binding.getRoot());
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A cancel, such as with Back, reaches the listener; build with cancelable false
                // prevents that.
                listener.onCancel(dialog);
            }
        });
    }

    public static <T extends ViewDataBinding> PopupDialog<T> create(Context context, int theme, int layout) {
        return new PopupDialog<>(context, theme, layout);
    }

    public static <T extends ViewDataBinding> PopupDialog<T> build(Context context, int theme, int layout,
            boolean cancelable, DialogListener<T> listener) {
        PopupDialog<T> dialog = create(context, theme, layout);
        dialog.setCancelable(cancelable);
        dialog.setListener(listener);
        return dialog;
    }

    public void setListener(DialogListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Binding before super.show means the views already hold the new data when the dialog
        // appears.
        listener.bind(this, binding);
        super.show();
    }

    public abstract static class DialogListener<T> {

        public abstract void bind(DialogInterface dialog, T binding);

        public void onCancel(DialogInterface dialog) {
        }
    }
}
