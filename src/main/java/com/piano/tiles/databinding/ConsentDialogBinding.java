/*
 * Finds the consent dialog's agree and decline buttons once, when wrapping the inflated root; an
 * id missing from the layout leaves its field null.
 */
package com.piano.tiles.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.bashiraflahul.astronomia.R;

public class ConsentDialogBinding extends ViewDataBinding {

    public final Button agreeButton, declineButton;

    public ConsentDialogBinding(View root) {
        super(root);
        agreeButton = root.findViewById(R.id.agree_button);
        declineButton = root.findViewById(R.id.decline_button);
    }
}
