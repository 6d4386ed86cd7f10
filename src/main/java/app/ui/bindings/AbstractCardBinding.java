/*
 * Holds a card's two bound views for mapping subclasses: the card itself and one action view,
 * which may be a frame or an image button but is kept as a plain View either way.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final View actionView;
    @androidx.annotation.NonNull
    public final MaterialCardView cardView;

public AbstractCardBinding(Object _bindingComponent, View _root
        , FrameLayout actionView
        , MaterialCardView cardView
        ) {
    super(_bindingComponent, _root, 0);
    this.actionView = actionView;
    this.cardView = cardView;
}

/**
 * Picked by overload when the argument's static type is ImageButton, as with a cast expression;
 * the field stays typed View, so readers must cast it back.
 */
public AbstractCardBinding(Object _bindingComponent, View _root
        , ImageButton actionView
        , MaterialCardView cardView
        ) {
    super(_bindingComponent, _root, 0);
    this.actionView = actionView;
    this.cardView = cardView;
}

}
