/*
 * Base for a search row binding that exposes the search view and an icon image view as final
 * non-null fields, set once in the constructor, with no observed fields.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.midavo.egy.compass.view.SearchView;

public abstract class AbstractSearchBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final SearchView searchView;
    @androidx.annotation.NonNull
    public final ImageView sslStatusIcon;

public AbstractSearchBinding(Object _bindingComponent, View _root
        , SearchView searchView
        , ImageView sslStatusIcon
        ) {
    super(_bindingComponent, _root, 0);
    this.searchView = searchView;
    this.sslStatusIcon = sslStatusIcon;
}

}
