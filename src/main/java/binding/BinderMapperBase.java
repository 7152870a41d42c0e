package binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding mapper for a module without data-binding layouts (its layouts use view binding):
 * the count of bound layouts it is given is kept, and no layout maps to a binder.
 */
public class BinderMapperBase extends DataBinderMapper {
    protected final int layoutCount;

    public BinderMapperBase(int layoutCount) {
        this.layoutCount = layoutCount;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
