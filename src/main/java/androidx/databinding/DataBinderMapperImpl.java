/*
 * Picks the binding class for an inflated view by its layout resource id and builds it around that
 * view; each binding constructor then searches the view for its children. An id with no case
 * returns null, so every new data-bound layout needs its own binding class and a case here.
 */
package androidx.databinding;

import android.view.View;

import com.bashiraflahul.astronomia.R;
import com.piano.tiles.databinding.ConsentDialogBinding;
import com.piano.tiles.databinding.FinishDialogBinding;
import com.piano.tiles.databinding.GameBinding;
import com.piano.tiles.databinding.HolderItemBinding;
import com.piano.tiles.databinding.MainBinding;

public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return new MainBinding(view);
            case R.layout.holder_item:
                return new HolderItemBinding(view);
            case R.layout.dialog_consent:
                return new ConsentDialogBinding(view);
            case R.layout.activity_game:
                return new GameBinding(view);
            case R.layout.dialog_finish:
                return new FinishDialogBinding(view);
            default:
                return null;
        }
    }
}
