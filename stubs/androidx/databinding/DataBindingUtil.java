package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime (not served by a registry): inflates a layout and binds it
 * through the app's DataBinderMapperImpl, as the generated code of a real build does.
 */
public class DataBindingUtil {

    private static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return (T) MAPPER.getDataBinder(content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return (T) MAPPER.getDataBinder(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
