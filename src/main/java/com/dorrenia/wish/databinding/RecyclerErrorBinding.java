/*
 * Binds a search results layout, with its search bar, header background, divider, recycler, error
 * group, error message and try-again text. Unlike the other no-variable bindings, a bind here does
 * real work: on a dirty pass executeBindings applies a text appearance and a hint color from
 * resources to the search bar. The constructor marks the binding dirty, so that styling runs on
 * the first frame and again after each invalidateAll.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class RecyclerErrorBinding extends SearchResultsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Holds only six of the eight slots; slot 1, the search bar, has no entry and is found through
   * its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starting at -1 makes the first executeBindings() apply the text appearance.
   */
  private long mDirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  static {
    // View id -> index in the bindings array
    sViewsWithIds.put(R.id.header_bg, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.recycler, 4);
    sViewsWithIds.put(R.id.error_layout, 5);
    sViewsWithIds.put(R.id.error_message, 6);
    sViewsWithIds.put(R.id.try_again_text, 7);
  }

  public RecyclerErrorBinding(DataBindingComponent component, View root) {
    // 8 slots: root in 0, search bar in 1, and the ids listed above in 2 to 7.
    this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, and the styling then runs outside it; an
      // invalidateAll that arrives during the styling sets a fresh bit and queues another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Bit 0x1 is the only flag set by invalidateAll(), so styling reapplies only after an invalidate.
    if ((dirtyFlags  & 0x1L) != 0) {
      // getColorFromResource resolves the color through the search bar's own context, so it
      // follows that view's theme.
      TextStyler.applyTextAppearance(this.searchBar, ViewDataBinding.getColorFromResource(this.searchBar, R.color.action_search_hint_dark));
    }
  }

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

  private RecyclerErrorBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slots are reordered to the parent's parameters: divider 3, error group 5, error message 6,
    // header background 2, recycler 4, search bar 1, try-again text 7.
    super(component, root, 0 , (View) bindings[3], (Group) bindings[5], (ThemedTextView) bindings[6], (View) bindings[2], (RecyclerView) bindings[4], (ThemedEditText) bindings[1], (ThemedTextView) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    // The search bar's binding tag is cleared here, because it was placed in slot 1 by tag rather
    // than by id.
    this.searchBar.setTag(null);
    this.setRootTag(root);

    // Sets bit 0x1, so the first executeBindings applies the search bar styling.
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variableId and stores nothing, so no variable can trigger a rebind.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
