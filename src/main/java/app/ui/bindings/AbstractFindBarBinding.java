/*
 * Base for a find bar binding that keeps five non-null views, set once in the constructor: three
 * image buttons, the app bar holding them, and the query text field.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractFindBarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageButton backButton;
    @androidx.annotation.NonNull
    public final ImageButton nextButton;
    @androidx.annotation.NonNull
    public final ImageButton quitButton;
    @androidx.annotation.NonNull
    public final AppBarLayout appBar;
    @androidx.annotation.NonNull
    public final EditText queryText;

public AbstractFindBarBinding(Object _bindingComponent, View _root
        , ImageButton backButton
        , ImageButton nextButton
        , ImageButton quitButton
        , AppBarLayout appBar
        , EditText queryText
        ) {
    // The 0 is the count of observable local fields, so the base watches no fields for changes.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.quitButton = quitButton;
    this.appBar = appBar;
    this.queryText = queryText;
}

}
