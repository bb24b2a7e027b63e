/*
 * Holds the views of the branded feed header: a title and an action text for a brands section and
 * for a categories section, each section with its own RecyclerView, plus a feed title, a top
 * section title and subtitle, a header image and three ConstraintLayout Groups. The inflate
 * methods create new_branded_feed_header and return its binding. The three-argument form delegates
 * to the four-argument one with the default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class NewBrandedFeedHeaderBinding extends ViewDataBinding {

    public final ThemedTextView brandsSectionTitle;
    /**
     * headerGroup, bannerGroup and footerGroup are ConstraintLayout Groups. Setting a Group's
     * visibility applies to every view it references, so one call shows or hides several views
     * together.
     */
    public final Group headerGroup;
    public final RecyclerView brandsSectionRecycler;
    public final ThemedTextView feedTitleText;
    public final ThemedTextView brandsSectionActionText;
    public final Group bannerGroup;
    public final RecyclerView categoriesSectionRecycler;
    public final ThemedTextView categoriesSectionTitle;
    public final ThemedTextView categoriesSectionActionText;
    public final NetworkImageView headerImage;
    public final Group footerGroup;
    public final ThemedTextView topSectionTitle;
    public final ThemedTextView topSectionSubtitle;

    /**
     * Parameter names differ from field names, so the wiring is by position. For example,
     * itemsRecycler becomes brandsSectionRecycler, bannerRecycler becomes
     * categoriesSectionRecycler, and footerText and footerAction become topSectionTitle and
     * topSectionSubtitle.
     */
    protected NewBrandedFeedHeaderBinding(Object bindingComponent, View root, int localFieldCount,
        ThemedTextView headerTitle, Group headerGroup, RecyclerView itemsRecycler, ThemedTextView subtitleText,
        ThemedTextView seeAllText, Group bannerGroup, RecyclerView bannerRecycler, ThemedTextView bannerTitle,
        ThemedTextView bannerSubtitle, NetworkImageView headerImage, Group footerGroup, ThemedTextView footerText,
        ThemedTextView footerAction) {
      super(bindingComponent, root, localFieldCount);
      this.brandsSectionTitle = headerTitle;
      this.headerGroup = headerGroup;
      this.brandsSectionRecycler = itemsRecycler;
      this.feedTitleText = subtitleText;
      this.brandsSectionActionText = seeAllText;
      this.bannerGroup = bannerGroup;
      this.categoriesSectionRecycler = bannerRecycler;
      this.categoriesSectionTitle = bannerTitle;
      this.categoriesSectionActionText = bannerSubtitle;
      this.headerImage = headerImage;
      this.footerGroup = footerGroup;
      this.topSectionTitle = footerText;
      this.topSectionSubtitle = footerAction;
    }

    @NonNull
    public static NewBrandedFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewBrandedFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.new_branded_feed_header, root, attachToRoot, component);
    }
}
