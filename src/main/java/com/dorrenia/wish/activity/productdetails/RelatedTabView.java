/*
 * Builds the related-products tab of the product details screen, with a header above the tab's
 * feed that can hold a bundled-products strip, express and self-1P strips, and a promo banner.
 * Each strip is created in the constructor only when its condition holds and is filled later:
 * bundles through showBundles, express and self-1P through setters whose loads onTabSelected
 * starts. The setters keep only the first spec they receive. needsAttach stops a strip from being
 * added to the header twice.
 */
package com.dorrenia.wish.activity.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.feed.newbranded.brandredirect.BrandRedirectOverviewView;
import com.dorrenia.wish.activity.productdetails.expressshipping.RelatedItemsView;
import com.dorrenia.wish.activity.productdetails.frequentlybought.BundledProductsView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.feed.BaseProductTab;
import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.ProductRelatedItemsSpec;
import com.dorrenia.wish.ui.loading.LoadingHelper;
import com.dorrenia.wish.util2.SpanUtils;

import java.util.HashMap;

public class RelatedTabView
  extends BaseProductTab
{
  private BundledProductsView bundleStrip;
  private ProductDetailsFragment detailsFragment;
  private LinearLayout headerLayout;
  private RelatedItemsView self1pStrip;
  private RelatedItemsView expressStrip;
  private ProductRelatedItemsSpec expressProduct;
  private ProductRelatedItemsSpec self1pProduct;
  private BrandRedirectOverviewView promoBanner;
  private TextView titleView;
  
  public RelatedTabView(int dataIndex, BaseActivity2 baseActivity, ProductDetailsFragment fragment, String title)
  {
    super(dataIndex, baseActivity, fragment, title, ProductEventTracker.FeedType.PRODUCT_DETAIL_RELATED_TAB.toString());
    
    detailsFragment = fragment;
    // The header is inflated without attaching and is installed through setCustomHeaderView at the
    // end of the constructor.
    headerLayout = ((LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.product_details_fragment_related_feed_header, this, false));
    titleView = ((TextView)headerLayout.findViewById(R.id.fragment_related_product_title));
    // The bundle strip exists only when the product lists at least one bundled product id;
    // otherwise the bundle methods do nothing.
    if ((fragment.getProduct() != null) && (fragment.getProduct().getBundledProductIds() != null) && (fragment.getProduct().getBundledProductIds().size() > 0))
    {
      bundleStrip = new BundledProductsView(baseActivity);
      bundleStrip.setup(detailsFragment);
    }
    if (fragment.hasExpressStrip())
    {
      expressStrip = new RelatedItemsView(baseActivity);
      expressStrip.initialize(fragment, fragment.getProduct().getId(), FeedFilter.DataMode.PRODUCT_DETAIL_VIEW_ALL_EXPRESS, ProductEventTracker.FeedType.PRODUCT_DETAIL_RELATED_EXPRESS_STRIP);
    }
    // The self-1P strip needs both the app config flag and a loaded product.
    if ((AppConfig2.getInstance().isSelf1pEnabled()) && (fragment.getProduct() != null))
    {
      self1pStrip = new RelatedItemsView(baseActivity);
      self1pStrip.initialize(fragment, fragment.getProduct().getId(), FeedFilter.DataMode.PRODUCT_DETAIL_VIEW_ALL_SELF_1P, ProductEventTracker.FeedType.PRODUCT_DETAIL_SELF_1P_STRIP);
    }
    addPromoBanner(fragment);
    setCustomHeaderView(headerLayout);
  }
  
  private void addPromoBanner(ProductDetailsFragment fragment)
  {
    if ((fragment.hasPromoBanner()) && (fragment.getProduct() != null))
    {
      promoBanner = ((BrandRedirectOverviewView) BrandRedirectOverviewView.create(getContext(), fragment.getProduct()));
      if (promoBanner != null) {
        // Index 0 puts the banner at the top of the header at construction time.
        headerLayout.addView(promoBanner, 0);
      }
    }
  }
  
  /**
   * True only when the header exists and does not contain the view yet, so repeated calls re-bind
   * data without adding the view again.
   */
  private boolean needsAttach(View view)
  {
    if ((headerLayout == null) || (headerLayout.indexOfChild(view) >= 0)) {
      return false;
    }
    return true;
  }
  
  public void refreshBundles()
  {
    if (bundleStrip != null) {
      bundleStrip.refresh();
    }
  }
  
  public void showBundles(Product product)
  {
    if ((headerLayout == null) || (bundleStrip == null)) {
      return;
    }
    // Binding happens on every call but attaching only the first time; index 0 puts bundles above
    // anything already in the header, the promo banner included.
    bundleStrip.bind(product);
    if (needsAttach(bundleStrip)) {
      headerLayout.addView(bundleStrip, 0);
    }
  }
  
  public void logImpressions()
  {
    if ((bundleStrip != null) && (detailsFragment != null)) {
      HashMap<String, String> extraInfo = new HashMap<String, String>();
      // The bundled ids are joined with commas into the event's extra info.
      extraInfo.put("bundled_product_ids", SpanUtils.joinWithConjunction(detailsFragment.getProduct().getBundledProductIds(), ",", false, false));
      EventTracker.dispatchEvent(EventTracker.EventName.IMPRESSION_BUNDLES.getId(), detailsFragment.getProduct().getId(), extraInfo);
      bundleStrip.logImpression();
    }
    if (promoBanner != null) {
      promoBanner.onViewVisible();
    }
  }
  
  public void resetExpressStrip()
  {
    if (expressStrip != null) {
      expressStrip.hide();
    }
  }
  
  public void setExpressProducts(ProductRelatedItemsSpec spec)
  {
    // Once expressProduct is set, later specs are ignored; resetExpressStrip only hides the strip
    // and leaves the stored spec, so onTabSelected will not load again.
    if ((headerLayout == null) || (expressStrip == null) || (expressProduct != null)) {
      return;
    }
    expressProduct = spec;
    expressStrip.bindRelatedItems(spec);
    if (needsAttach(expressStrip)) {
      // Inserting at the title's index places the strip directly above the title.
      headerLayout.addView(expressStrip, headerLayout.indexOfChild(titleView));
    }
  }
  
  public void resetSelf1pStrip()
  {
    if (self1pStrip != null) {
      self1pStrip.hide();
    }
  }
  
  public void setSelf1pProducts(ProductRelatedItemsSpec spec)
  {
    if ((headerLayout == null) || (self1pStrip == null) || (self1pProduct != null)) {
      return;
    }
    self1pProduct = spec;
    self1pStrip.bindRelatedItems(spec);
    if (needsAttach(self1pStrip))
    {
      // Insert above the express strip when it is shown, otherwise above the title
      int idx = -1;
      if (expressStrip != null) {
        idx = headerLayout.indexOfChild(expressStrip);
      }
      // indexOfChild returns -1 when the express strip is absent or not attached yet. Example:
      // header [banner, title] gives idx 1 from the title, and header [banner, express, title]
      // gives idx 1 from express.
      if (idx == -1) {
        idx = headerLayout.indexOfChild(titleView);
      }
      headerLayout.addView(self1pStrip, idx);
    }
  }
  
  @Override
  public void onTabSelected()
  {
    super.onTabSelected();
    // Loads start lazily on selection: bundles if not loaded yet, and express and self-1P only
    // while their strip exists and no spec has been stored.
    if ((bundleStrip != null) && (!bundleStrip.isLoaded())) {
      bundleStrip.load();
    }
    if ((expressStrip != null) && (expressProduct == null) && (detailsFragment.hasExpressStrip())) {
      detailsFragment.loadExpressProducts();
    }
    if ((self1pStrip != null) && (self1pProduct == null) && (AppConfig2.getInstance().isSelf1pEnabled())) {
      detailsFragment.loadSelf1pProducts();
    }
  }
  
  @Override
  public void refresh()
  {
    super.refresh();
    // The selection logic re-runs only when this tab is the fragment's current one, so hidden tabs
    // start no loads.
    if (detailsFragment.getCurrentIndex() == getDataIndex()) {
      onTabSelected();
    }
  }
  
  @Override
  public View getLoadingContentDataBindingView()
  {
    return LoadingHelper.getLoadingContentDataBindingView(this);
  }
}
