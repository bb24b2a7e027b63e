/*
 * Abstract binding for the available-promos bottom sheet layout, holding six final references:
 * five views and the nested CartPromoCodeFooterBinding of an included layout. A concrete subclass
 * fills them through the protected constructor. Callers get an instance from inflate, which lets
 * the data binding library pick the binding class registered for
 * R.layout.available_promos_bottom_sheet.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class AvailablePromosBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomSection;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CartPromoCodeFooterBinding applyPromoSub;

    @NonNull
    public final RecyclerView availablePromosList;

    @NonNull
    public final ThemedTextView bottomSheetHeaderTitle;

    /**
     * Arguments arrive in a different order from the field declarations, so each is assigned by
     * name; _localFieldCount is handed to ViewDataBinding for its observable-field tracking.
     */
    protected AvailablePromosBottomSheetBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final FrameLayout container,
            final CartPromoCodeFooterBinding applyPromoSub, final RecyclerView availablePromosList,
            final ThemedTextView bottomSheetHeaderTitle, final ImageView icon,
            final LinearLayout bottomSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.applyPromoSub = applyPromoSub;
        this.availablePromosList = availablePromosList;
        this.bottomSheetHeaderTitle = bottomSheetHeaderTitle;
        this.icon = icon;
        this.bottomSection = bottomSection;
    }

    @NonNull
    public static AvailablePromosBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes on the app-wide default DataBindingComponent, if one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AvailablePromosBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root, as
        // with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.available_promos_bottom_sheet, root, attachToRoot, component);
    }
}
