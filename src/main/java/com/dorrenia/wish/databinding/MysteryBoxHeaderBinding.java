/*
 * Binds the mystery box feed header layout to MysteryBoxFeedHeaderViewBinding: a card, a title, a
 * subtitle and an image found by id, and a root ConstraintLayout found by its binding tag and kept
 * in a private field. Construction maps the five views, clears the root tag, registers the binding
 * and schedules a first rebind. Later rebinds only clear mDirtyFlags, as no variables or
 * observable fields exist.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public class MysteryBoxHeaderBinding extends MysteryBoxFeedHeaderViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout root;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public MysteryBoxHeaderBinding(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View _root) {
        // Five slots: the tagged root at 0, then header_mystery_box, the image, the subtitle and
        // the title at 1 to 4.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5,
                includes, viewsWithIds));
    }
    private MysteryBoxHeaderBinding(final DataBindingComponent _bindingComponent,
            final View _root, final Object[] _bindings) {
        // Slot 3 is the subtitle and slot 4 the title, so the title's slot is passed first.
        super(_bindingComponent, _root, 0
                , (WishCardView) _bindings[1]
                , (ThemedTextView) _bindings[4]
                , (ThemedTextView) _bindings[3]
                , (AutoReleasableImageView) _bindings[2]
                );
        // The root is held here because the base constructor takes only the four child views.
        this.root = (ConstraintLayout) _bindings[0];
        this.root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_mystery_box, 1);
        viewsWithIds.put(R.id.mystery_box_header_image, 2);
        viewsWithIds.put(R.id.header_subtitle_text, 3);
        viewsWithIds.put(R.id.header_title_text, 4);
    }

  /**
   * Reports success for any id and keeps nothing; onFieldChange below likewise never asks for a
   * rebind.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
