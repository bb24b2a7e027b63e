/*
 * Binds a layout rooted in a LinearLayout for a radio-style row and styles two of its text views.
 * mapBindings fills eight slots. Slot 0 is the root, slots 1 and 2 come from binding tags, and
 * slots 3 to 7 come from the id map. The constructor clears the tags on the root and on the two
 * tagged text views, then calls invalidateAll. executeBindings then applies a text appearance in
 * the secondary colour to those two text views whenever bit 1 of the dirty flag is set.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PaymentMethodItemBinding2 extends RadioItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Starts at slot 3 because slots 1 and 2 are filled from layout tags, not ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PaymentMethodItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // The count of 8 is 1 root, plus 2 tagged views, plus 5 mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.payment_radio_button, 3);
        sViewsWithIds.put(R.id.payment_credit_card_icon, 4);
        sViewsWithIds.put(R.id.payment_credit_card_number_text, 5);
        sViewsWithIds.put(R.id.payment_primary_text, 6);
        sViewsWithIds.put(R.id.payment_bottom_border, 7);
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a concurrent
            // invalidateAll is either applied in this pass or leaves the flag set for the next
            // one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is the only bit invalidateAll sets. The initial -1 also has it set, so the styling
        // runs on the first pass.
        if ((j & 1) != 0) {
            ThemedTextView textView = this.subtitleText;
            // Resolves R.color.secondary against the view's own context and passes the result to
            // TextStyler.applyTextAppearance.
            TextStyler.applyTextAppearance(textView, getColorFromResource(textView, R.color.secondary));
            ThemedTextView textView2 = this.detailText;
            TextStyler.applyTextAppearance(textView2, getColorFromResource(textView2, R.color.secondary));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private PaymentMethodItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Tagged slots 2 and 1 feed the superclass fields that the constructor then reads as
        // subtitleText and detailText, so these casts must stay aligned with the superclass
        // parameters.
        super(dataBindingComponent, view, 0, (View) objArr[7], (AutoReleasableImageView) objArr[4], (ThemedTextView) objArr[5], (ThemedTextView) objArr[2], (ThemedTextView) objArr[1], (ThemedTextView) objArr[6], (AppCompatRadioButton) objArr[3]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Both tagged text views have their tags cleared after being captured, like the root.
        this.detailText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports any variable as set; the styling does not depend on variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
