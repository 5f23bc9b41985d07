package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Data binding stand-in (not served): binds layouts through the app's mapper. */
@SuppressWarnings("unchecked")
public class DataBindingUtil {
    /**
     * Binds only the first content child; the library binds every added child when there are
     * several.
     */
    private static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) MAPPER.getDataBinder(content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return (T) MAPPER.getDataBinder(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
