/*
 * Binds an instructions row layout made of a numbered circle, a header and body text. The view
 * tree is mapped by id into a five-slot array, the image and three text views are handed to the
 * parent, and the ConstraintLayout root in slot 0 is kept here. The only state is mDirtyFlags,
 * which invalidateAll sets and executeBindings clears.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class InstructionsBindingImpl extends InstructionsBinding {
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // state
  private long mDirtyFlags = -1;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    }
    return false;
  }

  public InstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: root plus circle 1, list_number 2, instructions_header 3, instructions_text 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private InstructionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order is circle, header, body text, then list number, so slot 2 is passed last.
    super(bindingComponent, root, 0
        , (AutoReleasableImageView) bindings[1]
        , (ThemedTextView) bindings[3]
        , (ThemedTextView) bindings[4]
        , (ThemedTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Queues the first binding pass for the new instance.
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circle, 1);
    sViewsWithIds.put(R.id.list_number, 2);
    sViewsWithIds.put(R.id.instructions_header, 3);
    sViewsWithIds.put(R.id.instructions_text, 4);
  }

}
