/*
 * Turns an inflated data-bound layout into its generated binding object, and turns a root tag back
 * into a layout resource id. The single-view getDataBinder first maps the resource id through
 * layoutIds to a dense index from 1 to 348. It then requires the root to carry a tag and passes
 * the index to one of seven helpers, chosen by (index − 1) / 50; that helper compares the tag with
 * the one string its layout must carry and either builds the binding or throws. The View[]
 * overload keeps its own single switch for layouts built from several roots, getLayoutId answers
 * the reverse question from the lazily built LayoutIdHolder map, and collectDependencies adds the
 * base adapters mapper. A layout's index, tag string and binding class are tied only by matching
 * numbers and strings across layoutIds, the helpers and LayoutIdHolder, so all three have to
 * change together.
 */
package com.dorrenia.wish;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.databinding.BlitzBuyFeedViewBindingImpl;
import com.dorrenia.wish.databinding.BottomSheetPickerViewBindingImpl;
import com.dorrenia.wish.databinding.BrandFeedTileViewBindingImpl;
import com.dorrenia.wish.databinding.BulkChangeShippingOptionBindingImpl;
import com.dorrenia.wish.databinding.CartFragmentCartItemsSummaryRowBindingImpl;
import com.dorrenia.wish.databinding.CartItemsFooterViewApplyWishCashBindingImpl;
import com.dorrenia.wish.databinding.CartPromoBannerViewBindingImpl;
import com.dorrenia.wish.databinding.CashReminderBannerViewBindingImpl;
import com.dorrenia.wish.databinding.CollectionFeedTileViewBindingImpl;
import com.dorrenia.wish.databinding.EarningsCenterSectionReferralBindingImpl;
import com.dorrenia.wish.databinding.EngagementRewardTimerViewBindingImpl;
import com.dorrenia.wish.databinding.EngagmentRewardsLearnMoreItemBindingImpl;
import com.dorrenia.wish.databinding.FlashSaleBannerRowItemViewBindingImpl;
import com.dorrenia.wish.databinding.TempUserTextBannerViewBindingImpl;
import com.dorrenia.wish.databinding.AchPaymentFormBinding2;
import com.dorrenia.wish.databinding.AddToCartLayoutBinding;
import com.dorrenia.wish.databinding.AddToCartLayoutBindingImpl;
import com.dorrenia.wish.databinding.AppBarTabsPagerBinding;
import com.dorrenia.wish.databinding.AppealStatusUpdateBottomSheetBinding;
import com.dorrenia.wish.databinding.ImageTitleButtonBinding;
import com.dorrenia.wish.databinding.AppliedCashCodePopupBinding;
import com.dorrenia.wish.databinding.AuctionCardBinding;
import com.dorrenia.wish.databinding.AuctionHeaderBinding;
import com.dorrenia.wish.databinding.AuthorizedBrandCircularLogoBinding;
import com.dorrenia.wish.databinding.AuthorizedBrandCircularLogoBindingImpl;
import com.dorrenia.wish.databinding.AuthorizedBrandHeaderBindingImpl;
import com.dorrenia.wish.databinding.AuthorizedBrandItemBinding;
import com.dorrenia.wish.databinding.AvailablePromosBinding;
import com.dorrenia.wish.databinding.BlitzBuyFeedBinding;
import com.dorrenia.wish.databinding.BlitzBuyFragmentBinding;
import com.dorrenia.wish.databinding.PostSpinViewBindingImpl;
import com.dorrenia.wish.databinding.BrandFeedFooterBinding;
import com.dorrenia.wish.databinding.FrameButtonBinding;
import com.dorrenia.wish.databinding.BrandIssueReportDetailBinding;
import com.dorrenia.wish.databinding.BrandIssueReportDetailBindingImpl;
import com.dorrenia.wish.databinding.BrandedFeedBrandHeaderViewBinding;
import com.dorrenia.wish.databinding.AuthorizedBrandLogoBinding;
import com.dorrenia.wish.databinding.BrazilInstallmentsLearnMoreBindingImpl;
import com.dorrenia.wish.databinding.BrowseByStoreFeedBindingImpl;
import com.dorrenia.wish.databinding.BrowseByStoreFeedHeaderBinding;
import com.dorrenia.wish.databinding.BrowseByStoreFeedHeaderBindingImpl;
import com.dorrenia.wish.databinding.BrowseByStoreHeaderBinding;
import com.dorrenia.wish.databinding.BrowseByStoreHeaderBindingImpl;
import com.dorrenia.wish.databinding.BuddyBuyBarBinding;
import com.dorrenia.wish.databinding.BuddyBuyBarBindingImpl;
import com.dorrenia.wish.databinding.BuddyBuyInfoBinding;
import com.dorrenia.wish.databinding.BuddyBuyInfoBindingImpl;
import com.dorrenia.wish.databinding.ButtonLayoutBindingImpl;
import com.dorrenia.wish.databinding.CreditCardFormBinding;
import com.dorrenia.wish.databinding.CurbsideCardBinding;
import com.dorrenia.wish.databinding.FreeGiftBinding3;
import com.dorrenia.wish.databinding.ImageTextBinding5;
import com.dorrenia.wish.databinding.ImageTextRowBinding2;
import com.dorrenia.wish.databinding.InstallmentBannerBindingImpl;
import com.dorrenia.wish.databinding.InstallmentsBannerBinding;
import com.dorrenia.wish.databinding.ListViewBinding;
import com.dorrenia.wish.databinding.ManagePaymentBinding;
import com.dorrenia.wish.databinding.PaymentAddressBinding;
import com.dorrenia.wish.databinding.PaymentBillingAddressBindingImpl;
import com.dorrenia.wish.databinding.PaymentMethodItemBinding;
import com.dorrenia.wish.databinding.PaymentsBillingTitleBinding;
import com.dorrenia.wish.databinding.PickupCartBinding;
import com.dorrenia.wish.databinding.ProductDetailSectionsBinding;
import com.dorrenia.wish.databinding.ProgressOverlayBindingImpl;
import com.dorrenia.wish.databinding.PromoCodeBinding2;
import com.dorrenia.wish.databinding.RecyclerErrorBinding;
import com.dorrenia.wish.databinding.RedeemCouponTitleBinding;
import com.dorrenia.wish.databinding.RequestPostalCodeBinding;
import com.dorrenia.wish.databinding.RewardsCouponBinding;
import com.dorrenia.wish.databinding.StarRatingBindingImpl;
import com.dorrenia.wish.databinding.ThemedButtonBindingImpl;
import com.dorrenia.wish.databinding.ThreeTextBindingImpl;
import com.dorrenia.wish.databinding.TrophyCountdownBinding;
import com.dorrenia.wish.databinding.WishStoryImagesBindingImpl;
import com.dorrenia.wish.databinding.TextPairBinding;
import com.dorrenia.wish.databinding.StoreDescriptionBinding;
import com.dorrenia.wish.databinding.ChevronTitleBinding;
import com.dorrenia.wish.databinding.CircularTimerBinding;
import com.dorrenia.wish.databinding.ImageTextRowBindingImpl;
import com.dorrenia.wish.databinding.KlarnaPayInFourBinding;
import com.dorrenia.wish.databinding.InstallmentsDropdownBinding;
import com.dorrenia.wish.databinding.ClaimedBannerBinding;
import com.dorrenia.wish.databinding.PromoCodeBindingImpl;
import com.dorrenia.wish.databinding.CartVenmoPaymentFormBindingImpl;
import com.dorrenia.wish.databinding.InstallmentsBindingImpl;
import com.dorrenia.wish.databinding.TitleSubtitleImageBindingImpl;
import com.dorrenia.wish.databinding.ImageTitleLinkBindingImpl;
import com.dorrenia.wish.databinding.CartQuantityDropdownBindingImpl;
import com.dorrenia.wish.databinding.CurbsidePickupBindingImpl;
import com.dorrenia.wish.databinding.ProductImageTextBindingImpl;
import com.dorrenia.wish.databinding.PromoCodeBinding;
import com.dorrenia.wish.databinding.CartStoreFreeGiftBinding;
import com.dorrenia.wish.databinding.TermsPolicyBinding;
import com.dorrenia.wish.databinding.CartHeaderBinding;
import com.dorrenia.wish.databinding.ThreeTextBinding;
import com.dorrenia.wish.databinding.TwoTextBinding2;
import com.dorrenia.wish.databinding.ImageTextBinding4;
import com.dorrenia.wish.databinding.LoginFormBinding2;
import com.dorrenia.wish.databinding.ImageTextBarrierBinding;
import com.dorrenia.wish.databinding.HeadingActionBinding;
import com.dorrenia.wish.databinding.MoreItemsDialogBinding;
import com.dorrenia.wish.databinding.ImageTextPairBinding;
import com.dorrenia.wish.databinding.ProductTileBinding2;
import com.dorrenia.wish.databinding.ProductInfoBinding;
import com.dorrenia.wish.databinding.ReplacementItemBinding;
import com.dorrenia.wish.databinding.InstallmentsBinding;
import com.dorrenia.wish.databinding.EpcOfferBindingImpl;
import com.dorrenia.wish.databinding.WishSaverCartBannerBindingImpl;
import com.dorrenia.wish.databinding.ImageListBinding;
import com.dorrenia.wish.databinding.DetailSectionBinding;
import com.dorrenia.wish.databinding.InstallmentsSelectionBinding;
import com.dorrenia.wish.databinding.InstallmentsSelectionBindingImpl;
import com.dorrenia.wish.databinding.TitleBinding3;
import com.dorrenia.wish.databinding.WishCardBinding2;
import com.dorrenia.wish.databinding.TwoTextBinding3;
import com.dorrenia.wish.databinding.CartPaymentAchBinding;
import com.dorrenia.wish.databinding.AddMoreProgressBinding;
import com.dorrenia.wish.databinding.ThumbnailTextBinding;
import com.dorrenia.wish.databinding.AdyenBankingFormBinding;
import com.dorrenia.wish.databinding.TextOnlyBinding;
import com.dorrenia.wish.databinding.LoadingAnimationBinding;
import com.dorrenia.wish.databinding.NetworkImageRowBindingImpl;
import com.dorrenia.wish.databinding.RadioButtonRowBindingImpl;
import com.dorrenia.wish.databinding.CheckboxRowBindingImpl;
import com.dorrenia.wish.databinding.SettingsHeaderFormBindingImpl;
import com.dorrenia.wish.databinding.AnnouncementTimerBinding;
import com.dorrenia.wish.databinding.BrazilInstallmentsBinding;
import com.dorrenia.wish.databinding.ChangeSettingBinding;
import com.dorrenia.wish.databinding.CheckoutSheetBinding;
import com.dorrenia.wish.databinding.CheckoutTimerBinding;
import com.dorrenia.wish.databinding.CollapsingToolbarBinding3;
import com.dorrenia.wish.databinding.CartFeedBinding;
import com.dorrenia.wish.databinding.CountdownTileBinding;
import com.dorrenia.wish.databinding.DualImageTextBinding;
import com.dorrenia.wish.databinding.FeedBalanceBinding;
import com.dorrenia.wish.databinding.FreeGiftBinding2;
import com.dorrenia.wish.databinding.FreeGiftFeedTabHeaderBinding;
import com.dorrenia.wish.databinding.ItemIconTitleBinding;
import com.dorrenia.wish.databinding.GiftCardPopupBinding2;
import com.dorrenia.wish.databinding.GiftPackSpinnerBinding;
import com.dorrenia.wish.databinding.GrantLocationPermissionBinding;
import com.dorrenia.wish.databinding.GridDialogBinding;
import com.dorrenia.wish.databinding.HorizontalListBinding;
import com.dorrenia.wish.databinding.IconedBannerBinding2;
import com.dorrenia.wish.databinding.ImageTextBindingImpl;
import com.dorrenia.wish.databinding.ImageTitleBinding;
import com.dorrenia.wish.databinding.InputFormBinding;
import com.dorrenia.wish.databinding.InstructionsBindingImpl;
import com.dorrenia.wish.databinding.LoginFormBinding;
import com.dorrenia.wish.databinding.LottieBinding;
import com.dorrenia.wish.databinding.ListViewBinding3;
import com.dorrenia.wish.databinding.PaymentReviewBinding;
import com.dorrenia.wish.databinding.ProductAmountBinding;
import com.dorrenia.wish.databinding.ProductImageBinding2;
import com.dorrenia.wish.databinding.ProductImageItemBinding;
import com.dorrenia.wish.databinding.ProductImagePriceBinding;
import com.dorrenia.wish.databinding.ProductRatingVoteBinding;
import com.dorrenia.wish.databinding.ProfileCashBinding;
import com.dorrenia.wish.databinding.ProgressRowBinding;
import com.dorrenia.wish.databinding.PromoDialogBinding;
import com.dorrenia.wish.databinding.ReferralCodeBindingImpl;
import com.dorrenia.wish.databinding.RecyclerBinding3;
import com.dorrenia.wish.databinding.RecyclerBinding5;
import com.dorrenia.wish.databinding.RecyclerProgressBindingImpl;
import com.dorrenia.wish.databinding.SessionHeaderBinding;
import com.dorrenia.wish.databinding.SessionsListBinding;
import com.dorrenia.wish.databinding.SingleTextBinding3;
import com.dorrenia.wish.databinding.SubtitleImageBinding;
import com.dorrenia.wish.databinding.TextPairBinding2;
import com.dorrenia.wish.databinding.TextPairBinding5;
import com.dorrenia.wish.databinding.TextPairBinding7;
import com.dorrenia.wish.databinding.TimerBannerBinding;
import com.dorrenia.wish.databinding.VerificationCodeBindingImpl;
import com.dorrenia.wish.databinding.ViewPagerBinding5;
import com.dorrenia.wish.databinding.EngagementRewardsLearnMoreBinding;
import com.dorrenia.wish.databinding.HeaderDialogBinding;
import com.dorrenia.wish.databinding.DividerIndexBinding;
import com.dorrenia.wish.databinding.ProductCardBinding2;
import com.dorrenia.wish.databinding.ItemAddedToCartHeaderBindingImpl;
import com.dorrenia.wish.databinding.ItemSpecificationDetailViewBindingImpl;
import com.dorrenia.wish.databinding.KlarnaPayInFourBannerBindingImpl;
import com.dorrenia.wish.databinding.PayInFourCheckoutBinding;
import com.dorrenia.wish.databinding.PayInFourBindingImpl;
import com.dorrenia.wish.databinding.CartPayInFourBinding;
import com.dorrenia.wish.databinding.LeftRightTextBindingImpl;
import com.dorrenia.wish.databinding.ErrorBinding;
import com.dorrenia.wish.databinding.ManagePaymentCellBindingImpl;
import com.dorrenia.wish.databinding.ManagePaymentFooterCellBindingImpl;
import com.dorrenia.wish.databinding.ManagePaymentHeaderBinding;
import com.dorrenia.wish.databinding.ManagePaymentsBinding;
import com.dorrenia.wish.databinding.ViewPagerBinding4;
import com.dorrenia.wish.databinding.MenuFragmentProfileRowBindingImpl;
import com.dorrenia.wish.databinding.CountdownRowBinding;
import com.dorrenia.wish.databinding.MerchantInfoView2BindingImpl;
import com.dorrenia.wish.databinding.MerchantRecordHeaderBinding;
import com.dorrenia.wish.databinding.ModalNavigationHeaderBindingImpl;
import com.dorrenia.wish.databinding.BillingFormsBinding;
import com.dorrenia.wish.databinding.ProductDoneBinding;
import com.dorrenia.wish.databinding.MysteryBoxHeaderBinding;
import com.dorrenia.wish.databinding.MysteryBoxFeedViewBindingImpl;
import com.dorrenia.wish.databinding.NewBrandedFeedHeaderBindingImpl;
import com.dorrenia.wish.databinding.BrandLogoBinding;
import com.dorrenia.wish.databinding.ImageTextCardBinding;
import com.dorrenia.wish.databinding.ViewPagerFooterBinding;
import com.dorrenia.wish.databinding.PageBinding;
import com.dorrenia.wish.databinding.NextTopProductVotersRowBindingImpl;
import com.dorrenia.wish.databinding.CashPaymentDialogBinding;
import com.dorrenia.wish.databinding.BottomSheetBulletsBinding;
import com.dorrenia.wish.databinding.ReviewOrderBinding;
import com.dorrenia.wish.databinding.OneClickBuyReviewOrderViewBindingImpl;
import com.dorrenia.wish.databinding.ContainerBinding2;
import com.dorrenia.wish.databinding.BlitzBuyBinding;
import com.dorrenia.wish.databinding.ContinueShoppingBinding;
import com.dorrenia.wish.databinding.OrderConfirmedBinding;
import com.dorrenia.wish.databinding.OrderConfirmedEngagementRewardSnippetBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedGiftCardBannerBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedOfflineCashSnippetBindingImpl;
import com.dorrenia.wish.databinding.QrCodeBinding;
import com.dorrenia.wish.databinding.FrameBinding2;
import com.dorrenia.wish.databinding.OrderConfirmedRelatedProductsItemBindingImpl;
import com.dorrenia.wish.databinding.ProductVoteBinding;
import com.dorrenia.wish.databinding.ContainerBinding;
import com.dorrenia.wish.databinding.OrderDetailsDialogBinding;
import com.dorrenia.wish.databinding.OverduePaymentHeaderBindingImpl;
import com.dorrenia.wish.databinding.PickupLocationBottomSheetRowViewBindingImpl;
import com.dorrenia.wish.databinding.CashCardBinding;
import com.dorrenia.wish.databinding.CircularTimerBinding2;
import com.dorrenia.wish.databinding.CollapsableContainerBinding3;
import com.dorrenia.wish.databinding.DetailSectionBannerBinding;
import com.dorrenia.wish.databinding.EditTextButtonBinding;
import com.dorrenia.wish.databinding.GreenTextRowBinding;
import com.dorrenia.wish.databinding.HeaderViewMoreBinding;
import com.dorrenia.wish.databinding.HorizontalListSectionBinding;
import com.dorrenia.wish.databinding.HorizontalRowBinding;
import com.dorrenia.wish.databinding.ImageCardBinding;
import com.dorrenia.wish.databinding.ImageRowBinding;
import com.dorrenia.wish.databinding.ImageTextBinding6;
import com.dorrenia.wish.databinding.LastMinuteTimerBinding;
import com.dorrenia.wish.databinding.LoadingBinding;
import com.dorrenia.wish.databinding.LoadingListBinding;
import com.dorrenia.wish.databinding.LottieMessageBinding;
import com.dorrenia.wish.databinding.PagerWithIndicatorBinding;
import com.dorrenia.wish.databinding.PlaidWebViewBinding;
import com.dorrenia.wish.databinding.PrizeDialogBinding;
import com.dorrenia.wish.databinding.PrizeOfDayBinding;
import com.dorrenia.wish.databinding.ProductDetailsBinding;
import com.dorrenia.wish.databinding.ProductInviteBinding;
import com.dorrenia.wish.databinding.ProductListBinding;
import com.dorrenia.wish.databinding.ProductRecyclerBinding;
import com.dorrenia.wish.databinding.ProductTileBinding3;
import com.dorrenia.wish.databinding.ProductTileBinding4;
import com.dorrenia.wish.databinding.ProgressListBinding;
import com.dorrenia.wish.databinding.PromoBannerBinding;
import com.dorrenia.wish.databinding.RadioFormBinding;
import com.dorrenia.wish.databinding.RadioOptionBinding;
import com.dorrenia.wish.databinding.RateAppBinding;
import com.dorrenia.wish.databinding.RatingProgressBinding;
import com.dorrenia.wish.databinding.RatingsHeaderBinding2;
import com.dorrenia.wish.databinding.RecyclerBinding4;
import com.dorrenia.wish.databinding.ReportIssueBinding;
import com.dorrenia.wish.databinding.ReportIssueBinding2;
import com.dorrenia.wish.databinding.ReportIssueSuccessBinding;
import com.dorrenia.wish.databinding.RequestFieldBinding;
import com.dorrenia.wish.databinding.RequestPostalCodeBinding2;
import com.dorrenia.wish.databinding.RewardPromoDialogBinding;
import com.dorrenia.wish.databinding.ShareNowDialogBinding;
import com.dorrenia.wish.databinding.ShippingAddressFormBinding2;
import com.dorrenia.wish.databinding.SingleTextBinding2;
import com.dorrenia.wish.databinding.SpinnerDialogBinding;
import com.dorrenia.wish.databinding.StarRatingBinding;
import com.dorrenia.wish.databinding.TextGroupBinding;
import com.dorrenia.wish.databinding.TitleTranslationBinding;
import com.dorrenia.wish.databinding.WishCardBinding;
import com.dorrenia.wish.databinding.WishCashReferralBinding;
import com.dorrenia.wish.databinding.WishlistButtonBinding;
import com.dorrenia.wish.databinding.ReturningUserFreeGiftBottomSheetBinding;
import com.dorrenia.wish.databinding.FreeGiftBinding;
import com.dorrenia.wish.databinding.ReturningUserMysteryBoxBottomSheetBinding;
import com.dorrenia.wish.databinding.ClaimDialogBinding;
import com.dorrenia.wish.databinding.AddressBinding;
import com.dorrenia.wish.databinding.ReviewBadgeDialogBinding;
import com.dorrenia.wish.databinding.InfoSheetBinding;
import com.dorrenia.wish.databinding.RotatingPromotionBannerViewBinding;
import com.dorrenia.wish.databinding.RotatingPromotionBannerViewBindingImpl;
import com.dorrenia.wish.databinding.SavedCollectionRowTileViewBinding;
import com.dorrenia.wish.databinding.SavedCollectionRowTileViewBindingImpl;
import com.dorrenia.wish.databinding.SavedCollectionsRowBinding;
import com.dorrenia.wish.databinding.CollectionsListBinding;
import com.dorrenia.wish.databinding.SearchDeletablePillViewBinding;
import com.dorrenia.wish.databinding.DeleteItemBinding;
import com.dorrenia.wish.databinding.SearchFragmentBinding;
import com.dorrenia.wish.databinding.SearchHistoryBinding;
import com.dorrenia.wish.databinding.SearchFragmentRowBinding;
import com.dorrenia.wish.databinding.SearchRowBinding;
import com.dorrenia.wish.databinding.SearchPillListViewBinding;
import com.dorrenia.wish.databinding.SearchPillListViewBindingImpl;
import com.dorrenia.wish.databinding.SearchProductHeaderViewBinding;
import com.dorrenia.wish.databinding.ProductCardBinding;
import com.dorrenia.wish.databinding.TitleBinding;
import com.dorrenia.wish.databinding.SelectQuantityViewBinding;
import com.dorrenia.wish.databinding.SelectQuantityViewBindingImpl;
import com.dorrenia.wish.databinding.SelectVariationBottomSheetBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsBinding2;
import com.dorrenia.wish.databinding.SelectVariationViewBinding;
import com.dorrenia.wish.databinding.SelectVariationViewBindingImpl;
import com.dorrenia.wish.databinding.SendGiftCardFragmentBinding;
import com.dorrenia.wish.databinding.SendGiftCardFragmentBinding2;
import com.dorrenia.wish.databinding.SettingsDescriptionHeaderBinding;
import com.dorrenia.wish.databinding.SettingsDescriptionHeaderBindingImpl;
import com.dorrenia.wish.databinding.ShippingDetailViewBinding;
import com.dorrenia.wish.databinding.ShippingDetailViewBindingImpl;
import com.dorrenia.wish.databinding.ShippingModularSectionBinding;
import com.dorrenia.wish.databinding.ShippingModularSectionBindingImpl;
import com.dorrenia.wish.databinding.ShippingPaymentItemBinding;
import com.dorrenia.wish.databinding.ProductDetailsSectionBinding;
import com.dorrenia.wish.databinding.ShoppingPartyInfoFragmentBinding;
import com.dorrenia.wish.databinding.TextViewBinding;
import com.dorrenia.wish.databinding.ShoppingPartySplashBinding;
import com.dorrenia.wish.databinding.ProductDropBinding;
import com.dorrenia.wish.databinding.ShortInlineBannerViewBinding;
import com.dorrenia.wish.databinding.ShortInlineBannerViewBindingImpl;
import com.dorrenia.wish.databinding.ShowroomLayoutBinding;
import com.dorrenia.wish.databinding.ProductDetailsBinding2;
import com.dorrenia.wish.databinding.MessageBannerBinding;
import com.dorrenia.wish.databinding.SimpleProductTileViewBinding;
import com.dorrenia.wish.databinding.SimpleProductTileViewBindingImpl;
import com.dorrenia.wish.databinding.SizeColorSelectorViewBinding;
import com.dorrenia.wish.databinding.SizeColorSelectorViewBindingImpl;
import com.dorrenia.wish.databinding.SizingOverviewBinding;
import com.dorrenia.wish.databinding.SizingOverviewBindingImpl;
import com.dorrenia.wish.databinding.SizingSuggestionResultItemViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionResultItemViewBindingImpl;
import com.dorrenia.wish.databinding.SizingSuggestionResultViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionResultViewBindingImpl;
import com.dorrenia.wish.databinding.SizingSuggestionSelectSizeViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionSelectSizeViewBindingImpl;
import com.dorrenia.wish.databinding.SizingSuggestionsDetailViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsDetailViewBindingImpl;
import com.dorrenia.wish.databinding.SizingSuggestionsFooterViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsFooterViewBindingImpl;
import com.dorrenia.wish.databinding.SizingSuggestionsPickerViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsPickerViewBindingImpl;
import com.dorrenia.wish.databinding.SizingSuggestionsViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsViewBindingImpl;
import com.dorrenia.wish.databinding.SoldOutBannerBinding;
import com.dorrenia.wish.databinding.BannerCardBinding;
import com.dorrenia.wish.databinding.SoldOutIncentiveBottomSheetBinding;
import com.dorrenia.wish.databinding.CouponItemBinding;
import com.dorrenia.wish.databinding.SpinnerWheelViewBinding;
import com.dorrenia.wish.databinding.SplashAdPopupViewBinding;
import com.dorrenia.wish.databinding.StarRatingCardBinding;
import com.dorrenia.wish.databinding.StoreUpsellFeedHeaderViewCollapsedBinding;
import com.dorrenia.wish.databinding.TitleBinding2;
import com.dorrenia.wish.databinding.StoreUpsellFeedHeaderViewExpandedBinding;
import com.dorrenia.wish.databinding.TitleMessageBinding;
import com.dorrenia.wish.databinding.SubscriptionActionLockedBinding;
import com.dorrenia.wish.databinding.ActionSheetBinding;
import com.dorrenia.wish.databinding.SubscriptionActionSuccessViewBinding;
import com.dorrenia.wish.databinding.CheckableCardBinding;
import com.dorrenia.wish.databinding.SubscriptionBillingFormBinding;
import com.dorrenia.wish.databinding.SubscriptionBottomSheetBinding;
import com.dorrenia.wish.databinding.SubscriptionCancelSheetBinding;
import com.dorrenia.wish.databinding.PickerDialogBinding;
import com.dorrenia.wish.databinding.SubscriptionCartBannerBinding;
import com.dorrenia.wish.databinding.IconTitleSubtitleBinding;
import com.dorrenia.wish.databinding.SubscriptionDashboardActionViewBinding;
import com.dorrenia.wish.databinding.ActionCardBinding;
import com.dorrenia.wish.databinding.SubscriptionDashboardBinding;
import java.util.ArrayList;
import java.util.List;
import com.dorrenia.wish.databinding.TextImageBinding;
import com.dorrenia.wish.databinding.ProductTileBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsBinding;
import com.dorrenia.wish.databinding.BannerBinding;
import com.dorrenia.wish.databinding.ListWithTitleBinding;
import com.dorrenia.wish.databinding.ImageTextActionBinding;
import com.dorrenia.wish.databinding.ImageTextBinding;
import com.dorrenia.wish.databinding.ImageTextBinding2;
import com.dorrenia.wish.databinding.CollapsableContainerBinding2;
import com.dorrenia.wish.databinding.TenViewBindingImpl;
import com.dorrenia.wish.databinding.CheckoutSummaryBinding;
import com.dorrenia.wish.databinding.ImageTextBindingImpl2;
import com.dorrenia.wish.databinding.SingleImageBindingImpl;
import com.dorrenia.wish.databinding.RecyclerSectionBinding;
import com.dorrenia.wish.databinding.TextPairBinding3;
import com.dorrenia.wish.databinding.ImageTextBinding3;
import com.dorrenia.wish.databinding.SelectQuantityBinding;
import com.dorrenia.wish.databinding.PriceTileViewBinding;
import com.dorrenia.wish.databinding.TwoLineTextBinding;
import com.dorrenia.wish.databinding.BrandFeedTileBinding;
import com.dorrenia.wish.databinding.CartHeaderTitleBinding;
import com.dorrenia.wish.databinding.CartHeaderTitleBindingImpl;
import com.dorrenia.wish.databinding.RadioOptionBinding2;
import com.dorrenia.wish.databinding.SizeColorSelectorBinding;
import com.dorrenia.wish.databinding.TextPairBinding4;
import com.dorrenia.wish.databinding.HeaderRecyclerBinding;
import com.dorrenia.wish.databinding.SweepstakesBannerBinding;
import com.dorrenia.wish.databinding.SweepstakesBannerBindingImpl;
import com.dorrenia.wish.databinding.ProductImageBinding;
import com.dorrenia.wish.databinding.SizingBarBinding;
import com.dorrenia.wish.databinding.PromoBinding;
import com.dorrenia.wish.databinding.TimerTextBinding;
import com.dorrenia.wish.databinding.IconTextBinding;
import com.dorrenia.wish.databinding.TripleViewBindingImpl;
import com.dorrenia.wish.databinding.BarrierCardBindingImpl;
import com.dorrenia.wish.databinding.ViewPagerBinding;
import com.dorrenia.wish.databinding.TextPairBinding6;
import com.dorrenia.wish.databinding.ShippingProgressBinding;
import com.dorrenia.wish.databinding.SimpleTextRowBinding;
import com.dorrenia.wish.databinding.ProductImageGridBinding;
import com.dorrenia.wish.databinding.CartHeaderRadioBinding;
import com.dorrenia.wish.databinding.ShippingSectionBinding;
import com.dorrenia.wish.databinding.ShippingDetailsBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsBinding3;
import com.dorrenia.wish.databinding.StoryViewerBinding;
import com.dorrenia.wish.databinding.ThemedCardBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsBinding4;
import com.dorrenia.wish.databinding.ThemedTextPairBinding;
import com.dorrenia.wish.databinding.DetailSectionBinding2;
import com.dorrenia.wish.databinding.ProgressGuidelineBinding;
import com.dorrenia.wish.databinding.HorizontalListBinding2;
import com.dorrenia.wish.databinding.BrandedBuyerGuaranteeRowBinding;
import com.dorrenia.wish.databinding.BrandedBuyerGuaranteeRowBindingImpl;
import com.dorrenia.wish.databinding.BuyerGuaranteeHeaderBinding;
import com.dorrenia.wish.databinding.BuyerGuaranteeHeaderBindingImpl;
import com.dorrenia.wish.databinding.DescriptionModularSectionBinding;
import com.dorrenia.wish.databinding.DescriptionModularSectionBindingImpl;
import com.dorrenia.wish.databinding.DetailSectionBannerBinding2;
import com.dorrenia.wish.databinding.DetailSectionBannerBinding2Impl;
import com.dorrenia.wish.databinding.EmptyCartMessageBinding;
import com.dorrenia.wish.databinding.EmptyCartMessageBindingImpl;
import com.dorrenia.wish.databinding.EmptyCartProductFeedViewBinding;
import com.dorrenia.wish.databinding.EmptyCartProductFeedViewBindingImpl;
import com.dorrenia.wish.databinding.HelpfulVoteBinding2;
import com.dorrenia.wish.databinding.HelpfulVoteBinding2Impl;
import com.dorrenia.wish.databinding.ItemAddedContinueShoppingDialogPopupBinding;
import com.dorrenia.wish.databinding.ProductDetailsOverviewTitleToggleBinding;
import com.dorrenia.wish.databinding.ProductDetailsOverviewTitleToggleBindingImpl;
import com.dorrenia.wish.databinding.ProductRatingVoteButtonBinding;
import com.dorrenia.wish.databinding.ProductRatingVoteButtonBindingImpl;
import com.dorrenia.wish.databinding.ProductRowHeaderViewWithIconTitlesButtonBinding;
import com.dorrenia.wish.databinding.ProductRowHeaderViewWithIconTitlesButtonBindingImpl;
import com.dorrenia.wish.databinding.ProductRowViewBinding;
import com.dorrenia.wish.databinding.ProductRowViewBindingImpl;
import com.dorrenia.wish.databinding.ProductTitleViewBinding;
import com.dorrenia.wish.databinding.ProductTitleViewBindingImpl;
import com.dorrenia.wish.databinding.PromotionDialogSpinSplashViewBinding;
import com.dorrenia.wish.databinding.PromotionDialogSpinSplashViewBindingImpl;
import com.dorrenia.wish.databinding.ReferralFeedTileBinding;
import com.dorrenia.wish.databinding.ReferralFeedTileBindingImpl;
import com.dorrenia.wish.databinding.SpinnerWheelBinding;
import com.dorrenia.wish.databinding.SpinnerWheelBindingImpl;
import com.dorrenia.wish.databinding.SweepstakeFeedBannerViewBinding;
import com.dorrenia.wish.databinding.TimerRowBinding;
import com.dorrenia.wish.databinding.SwitchPaymentMethodCouponHeaderViewBinding;
import com.dorrenia.wish.databinding.NetworkImageTextBinding;
import java.util.HashMap;
import com.dorrenia.home.R;

/**
 * Every table this class reads is static and is built once, when this class or one of its nested
 * holders is first initialized. Instances therefore carry no state of their own, and any instance
 * gives the same answers. The seven private helpers are called only from the single-view
 * getDataBinder; the View[] overload, getLayoutId, collectDependencies and convertBrIdToString
 * work without them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    // Maps each data-bound layout resource to its index in this mapper.
    private static final SparseIntArray layoutIds = new SparseIntArray(348);
    
    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a key that was never put,
        // and getDataBinder treats 0 as a layout it does not know. These numbers are also what
        // every case label below quotes, so a new layout has to take the next free index, 349,
        // rather than a slot between existing ones. For example, 349 routes to (349 − 1) / 50 = 6,
        // the last helper, whose switch would then need a case 349 of its own.
        layoutIds.put(com.dorrenia.home.R.layout.ach_manage_payments_cell, 1);
        layoutIds.put(com.dorrenia.home.R.layout.ach_manage_payments_header_cell, 2);
        layoutIds.put(com.dorrenia.home.R.layout.ach_manage_payments_layout, 3);
        // Index 4 is handled by both getDataBinder overloads, and they build different binding
        // classes for it. The class a caller receives therefore depends on whether it passes one
        // root view or an array of roots.
        layoutIds.put(com.dorrenia.home.R.layout.ad_row_view, 4);
        layoutIds.put(com.dorrenia.home.R.layout.add_edit_payments_address_cell, 5);
        layoutIds.put(com.dorrenia.home.R.layout.add_edit_payments_address_footer_add_cell, 6);
        layoutIds.put(com.dorrenia.home.R.layout.add_edit_payments_address_header_cell, 7);
        layoutIds.put(com.dorrenia.home.R.layout.add_edit_payments_footer_cell, 8);
        layoutIds.put(com.dorrenia.home.R.layout.add_edit_payments_header_cell, 9);
        // Index 10 is an example of an entry that only the single-view path can build. The View[]
        // overload has no case for it and returns null when asked for this layout.
        layoutIds.put(com.dorrenia.home.R.layout.add_to_cart_layout, 10);
        layoutIds.put(com.dorrenia.home.R.layout.appeal_status_update_bottom_sheet, 11);
        layoutIds.put(com.dorrenia.home.R.layout.applied_commerce_cash_code_popup_view, 12);
        layoutIds.put(com.dorrenia.home.R.layout.apply_promo_code_fragment, 13);
        layoutIds.put(com.dorrenia.home.R.layout.auction_header_view, 14);
        layoutIds.put(com.dorrenia.home.R.layout.auction_product_details_view, 15);
        layoutIds.put(com.dorrenia.home.R.layout.auction_product_feed_list_view, 16);
        layoutIds.put(com.dorrenia.home.R.layout.authorized_brand_circular_logo_view, 17);
        layoutIds.put(com.dorrenia.home.R.layout.available_coupons_divider_view, 18);
        layoutIds.put(com.dorrenia.home.R.layout.available_promos_bottom_sheet, 19);
        layoutIds.put(com.dorrenia.home.R.layout.bb_discount_feed_header_view, 20);
        layoutIds.put(com.dorrenia.home.R.layout.blitz_buy_feed_spinner, 21);
        layoutIds.put(com.dorrenia.home.R.layout.blitz_buy_feed_view, 22);
        layoutIds.put(com.dorrenia.home.R.layout.blitz_buy_main_view, 23);
        layoutIds.put(com.dorrenia.home.R.layout.blitz_buy_rewards, 24);
        layoutIds.put(com.dorrenia.home.R.layout.blitz_buy_spinner_view, 25);
        layoutIds.put(com.dorrenia.home.R.layout.blue_pickup_product_feed_content, 26);
        layoutIds.put(com.dorrenia.home.R.layout.blue_pickup_zipcode_header, 27);
        layoutIds.put(com.dorrenia.home.R.layout.bottom_sheet_dialog_button, 28);
        layoutIds.put(com.dorrenia.home.R.layout.bottom_sheet_picker_view, 29);
        layoutIds.put(com.dorrenia.home.R.layout.brand_feed_footer_view, 30);
        layoutIds.put(com.dorrenia.home.R.layout.brand_feed_tile_view, 31);
        layoutIds.put(com.dorrenia.home.R.layout.brand_free_gift_add_to_cart_layout, 32);
        layoutIds.put(com.dorrenia.home.R.layout.brand_issue_report_detail_view, 33);
        layoutIds.put(com.dorrenia.home.R.layout.brand_redirect_overview_view, 34);
        layoutIds.put(com.dorrenia.home.R.layout.branded_buyer_guarantee_row, 35);
        layoutIds.put(com.dorrenia.home.R.layout.branded_feed_brand_header_view, 36);
        layoutIds.put(com.dorrenia.home.R.layout.brands_feed_fragment, 37);
        layoutIds.put(com.dorrenia.home.R.layout.brazil_installments_banner, 38);
        layoutIds.put(com.dorrenia.home.R.layout.brazil_installments_banner_closeable, 39);
        layoutIds.put(com.dorrenia.home.R.layout.brazil_installments_learn_more, 40);
        layoutIds.put(com.dorrenia.home.R.layout.browse_by_store_feed, 41);
        layoutIds.put(com.dorrenia.home.R.layout.browse_by_store_feed_header, 42);
        layoutIds.put(com.dorrenia.home.R.layout.browse_by_store_header_view, 43);
        layoutIds.put(com.dorrenia.home.R.layout.browse_by_store_tile_view, 44);
        layoutIds.put(com.dorrenia.home.R.layout.browse_fragment, 45);
        layoutIds.put(com.dorrenia.home.R.layout.buddy_buy_bar, 46);
        layoutIds.put(com.dorrenia.home.R.layout.buddy_buy_info, 47);
        layoutIds.put(com.dorrenia.home.R.layout.bulk_change_shipping_option, 48);
        layoutIds.put(com.dorrenia.home.R.layout.buyer_guarantee_banner_view, 49);
        // Index 50 is the last one the first helper takes, because (50 − 1) / 50 = 0 in integer
        // division. This boundary is the reason getDataBinder subtracts 1 before dividing.
        layoutIds.put(com.dorrenia.home.R.layout.buyer_guarantee_detail_view, 50);
        // Index 51 starts the second block: (51 − 1) / 50 = 1 sends it to createLayoutBinding
        // rather than to the helper for 1 to 50.
        layoutIds.put(com.dorrenia.home.R.layout.buyer_guarantee_header, 51);
        layoutIds.put(com.dorrenia.home.R.layout.buyer_guarantee_modular_section, 52);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_flat_discount_view, 53);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_footer_promo_code, 54);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_info_box_header_view, 55);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_promo_code, 56);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_summary_row, 57);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v1, 58);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v2, 59);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_epc_cross_sell, 60);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_installments_selection_section, 61);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_ach, 62);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_adyen_banking, 63);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_cash_pickup_location_row, 64);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_offline_cash, 65);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_pay_in_four, 66);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_venmo, 67);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_quantity_dropdown_view, 68);
        layoutIds.put(com.dorrenia.home.R.layout.cart_free_gift_store_ua_header, 69);
        layoutIds.put(com.dorrenia.home.R.layout.cart_header_title, 70);
        layoutIds.put(com.dorrenia.home.R.layout.cart_item_free_brand_gift_row, 71);
        layoutIds.put(com.dorrenia.home.R.layout.cart_item_simple_row, 72);
        layoutIds.put(com.dorrenia.home.R.layout.cart_item_wish_saver_banner, 73);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_flat_rate_shipping_header_banner, 74);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_flat_rate_shipping_progress, 75);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_flat_rate_shipping_summary_banner, 76);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_footer_view_apply_wish_cash, 77);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_header_cash_payment_banner_view, 78);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_header_installments_container, 79);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_installments_summary_view, 80);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_shipping_option_view, 81);
        layoutIds.put(com.dorrenia.home.R.layout.cart_legal_footer, 82);
        layoutIds.put(com.dorrenia.home.R.layout.cart_multiple_pickup_locations_warning, 83);
        layoutIds.put(com.dorrenia.home.R.layout.cart_out_of_stock_checkout_dialog, 84);
        layoutIds.put(com.dorrenia.home.R.layout.cart_out_of_stock_replacement_dialog, 85);
        layoutIds.put(com.dorrenia.home.R.layout.cart_out_of_stock_replacement_products_row, 86);
        layoutIds.put(com.dorrenia.home.R.layout.cart_promo_banner_view, 87);
        layoutIds.put(com.dorrenia.home.R.layout.cash_card, 88);
        layoutIds.put(com.dorrenia.home.R.layout.cash_reminder_banner_view, 89);
        layoutIds.put(com.dorrenia.home.R.layout.change_single_settings_field_fragment, 90);
        layoutIds.put(com.dorrenia.home.R.layout.circular_timer_view, 91);
        layoutIds.put(com.dorrenia.home.R.layout.claim_coupon_banner_view, 92);
        layoutIds.put(com.dorrenia.home.R.layout.collapsable_container, 93);
        layoutIds.put(com.dorrenia.home.R.layout.collection_feed_tile_view, 94);
        layoutIds.put(com.dorrenia.home.R.layout.commerce_loan_cart_item_view, 95);
        layoutIds.put(com.dorrenia.home.R.layout.create_account_form, 96);
        layoutIds.put(com.dorrenia.home.R.layout.create_account_product_slideshow_item, 97);
        layoutIds.put(com.dorrenia.home.R.layout.credit_card_installments_dropdown_container, 98);
        layoutIds.put(com.dorrenia.home.R.layout.description_detail_view, 99);
        // Index 100 still gives (100 − 1) / 50 = 1. Without the subtraction, 100 / 50 = 2 would
        // send it to createBinding, which has no case 100 and would return null instead of a
        // binding.
        layoutIds.put(com.dorrenia.home.R.layout.description_modular_section, 100);
        // (101 − 1) / 50 = 2, so index 101 is the first one createBinding handles.
        layoutIds.put(com.dorrenia.home.R.layout.detail_section_banner, 101);
        layoutIds.put(com.dorrenia.home.R.layout.developer_settings_session_time_fragment, 102);
        layoutIds.put(com.dorrenia.home.R.layout.developer_settings_session_time_info_row, 103);
        layoutIds.put(com.dorrenia.home.R.layout.dynamic_sign_on_view, 104);
        layoutIds.put(com.dorrenia.home.R.layout.earnings_center_event, 105);
        layoutIds.put(com.dorrenia.home.R.layout.earnings_center_section_invite, 106);
        layoutIds.put(com.dorrenia.home.R.layout.earnings_center_section_referral, 107);
        layoutIds.put(com.dorrenia.home.R.layout.earnings_center_section_summary, 108);
        layoutIds.put(com.dorrenia.home.R.layout.empty_cart_feed_header, 109);
        layoutIds.put(com.dorrenia.home.R.layout.empty_cart_items_row, 110);
        layoutIds.put(com.dorrenia.home.R.layout.empty_cart_message_view, 111);
        layoutIds.put(com.dorrenia.home.R.layout.empty_cart_product_feed_view, 112);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_change_email_dialog_fragment, 113);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_dialog, 114);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_earnings_center, 115);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_feed_banner_header, 116);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_info_bottom_sheet, 117);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_menu_item, 118);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_overview, 119);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_splash, 120);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_timer_view, 121);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_toaster, 122);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_rewards_learn_more_dialog, 123);
        layoutIds.put(com.dorrenia.home.R.layout.engagment_rewards_learn_more_item, 124);
        layoutIds.put(com.dorrenia.home.R.layout.enter_postal_code_view, 125);
        layoutIds.put(com.dorrenia.home.R.layout.feed_banner_view, 126);
        layoutIds.put(com.dorrenia.home.R.layout.feed_filter_row_filter_view, 127);
        layoutIds.put(com.dorrenia.home.R.layout.feed_filter_row_view, 128);
        layoutIds.put(com.dorrenia.home.R.layout.feed_settings_fragment, 129);
        layoutIds.put(com.dorrenia.home.R.layout.feed_settings_fragment_row, 130);
        layoutIds.put(com.dorrenia.home.R.layout.flash_sale_banner_row_item_view, 131);
        layoutIds.put(com.dorrenia.home.R.layout.flash_sale_banner_view, 132);
        layoutIds.put(com.dorrenia.home.R.layout.flat_rate_shipping_item_added_banner, 133);
        layoutIds.put(com.dorrenia.home.R.layout.flat_rate_shipping_item_added_progress, 134);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_feed_popup_dialog, 135);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_feed_tab_header_view, 136);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_product_image, 137);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_store_ua, 138);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_store_ua_header, 139);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_store_ua_product_tile, 140);
        layoutIds.put(com.dorrenia.home.R.layout.gift_card_popup_view, 141);
        layoutIds.put(com.dorrenia.home.R.layout.gift_pack_feed_header_view, 142);
        layoutIds.put(com.dorrenia.home.R.layout.gift_pack_spinner_dialog_fragment, 143);
        layoutIds.put(com.dorrenia.home.R.layout.grant_location_permission_dialog_fragment, 144);
        layoutIds.put(com.dorrenia.home.R.layout.header_description_numbered_list_item, 145);
        layoutIds.put(com.dorrenia.home.R.layout.helpful_vote_layout, 146);
        layoutIds.put(com.dorrenia.home.R.layout.iconed_banner_view, 147);
        layoutIds.put(com.dorrenia.home.R.layout.info_splash_dialog, 148);
        layoutIds.put(com.dorrenia.home.R.layout.installments_overdue_payment_bottom_sheet, 149);
        // Index 150 closes the createBinding block, since (150 − 1) / 50 is still 2.
        layoutIds.put(com.dorrenia.home.R.layout.instruction_page_fragment, 150);
        // Index 151 opens the block that getBindingForLayoutId handles, because (151 − 1) / 50 =
        // 3.
        layoutIds.put(com.dorrenia.home.R.layout.instruction_page_header, 151);
        layoutIds.put(com.dorrenia.home.R.layout.instruction_page_row, 152);
        layoutIds.put(com.dorrenia.home.R.layout.item_added_continue_shopping_dialog_popup, 153);
        layoutIds.put(com.dorrenia.home.R.layout.item_added_to_cart_header, 154);
        layoutIds.put(com.dorrenia.home.R.layout.item_specification_detail_view, 155);
        layoutIds.put(com.dorrenia.home.R.layout.klarna_pay_in_four_banner, 156);
        layoutIds.put(com.dorrenia.home.R.layout.klarna_pay_in_four_form_activity, 157);
        layoutIds.put(com.dorrenia.home.R.layout.klarna_pay_in_four_learn_more, 158);
        layoutIds.put(com.dorrenia.home.R.layout.klarna_pay_in_four_payment_structure, 159);
        layoutIds.put(com.dorrenia.home.R.layout.left_right_text, 160);
        layoutIds.put(com.dorrenia.home.R.layout.loading_page_error_view, 161);
        layoutIds.put(com.dorrenia.home.R.layout.manage_payment_cell, 162);
        layoutIds.put(com.dorrenia.home.R.layout.manage_payment_footer_cell, 163);
        layoutIds.put(com.dorrenia.home.R.layout.manage_payment_header_cell, 164);
        layoutIds.put(com.dorrenia.home.R.layout.manage_payments_fragment, 165);
        layoutIds.put(com.dorrenia.home.R.layout.media_story_viewer_fragment, 166);
        layoutIds.put(com.dorrenia.home.R.layout.menu_fragment_profile_row, 167);
        layoutIds.put(com.dorrenia.home.R.layout.menu_limited_time_referral_row, 168);
        layoutIds.put(com.dorrenia.home.R.layout.merchant_info_view_2, 169);
        layoutIds.put(com.dorrenia.home.R.layout.merchant_record_dialog, 170);
        layoutIds.put(com.dorrenia.home.R.layout.modal_navigation_header, 171);
        layoutIds.put(com.dorrenia.home.R.layout.mystery_box_billing_content_view, 172);
        layoutIds.put(com.dorrenia.home.R.layout.mystery_box_checkout_view, 173);
        layoutIds.put(com.dorrenia.home.R.layout.mystery_box_feed_header_view, 174);
        layoutIds.put(com.dorrenia.home.R.layout.mystery_box_feed_view, 175);
        layoutIds.put(com.dorrenia.home.R.layout.new_branded_feed_header, 176);
        layoutIds.put(com.dorrenia.home.R.layout.new_branded_feed_header_brand_item, 177);
        layoutIds.put(com.dorrenia.home.R.layout.new_branded_feed_header_category_item, 178);
        layoutIds.put(com.dorrenia.home.R.layout.new_user_onboarding_page_layout, 179);
        layoutIds.put(com.dorrenia.home.R.layout.new_user_onboarding_page_view, 180);
        layoutIds.put(com.dorrenia.home.R.layout.next_top_product_voters_row, 181);
        layoutIds.put(com.dorrenia.home.R.layout.offline_cash_order_placed_dialog, 182);
        layoutIds.put(com.dorrenia.home.R.layout.offline_cash_promo_bottom_sheet, 183);
        layoutIds.put(com.dorrenia.home.R.layout.one_click_buy_dialog_fragment, 184);
        layoutIds.put(com.dorrenia.home.R.layout.one_click_buy_review_order_view, 185);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_ad_row_item, 186);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_blitz_buy_item, 187);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_continue_shopping_item, 188);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_detail_item, 189);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_engagement_reward_snippet, 190);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_gift_card_banner, 191);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_offline_cash_snippet, 192);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_offline_cash_snippet_bullet, 193);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_price_watch_item, 194);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_related_products_item, 195);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_translation_feedback, 196);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_wishlist_item, 197);
        layoutIds.put(com.dorrenia.home.R.layout.overdue_payment_dialog, 198);
        layoutIds.put(com.dorrenia.home.R.layout.overdue_payment_header, 199);
        // Index 200 is the last one for getBindingForLayoutId, since (200 − 1) / 50 is still 3.
        layoutIds.put(com.dorrenia.home.R.layout.pickup_location_bottom_sheet_row_view, 200);
        // (201 − 1) / 50 = 4 sends index 201, and the 49 indices after it, to
        // createLayoutBinding2.
        layoutIds.put(com.dorrenia.home.R.layout.pickup_now_collapsible_detail_view, 201);
        layoutIds.put(com.dorrenia.home.R.layout.pickup_now_modular_section, 202);
        layoutIds.put(com.dorrenia.home.R.layout.pickup_reminder_card_view, 203);
        layoutIds.put(com.dorrenia.home.R.layout.pickup_reminder_header_view, 204);
        layoutIds.put(com.dorrenia.home.R.layout.plaid_webview_layout, 205);
        layoutIds.put(com.dorrenia.home.R.layout.power_hour_feed_banner_header, 206);
        layoutIds.put(com.dorrenia.home.R.layout.power_hour_feed_timer, 207);
        layoutIds.put(com.dorrenia.home.R.layout.private_discount_splash, 208);
        layoutIds.put(com.dorrenia.home.R.layout.product_buy_bar_view, 209);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_fragment_overview_horizonal_view, 210);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_fragment_related_items_view, 211);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_loading_view, 212);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_overview_buttons, 213);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_overview_star_rating, 214);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_overview_title_toggle_translation, 215);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_pickup_now_no_location, 216);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_share_prompt, 217);
        layoutIds.put(com.dorrenia.home.R.layout.product_feed_2, 218);
        layoutIds.put(com.dorrenia.home.R.layout.product_feed_tile, 219);
        layoutIds.put(com.dorrenia.home.R.layout.product_feed_tile_redesign, 220);
        layoutIds.put(com.dorrenia.home.R.layout.product_rating_vote_button, 221);
        layoutIds.put(com.dorrenia.home.R.layout.product_row_banner_view, 222);
        layoutIds.put(com.dorrenia.home.R.layout.product_row_header_view_with_icon_titles_button, 223);
        layoutIds.put(com.dorrenia.home.R.layout.product_row_view, 224);
        layoutIds.put(com.dorrenia.home.R.layout.product_title_view, 225);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_dialog_spin_splash_view, 226);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_feed_card_banner_view, 227);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_feed_card_view, 228);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_horizontal_card_banner_view, 229);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_horizontal_card_view, 230);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_sweepstakes_bottom_sheet, 231);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_sweepstakes_v2_prize_view, 232);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_sweepstakes_v2_view, 233);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_sweepstakes_view, 234);
        layoutIds.put(com.dorrenia.home.R.layout.radio_options_item, 235);
        layoutIds.put(com.dorrenia.home.R.layout.rate_app_bottom_sheet, 236);
        layoutIds.put(com.dorrenia.home.R.layout.rating_histogram_row_view_item, 237);
        layoutIds.put(com.dorrenia.home.R.layout.ratings_header, 238);
        layoutIds.put(com.dorrenia.home.R.layout.recent_reviews_overview, 239);
        layoutIds.put(com.dorrenia.home.R.layout.reference_price_by_seller_view, 240);
        layoutIds.put(com.dorrenia.home.R.layout.referral_feed_tile, 241);
        layoutIds.put(com.dorrenia.home.R.layout.referral_program_fragment, 242);
        layoutIds.put(com.dorrenia.home.R.layout.report_issue_fragment, 243);
        layoutIds.put(com.dorrenia.home.R.layout.report_issue_success_bottom_sheet, 244);
        layoutIds.put(com.dorrenia.home.R.layout.report_issue_view, 245);
        layoutIds.put(com.dorrenia.home.R.layout.report_product_dialog_fragment, 246);
        layoutIds.put(com.dorrenia.home.R.layout.request_missing_field_dialog, 247);
        layoutIds.put(com.dorrenia.home.R.layout.request_postal_code_dialog_fragment, 248);
        layoutIds.put(com.dorrenia.home.R.layout.request_postal_code_view, 249);
        // Index 250 ends the createLayoutBinding2 block, since (250 − 1) / 50 is still 4.
        layoutIds.put(com.dorrenia.home.R.layout.request_shipping_address_fragment, 250);
        // Index 251 opens the createBinding2 block, because (251 − 1) / 50 = 5.
        layoutIds.put(com.dorrenia.home.R.layout.returning_user_free_gift_bottom_sheet, 251);
        layoutIds.put(com.dorrenia.home.R.layout.returning_user_mystery_box_bottom_sheet, 252);
        layoutIds.put(com.dorrenia.home.R.layout.review_address_dialog_fragment, 253);
        layoutIds.put(com.dorrenia.home.R.layout.review_badge_dialog, 254);
        layoutIds.put(com.dorrenia.home.R.layout.rotating_promotion_banner_view, 255);
        layoutIds.put(com.dorrenia.home.R.layout.saved_collection_row_tile_view, 256);
        layoutIds.put(com.dorrenia.home.R.layout.saved_collections_row, 257);
        layoutIds.put(com.dorrenia.home.R.layout.search_deletable_pill_view, 258);
        layoutIds.put(com.dorrenia.home.R.layout.search_fragment, 259);
        layoutIds.put(com.dorrenia.home.R.layout.search_fragment_row, 260);
        layoutIds.put(com.dorrenia.home.R.layout.search_pill_list_view, 261);
        layoutIds.put(com.dorrenia.home.R.layout.search_product_header_view, 262);
        layoutIds.put(com.dorrenia.home.R.layout.search_selectable_pill_view, 263);
        layoutIds.put(com.dorrenia.home.R.layout.select_quantity_view, 264);
        layoutIds.put(com.dorrenia.home.R.layout.select_variation_bottom_sheet, 265);
        layoutIds.put(com.dorrenia.home.R.layout.select_variation_view, 266);
        layoutIds.put(com.dorrenia.home.R.layout.send_gift_card_fragment, 267);
        layoutIds.put(com.dorrenia.home.R.layout.settings_description_header, 268);
        layoutIds.put(com.dorrenia.home.R.layout.shipping_detail_view, 269);
        layoutIds.put(com.dorrenia.home.R.layout.shipping_modular_section, 270);
        layoutIds.put(com.dorrenia.home.R.layout.shipping_payment_item, 271);
        layoutIds.put(com.dorrenia.home.R.layout.shopping_party_info_fragment, 272);
        layoutIds.put(com.dorrenia.home.R.layout.shopping_party_splash, 273);
        layoutIds.put(com.dorrenia.home.R.layout.short_inline_banner_view, 274);
        layoutIds.put(com.dorrenia.home.R.layout.showroom_layout, 275);
        layoutIds.put(com.dorrenia.home.R.layout.signup_free_gift_temp_user_header_view, 276);
        layoutIds.put(com.dorrenia.home.R.layout.simple_product_tile_view, 277);
        layoutIds.put(com.dorrenia.home.R.layout.size_color_selector_view, 278);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_overview, 279);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestion_result_item_view, 280);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestion_result_view, 281);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestion_select_size_view, 282);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestions_detail_view, 283);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestions_footer_view, 284);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestions_picker_view, 285);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestions_view, 286);
        layoutIds.put(com.dorrenia.home.R.layout.sold_out_banner, 287);
        layoutIds.put(com.dorrenia.home.R.layout.sold_out_incentive_bottom_sheet, 288);
        layoutIds.put(com.dorrenia.home.R.layout.spinner_wheel_view, 289);
        layoutIds.put(com.dorrenia.home.R.layout.splash_ad_popup_view, 290);
        layoutIds.put(com.dorrenia.home.R.layout.store_upsell_feed_header_view_collapsed, 291);
        layoutIds.put(com.dorrenia.home.R.layout.store_upsell_feed_header_view_expanded, 292);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_action_locked, 293);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_action_success_view, 294);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_billing_form, 295);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_billing_view, 296);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_cancel_sheet, 297);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_cart_banner, 298);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard, 299);
        // Index 300 closes the createBinding2 block, since (300 − 1) / 50 is still 5.
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_action_view, 300);
        // From index 301 on, (index − 1) / 50 = 6 selects the last helper, which covers 301 to
        // 348. That makes its block two entries shorter than the others.
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_balance, 301);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_benefits, 302);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_message_view, 303);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_option, 304);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_progress, 305);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_manage_options_sheet, 306);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_splash, 307);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_splash_info_item, 308);
        layoutIds.put(com.dorrenia.home.R.layout.suggest_address_dialog_fragment, 309);
        layoutIds.put(com.dorrenia.home.R.layout.sweepstake_feed_banner_view, 310);
        layoutIds.put(com.dorrenia.home.R.layout.switch_payment_method_coupon_header_view, 311);
        layoutIds.put(com.dorrenia.home.R.layout.tall_inline_banner_view, 312);
        layoutIds.put(com.dorrenia.home.R.layout.tell_us_more, 313);
        layoutIds.put(com.dorrenia.home.R.layout.temp_user_create_account_dialog, 314);
        layoutIds.put(com.dorrenia.home.R.layout.temp_user_text_banner_view, 315);
        layoutIds.put(com.dorrenia.home.R.layout.text_field_layout, 316);
        layoutIds.put(com.dorrenia.home.R.layout.title_description_text, 317);
        layoutIds.put(com.dorrenia.home.R.layout.translation_feedback_dialog, 318);
        layoutIds.put(com.dorrenia.home.R.layout.ugc_feed_helpful_block, 319);
        layoutIds.put(com.dorrenia.home.R.layout.ugc_feed_v1, 320);
        layoutIds.put(com.dorrenia.home.R.layout.ugc_feed_v2, 321);
        layoutIds.put(com.dorrenia.home.R.layout.ugc_feed_v3, 322);
        layoutIds.put(com.dorrenia.home.R.layout.ugc_feed_view, 323);
        layoutIds.put(com.dorrenia.home.R.layout.uk_vat_bottom_sheet_dialog_content, 324);
        layoutIds.put(com.dorrenia.home.R.layout.urgent_info_banner_view, 325);
        layoutIds.put(com.dorrenia.home.R.layout.user_badge_view, 326);
        layoutIds.put(com.dorrenia.home.R.layout.vat_customs_view, 327);
        layoutIds.put(com.dorrenia.home.R.layout.vertically_scrolling_container, 328);
        layoutIds.put(com.dorrenia.home.R.layout.wish_blue_pickup_location_card_view, 329);
        layoutIds.put(com.dorrenia.home.R.layout.wish_blue_pickup_location_details_fragment, 330);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_cancellation_confirmation_bottom_sheet, 331);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_dashboard, 332);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_dashboard_header, 333);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_delivery_frequency_bottom_sheet, 334);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_overview, 335);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_product_row_header_view, 336);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_row_view, 337);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_subscription_details_fragment, 338);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_subscription_empty_state, 339);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_subscription_subscription_view, 340);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_subscription_summary_row, 341);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_subscription_tile_view, 342);
        layoutIds.put(com.dorrenia.home.R.layout.wish_stories_header_view, 343);
        layoutIds.put(com.dorrenia.home.R.layout.wish_story_header_item, 344);
        layoutIds.put(com.dorrenia.home.R.layout.wish_story_progress_bar, 345);
        layoutIds.put(com.dorrenia.home.R.layout.wish_story_template_view, 346);
        layoutIds.put(com.dorrenia.home.R.layout.wish_story_viewer_layout, 347);
        // Index 348 is the largest. The initial capacity of 348 given to the SparseIntArray
        // matches the number of put calls here, so filling it needs no regrowth, and (348 − 1) /
        // 50 = 6 keeps this index in the last helper.
        layoutIds.put(com.dorrenia.home.R.layout.wish_story_viewer_page_layout, 348);
    }

  /**
   * Named constants exist only for indices 1 to 50, the ones createBindingForLayout switches on.
   * Each constant must equal the value put into layoutIds for its layout, because nothing links
   * the two except the number. The helpers for higher indices quote bare literals instead, so
   * there a case label has to be checked against layoutIds directly.
   */
  private static final int LAYOUT_ACHMANAGEPAYMENTSCELL = 1;

  private static final int LAYOUT_ACHMANAGEPAYMENTSHEADERCELL = 2;

  private static final int LAYOUT_ACHMANAGEPAYMENTSLAYOUT = 3;

  /**
   * The constant for index 4 names the one layout in this block whose two getDataBinder paths
   * build unrelated binding classes from the same tag.
   */
  private static final int LAYOUT_ADROWVIEW = 4;

  private static final int LAYOUT_ADDEDITPAYMENTSADDRESSCELL = 5;

  private static final int LAYOUT_ADDEDITPAYMENTSADDRESSFOOTERADDCELL = 6;

  private static final int LAYOUT_ADDEDITPAYMENTSADDRESSHEADERCELL = 7;

  private static final int LAYOUT_ADDEDITPAYMENTSFOOTERCELL = 8;

  private static final int LAYOUT_ADDEDITPAYMENTSHEADERCELL = 9;

  /**
   * Index 10 has a constant here, but like most indices in this block it has no case in the View[]
   * overload.
   */
  private static final int LAYOUT_ADDTOCARTLAYOUT = 10;

  private static final int LAYOUT_APPEALSTATUSUPDATEBOTTOMSHEET = 11;

  private static final int LAYOUT_APPLIEDCOMMERCECASHCODEPOPUPVIEW = 12;

  private static final int LAYOUT_APPLYPROMOCODEFRAGMENT = 13;

  private static final int LAYOUT_AUCTIONHEADERVIEW = 14;

  private static final int LAYOUT_AUCTIONPRODUCTDETAILSVIEW = 15;

  private static final int LAYOUT_AUCTIONPRODUCTFEEDLISTVIEW = 16;

  private static final int LAYOUT_AUTHORIZEDBRANDCIRCULARLOGOVIEW = 17;

  private static final int LAYOUT_AVAILABLECOUPONSDIVIDERVIEW = 18;

  private static final int LAYOUT_AVAILABLEPROMOSBOTTOMSHEET = 19;

  private static final int LAYOUT_BBDISCOUNTFEEDHEADERVIEW = 20;

  private static final int LAYOUT_BLITZBUYFEEDSPINNER = 21;

  private static final int LAYOUT_BLITZBUYFEEDVIEW = 22;

  private static final int LAYOUT_BLITZBUYMAINVIEW = 23;

  private static final int LAYOUT_BLITZBUYREWARDS = 24;

  private static final int LAYOUT_BLITZBUYSPINNERVIEW = 25;

  private static final int LAYOUT_BLUEPICKUPPRODUCTFEEDCONTENT = 26;

  private static final int LAYOUT_BLUEPICKUPZIPCODEHEADER = 27;

  private static final int LAYOUT_BOTTOMSHEETDIALOGBUTTON = 28;

  private static final int LAYOUT_BOTTOMSHEETPICKERVIEW = 29;

  private static final int LAYOUT_BRANDFEEDFOOTERVIEW = 30;

  private static final int LAYOUT_BRANDFEEDTILEVIEW = 31;

  private static final int LAYOUT_BRANDFREEGIFTADDTOCARTLAYOUT = 32;

  private static final int LAYOUT_BRANDISSUEREPORTDETAILVIEW = 33;

  private static final int LAYOUT_BRANDREDIRECTOVERVIEWVIEW = 34;

  private static final int LAYOUT_BRANDEDBUYERGUARANTEEROW = 35;

  private static final int LAYOUT_BRANDEDFEEDBRANDHEADERVIEW = 36;

  private static final int LAYOUT_BRANDSFEEDFRAGMENT = 37;

  private static final int LAYOUT_BRAZILINSTALLMENTSBANNER = 38;

  private static final int LAYOUT_BRAZILINSTALLMENTSBANNERCLOSEABLE = 39;

  private static final int LAYOUT_BRAZILINSTALLMENTSLEARNMORE = 40;

  private static final int LAYOUT_BROWSEBYSTOREFEED = 41;

  private static final int LAYOUT_BROWSEBYSTOREFEEDHEADER = 42;

  private static final int LAYOUT_BROWSEBYSTOREHEADERVIEW = 43;

  private static final int LAYOUT_BROWSEBYSTORETILEVIEW = 44;

  private static final int LAYOUT_BROWSEFRAGMENT = 45;

  private static final int LAYOUT_BUDDYBUYBAR = 46;

  private static final int LAYOUT_BUDDYBUYINFO = 47;

  private static final int LAYOUT_BULKCHANGESHIPPINGOPTION = 48;

  private static final int LAYOUT_BUYERGUARANTEEBANNERVIEW = 49;

  /**
   * This is the last named constant. Index 50 is also the last value the first helper accepts
   * before routing moves on to createLayoutBinding.
   */
  private static final int LAYOUT_BUYERGUARANTEEDETAILVIEW = 50;

  /**
   * Builds the binding for indices 1 to 50. By the time this runs, getDataBinder has replaced the
   * resource id with its index and checked that the tag is non-null. Each case therefore only
   * compares the tag with the one string its layout must carry. A match returns a new binding
   * built from the component and the root, and a mismatch throws IllegalArgumentException naming
   * the layout and quoting the tag it received.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int localizedLayout, Object tag) {
    // Every case here ends in a return or a throw, so no case falls through into the next even
    // though none uses break.
    switch (localizedLayout) {
      // Index 1 is built from the bare root view. It has no case in the View[] overload, so only
      // this single-view path can produce a binding for it.
      case LAYOUT_ACHMANAGEPAYMENTSCELL: {
        if ("layout/ach_manage_payments_cell_0".equals(tag)) {
          return new PaymentMethodItemBinding(component, view);
        }
        // The message names the layout without its "layout/" prefix and "_0" suffix and then
        // appends the received tag. A root inflated from a different layout therefore fails here
        // with both names visible, instead of being handed to a constructor that expects other
        // child views.
        throw new IllegalArgumentException("The tag for ach_manage_payments_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ACHMANAGEPAYMENTSHEADERCELL: {
        if ("layout/ach_manage_payments_header_cell_0".equals(tag)) {
          return new ManagePaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ach_manage_payments_header_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ACHMANAGEPAYMENTSLAYOUT: {
        if ("layout/ach_manage_payments_layout_0".equals(tag)) {
          return new AchPaymentFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ach_manage_payments_layout is invalid. Received: " + tag);
      }
      // For index 4 the single root is wrapped in a one-element array, because this binding class
      // is constructed from an array of roots. The View[] overload builds
      // NetworkImageRowBindingImpl for the same tag instead of StarRatingBindingImpl.
      case LAYOUT_ADROWVIEW: {
        if ("layout/ad_row_view_0".equals(tag)) {
          return new StarRatingBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for ad_row_view is invalid. Received: " + tag);
      }
      case LAYOUT_ADDEDITPAYMENTSADDRESSCELL: {
        if ("layout/add_edit_payments_address_cell_0".equals(tag)) {
          return new PaymentBillingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_payments_address_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ADDEDITPAYMENTSADDRESSFOOTERADDCELL: {
        if ("layout/add_edit_payments_address_footer_add_cell_0".equals(tag)) {
          return new PaymentAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_payments_address_footer_add_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ADDEDITPAYMENTSADDRESSHEADERCELL: {
        if ("layout/add_edit_payments_address_header_cell_0".equals(tag)) {
          return new PaymentsBillingTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_payments_address_header_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ADDEDITPAYMENTSFOOTERCELL: {
        if ("layout/add_edit_payments_footer_cell_0".equals(tag)) {
          return new ThemedButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_payments_footer_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ADDEDITPAYMENTSHEADERCELL: {
        if ("layout/add_edit_payments_header_cell_0".equals(tag)) {
          return new CreditCardFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_payments_header_cell is invalid. Received: " + tag);
      }
      // Index 10 passes the root view directly to AddToCartLayoutBindingImpl. Because this
      // constructor takes a single View, the layout has no View[] case.
      case LAYOUT_ADDTOCARTLAYOUT: {
        if ("layout/add_to_cart_layout_0".equals(tag)) {
          return new AddToCartLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_to_cart_layout is invalid. Received: " + tag);
      }
      case LAYOUT_APPEALSTATUSUPDATEBOTTOMSHEET: {
        if ("layout/appeal_status_update_bottom_sheet_0".equals(tag)) {
          return new ImageTitleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for appeal_status_update_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_APPLIEDCOMMERCECASHCODEPOPUPVIEW: {
        if ("layout/applied_commerce_cash_code_popup_view_0".equals(tag)) {
          return new AppliedCashCodePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for applied_commerce_cash_code_popup_view is invalid. Received: " + tag);
      }
      case LAYOUT_APPLYPROMOCODEFRAGMENT: {
        if ("layout/apply_promo_code_fragment_0".equals(tag)) {
          return new PromoCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for apply_promo_code_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_AUCTIONHEADERVIEW: {
        if ("layout/auction_header_view_0".equals(tag)) {
          return new AuctionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auction_header_view is invalid. Received: " + tag);
      }
      // Index 15 builds AuctionCardBinding here from a one-element array, and in the View[]
      // overload from the caller's whole array. Both entry points therefore return the same class
      // for this tag.
      case LAYOUT_AUCTIONPRODUCTDETAILSVIEW: {
        if ("layout/auction_product_details_view_0".equals(tag)) {
          return new AuctionCardBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for auction_product_details_view is invalid. Received: " + tag);
      }
      case LAYOUT_AUCTIONPRODUCTFEEDLISTVIEW: {
        if ("layout/auction_product_feed_list_view_0".equals(tag)) {
          return new ListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auction_product_feed_list_view is invalid. Received: " + tag);
      }
      // Here index 17 yields AuthorizedBrandCircularLogoBindingImpl around a one-element array.
      // The View[] overload returns SingleImageBindingImpl for the same tag instead.
      case LAYOUT_AUTHORIZEDBRANDCIRCULARLOGOVIEW: {
        if ("layout/authorized_brand_circular_logo_view_0".equals(tag)) {
          return new AuthorizedBrandCircularLogoBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for authorized_brand_circular_logo_view is invalid. Received: " + tag);
      }
      case LAYOUT_AVAILABLECOUPONSDIVIDERVIEW: {
        if ("layout/available_coupons_divider_view_0".equals(tag)) {
          return new RedeemCouponTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for available_coupons_divider_view is invalid. Received: " + tag);
      }
      case LAYOUT_AVAILABLEPROMOSBOTTOMSHEET: {
        if ("layout/available_promos_bottom_sheet_0".equals(tag)) {
          return new AvailablePromosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for available_promos_bottom_sheet is invalid. Received: " + tag);
      }
      // Index 20 takes the bare root, and its binding class name has no link to the layout name.
      // The tag string is the only thing that ties TrophyCountdownBinding to this layout.
      case LAYOUT_BBDISCOUNTFEEDHEADERVIEW: {
        if ("layout/bb_discount_feed_header_view_0".equals(tag)) {
          return new TrophyCountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bb_discount_feed_header_view is invalid. Received: " + tag);
      }
      // Index 21 wraps its single root in an array. The View[] overload builds the same class from
      // the caller's array, so the two paths agree for this layout.
      case LAYOUT_BLITZBUYFEEDSPINNER: {
        if ("layout/blitz_buy_feed_spinner_0".equals(tag)) {
          return new WishStoryImagesBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for blitz_buy_feed_spinner is invalid. Received: " + tag);
      }
      // Index 22 builds from the bare root and has no View[] case. The View[] overload returns
      // null for this layout rather than throwing.
      case LAYOUT_BLITZBUYFEEDVIEW: {
        if ("layout/blitz_buy_feed_view_0".equals(tag)) {
          return new BlitzBuyFeedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blitz_buy_feed_view is invalid. Received: " + tag);
      }
      case LAYOUT_BLITZBUYMAINVIEW: {
        if ("layout/blitz_buy_main_view_0".equals(tag)) {
          return new BlitzBuyFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blitz_buy_main_view is invalid. Received: " + tag);
      }
      case LAYOUT_BLITZBUYREWARDS: {
        if ("layout/blitz_buy_rewards_0".equals(tag)) {
          return new RewardsCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blitz_buy_rewards is invalid. Received: " + tag);
      }
      case LAYOUT_BLITZBUYSPINNERVIEW: {
        if ("layout/blitz_buy_spinner_view_0".equals(tag)) {
          return new PostSpinViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blitz_buy_spinner_view is invalid. Received: " + tag);
      }
      // Index 26 uses the same binding class on both paths: here around a one-element array, and
      // in the View[] overload around the array the caller supplies.
      case LAYOUT_BLUEPICKUPPRODUCTFEEDCONTENT: {
        if ("layout/blue_pickup_product_feed_content_0".equals(tag)) {
          return new RequestPostalCodeBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for blue_pickup_product_feed_content is invalid. Received: " + tag);
      }
      case LAYOUT_BLUEPICKUPZIPCODEHEADER: {
        if ("layout/blue_pickup_zipcode_header_0".equals(tag)) {
          return new ProgressOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blue_pickup_zipcode_header is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETDIALOGBUTTON: {
        if ("layout/bottom_sheet_dialog_button_0".equals(tag)) {
          return new ButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_button is invalid. Received: " + tag);
      }
      // Index 29 builds BottomSheetPickerViewBindingImpl from a one-element array here and from
      // the caller's array in the View[] overload.
      case LAYOUT_BOTTOMSHEETPICKERVIEW: {
        if ("layout/bottom_sheet_picker_view_0".equals(tag)) {
          return new BottomSheetPickerViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_picker_view is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDFEEDFOOTERVIEW: {
        if ("layout/brand_feed_footer_view_0".equals(tag)) {
          return new FrameButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_feed_footer_view is invalid. Received: " + tag);
      }
      // Index 31 is another layout whose two getDataBinder paths build the same class,
      // BrandFeedTileViewBindingImpl, differing only in where the root array comes from.
      case LAYOUT_BRANDFEEDTILEVIEW: {
        if ("layout/brand_feed_tile_view_0".equals(tag)) {
          return new BrandFeedTileViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for brand_feed_tile_view is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDFREEGIFTADDTOCARTLAYOUT: {
        if ("layout/brand_free_gift_add_to_cart_layout_0".equals(tag)) {
          return new FreeGiftBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_free_gift_add_to_cart_layout is invalid. Received: " + tag);
      }
      // For index 33 this path builds BrandIssueReportDetailBindingImpl, while the View[] overload
      // builds PromoBinding from the same tag. The result type therefore depends on which overload
      // the caller used.
      case LAYOUT_BRANDISSUEREPORTDETAILVIEW: {
        if ("layout/brand_issue_report_detail_view_0".equals(tag)) {
          return new BrandIssueReportDetailBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for brand_issue_report_detail_view is invalid. Received: " + tag);
      }
      // Index 34 builds AuthorizedBrandHeaderBindingImpl on both paths. Here the single root is
      // wrapped; in the View[] overload the caller's array is used as it is.
      case LAYOUT_BRANDREDIRECTOVERVIEWVIEW: {
        if ("layout/brand_redirect_overview_view_0".equals(tag)) {
          return new AuthorizedBrandHeaderBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for brand_redirect_overview_view is invalid. Received: " + tag);
      }
      // Index 35 gets ImageTextBinding5 here, but BrandedBuyerGuaranteeRowBindingImpl from the
      // View[] overload for the same tag.
      case LAYOUT_BRANDEDBUYERGUARANTEEROW: {
        if ("layout/branded_buyer_guarantee_row_0".equals(tag)) {
          return new ImageTextBinding5(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for branded_buyer_guarantee_row is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDEDFEEDBRANDHEADERVIEW: {
        if ("layout/branded_feed_brand_header_view_0".equals(tag)) {
          return new AuthorizedBrandLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for branded_feed_brand_header_view is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDSFEEDFRAGMENT: {
        if ("layout/brands_feed_fragment_0".equals(tag)) {
          return new RecyclerErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brands_feed_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BRAZILINSTALLMENTSBANNER: {
        if ("layout/brazil_installments_banner_0".equals(tag)) {
          return new InstallmentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brazil_installments_banner is invalid. Received: " + tag);
      }
      case LAYOUT_BRAZILINSTALLMENTSBANNERCLOSEABLE: {
        if ("layout/brazil_installments_banner_closeable_0".equals(tag)) {
          return new InstallmentsBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brazil_installments_banner_closeable is invalid. Received: " + tag);
      }
      case LAYOUT_BRAZILINSTALLMENTSLEARNMORE: {
        if ("layout/brazil_installments_learn_more_0".equals(tag)) {
          return new BrazilInstallmentsLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brazil_installments_learn_more is invalid. Received: " + tag);
      }
      case LAYOUT_BROWSEBYSTOREFEED: {
        if ("layout/browse_by_store_feed_0".equals(tag)) {
          return new BrowseByStoreFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_by_store_feed is invalid. Received: " + tag);
      }
      // For index 42 this path returns BrowseByStoreFeedHeaderBindingImpl, whereas the View[]
      // overload returns TenViewBindingImpl for the identical tag.
      case LAYOUT_BROWSEBYSTOREFEEDHEADER: {
        if ("layout/browse_by_store_feed_header_0".equals(tag)) {
          return new BrowseByStoreFeedHeaderBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for browse_by_store_feed_header is invalid. Received: " + tag);
      }
      // Index 43 yields BrowseByStoreHeaderBindingImpl here and RecyclerSectionBinding in the
      // View[] overload.
      case LAYOUT_BROWSEBYSTOREHEADERVIEW: {
        if ("layout/browse_by_store_header_view_0".equals(tag)) {
          return new BrowseByStoreHeaderBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for browse_by_store_header_view is invalid. Received: " + tag);
      }
      case LAYOUT_BROWSEBYSTORETILEVIEW: {
        if ("layout/browse_by_store_tile_view_0".equals(tag)) {
          return new CurbsideCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_by_store_tile_view is invalid. Received: " + tag);
      }
      case LAYOUT_BROWSEFRAGMENT: {
        if ("layout/browse_fragment_0".equals(tag)) {
          return new AppBarTabsPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_fragment is invalid. Received: " + tag);
      }
      // Index 46 builds BuddyBuyBarBindingImpl around one root here. The View[] overload builds
      // TimerTextBinding for the same tag.
      case LAYOUT_BUDDYBUYBAR: {
        if ("layout/buddy_buy_bar_0".equals(tag)) {
          return new BuddyBuyBarBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for buddy_buy_bar is invalid. Received: " + tag);
      }
      // Index 47 returns BuddyBuyInfoBindingImpl on this path and BarrierCardBindingImpl on the
      // View[] path.
      case LAYOUT_BUDDYBUYINFO: {
        if ("layout/buddy_buy_info_0".equals(tag)) {
          return new BuddyBuyInfoBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for buddy_buy_info is invalid. Received: " + tag);
      }
      case LAYOUT_BULKCHANGESHIPPINGOPTION: {
        if ("layout/bulk_change_shipping_option_0".equals(tag)) {
          return new BulkChangeShippingOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bulk_change_shipping_option is invalid. Received: " + tag);
      }
      // Index 49 builds ImageTextRowBinding2 on both paths; only the origin of the root array
      // differs.
      case LAYOUT_BUYERGUARANTEEBANNERVIEW: {
        if ("layout/buyer_guarantee_banner_view_0".equals(tag)) {
          return new ImageTextRowBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for buyer_guarantee_banner_view is invalid. Received: " + tag);
      }
      // Index 50 is the last case in this helper and builds ProductDetailSectionsBinding on both
      // paths.
      case LAYOUT_BUYERGUARANTEEDETAILVIEW: {
        if ("layout/buyer_guarantee_detail_view_0".equals(tag)) {
          return new ProductDetailSectionsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for buyer_guarantee_detail_view is invalid. Received: " + tag);
      }
    }
    // This line is reached only for an index outside 1 to 50. getDataBinder's routing never passes
    // such an index here, so from that caller every index reaching this helper either returns a
    // binding or throws.
    return null;
  }



  /**
   * Builds bindings for indices 51 to 100, with the same match-or-throw shape as the first helper.
   * Its case labels are literals rather than named constants, so each one has to be read against
   * the value put into layoutIds. For example, case 57 matches the index given to
   * cart_fragment_cart_items_summary_row.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    switch(layoutId) {
    // Index 51 builds NetworkImageRowBindingImpl here, the class that index 4 gets from the View[]
    // overload. For index 51 itself, the View[] overload builds BuyerGuaranteeHeaderBindingImpl.
    case  51: {
      if ("layout/buyer_guarantee_header_0".equals(tag)) {
        return new NetworkImageRowBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for buyer_guarantee_header is invalid. Received: " + tag);
    }
    // Index 52 builds TextPairBinding on both paths: around a one-element array here, and around
    // the caller's array in the View[] overload.
    case  52: {
      if ("layout/buyer_guarantee_modular_section_0".equals(tag)) {
        return new TextPairBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for buyer_guarantee_modular_section is invalid. Received: " + tag);
    }
    // Index 53 returns ImageTextRowBindingImpl on both paths, so the two overloads agree for this
    // tag.
    case  53: {
      if ("layout/cart_fragment_cart_items_flat_discount_view_0".equals(tag)) {
        return new ImageTextRowBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_flat_discount_view is invalid. Received: " + tag);
    }
    // Index 54 hands the bare root to PromoCodeBindingImpl and has no View[] case. Index 56, two
    // cases below, uses PromoCodeBinding around an array and does have one.
    case  54: {
      if ("layout/cart_fragment_cart_items_footer_promo_code_0".equals(tag)) {
        return new PromoCodeBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_footer_promo_code is invalid. Received: " + tag);
    }
    // Index 55 builds ImageTitleLinkBindingImpl on both getDataBinder paths.
    case  55: {
      if ("layout/cart_fragment_cart_items_info_box_header_view_0".equals(tag)) {
        return new ImageTitleLinkBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_info_box_header_view is invalid. Received: " + tag);
    }
    // Index 56 builds PromoCodeBinding around a one-element array. The View[] overload builds the
    // same class from the caller's roots.
    case  56: {
      if ("layout/cart_fragment_cart_items_promo_code_0".equals(tag)) {
        return new PromoCodeBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_promo_code is invalid. Received: " + tag);
    }
    // Index 57 returns CartFragmentCartItemsSummaryRowBindingImpl from either overload. This case
    // is the one the createLayoutBinding comment above uses as its example.
    case  57: {
      if ("layout/cart_fragment_cart_items_summary_row_0".equals(tag)) {
        return new CartFragmentCartItemsSummaryRowBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_summary_row is invalid. Received: " + tag);
    }
    // For index 58 this path builds ImageTextBarrierBinding, while the View[] overload builds
    // SweepstakesBannerBindingImpl for the same tag.
    case  58: {
      if ("layout/cart_fragment_cart_items_sweepstakes_banner_view_v1_0".equals(tag)) {
        return new ImageTextBarrierBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_sweepstakes_banner_view_v1 is invalid. Received: " + tag);
    }
    // Index 59 builds ProductTileBinding2 on both paths.
    case  59: {
      if ("layout/cart_fragment_cart_items_sweepstakes_banner_view_v2_0".equals(tag)) {
        return new ProductTileBinding2(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_sweepstakes_banner_view_v2 is invalid. Received: " + tag);
    }
    // Index 60 builds EpcOfferBindingImpl on both paths; only the root array's origin differs.
    case  60: {
      if ("layout/cart_fragment_epc_cross_sell_0".equals(tag)) {
        return new EpcOfferBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_epc_cross_sell is invalid. Received: " + tag);
    }
    // Index 61 yields InstallmentsSelectionBindingImpl here and CartHeaderRadioBinding from the
    // View[] overload.
    case  61: {
      if ("layout/cart_fragment_installments_selection_section_0".equals(tag)) {
        return new InstallmentsSelectionBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_installments_selection_section is invalid. Received: " + tag);
    }
    // Index 62 builds from the bare root and has no View[] case, so a multi-root request for it
    // returns null.
    case  62: {
      if ("layout/cart_fragment_payment_form_ach_0".equals(tag)) {
        return new CartPaymentAchBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_ach is invalid. Received: " + tag);
    }
    case  63: {
      if ("layout/cart_fragment_payment_form_adyen_banking_0".equals(tag)) {
        return new AdyenBankingFormBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_adyen_banking is invalid. Received: " + tag);
    }
    case  64: {
      if ("layout/cart_fragment_payment_form_cash_pickup_location_row_0".equals(tag)) {
        return new RadioButtonRowBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_cash_pickup_location_row is invalid. Received: " + tag);
    }
    case  65: {
      if ("layout/cart_fragment_payment_form_offline_cash_0".equals(tag)) {
        return new StoreDescriptionBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_offline_cash is invalid. Received: " + tag);
    }
    case  66: {
      if ("layout/cart_fragment_payment_form_pay_in_four_0".equals(tag)) {
        return new KlarnaPayInFourBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_pay_in_four is invalid. Received: " + tag);
    }
    case  67: {
      if ("layout/cart_fragment_payment_form_venmo_0".equals(tag)) {
        return new CartVenmoPaymentFormBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_venmo is invalid. Received: " + tag);
    }
    case  68: {
      if ("layout/cart_fragment_quantity_dropdown_view_0".equals(tag)) {
        return new CartQuantityDropdownBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_quantity_dropdown_view is invalid. Received: " + tag);
    }
    case  69: {
      if ("layout/cart_free_gift_store_ua_header_0".equals(tag)) {
        return new CartStoreFreeGiftBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_free_gift_store_ua_header is invalid. Received: " + tag);
    }
    // Index 70 returns TwoTextBinding2 on this path and CartHeaderTitleBindingImpl on the View[]
    // path.
    case  70: {
      if ("layout/cart_header_title_0".equals(tag)) {
        return new TwoTextBinding2(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_header_title is invalid. Received: " + tag);
    }
    case  71: {
      if ("layout/cart_item_free_brand_gift_row_0".equals(tag)) {
        return new HeadingActionBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_item_free_brand_gift_row is invalid. Received: " + tag);
    }
    case  72: {
      if ("layout/cart_item_simple_row_0".equals(tag)) {
        return new ProductInfoBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_item_simple_row is invalid. Received: " + tag);
    }
    case  73: {
      if ("layout/cart_item_wish_saver_banner_0".equals(tag)) {
        return new WishSaverCartBannerBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_item_wish_saver_banner is invalid. Received: " + tag);
    }
    case  74: {
      if ("layout/cart_items_flat_rate_shipping_header_banner_0".equals(tag)) {
        return new TitleBinding3(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_flat_rate_shipping_header_banner is invalid. Received: " + tag);
    }
    case  75: {
      if ("layout/cart_items_flat_rate_shipping_progress_0".equals(tag)) {
        return new AddMoreProgressBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_flat_rate_shipping_progress is invalid. Received: " + tag);
    }
    case  76: {
      if ("layout/cart_items_flat_rate_shipping_summary_banner_0".equals(tag)) {
        return new TextOnlyBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_flat_rate_shipping_summary_banner is invalid. Received: " + tag);
    }
    // Index 77 builds the same class around one root here and around the caller's roots in the
    // View[] overload.
    case  77: {
      if ("layout/cart_items_footer_view_apply_wish_cash_0".equals(tag)) {
        return new CartItemsFooterViewApplyWishCashBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_items_footer_view_apply_wish_cash is invalid. Received: " + tag);
    }
    case  78: {
      if ("layout/cart_items_header_cash_payment_banner_view_0".equals(tag)) {
        return new ChevronTitleBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_header_cash_payment_banner_view is invalid. Received: " + tag);
    }
    case  79: {
      if ("layout/cart_items_header_installments_container_0".equals(tag)) {
        return new InstallmentsDropdownBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_header_installments_container is invalid. Received: " + tag);
    }
    case  80: {
      if ("layout/cart_items_installments_summary_view_0".equals(tag)) {
        return new InstallmentsBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_installments_summary_view is invalid. Received: " + tag);
    }
    case  81: {
      if ("layout/cart_items_shipping_option_view_0".equals(tag)) {
        return new CurbsidePickupBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_shipping_option_view is invalid. Received: " + tag);
    }
    // Index 82 builds TermsPolicyBinding on both paths. In the View[] overload its case appears
    // out of numeric order, which does not change the result.
    case  82: {
      if ("layout/cart_legal_footer_0".equals(tag)) {
        return new TermsPolicyBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_legal_footer is invalid. Received: " + tag);
    }
    case  83: {
      if ("layout/cart_multiple_pickup_locations_warning_0".equals(tag)) {
        return new ImageTextBinding4(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_multiple_pickup_locations_warning is invalid. Received: " + tag);
    }
    case  84: {
      if ("layout/cart_out_of_stock_checkout_dialog_0".equals(tag)) {
        return new MoreItemsDialogBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_out_of_stock_checkout_dialog is invalid. Received: " + tag);
    }
    case  85: {
      if ("layout/cart_out_of_stock_replacement_dialog_0".equals(tag)) {
        return new ReplacementItemBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_out_of_stock_replacement_dialog is invalid. Received: " + tag);
    }
    // Index 86 returns ImageListBinding on both paths.
    case  86: {
      if ("layout/cart_out_of_stock_replacement_products_row_0".equals(tag)) {
        return new ImageListBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_out_of_stock_replacement_products_row is invalid. Received: " + tag);
    }
    case  87: {
      if ("layout/cart_promo_banner_view_0".equals(tag)) {
        return new CartPromoBannerViewBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_promo_banner_view is invalid. Received: " + tag);
    }
    case  88: {
      if ("layout/cash_card_0".equals(tag)) {
        return new ThumbnailTextBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cash_card is invalid. Received: " + tag);
    }
    // Index 89 builds CashReminderBannerViewBindingImpl on both paths, as its neighbours 87 and 88
    // do with their own classes.
    case  89: {
      if ("layout/cash_reminder_banner_view_0".equals(tag)) {
        return new CashReminderBannerViewBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cash_reminder_banner_view is invalid. Received: " + tag);
    }
    case  90: {
      if ("layout/change_single_settings_field_fragment_0".equals(tag)) {
        return new SettingsHeaderFormBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for change_single_settings_field_fragment is invalid. Received: " + tag);
    }
    // Index 91 builds CircularTimerBinding on both paths. Index 207 later uses the separate class
    // CircularTimerBinding2.
    case  91: {
      if ("layout/circular_timer_view_0".equals(tag)) {
        return new CircularTimerBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for circular_timer_view is invalid. Received: " + tag);
    }
    case  92: {
      if ("layout/claim_coupon_banner_view_0".equals(tag)) {
        return new ClaimedBannerBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for claim_coupon_banner_view is invalid. Received: " + tag);
    }
    // Index 93 builds TitleSubtitleImageBindingImpl even though the layout is named
    // collapsable_container. The tag comparison, not the class name, decides what is built.
    case  93: {
      if ("layout/collapsable_container_0".equals(tag)) {
        return new TitleSubtitleImageBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for collapsable_container is invalid. Received: " + tag);
    }
    case  94: {
      if ("layout/collection_feed_tile_view_0".equals(tag)) {
        return new CollectionFeedTileViewBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for collection_feed_tile_view is invalid. Received: " + tag);
    }
    case  95: {
      if ("layout/commerce_loan_cart_item_view_0".equals(tag)) {
        return new CartHeaderBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for commerce_loan_cart_item_view is invalid. Received: " + tag);
    }
    // Index 96 builds LoginFormBinding2 on both paths, while index 104 uses LoginFormBinding.
    case  96: {
      if ("layout/create_account_form_0".equals(tag)) {
        return new LoginFormBinding2(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for create_account_form is invalid. Received: " + tag);
    }
    case  97: {
      if ("layout/create_account_product_slideshow_item_0".equals(tag)) {
        return new ImageTextPairBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for create_account_product_slideshow_item is invalid. Received: " + tag);
    }
    case  98: {
      if ("layout/credit_card_installments_dropdown_container_0".equals(tag)) {
        return new InstallmentsBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for credit_card_installments_dropdown_container is invalid. Received: " + tag);
    }
    case  99: {
      if ("layout/description_detail_view_0".equals(tag)) {
        return new DetailSectionBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for description_detail_view is invalid. Received: " + tag);
    }
    // For index 100 this path returns TwoTextBinding3, while the View[] overload returns
    // DescriptionModularSectionBindingImpl for the same tag.
    case  100: {
      if ("layout/description_modular_section_0".equals(tag)) {
        return new TwoTextBinding3(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for description_modular_section is invalid. Received: " + tag);
    }
  }
  // This return is reached only when the index lies outside 51 to 100, which getDataBinder's
  // routing does not pass to this helper.
  return null;
}


  /**
   * Maps layout ids to binding instances for one block of layouts. Each id is paired with exactly
   * one expected root tag and one binding class, so the id, the tag string and the constructor in a
   * case must be changed together.
   */
    // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
    private final ViewDataBinding createBinding(DataBindingComponent dataBindingComponent, View view, int layoutId, Object tag) {
        // Unlike the first two helpers, this switch uses case labels without braces and a default
        // branch. Each case still ends in a return or a throw, so none falls into the next.
        switch (layoutId) {
            // Index 101 builds DualImageTextBinding around a one-element array here. The View[]
            // overload builds DetailSectionBannerBinding2Impl for the same tag.
            case 101:
                if ("layout/detail_section_banner_0".equals(tag)) {
                    return new DualImageTextBinding(dataBindingComponent, new View[]{view});
                }
                // The received tag is appended as-is. A tag from a different configuration of this
                // layout, with a suffix other than "_0", lands here too.
                throw new IllegalArgumentException("The tag for detail_section_banner is invalid. Received: " + tag);
            // Index 102 takes the bare root and has no View[] case.
            case 102:
                if ("layout/developer_settings_session_time_fragment_0".equals(tag)) {
                    return new SessionsListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for developer_settings_session_time_fragment is invalid. Received: " + tag);
            case 103:
                if ("layout/developer_settings_session_time_info_row_0".equals(tag)) {
                    return new SessionHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for developer_settings_session_time_info_row is invalid. Received: " + tag);
            // Index 104 builds LoginFormBinding on both paths. The related class LoginFormBinding2
            // belongs to index 96.
            case 104:
                if ("layout/dynamic_sign_on_view_0".equals(tag)) {
                    return new LoginFormBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for dynamic_sign_on_view is invalid. Received: " + tag);
            case 105:
                if ("layout/earnings_center_event_0".equals(tag)) {
                    return new ProductAmountBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for earnings_center_event is invalid. Received: " + tag);
            case 106:
                if ("layout/earnings_center_section_invite_0".equals(tag)) {
                    return new ReferralCodeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for earnings_center_section_invite is invalid. Received: " + tag);
            case 107:
                if ("layout/earnings_center_section_referral_0".equals(tag)) {
                    return new EarningsCenterSectionReferralBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for earnings_center_section_referral is invalid. Received: " + tag);
            case 108:
                if ("layout/earnings_center_section_summary_0".equals(tag)) {
                    return new FeedBalanceBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for earnings_center_section_summary is invalid. Received: " + tag);
            case 109:
                if ("layout/empty_cart_feed_header_0".equals(tag)) {
                    return new CartFeedBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_cart_feed_header is invalid. Received: " + tag);
            // Index 110 returns HorizontalListBinding on both paths, while HorizontalListBinding2
            // is used only by the View[] overload for index 337.
            case 110:
                if ("layout/empty_cart_items_row_0".equals(tag)) {
                    return new HorizontalListBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for empty_cart_items_row is invalid. Received: " + tag);
            // For index 111 this path builds TextPairBinding5, whereas the View[] overload builds
            // EmptyCartMessageBindingImpl.
            case 111:
                if ("layout/empty_cart_message_view_0".equals(tag)) {
                    return new TextPairBinding5(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for empty_cart_message_view is invalid. Received: " + tag);
            // Index 112 yields ProductImageItemBinding here and
            // EmptyCartProductFeedViewBindingImpl from the View[] overload.
            case 112:
                if ("layout/empty_cart_product_feed_view_0".equals(tag)) {
                    return new ProductImageItemBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for empty_cart_product_feed_view is invalid. Received: " + tag);
            case 113:
                if ("layout/engagement_reward_change_email_dialog_fragment_0".equals(tag)) {
                    return new InputFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_change_email_dialog_fragment is invalid. Received: " + tag);
            case 114:
                if ("layout/engagement_reward_dialog_0".equals(tag)) {
                    return new PromoDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_dialog is invalid. Received: " + tag);
            case 115:
                if ("layout/engagement_reward_earnings_center_0".equals(tag)) {
                    return new CollapsingToolbarBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_earnings_center is invalid. Received: " + tag);
            case 116:
                if ("layout/engagement_reward_feed_banner_header_0".equals(tag)) {
                    return new AnnouncementTimerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_feed_banner_header is invalid. Received: " + tag);
            case 117:
                if ("layout/engagement_reward_info_bottom_sheet_0".equals(tag)) {
                    return new BrazilInstallmentsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_info_bottom_sheet is invalid. Received: " + tag);
            case 118:
                if ("layout/engagement_reward_menu_item_0".equals(tag)) {
                    return new TimerBannerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_menu_item is invalid. Received: " + tag);
            // Index 119 builds ImageTextBindingImpl on both paths. The View[] overload reuses the
            // similarly named ImageTextBinding for a different layout, index 326.
            case 119:
                if ("layout/engagement_reward_overview_0".equals(tag)) {
                    return new ImageTextBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for engagement_reward_overview is invalid. Received: " + tag);
            case 120:
                if ("layout/engagement_reward_splash_0".equals(tag)) {
                    return new CheckoutTimerBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for engagement_reward_splash is invalid. Received: " + tag);
            // Index 121 builds EngagementRewardTimerViewBindingImpl on both paths.
            case 121:
                if ("layout/engagement_reward_timer_view_0".equals(tag)) {
                    return new EngagementRewardTimerViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for engagement_reward_timer_view is invalid. Received: " + tag);
            case 122:
                if ("layout/engagement_reward_toaster_0".equals(tag)) {
                    return new ProfileCashBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_toaster is invalid. Received: " + tag);
            case 123:
                if ("layout/engagement_rewards_learn_more_dialog_0".equals(tag)) {
                    return new EngagementRewardsLearnMoreBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_rewards_learn_more_dialog is invalid. Received: " + tag);
            case 124:
                if ("layout/engagment_rewards_learn_more_item_0".equals(tag)) {
                    return new EngagmentRewardsLearnMoreItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagment_rewards_learn_more_item is invalid. Received: " + tag);
            case 125:
                if ("layout/enter_postal_code_view_0".equals(tag)) {
                    return new CheckoutSheetBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for enter_postal_code_view is invalid. Received: " + tag);
            // Index 126 builds ImageTitleBinding on both paths.
            case 126:
                if ("layout/feed_banner_view_0".equals(tag)) {
                    return new ImageTitleBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for feed_banner_view is invalid. Received: " + tag);
            case 127:
                if ("layout/feed_filter_row_filter_view_0".equals(tag)) {
                    return new SingleTextBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feed_filter_row_filter_view is invalid. Received: " + tag);
            case 128:
                if ("layout/feed_filter_row_view_0".equals(tag)) {
                    return new RecyclerBinding5(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feed_filter_row_view is invalid. Received: " + tag);
            case 129:
                if ("layout/feed_settings_fragment_0".equals(tag)) {
                    return new ListViewBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feed_settings_fragment is invalid. Received: " + tag);
            case 130:
                if ("layout/feed_settings_fragment_row_0".equals(tag)) {
                    return new ChangeSettingBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feed_settings_fragment_row is invalid. Received: " + tag);
            case 131:
                if ("layout/flash_sale_banner_row_item_view_0".equals(tag)) {
                    return new FlashSaleBannerRowItemViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for flash_sale_banner_row_item_view is invalid. Received: " + tag);
            case 132:
                if ("layout/flash_sale_banner_view_0".equals(tag)) {
                    return new RecyclerProgressBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for flash_sale_banner_view is invalid. Received: " + tag);
            // Indices 133 and 134 both wrap their root here, and both build the same class in the
            // View[] overload as they do on this path.
            case 133:
                if ("layout/flat_rate_shipping_item_added_banner_0".equals(tag)) {
                    return new TextPairBinding2(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for flat_rate_shipping_item_added_banner is invalid. Received: " + tag);
            case 134:
                if ("layout/flat_rate_shipping_item_added_progress_0".equals(tag)) {
                    return new ProgressRowBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for flat_rate_shipping_item_added_progress is invalid. Received: " + tag);
            case 135:
                if ("layout/free_gift_feed_popup_dialog_0".equals(tag)) {
                    return new FreeGiftBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for free_gift_feed_popup_dialog is invalid. Received: " + tag);
            case 136:
                if ("layout/free_gift_feed_tab_header_view_0".equals(tag)) {
                    return new ItemIconTitleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for free_gift_feed_tab_header_view is invalid. Received: " + tag);
            case 137:
                if ("layout/free_gift_product_image_0".equals(tag)) {
                    return new ProductImageBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for free_gift_product_image is invalid. Received: " + tag);
            case 138:
                if ("layout/free_gift_store_ua_0".equals(tag)) {
                    return new GridDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for free_gift_store_ua is invalid. Received: " + tag);
            // Index 139 uses TextPairBinding7 on both paths; it is one of several TextPairBinding
            // variants spread over unrelated indices.
            case 139:
                if ("layout/free_gift_store_ua_header_0".equals(tag)) {
                    return new TextPairBinding7(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for free_gift_store_ua_header is invalid. Received: " + tag);
            case 140:
                if ("layout/free_gift_store_ua_product_tile_0".equals(tag)) {
                    return new ProductImagePriceBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for free_gift_store_ua_product_tile is invalid. Received: " + tag);
            case 141:
                if ("layout/gift_card_popup_view_0".equals(tag)) {
                    return new GiftCardPopupBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_card_popup_view is invalid. Received: " + tag);
            // Index 142 builds ViewPagerBinding5 around a one-element array here and around the
            // caller's roots in the View[] overload.
            case 142:
                if ("layout/gift_pack_feed_header_view_0".equals(tag)) {
                    return new ViewPagerBinding5(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for gift_pack_feed_header_view is invalid. Received: " + tag);
            case 143:
                if ("layout/gift_pack_spinner_dialog_fragment_0".equals(tag)) {
                    return new GiftPackSpinnerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_pack_spinner_dialog_fragment is invalid. Received: " + tag);
            case 144:
                if ("layout/grant_location_permission_dialog_fragment_0".equals(tag)) {
                    return new GrantLocationPermissionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for grant_location_permission_dialog_fragment is invalid. Received: " + tag);
            case 145:
                if ("layout/header_description_numbered_list_item_0".equals(tag)) {
                    return new InstructionsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_description_numbered_list_item is invalid. Received: " + tag);
            // For index 146 this path returns ProductRatingVoteBinding, but the View[] overload
            // returns HelpfulVoteBinding2Impl for the same tag.
            case 146:
                if ("layout/helpful_vote_layout_0".equals(tag)) {
                    return new ProductRatingVoteBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for helpful_vote_layout is invalid. Received: " + tag);
            // Index 147 builds SubtitleImageBinding on both paths.
            case 147:
                if ("layout/iconed_banner_view_0".equals(tag)) {
                    return new SubtitleImageBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for iconed_banner_view is invalid. Received: " + tag);
            case 148:
                if ("layout/info_splash_dialog_0".equals(tag)) {
                    return new IconedBannerBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for info_splash_dialog is invalid. Received: " + tag);
            case 149:
                if ("layout/installments_overdue_payment_bottom_sheet_0".equals(tag)) {
                    return new PaymentReviewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for installments_overdue_payment_bottom_sheet is invalid. Received: " + tag);
            // Index 150 is the last case this helper handles; the next index belongs to
            // getBindingForLayoutId.
            case 150:
                if ("layout/instruction_page_fragment_0".equals(tag)) {
                    return new RecyclerBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for instruction_page_fragment is invalid. Received: " + tag);
            // The default branch is reached only for an index outside 101 to 150, which
            // getDataBinder never routes here.
            default:
                return null;
        }
    }

  /**
   * Maps a layout ID and its root view's tag to a generated binding. Only IDs 151 to 200 are handled
   * here, and each maps to exactly one layout and one binding class.
   */
    // Layout-tag lookup for layout IDs 151 to 200. Each ID is checked against its expected
    // tag and mapped to the matching generated binding, or null is returned.
    private final ViewDataBinding getBindingForLayoutId(DataBindingComponent component, View v, int i, Object obj) {
        // Here the index arrives as i and the tag as obj; otherwise the helper works the same way
        // as the others.
        switch (i) {
            // Index 151 builds from the bare root and has no View[] case.
            case 151:
                if ("layout/instruction_page_header_0".equals(obj)) {
                    return new HeaderDialogBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for instruction_page_header is invalid. Received: " + obj);
            case 152:
                if ("layout/instruction_page_row_0".equals(obj)) {
                    return new DividerIndexBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for instruction_page_row is invalid. Received: " + obj);
            // Index 153 builds ProductCardBinding2 on both paths, while ProductCardBinding is used
            // for index 262.
            case 153:
                if ("layout/item_added_continue_shopping_dialog_popup_0".equals(obj)) {
                    return new ProductCardBinding2(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for item_added_continue_shopping_dialog_popup is invalid. Received: " + obj);
            // Index 154 returns ItemAddedToCartHeaderBindingImpl on both paths.
            case 154:
                if ("layout/item_added_to_cart_header_0".equals(obj)) {
                    return new ItemAddedToCartHeaderBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for item_added_to_cart_header is invalid. Received: " + obj);
            // Index 155 yields ItemSpecificationDetailViewBindingImpl here and
            // DetailSectionBinding2 from the View[] overload.
            case 155:
                if ("layout/item_specification_detail_view_0".equals(obj)) {
                    return new ItemSpecificationDetailViewBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for item_specification_detail_view is invalid. Received: " + obj);
            case 156:
                if ("layout/klarna_pay_in_four_banner_0".equals(obj)) {
                    return new KlarnaPayInFourBannerBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for klarna_pay_in_four_banner is invalid. Received: " + obj);
            case 157:
                if ("layout/klarna_pay_in_four_form_activity_0".equals(obj)) {
                    return new PayInFourCheckoutBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for klarna_pay_in_four_form_activity is invalid. Received: " + obj);
            case 158:
                if ("layout/klarna_pay_in_four_learn_more_0".equals(obj)) {
                    return new PayInFourBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for klarna_pay_in_four_learn_more is invalid. Received: " + obj);
            case 159:
                if ("layout/klarna_pay_in_four_payment_structure_0".equals(obj)) {
                    return new CartPayInFourBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for klarna_pay_in_four_payment_structure is invalid. Received: " + obj);
            // For index 160 this path builds LeftRightTextBindingImpl, while the View[] overload
            // builds TextPairBinding3.
            case 160:
                if ("layout/left_right_text_0".equals(obj)) {
                    return new LeftRightTextBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for left_right_text is invalid. Received: " + obj);
            case 161:
                if ("layout/loading_page_error_view_0".equals(obj)) {
                    return new ErrorBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for loading_page_error_view is invalid. Received: " + obj);
            case 162:
                if ("layout/manage_payment_cell_0".equals(obj)) {
                    return new ManagePaymentCellBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for manage_payment_cell is invalid. Received: " + obj);
            case 163:
                if ("layout/manage_payment_footer_cell_0".equals(obj)) {
                    return new ManagePaymentFooterCellBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for manage_payment_footer_cell is invalid. Received: " + obj);
            case 164:
                if ("layout/manage_payment_header_cell_0".equals(obj)) {
                    return new ManagePaymentHeaderBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for manage_payment_header_cell is invalid. Received: " + obj);
            case 165:
                if ("layout/manage_payments_fragment_0".equals(obj)) {
                    return new ManagePaymentsBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for manage_payments_fragment is invalid. Received: " + obj);
            case 166:
                if ("layout/media_story_viewer_fragment_0".equals(obj)) {
                    return new ViewPagerBinding4(component, v);
                }
                throw new IllegalArgumentException("The tag for media_story_viewer_fragment is invalid. Received: " + obj);
            case 167:
                if ("layout/menu_fragment_profile_row_0".equals(obj)) {
                    return new MenuFragmentProfileRowBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for menu_fragment_profile_row is invalid. Received: " + obj);
            case 168:
                if ("layout/menu_limited_time_referral_row_0".equals(obj)) {
                    return new CountdownRowBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for menu_limited_time_referral_row is invalid. Received: " + obj);
            // Index 169 builds MerchantInfoView2BindingImpl on both paths.
            case 169:
                if ("layout/merchant_info_view_2_0".equals(obj)) {
                    return new MerchantInfoView2BindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for merchant_info_view_2 is invalid. Received: " + obj);
            case 170:
                if ("layout/merchant_record_dialog_0".equals(obj)) {
                    return new MerchantRecordHeaderBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for merchant_record_dialog is invalid. Received: " + obj);
            // Index 171 yields ModalNavigationHeaderBindingImpl here and ImageTextBinding2 in the
            // View[] overload.
            case 171:
                if ("layout/modal_navigation_header_0".equals(obj)) {
                    return new ModalNavigationHeaderBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for modal_navigation_header is invalid. Received: " + obj);
            case 172:
                if ("layout/mystery_box_billing_content_view_0".equals(obj)) {
                    return new BillingFormsBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for mystery_box_billing_content_view is invalid. Received: " + obj);
            case 173:
                if ("layout/mystery_box_checkout_view_0".equals(obj)) {
                    return new ProductDoneBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for mystery_box_checkout_view is invalid. Received: " + obj);
            case 174:
                if ("layout/mystery_box_feed_header_view_0".equals(obj)) {
                    return new MysteryBoxHeaderBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for mystery_box_feed_header_view is invalid. Received: " + obj);
            case 175:
                if ("layout/mystery_box_feed_view_0".equals(obj)) {
                    return new MysteryBoxFeedViewBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for mystery_box_feed_view is invalid. Received: " + obj);
            case 176:
                if ("layout/new_branded_feed_header_0".equals(obj)) {
                    return new NewBrandedFeedHeaderBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for new_branded_feed_header is invalid. Received: " + obj);
            case 177:
                if ("layout/new_branded_feed_header_brand_item_0".equals(obj)) {
                    return new BrandLogoBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for new_branded_feed_header_brand_item is invalid. Received: " + obj);
            case 178:
                if ("layout/new_branded_feed_header_category_item_0".equals(obj)) {
                    return new ImageTextCardBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for new_branded_feed_header_category_item is invalid. Received: " + obj);
            case 179:
                if ("layout/new_user_onboarding_page_layout_0".equals(obj)) {
                    return new ViewPagerFooterBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for new_user_onboarding_page_layout is invalid. Received: " + obj);
            case 180:
                if ("layout/new_user_onboarding_page_view_0".equals(obj)) {
                    return new PageBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for new_user_onboarding_page_view is invalid. Received: " + obj);
            case 181:
                if ("layout/next_top_product_voters_row_0".equals(obj)) {
                    return new NextTopProductVotersRowBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for next_top_product_voters_row is invalid. Received: " + obj);
            case 182:
                if ("layout/offline_cash_order_placed_dialog_0".equals(obj)) {
                    return new CashPaymentDialogBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for offline_cash_order_placed_dialog is invalid. Received: " + obj);
            case 183:
                if ("layout/offline_cash_promo_bottom_sheet_0".equals(obj)) {
                    return new BottomSheetBulletsBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for offline_cash_promo_bottom_sheet is invalid. Received: " + obj);
            case 184:
                if ("layout/one_click_buy_dialog_fragment_0".equals(obj)) {
                    return new ReviewOrderBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for one_click_buy_dialog_fragment is invalid. Received: " + obj);
            // Index 185 returns OneClickBuyReviewOrderViewBindingImpl here. The View[] overload
            // returns CheckoutSummaryBinding for the same tag.
            case 185:
                if ("layout/one_click_buy_review_order_view_0".equals(obj)) {
                    return new OneClickBuyReviewOrderViewBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for one_click_buy_review_order_view is invalid. Received: " + obj);
            case 186:
                if ("layout/order_confirmed_ad_row_item_0".equals(obj)) {
                    return new ContainerBinding2(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_ad_row_item is invalid. Received: " + obj);
            case 187:
                if ("layout/order_confirmed_blitz_buy_item_0".equals(obj)) {
                    return new BlitzBuyBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_blitz_buy_item is invalid. Received: " + obj);
            case 188:
                if ("layout/order_confirmed_continue_shopping_item_0".equals(obj)) {
                    return new ContinueShoppingBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_continue_shopping_item is invalid. Received: " + obj);
            case 189:
                if ("layout/order_confirmed_detail_item_0".equals(obj)) {
                    return new OrderConfirmedBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_detail_item is invalid. Received: " + obj);
            case 190:
                if ("layout/order_confirmed_engagement_reward_snippet_0".equals(obj)) {
                    return new OrderConfirmedEngagementRewardSnippetBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_engagement_reward_snippet is invalid. Received: " + obj);
            case 191:
                if ("layout/order_confirmed_gift_card_banner_0".equals(obj)) {
                    return new OrderConfirmedGiftCardBannerBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_gift_card_banner is invalid. Received: " + obj);
            case 192:
                if ("layout/order_confirmed_offline_cash_snippet_0".equals(obj)) {
                    return new OrderConfirmedOfflineCashSnippetBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_offline_cash_snippet is invalid. Received: " + obj);
            case 193:
                if ("layout/order_confirmed_offline_cash_snippet_bullet_0".equals(obj)) {
                    return new QrCodeBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_offline_cash_snippet_bullet is invalid. Received: " + obj);
            case 194:
                if ("layout/order_confirmed_price_watch_item_0".equals(obj)) {
                    return new FrameBinding2(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_price_watch_item is invalid. Received: " + obj);
            case 195:
                if ("layout/order_confirmed_related_products_item_0".equals(obj)) {
                    return new OrderConfirmedRelatedProductsItemBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_related_products_item is invalid. Received: " + obj);
            case 196:
                if ("layout/order_confirmed_translation_feedback_0".equals(obj)) {
                    return new ProductVoteBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_translation_feedback is invalid. Received: " + obj);
            case 197:
                if ("layout/order_confirmed_wishlist_item_0".equals(obj)) {
                    return new ContainerBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_wishlist_item is invalid. Received: " + obj);
            // Index 198 builds OrderDetailsDialogBinding from the bare root and has no View[]
            // case.
            case 198:
                if ("layout/overdue_payment_dialog_0".equals(obj)) {
                    return new OrderDetailsDialogBinding(component, v);
                }
                throw new IllegalArgumentException("The tag for overdue_payment_dialog is invalid. Received: " + obj);
            // For index 199 this path builds OverduePaymentHeaderBindingImpl, whereas the View[]
            // overload builds ImageTextBinding3.
            case 199:
                if ("layout/overdue_payment_header_0".equals(obj)) {
                    return new OverduePaymentHeaderBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for overdue_payment_header is invalid. Received: " + obj);
            // Index 200 returns PickupLocationBottomSheetRowViewBindingImpl here and
            // RadioOptionBinding2 on the View[] path.
            case 200:
                if ("layout/pickup_location_bottom_sheet_row_view_0".equals(obj)) {
                    return new PickupLocationBottomSheetRowViewBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for pickup_location_bottom_sheet_row_view is invalid. Received: " + obj);
            // The default branch is reached only if this helper is called with an index outside
            // 151 to 200.
            default:
                return null;
        }
    }

  /**
   * Maps a numeric layout id plus the tag on the inflated root view to the generated binding class
   * for that layout. Each id is tied to exactly one expected tag string and one binding type, so a
   * new layout needs a new case with all three set together.
   */
  // Creates the binding for layout ids 201 to 250 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding2(final DataBindingComponent component, final View view,
      final int internalId, final Object tag) {
    // The index is named internalId here; the parameters are final but are used just as in the
    // other helpers.
    switch(internalId) {
      // Index 201 builds CollapsableContainerBinding3 on both paths. CollapsableContainerBinding2
      // appears only in the View[] overload, for index 327.
      case 201: {
        if ("layout/pickup_now_collapsible_detail_view_0".equals(tag)) {
          return new CollapsableContainerBinding3(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pickup_now_collapsible_detail_view is invalid. Received: " + tag);
      }
      // Index 202 builds SingleTextBinding2 on both paths.
      case 202: {
        if ("layout/pickup_now_modular_section_0".equals(tag)) {
          return new SingleTextBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pickup_now_modular_section is invalid. Received: " + tag);
      }
      // Index 203 builds the same class on both paths, around one wrapped root here.
      case 203: {
        if ("layout/pickup_reminder_card_view_0".equals(tag)) {
          return new WishCardBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pickup_reminder_card_view is invalid. Received: " + tag);
      }
      // Index 204 passes the bare root to PagerWithIndicatorBinding and has no View[] case.
      case 204: {
        if ("layout/pickup_reminder_header_view_0".equals(tag)) {
          return new PagerWithIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pickup_reminder_header_view is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/plaid_webview_layout_0".equals(tag)) {
          return new PlaidWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plaid_webview_layout is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/power_hour_feed_banner_header_0".equals(tag)) {
          return new LastMinuteTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for power_hour_feed_banner_header is invalid. Received: " + tag);
      }
      // Index 207 builds CircularTimerBinding2 on both paths.
      case 207: {
        if ("layout/power_hour_feed_timer_0".equals(tag)) {
          return new CircularTimerBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for power_hour_feed_timer is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/private_discount_splash_0".equals(tag)) {
          return new ProductInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for private_discount_splash is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/product_buy_bar_view_0".equals(tag)) {
          return new ProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_buy_bar_view is invalid. Received: " + tag);
      }
      // Indices 210 to 214 all wrap their root here, and each builds the same class in the View[]
      // overload.
      case 210: {
        if ("layout/product_details_fragment_overview_horizonal_view_0".equals(tag)) {
          return new ProgressListBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_fragment_overview_horizonal_view is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/product_details_fragment_related_items_view_0".equals(tag)) {
          return new HorizontalRowBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_fragment_related_items_view is invalid. Received: " + tag);
      }
      // Index 212 builds LoadingBinding, while index 224's single-view case builds the differently
      // named LoadingListBinding.
      case 212: {
        if ("layout/product_details_loading_view_0".equals(tag)) {
          return new LoadingBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_loading_view is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/product_details_overview_buttons_0".equals(tag)) {
          return new WishlistButtonBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_overview_buttons is invalid. Received: " + tag);
      }
      // Index 214 builds StarRatingBinding on both paths, unrelated to the StarRatingBindingImpl
      // built for index 4.
      case 214: {
        if ("layout/product_details_overview_star_rating_0".equals(tag)) {
          return new StarRatingBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_overview_star_rating is invalid. Received: " + tag);
      }
      // For index 215 this path builds TextGroupBinding, but the View[] overload builds
      // ProductDetailsOverviewTitleToggleBindingImpl.
      case 215: {
        if ("layout/product_details_overview_title_toggle_translation_0".equals(tag)) {
          return new TextGroupBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_overview_title_toggle_translation is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/product_details_pickup_now_no_location_0".equals(tag)) {
          return new GreenTextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_pickup_now_no_location is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/product_details_share_prompt_0".equals(tag)) {
          return new ShareNowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_share_prompt is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/product_feed_2_0".equals(tag)) {
          return new RecyclerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for product_feed_2 is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/product_feed_tile_0".equals(tag)) {
          return new ProductTileBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for product_feed_tile is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/product_feed_tile_redesign_0".equals(tag)) {
          return new ProductTileBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for product_feed_tile_redesign is invalid. Received: " + tag);
      }
      // Index 221 builds a different class here from the ProductRatingVoteButtonBindingImpl that
      // the View[] overload builds for the same tag.
      case 221: {
        if ("layout/product_rating_vote_button_0".equals(tag)) {
          return new LottieMessageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_rating_vote_button is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/product_row_banner_view_0".equals(tag)) {
          return new ProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_row_banner_view is invalid. Received: " + tag);
      }
      // Index 223 yields ImageRowBinding here and
      // ProductRowHeaderViewWithIconTitlesButtonBindingImpl from the View[] overload.
      case 223: {
        if ("layout/product_row_header_view_with_icon_titles_button_0".equals(tag)) {
          return new ImageRowBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_row_header_view_with_icon_titles_button is invalid. Received: " + tag);
      }
      // For index 224 this path returns LoadingListBinding, while the View[] overload returns
      // ProductRowViewBindingImpl.
      case 224: {
        if ("layout/product_row_view_0".equals(tag)) {
          return new LoadingListBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_row_view is invalid. Received: " + tag);
      }
      // Index 225 builds TitleTranslationBinding here and ProductTitleViewBindingImpl on the
      // View[] path.
      case 225: {
        if ("layout/product_title_view_0".equals(tag)) {
          return new TitleTranslationBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_title_view is invalid. Received: " + tag);
      }
      // Index 226 yields SpinnerDialogBinding here and PromotionDialogSpinSplashViewBindingImpl
      // from the View[] overload.
      case 226: {
        if ("layout/promotion_dialog_spin_splash_view_0".equals(tag)) {
          return new SpinnerDialogBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for promotion_dialog_spin_splash_view is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/promotion_feed_card_banner_view_0".equals(tag)) {
          return new ProductRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_feed_card_banner_view is invalid. Received: " + tag);
      }
      // Index 228 builds ImageCardBinding on both paths.
      case 228: {
        if ("layout/promotion_feed_card_view_0".equals(tag)) {
          return new ImageCardBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for promotion_feed_card_view is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/promotion_horizontal_card_banner_view_0".equals(tag)) {
          return new HorizontalListSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_horizontal_card_banner_view is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/promotion_horizontal_card_view_0".equals(tag)) {
          return new ImageTextBinding6(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for promotion_horizontal_card_view is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/promotion_sweepstakes_bottom_sheet_0".equals(tag)) {
          return new PromoBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_sweepstakes_bottom_sheet is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/promotion_sweepstakes_v2_prize_view_0".equals(tag)) {
          return new PrizeOfDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_sweepstakes_v2_prize_view is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/promotion_sweepstakes_v2_view_0".equals(tag)) {
          return new PrizeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_sweepstakes_v2_view is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/promotion_sweepstakes_view_0".equals(tag)) {
          return new RewardPromoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_sweepstakes_view is invalid. Received: " + tag);
      }
      // Index 235 builds RadioOptionBinding on both paths. RadioOptionBinding2 belongs to the
      // View[] case for index 200.
      case 235: {
        if ("layout/radio_options_item_0".equals(tag)) {
          return new RadioOptionBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for radio_options_item is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/rate_app_bottom_sheet_0".equals(tag)) {
          return new RateAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_app_bottom_sheet is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/rating_histogram_row_view_item_0".equals(tag)) {
          return new RatingProgressBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for rating_histogram_row_view_item is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/ratings_header_0".equals(tag)) {
          return new RatingsHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ratings_header is invalid. Received: " + tag);
      }
      // Index 239 builds HeaderViewMoreBinding on both paths.
      case 239: {
        if ("layout/recent_reviews_overview_0".equals(tag)) {
          return new HeaderViewMoreBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for recent_reviews_overview is invalid. Received: " + tag);
      }
      // Index 240 builds DetailSectionBannerBinding on both paths. Index 101's View[] case uses
      // the separate DetailSectionBannerBinding2Impl.
      case 240: {
        if ("layout/reference_price_by_seller_view_0".equals(tag)) {
          return new DetailSectionBannerBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for reference_price_by_seller_view is invalid. Received: " + tag);
      }
      // For index 241 this path builds CashCardBinding, whereas the View[] overload builds
      // ReferralFeedTileBindingImpl.
      case 241: {
        if ("layout/referral_feed_tile_0".equals(tag)) {
          return new CashCardBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for referral_feed_tile is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/referral_program_fragment_0".equals(tag)) {
          return new WishCashReferralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_program_fragment is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/report_issue_fragment_0".equals(tag)) {
          return new ReportIssueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_issue_fragment is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/report_issue_success_bottom_sheet_0".equals(tag)) {
          return new ReportIssueSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_issue_success_bottom_sheet is invalid. Received: " + tag);
      }
      // Index 245 builds ReportIssueBinding2 on both paths, while index 243 uses
      // ReportIssueBinding from the bare root.
      case 245: {
        if ("layout/report_issue_view_0".equals(tag)) {
          return new ReportIssueBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for report_issue_view is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/report_product_dialog_fragment_0".equals(tag)) {
          return new RadioFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_product_dialog_fragment is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/request_missing_field_dialog_0".equals(tag)) {
          return new RequestFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for request_missing_field_dialog is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/request_postal_code_dialog_fragment_0".equals(tag)) {
          return new RequestPostalCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for request_postal_code_dialog_fragment is invalid. Received: " + tag);
      }
      // Index 249 builds EditTextButtonBinding on both paths. Index 248 builds
      // RequestPostalCodeBinding2 and has no View[] case.
      case 249: {
        if ("layout/request_postal_code_view_0".equals(tag)) {
          return new EditTextButtonBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for request_postal_code_view is invalid. Received: " + tag);
      }
      // Index 250 is the last case here; the next index is routed to createBinding2.
      case 250: {
        if ("layout/request_shipping_address_fragment_0".equals(tag)) {
          return new ShippingAddressFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for request_shipping_address_fragment is invalid. Received: " + tag);
      }
    }
    // This return is reached only for an index outside 201 to 250.
    return null;
  }



  // Creates the binding for layout indices 251 to 300 after checking the root view's tag.
  private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, final View view, final int layoutId,
      final Object tag) {
    // Builds bindings for indices 251 to 300. It follows the same rule: a present but unexpected
    // tag throws, and an index outside the block falls to the null at the end.
    switch (layoutId) {
      // Index 251 builds from the bare root and has no View[] case.
      case 251: {
        if ("layout/returning_user_free_gift_bottom_sheet_0".equals(tag)) {
          return new FreeGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for returning_user_free_gift_bottom_sheet is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/returning_user_mystery_box_bottom_sheet_0".equals(tag)) {
          return new ClaimDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for returning_user_mystery_box_bottom_sheet is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/review_address_dialog_fragment_0".equals(tag)) {
          return new AddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_address_dialog_fragment is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/review_badge_dialog_0".equals(tag)) {
          return new InfoSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_badge_dialog is invalid. Received: " + tag);
      }
      // Index 255 yields RotatingPromotionBannerViewBindingImpl here and ViewPagerBinding from the
      // View[] overload.
      case 255: {
        if ("layout/rotating_promotion_banner_view_0".equals(tag)) {
          return new RotatingPromotionBannerViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for rotating_promotion_banner_view is invalid. Received: " + tag);
      }
      // Index 256 passes the bare root to an Impl class and has no View[] case. The Impl suffix
      // alone does not show which constructor shape a binding class has.
      case 256: {
        if ("layout/saved_collection_row_tile_view_0".equals(tag)) {
          return new SavedCollectionRowTileViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_collection_row_tile_view is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/saved_collections_row_0".equals(tag)) {
          return new CollectionsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_collections_row is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/search_deletable_pill_view_0".equals(tag)) {
          return new DeleteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_deletable_pill_view is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/search_fragment_row_0".equals(tag)) {
          return new SearchRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment_row is invalid. Received: " + tag);
      }
      // For index 261 this path builds SearchPillListViewBindingImpl, while the View[] overload
      // builds ListWithTitleBinding.
      case 261: {
        if ("layout/search_pill_list_view_0".equals(tag)) {
          return new SearchPillListViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for search_pill_list_view is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/search_product_header_view_0".equals(tag)) {
          return new ProductCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_product_header_view is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/search_selectable_pill_view_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_selectable_pill_view is invalid. Received: " + tag);
      }
      // Index 264 builds SelectQuantityViewBindingImpl here and SelectQuantityBinding on the
      // View[] path.
      case 264: {
        if ("layout/select_quantity_view_0".equals(tag)) {
          return new SelectQuantityViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for select_quantity_view is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/select_variation_bottom_sheet_0".equals(tag)) {
          return new SizingSuggestionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_variation_bottom_sheet is invalid. Received: " + tag);
      }
      // Index 266 yields SelectVariationViewBindingImpl here and ProductImageBinding from the
      // View[] overload.
      case 266: {
        if ("layout/select_variation_view_0".equals(tag)) {
          return new SelectVariationViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for select_variation_view is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/send_gift_card_fragment_0".equals(tag)) {
          return new SendGiftCardFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for send_gift_card_fragment is invalid. Received: " + tag);
      }
      // For index 268 this path returns SettingsDescriptionHeaderBindingImpl, whereas the View[]
      // overload returns TextPairBinding6.
      case 268: {
        if ("layout/settings_description_header_0".equals(tag)) {
          return new SettingsDescriptionHeaderBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for settings_description_header is invalid. Received: " + tag);
      }
      // Index 269 builds ShippingDetailViewBindingImpl here and ShippingSectionBinding in the
      // View[] overload.
      case 269: {
        if ("layout/shipping_detail_view_0".equals(tag)) {
          return new ShippingDetailViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for shipping_detail_view is invalid. Received: " + tag);
      }
      // Index 270 yields ShippingModularSectionBindingImpl here and ShippingDetailsBinding on the
      // View[] path.
      case 270: {
        if ("layout/shipping_modular_section_0".equals(tag)) {
          return new ShippingModularSectionBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for shipping_modular_section is invalid. Received: " + tag);
      }
      // Index 271 builds ProductDetailsSectionBinding on both paths.
      case 271: {
        if ("layout/shipping_payment_item_0".equals(tag)) {
          return new ProductDetailsSectionBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for shipping_payment_item is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/shopping_party_info_fragment_0".equals(tag)) {
          return new TextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_party_info_fragment is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/shopping_party_splash_0".equals(tag)) {
          return new ProductDropBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_party_splash is invalid. Received: " + tag);
      }
      // Index 274 builds ShortInlineBannerViewBindingImpl here and ImageTextActionBinding in the
      // View[] overload.
      case 274: {
        if ("layout/short_inline_banner_view_0".equals(tag)) {
          return new ShortInlineBannerViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for short_inline_banner_view is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/showroom_layout_0".equals(tag)) {
          return new ProductDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for showroom_layout is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/signup_free_gift_temp_user_header_view_0".equals(tag)) {
          return new MessageBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for signup_free_gift_temp_user_header_view is invalid. Received: " + tag);
      }
      // For index 277 this path builds SimpleProductTileViewBindingImpl, while the View[] overload
      // builds PriceTileViewBinding.
      case 277: {
        if ("layout/simple_product_tile_view_0".equals(tag)) {
          return new SimpleProductTileViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for simple_product_tile_view is invalid. Received: " + tag);
      }
      // Index 278 yields SizeColorSelectorViewBindingImpl here and SizeColorSelectorBinding on the
      // View[] path.
      case 278: {
        if ("layout/size_color_selector_view_0".equals(tag)) {
          return new SizeColorSelectorViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for size_color_selector_view is invalid. Received: " + tag);
      }
      // Index 279 builds SizingOverviewBindingImpl here and SizingBarBinding in the View[]
      // overload.
      case 279: {
        if ("layout/sizing_overview_0".equals(tag)) {
          return new SizingOverviewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_overview is invalid. Received: " + tag);
      }
      // Index 280 returns SizingSuggestionResultItemViewBindingImpl here and IconTextBinding from
      // the View[] overload.
      case 280: {
        if ("layout/sizing_suggestion_result_item_view_0".equals(tag)) {
          return new SizingSuggestionResultItemViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestion_result_item_view is invalid. Received: " + tag);
      }
      // Index 281 builds SizingSuggestionResultViewBindingImpl here and ShippingProgressBinding on
      // the View[] path.
      case 281: {
        if ("layout/sizing_suggestion_result_view_0".equals(tag)) {
          return new SizingSuggestionResultViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestion_result_view is invalid. Received: " + tag);
      }
      // Index 282 passes the bare root and has no View[] case, even though its neighbours 281 and
      // 283 wrap theirs and do have one.
      case 282: {
        if ("layout/sizing_suggestion_select_size_view_0".equals(tag)) {
          return new SizingSuggestionSelectSizeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sizing_suggestion_select_size_view is invalid. Received: " + tag);
      }
      // Indices 283 to 286 each build a *ViewBindingImpl here. The View[] overload builds
      // SizingSuggestionsBinding3, SizingSuggestionsBinding4, ProgressGuidelineBinding and
      // SizingSuggestionsBinding for them, in that order.
      case 283: {
        if ("layout/sizing_suggestions_detail_view_0".equals(tag)) {
          return new SizingSuggestionsDetailViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestions_detail_view is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/sizing_suggestions_footer_view_0".equals(tag)) {
          return new SizingSuggestionsFooterViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestions_footer_view is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/sizing_suggestions_picker_view_0".equals(tag)) {
          return new SizingSuggestionsPickerViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestions_picker_view is invalid. Received: " + tag);
      }
      // Index 286 builds SizingSuggestionsViewBindingImpl here, while SizingSuggestionsBinding2
      // belongs to the single-view case for index 265.
      case 286: {
        if ("layout/sizing_suggestions_view_0".equals(tag)) {
          return new SizingSuggestionsViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestions_view is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/sold_out_banner_0".equals(tag)) {
          return new BannerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sold_out_banner is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/sold_out_incentive_bottom_sheet_0".equals(tag)) {
          return new CouponItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sold_out_incentive_bottom_sheet is invalid. Received: " + tag);
      }
      // For index 289 this path builds SpinnerWheelViewBinding, whereas the View[] overload builds
      // SpinnerWheelBindingImpl.
      case 289: {
        if ("layout/spinner_wheel_view_0".equals(tag)) {
          return new SpinnerWheelViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for spinner_wheel_view is invalid. Received: " + tag);
      }
      // Index 290 builds StarRatingCardBinding on both paths.
      case 290: {
        if ("layout/splash_ad_popup_view_0".equals(tag)) {
          return new StarRatingCardBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for splash_ad_popup_view is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/store_upsell_feed_header_view_collapsed_0".equals(tag)) {
          return new TitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_upsell_feed_header_view_collapsed is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/store_upsell_feed_header_view_expanded_0".equals(tag)) {
          return new TitleMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_upsell_feed_header_view_expanded is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/subscription_action_locked_0".equals(tag)) {
          return new ActionSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_action_locked is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/subscription_action_success_view_0".equals(tag)) {
          return new CheckableCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_action_success_view is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/subscription_billing_form_0".equals(tag)) {
          return new SubscriptionBillingFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_billing_form is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/subscription_billing_view_0".equals(tag)) {
          return new SubscriptionBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_billing_view is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/subscription_cancel_sheet_0".equals(tag)) {
          return new PickerDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_cancel_sheet is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/subscription_cart_banner_0".equals(tag)) {
          return new IconTitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_cart_banner is invalid. Received: " + tag);
      }
      // Index 299's binding is written with its fully qualified name because this file has no
      // import for it; the package is the same as the other bindings.
      case 299: {
        if ("layout/subscription_dashboard_0".equals(tag)) {
          return new com.dorrenia.wish.databinding.CollapsingToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_dashboard is invalid. Received: " + tag);
      }
      // Index 300 is the last case here; from 301 on, routing moves to the final helper.
      case 300: {
        if ("layout/subscription_dashboard_action_view_0".equals(tag)) {
          return new ActionCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_dashboard_action_view is invalid. Received: " + tag);
      }
    }
    // This return is reached only for an index outside 251 to 300.
    return null;
  }



    /**
    * Mappers of the libraries this module depends on.
    */
    @Override
    public List<DataBinderMapper> collectDependencies() {
      // The list is sized for its single element.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
          // A new base adapters mapper is created on each call. Returning it lets the data binding
          // framework consult that library's mapper for layouts this one answers with null or 0.
          result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      // The caller gets a fresh list on each call, so changes made to it do not reach later calls.
      return result;
    }

    /**
     * This is the single-root entry point. For example, a resource id whose layoutIds value is 173
     * is routed to (173 − 1) / 50 = 3, getBindingForLayoutId, where case 173 checks its tag and
     * builds the binding. An id that is not in layoutIds returns null, a root without a tag throws
     * RuntimeException, and a root with the wrong tag throws IllegalArgumentException from the
     * helper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for any resource id that was never put into layoutIds.
        int localizedLayoutId = layoutIds.get(layoutId);
        // A zero index skips all work and returns null without reading the tag, so an unknown
        // layout never throws here.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down unchanged, so the helper compares against the
            // same object that passed the null check.
            final Object tag = view.getTag();
            // A missing tag fails here with RuntimeException before any routing. That is separate
            // from the IllegalArgumentException the helpers throw for a tag that is present but
            // does not match.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each helper handles one block of 50 layout ids.
            switch((localizedLayoutId - 1) / 50) {
                // Indices 1 to 50, where the helper switches on the named LAYOUT_ constants.
                case 0:
                    return createBindingForLayout(component, view, localizedLayoutId, tag);
                // Indices 51 to 100.
                case 1:
                    return createLayoutBinding(component, view, localizedLayoutId, tag);
                // Indices 101 to 150.
                case 2:
                    return createBinding(component, view, localizedLayoutId, tag);
                // Indices 151 to 200.
                case 3:
                    return getBindingForLayoutId(component, view, localizedLayoutId, tag);
                // Indices 201 to 250.
                case 4:
                    return createLayoutBinding2(component, view, localizedLayoutId, tag);
                // Indices 251 to 300.
                case 5:
                    return createBinding2(component, view, localizedLayoutId, tag);
                // Indices 301 to 348, the only block shorter than 50 entries.
                case 6:
                    return createWishLayoutBinding(component, view, localizedLayoutId, tag);
                // Only an index above 350 could reach this branch; 351, for example, gives (351 −
                // 1) / 50 = 7. It would fall through to return null rather than throw, so any new
                // block needs a case here and a helper of its own.
                default:
                    break;
            }
        }
        // This return covers ids missing from layoutIds and the default branch above. Every index
        // from 1 to 348 returns from its helper or throws before reaching it.
        return null;
    }
    /**
     * Builds bindings for indices 301 to 348. Apart from case 315, each binding class here is
     * written with its fully qualified name rather than an import. Renaming a class therefore
     * means editing that qualified name in the case as well as any import used elsewhere in the
     * file.
     */
    private final ViewDataBinding createWishLayoutBinding(DataBindingComponent component, View view,
        int layoutId, Object tag) {
        // Each case ends in a return or a throw, so the switch has no fall-through.
        switch(layoutId) {
            // Index 301 builds from the bare root and has no View[] case.
            case  301: {
                if ("layout/subscription_dashboard_balance_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TitleSubtitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_dashboard_balance is invalid. Received: " + tag);
            }
            case  302: {
                if ("layout/subscription_dashboard_benefits_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_dashboard_benefits is invalid. Received: " + tag);
            }
            case  303: {
                if ("layout/subscription_dashboard_message_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TitleSubtitleBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_dashboard_message_view is invalid. Received: " + tag);
            }
            case  304: {
                if ("layout/subscription_dashboard_option_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TitleSubtitleBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_dashboard_option is invalid. Received: " + tag);
            }
            case  305: {
                if ("layout/subscription_dashboard_progress_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.ProgressDaysBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_dashboard_progress is invalid. Received: " + tag);
            }
            case  306: {
                if ("layout/subscription_manage_options_sheet_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TitleContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_manage_options_sheet is invalid. Received: " + tag);
            }
            case  307: {
                if ("layout/subscription_splash_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionInfoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_splash is invalid. Received: " + tag);
            }
            case  308: {
                if ("layout/subscription_splash_info_item_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionSplashInfoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_splash_info_item is invalid. Received: " + tag);
            }
            case  309: {
                if ("layout/suggest_address_dialog_fragment_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.AddressSuggestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for suggest_address_dialog_fragment is invalid. Received: " + tag);
            }
            // Index 310 builds TimerRowBinding on both paths: here by its qualified name around
            // one wrapped root, and in the View[] overload through the import.
            case  310: {
                if ("layout/sweepstake_feed_banner_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TimerRowBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for sweepstake_feed_banner_view is invalid. Received: " + tag);
            }
            // Index 311 builds NetworkImageTextBinding on both paths.
            case  311: {
                if ("layout/switch_payment_method_coupon_header_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.NetworkImageTextBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for switch_payment_method_coupon_header_view is invalid. Received: " + tag);
            }
            // For index 312 this path builds TallInlineBannerViewBindingImpl, while the View[]
            // overload builds BannerBinding.
            case  312: {
                if ("layout/tall_inline_banner_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TallInlineBannerViewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for tall_inline_banner_view is invalid. Received: " + tag);
            }
            case  313: {
                if ("layout/tell_us_more_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TellUsMoreBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for tell_us_more is invalid. Received: " + tag);
            }
            case  314: {
                if ("layout/temp_user_create_account_dialog_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.CreateAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for temp_user_create_account_dialog is invalid. Received: " + tag);
            }
            // Index 315 is the one case in this helper that uses the imported class name, and it
            // builds the same class on both paths.
            case  315: {
                if ("layout/temp_user_text_banner_view_0".equals(tag)) {
                    return new TempUserTextBannerViewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for temp_user_text_banner_view is invalid. Received: " + tag);
            }
            // Index 316 builds TextFieldLayoutBindingImpl here and TwoLineTextBinding in the
            // View[] overload.
            case  316: {
                if ("layout/text_field_layout_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TextFieldLayoutBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for text_field_layout is invalid. Received: " + tag);
            }
            // Index 317 yields TitleDescriptionTextBindingImpl here and TextPairBinding4 on the
            // View[] path.
            case  317: {
                if ("layout/title_description_text_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TitleDescriptionTextBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for title_description_text is invalid. Received: " + tag);
            }
            case  318: {
                if ("layout/translation_feedback_dialog_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.HelpfulVoteBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for translation_feedback_dialog is invalid. Received: " + tag);
            }
            case  319: {
                if ("layout/ugc_feed_helpful_block_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UgcFeedHelpfulBlockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ugc_feed_helpful_block is invalid. Received: " + tag);
            }
            case  320: {
                if ("layout/ugc_feed_v1_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UserReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ugc_feed_v1 is invalid. Received: " + tag);
            }
            case  321: {
                if ("layout/ugc_feed_v2_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UgcFeedV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ugc_feed_v2 is invalid. Received: " + tag);
            }
            case  322: {
                if ("layout/ugc_feed_v3_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UserReviewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for ugc_feed_v3 is invalid. Received: " + tag);
            }
            case  323: {
                if ("layout/ugc_feed_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.RecyclerViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ugc_feed_view is invalid. Received: " + tag);
            }
            case  324: {
                if ("layout/uk_vat_bottom_sheet_dialog_content_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SingleTextBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for uk_vat_bottom_sheet_dialog_content is invalid. Received: " + tag);
            }
            case  325: {
                if ("layout/urgent_info_banner_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.CouponCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for urgent_info_banner_view is invalid. Received: " + tag);
            }
            // For index 326 this path returns UserBadgeViewBindingImpl, whereas the View[]
            // overload returns ImageTextBinding.
            case  326: {
                if ("layout/user_badge_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UserBadgeViewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for user_badge_view is invalid. Received: " + tag);
            }
            // Index 327 builds VatCustomsViewBindingImpl here and CollapsableContainerBinding2 in
            // the View[] overload.
            case  327: {
                if ("layout/vat_customs_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.VatCustomsViewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for vat_customs_view is invalid. Received: " + tag);
            }
            case  328: {
                if ("layout/vertically_scrolling_container_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.VerticallyScrollingContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vertically_scrolling_container is invalid. Received: " + tag);
            }
            case  329: {
                if ("layout/wish_blue_pickup_location_card_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.StoreCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_blue_pickup_location_card_view is invalid. Received: " + tag);
            }
            case  330: {
                if ("layout/wish_blue_pickup_location_details_fragment_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.StoreDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_blue_pickup_location_details_fragment is invalid. Received: " + tag);
            }
            case  331: {
                if ("layout/wish_saver_cancellation_confirmation_bottom_sheet_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.CancellationReasonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_cancellation_confirmation_bottom_sheet is invalid. Received: " + tag);
            }
            case  332: {
                if ("layout/wish_saver_dashboard_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.CollapsingHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_dashboard is invalid. Received: " + tag);
            }
            // Index 333 wraps its root and builds a different class from the SimpleTextRowBinding
            // built by the View[] overload.
            case  333: {
                if ("layout/wish_saver_dashboard_header_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverDashboardHeaderBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_saver_dashboard_header is invalid. Received: " + tag);
            }
            case  334: {
                if ("layout/wish_saver_delivery_frequency_bottom_sheet_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverDeliveryFrequencyBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_delivery_frequency_bottom_sheet is invalid. Received: " + tag);
            }
            case  335: {
                if ("layout/wish_saver_overview_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverSubscriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_overview is invalid. Received: " + tag);
            }
            // Index 336 wraps its root here, while the View[] overload builds
            // ThemedTextPairBinding.
            case  336: {
                if ("layout/wish_saver_product_row_header_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverProductRowHeaderViewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_saver_product_row_header_view is invalid. Received: " + tag);
            }
            // Index 337 wraps its root here, while the View[] overload builds
            // HorizontalListBinding2.
            case  337: {
                if ("layout/wish_saver_row_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverRowViewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_saver_row_view is invalid. Received: " + tag);
            }
            case  338: {
                if ("layout/wish_saver_subscription_details_fragment_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_subscription_details_fragment is invalid. Received: " + tag);
            }
            case  339: {
                if ("layout/wish_saver_subscription_empty_state_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_subscription_empty_state is invalid. Received: " + tag);
            }
            case  340: {
                if ("layout/wish_saver_subscription_subscription_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.RecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_subscription_subscription_view is invalid. Received: " + tag);
            }
            case  341: {
                if ("layout/wish_saver_subscription_summary_row_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.NamePriceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_subscription_summary_row is invalid. Received: " + tag);
            }
            case  342: {
                if ("layout/wish_saver_subscription_tile_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_subscription_tile_view is invalid. Received: " + tag);
            }
            // Index 343 wraps its root here, while the View[] overload builds
            // HeaderRecyclerBinding.
            case  343: {
                if ("layout/wish_stories_header_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishStoriesHeaderViewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_stories_header_view is invalid. Received: " + tag);
            }
            case  344: {
                if ("layout/wish_story_header_item_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.ImageNameCellBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_story_header_item is invalid. Received: " + tag);
            }
            // Index 345 wraps its root here, while the View[] overload builds
            // TripleViewBindingImpl.
            case  345: {
                if ("layout/wish_story_progress_bar_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishStoryProgressBarBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_story_progress_bar is invalid. Received: " + tag);
            }
            // Index 346 wraps its root here, while the View[] overload builds
            // ProductImageGridBinding.
            case  346: {
                if ("layout/wish_story_template_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishStoryTemplateViewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_story_template_view is invalid. Received: " + tag);
            }
            // Index 347 takes the bare root and has no View[] case. Only its neighbour 348 is
            // handled by both overloads.
            case  347: {
                if ("layout/wish_story_viewer_layout_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishStoryViewerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_story_viewer_layout is invalid. Received: " + tag);
            }
            // Index 348, the highest, wraps its root here, while the View[] overload builds
            // StoryViewerBinding.
            case  348: {
                if ("layout/wish_story_viewer_page_layout_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishStoryViewerPageLayoutBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_story_viewer_page_layout is invalid. Received: " + tag);
            }
        }
        // This return is reached only for an index outside 301 to 348.
        return null;
    }



  /**
   * This is the multi-root entry point. Unlike the single-view overload, it does not route by
   * block: one switch covers every index that accepts several roots, and any other known index
   * falls through to null instead of throwing. It builds each binding from the caller's array, not
   * from a copy.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) { return null; }
    // This is the same lookup as the single-view path: 0 for a resource id that is not in
    // layoutIds.
    int localizedLayoutId = layoutIds.get(layoutId);
    // As in the single-view path, an unknown id returns null without reading any tag.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The remaining roots in the array are passed to the
      // constructor without any tag check here.
      final Object tag = views[0].getTag();
      // An untagged first root fails the same way as an untagged single root.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The case labels are not in numeric order (53 comes before 35, and 82 after 121), which a
      // Java switch allows. The labels are exactly the indices whose single-view case wraps its
      // root in a one-element array, so adding a layout built from several roots means touching
      // both places.
      switch(localizedLayoutId) {
        // Index 4 reuses NetworkImageRowBindingImpl, the class the single-view path builds for
        // index 51.
        case  4: {
          if("layout/ad_row_view_0".equals(tag)) {
            return new NetworkImageRowBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ad_row_view is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/auction_product_details_view_0".equals(tag)) {
            return new AuctionCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for auction_product_details_view is invalid. Received: " + tag);
        }
        // Index 17 builds SingleImageBindingImpl from the caller's roots.
        case  17: {
          if("layout/authorized_brand_circular_logo_view_0".equals(tag)) {
            return new SingleImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for authorized_brand_circular_logo_view is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/blitz_buy_feed_spinner_0".equals(tag)) {
            return new WishStoryImagesBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for blitz_buy_feed_spinner is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/blue_pickup_product_feed_content_0".equals(tag)) {
            return new RequestPostalCodeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for blue_pickup_product_feed_content is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/bottom_sheet_picker_view_0".equals(tag)) {
            return new BottomSheetPickerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_picker_view is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/brand_feed_tile_view_0".equals(tag)) {
            return new BrandFeedTileViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for brand_feed_tile_view is invalid. Received: " + tag);
        }
        // Index 42 builds TenViewBindingImpl from the roots it is given.
        case  42: {
          if("layout/browse_by_store_feed_header_0".equals(tag)) {
            return new TenViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for browse_by_store_feed_header is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/browse_by_store_header_view_0".equals(tag)) {
            return new RecyclerSectionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for browse_by_store_header_view is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/buddy_buy_bar_0".equals(tag)) {
            return new TimerTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for buddy_buy_bar is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/buddy_buy_info_0".equals(tag)) {
            return new BarrierCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for buddy_buy_info is invalid. Received: " + tag);
        }
        // Index 53 appears here ahead of 35, but since the switch matches by value its position
        // has no effect on the result.
        case  53: {
          if("layout/cart_fragment_cart_items_flat_discount_view_0".equals(tag)) {
            return new ImageTextRowBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_flat_discount_view is invalid. Received: " + tag);
        }
        // Index 35 builds BrandedBuyerGuaranteeRowBindingImpl from the caller's roots.
        case  35: {
          if("layout/branded_buyer_guarantee_row_0".equals(tag)) {
            return new BrandedBuyerGuaranteeRowBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for branded_buyer_guarantee_row is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/brand_issue_report_detail_view_0".equals(tag)) {
            return new PromoBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for brand_issue_report_detail_view is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/brand_redirect_overview_view_0".equals(tag)) {
            return new AuthorizedBrandHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for brand_redirect_overview_view is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/buyer_guarantee_banner_view_0".equals(tag)) {
            return new ImageTextRowBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for buyer_guarantee_banner_view is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/buyer_guarantee_detail_view_0".equals(tag)) {
            return new ProductDetailSectionsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for buyer_guarantee_detail_view is invalid. Received: " + tag);
        }
        // Index 51 builds BuyerGuaranteeHeaderBindingImpl here, while index 4 above reuses the
        // class the single-view path gives index 51.
        case  51: {
          if("layout/buyer_guarantee_header_0".equals(tag)) {
            return new BuyerGuaranteeHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for buyer_guarantee_header is invalid. Received: " + tag);
        }
        case  52: {
          if("layout/buyer_guarantee_modular_section_0".equals(tag)) {
            return new TextPairBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for buyer_guarantee_modular_section is invalid. Received: " + tag);
        }
        case  56: {
          if("layout/cart_fragment_cart_items_promo_code_0".equals(tag)) {
            return new PromoCodeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_promo_code is invalid. Received: " + tag);
        }
        case  57: {
          if("layout/cart_fragment_cart_items_summary_row_0".equals(tag)) {
            return new CartFragmentCartItemsSummaryRowBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_summary_row is invalid. Received: " + tag);
        }
        case  58: {
          if("layout/cart_fragment_cart_items_sweepstakes_banner_view_v1_0".equals(tag)) {
            return new SweepstakesBannerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_sweepstakes_banner_view_v1 is invalid. Received: " + tag);
        }
        case  59: {
          if("layout/cart_fragment_cart_items_sweepstakes_banner_view_v2_0".equals(tag)) {
            return new ProductTileBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_sweepstakes_banner_view_v2 is invalid. Received: " + tag);
        }
        case  55: {
          if("layout/cart_fragment_cart_items_info_box_header_view_0".equals(tag)) {
            return new ImageTitleLinkBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_info_box_header_view is invalid. Received: " + tag);
        }
        case  60: {
          if("layout/cart_fragment_epc_cross_sell_0".equals(tag)) {
            return new EpcOfferBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_epc_cross_sell is invalid. Received: " + tag);
        }
        // Index 61 builds CartHeaderRadioBinding from the supplied roots.
        case  61: {
          if("layout/cart_fragment_installments_selection_section_0".equals(tag)) {
            return new CartHeaderRadioBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_installments_selection_section is invalid. Received: " + tag);
        }
        case  64: {
          if("layout/cart_fragment_payment_form_cash_pickup_location_row_0".equals(tag)) {
            return new RadioButtonRowBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_payment_form_cash_pickup_location_row is invalid. Received: " + tag);
        }
        // Index 70 builds CartHeaderTitleBindingImpl from the supplied roots.
        case  70: {
          if("layout/cart_header_title_0".equals(tag)) {
            return new CartHeaderTitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_header_title is invalid. Received: " + tag);
        }
        case  86: {
          if("layout/cart_out_of_stock_replacement_products_row_0".equals(tag)) {
            return new ImageListBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_out_of_stock_replacement_products_row is invalid. Received: " + tag);
        }
        case  87: {
          if("layout/cart_promo_banner_view_0".equals(tag)) {
            return new CartPromoBannerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_promo_banner_view is invalid. Received: " + tag);
        }
        case  88: {
          if("layout/cash_card_0".equals(tag)) {
            return new ThumbnailTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cash_card is invalid. Received: " + tag);
        }
        case  89: {
          if("layout/cash_reminder_banner_view_0".equals(tag)) {
            return new CashReminderBannerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cash_reminder_banner_view is invalid. Received: " + tag);
        }
        // Index 77 is listed after 89 here, again without effect on matching.
        case  77: {
          if("layout/cart_items_footer_view_apply_wish_cash_0".equals(tag)) {
            return new CartItemsFooterViewApplyWishCashBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_items_footer_view_apply_wish_cash is invalid. Received: " + tag);
        }
        case  91: {
          if("layout/circular_timer_view_0".equals(tag)) {
            return new CircularTimerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for circular_timer_view is invalid. Received: " + tag);
        }
        case  93: {
          if("layout/collapsable_container_0".equals(tag)) {
            return new TitleSubtitleImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for collapsable_container is invalid. Received: " + tag);
        }
        case  94: {
          if("layout/collection_feed_tile_view_0".equals(tag)) {
            return new CollectionFeedTileViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for collection_feed_tile_view is invalid. Received: " + tag);
        }
        case  95: {
          if("layout/commerce_loan_cart_item_view_0".equals(tag)) {
            return new CartHeaderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for commerce_loan_cart_item_view is invalid. Received: " + tag);
        }
        case  96: {
          if("layout/create_account_form_0".equals(tag)) {
            return new LoginFormBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for create_account_form is invalid. Received: " + tag);
        }
        case  97: {
          if("layout/create_account_product_slideshow_item_0".equals(tag)) {
            return new ImageTextPairBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for create_account_product_slideshow_item is invalid. Received: " + tag);
        }
        case  99: {
          if("layout/description_detail_view_0".equals(tag)) {
            return new DetailSectionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for description_detail_view is invalid. Received: " + tag);
        }
        // Index 100 builds DescriptionModularSectionBindingImpl from the supplied roots.
        case  100: {
          if("layout/description_modular_section_0".equals(tag)) {
            return new DescriptionModularSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for description_modular_section is invalid. Received: " + tag);
        }
        // Index 101 builds DetailSectionBannerBinding2Impl from the supplied roots.
        case  101: {
          if("layout/detail_section_banner_0".equals(tag)) {
            return new DetailSectionBannerBinding2Impl(component, views);
          }
          throw new IllegalArgumentException("The tag for detail_section_banner is invalid. Received: " + tag);
        }
        case  104: {
          if("layout/dynamic_sign_on_view_0".equals(tag)) {
            return new LoginFormBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for dynamic_sign_on_view is invalid. Received: " + tag);
        }
        case  110: {
          if("layout/empty_cart_items_row_0".equals(tag)) {
            return new HorizontalListBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_cart_items_row is invalid. Received: " + tag);
        }
        case  111: {
          if("layout/empty_cart_message_view_0".equals(tag)) {
            return new EmptyCartMessageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_cart_message_view is invalid. Received: " + tag);
        }
        case  112: {
          if("layout/empty_cart_product_feed_view_0".equals(tag)) {
            return new EmptyCartProductFeedViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_cart_product_feed_view is invalid. Received: " + tag);
        }
        case  119: {
          if("layout/engagement_reward_overview_0".equals(tag)) {
            return new ImageTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for engagement_reward_overview is invalid. Received: " + tag);
        }
        case  120: {
          if("layout/engagement_reward_splash_0".equals(tag)) {
            return new CheckoutTimerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for engagement_reward_splash is invalid. Received: " + tag);
        }
        case  121: {
          if("layout/engagement_reward_timer_view_0".equals(tag)) {
            return new EngagementRewardTimerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for engagement_reward_timer_view is invalid. Received: " + tag);
        }
        // Indices 82 and 83 sit after 121 in this switch; only their values matter.
        case  82: {
          if("layout/cart_legal_footer_0".equals(tag)) {
            return new TermsPolicyBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_legal_footer is invalid. Received: " + tag);
        }
        case  83: {
          if("layout/cart_multiple_pickup_locations_warning_0".equals(tag)) {
            return new ImageTextBinding4(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_multiple_pickup_locations_warning is invalid. Received: " + tag);
        }
        case  126: {
          if("layout/feed_banner_view_0".equals(tag)) {
            return new ImageTitleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for feed_banner_view is invalid. Received: " + tag);
        }
        case  133: {
          if("layout/flat_rate_shipping_item_added_banner_0".equals(tag)) {
            return new TextPairBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for flat_rate_shipping_item_added_banner is invalid. Received: " + tag);
        }
        case  134: {
          if("layout/flat_rate_shipping_item_added_progress_0".equals(tag)) {
            return new ProgressRowBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for flat_rate_shipping_item_added_progress is invalid. Received: " + tag);
        }
        case  139: {
          if("layout/free_gift_store_ua_header_0".equals(tag)) {
            return new TextPairBinding7(component, views);
          }
          throw new IllegalArgumentException("The tag for free_gift_store_ua_header is invalid. Received: " + tag);
        }
        case  140: {
          if("layout/free_gift_store_ua_product_tile_0".equals(tag)) {
            return new ProductImagePriceBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for free_gift_store_ua_product_tile is invalid. Received: " + tag);
        }
        case  142: {
          if("layout/gift_pack_feed_header_view_0".equals(tag)) {
            return new ViewPagerBinding5(component, views);
          }
          throw new IllegalArgumentException("The tag for gift_pack_feed_header_view is invalid. Received: " + tag);
        }
        // Index 146 builds HelpfulVoteBinding2Impl from the supplied roots.
        case  146: {
          if("layout/helpful_vote_layout_0".equals(tag)) {
            return new HelpfulVoteBinding2Impl(component, views);
          }
          throw new IllegalArgumentException("The tag for helpful_vote_layout is invalid. Received: " + tag);
        }
        case  147: {
          if("layout/iconed_banner_view_0".equals(tag)) {
            return new SubtitleImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for iconed_banner_view is invalid. Received: " + tag);
        }
        case  153: {
          if("layout/item_added_continue_shopping_dialog_popup_0".equals(tag)) {
            return new ProductCardBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for item_added_continue_shopping_dialog_popup is invalid. Received: " + tag);
        }
        case  154: {
          if("layout/item_added_to_cart_header_0".equals(tag)) {
            return new ItemAddedToCartHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_added_to_cart_header is invalid. Received: " + tag);
        }
        // Index 155 builds DetailSectionBinding2 from the caller's roots.
        case  155: {
          if("layout/item_specification_detail_view_0".equals(tag)) {
            return new DetailSectionBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for item_specification_detail_view is invalid. Received: " + tag);
        }
        case  156: {
          if("layout/klarna_pay_in_four_banner_0".equals(tag)) {
            return new TextImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for klarna_pay_in_four_banner is invalid. Received: " + tag);
        }
        case  160: {
          if("layout/left_right_text_0".equals(tag)) {
            return new TextPairBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for left_right_text is invalid. Received: " + tag);
        }
        case  169: {
          if("layout/merchant_info_view_2_0".equals(tag)) {
            return new MerchantInfoView2BindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for merchant_info_view_2 is invalid. Received: " + tag);
        }
        case  171: {
          if("layout/modal_navigation_header_0".equals(tag)) {
            return new ImageTextBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for modal_navigation_header is invalid. Received: " + tag);
        }
        case  185: {
          if("layout/one_click_buy_review_order_view_0".equals(tag)) {
            return new CheckoutSummaryBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for one_click_buy_review_order_view is invalid. Received: " + tag);
        }
        // Index 199 builds ImageTextBinding3 from the supplied roots.
        case  199: {
          if("layout/overdue_payment_header_0".equals(tag)) {
            return new ImageTextBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for overdue_payment_header is invalid. Received: " + tag);
        }
        // Index 200 builds RadioOptionBinding2, the array-based counterpart for this index.
        case  200: {
          if("layout/pickup_location_bottom_sheet_row_view_0".equals(tag)) {
            return new RadioOptionBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for pickup_location_bottom_sheet_row_view is invalid. Received: " + tag);
        }
        case  201: {
          if("layout/pickup_now_collapsible_detail_view_0".equals(tag)) {
            return new CollapsableContainerBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for pickup_now_collapsible_detail_view is invalid. Received: " + tag);
        }
        case  202: {
          if("layout/pickup_now_modular_section_0".equals(tag)) {
            return new SingleTextBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for pickup_now_modular_section is invalid. Received: " + tag);
        }
        case  203: {
          if("layout/pickup_reminder_card_view_0".equals(tag)) {
            return new WishCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for pickup_reminder_card_view is invalid. Received: " + tag);
        }
        case  207: {
          if("layout/power_hour_feed_timer_0".equals(tag)) {
            return new CircularTimerBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for power_hour_feed_timer is invalid. Received: " + tag);
        }
        case  210: {
          if("layout/product_details_fragment_overview_horizonal_view_0".equals(tag)) {
            return new ProgressListBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_fragment_overview_horizonal_view is invalid. Received: " + tag);
        }
        case  211: {
          if("layout/product_details_fragment_related_items_view_0".equals(tag)) {
            return new HorizontalRowBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_fragment_related_items_view is invalid. Received: " + tag);
        }
        case  212: {
          if("layout/product_details_loading_view_0".equals(tag)) {
            return new LoadingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_loading_view is invalid. Received: " + tag);
        }
        case  213: {
          if("layout/product_details_overview_buttons_0".equals(tag)) {
            return new WishlistButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_overview_buttons is invalid. Received: " + tag);
        }
        case  214: {
          if("layout/product_details_overview_star_rating_0".equals(tag)) {
            return new StarRatingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_overview_star_rating is invalid. Received: " + tag);
        }
        // Index 215 builds ProductDetailsOverviewTitleToggleBindingImpl from the supplied roots.
        case  215: {
          if("layout/product_details_overview_title_toggle_translation_0".equals(tag)) {
            return new ProductDetailsOverviewTitleToggleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_overview_title_toggle_translation is invalid. Received: " + tag);
        }
        case  221: {
          if("layout/product_rating_vote_button_0".equals(tag)) {
            return new ProductRatingVoteButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for product_rating_vote_button is invalid. Received: " + tag);
        }
        case  223: {
          if("layout/product_row_header_view_with_icon_titles_button_0".equals(tag)) {
            return new ProductRowHeaderViewWithIconTitlesButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for product_row_header_view_with_icon_titles_button is invalid. Received: " + tag);
        }
        case  224: {
          if("layout/product_row_view_0".equals(tag)) {
            return new ProductRowViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for product_row_view is invalid. Received: " + tag);
        }
        case  225: {
          if("layout/product_title_view_0".equals(tag)) {
            return new ProductTitleViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for product_title_view is invalid. Received: " + tag);
        }
        case  226: {
          if("layout/promotion_dialog_spin_splash_view_0".equals(tag)) {
            return new PromotionDialogSpinSplashViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for promotion_dialog_spin_splash_view is invalid. Received: " + tag);
        }
        case  228: {
          if("layout/promotion_feed_card_view_0".equals(tag)) {
            return new ImageCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for promotion_feed_card_view is invalid. Received: " + tag);
        }
        case  230: {
          if("layout/promotion_horizontal_card_view_0".equals(tag)) {
            return new ImageTextBinding6(component, views);
          }
          throw new IllegalArgumentException("The tag for promotion_horizontal_card_view is invalid. Received: " + tag);
        }
        case  235: {
          if("layout/radio_options_item_0".equals(tag)) {
            return new RadioOptionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for radio_options_item is invalid. Received: " + tag);
        }
        case  237: {
          if("layout/rating_histogram_row_view_item_0".equals(tag)) {
            return new RatingProgressBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for rating_histogram_row_view_item is invalid. Received: " + tag);
        }
        case  239: {
          if("layout/recent_reviews_overview_0".equals(tag)) {
            return new HeaderViewMoreBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for recent_reviews_overview is invalid. Received: " + tag);
        }
        case  240: {
          if("layout/reference_price_by_seller_view_0".equals(tag)) {
            return new DetailSectionBannerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for reference_price_by_seller_view is invalid. Received: " + tag);
        }
        case  241: {
          if("layout/referral_feed_tile_0".equals(tag)) {
            return new ReferralFeedTileBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_feed_tile is invalid. Received: " + tag);
        }
        case  245: {
          if("layout/report_issue_view_0".equals(tag)) {
            return new ReportIssueBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for report_issue_view is invalid. Received: " + tag);
        }
        case  249: {
          if("layout/request_postal_code_view_0".equals(tag)) {
            return new EditTextButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for request_postal_code_view is invalid. Received: " + tag);
        }
        // Index 255 builds ViewPagerBinding from the caller's roots.
        case  255: {
          if("layout/rotating_promotion_banner_view_0".equals(tag)) {
            return new ViewPagerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for rotating_promotion_banner_view is invalid. Received: " + tag);
        }
        case  261: {
          if("layout/search_pill_list_view_0".equals(tag)) {
            return new ListWithTitleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_pill_list_view is invalid. Received: " + tag);
        }
        case  264: {
          if("layout/select_quantity_view_0".equals(tag)) {
            return new SelectQuantityBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for select_quantity_view is invalid. Received: " + tag);
        }
        // Index 266 builds ProductImageBinding from the supplied roots.
        case  266: {
          if("layout/select_variation_view_0".equals(tag)) {
            return new ProductImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for select_variation_view is invalid. Received: " + tag);
        }
        case  268: {
          if("layout/settings_description_header_0".equals(tag)) {
            return new TextPairBinding6(component, views);
          }
          throw new IllegalArgumentException("The tag for settings_description_header is invalid. Received: " + tag);
        }
        case  269: {
          if("layout/shipping_detail_view_0".equals(tag)) {
            return new ShippingSectionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for shipping_detail_view is invalid. Received: " + tag);
        }
        case  270: {
          if("layout/shipping_modular_section_0".equals(tag)) {
            return new ShippingDetailsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for shipping_modular_section is invalid. Received: " + tag);
        }
        case  271: {
          if("layout/shipping_payment_item_0".equals(tag)) {
            return new ProductDetailsSectionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for shipping_payment_item is invalid. Received: " + tag);
        }
        case  274: {
          if("layout/short_inline_banner_view_0".equals(tag)) {
            return new ImageTextActionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for short_inline_banner_view is invalid. Received: " + tag);
        }
        case  277: {
          if("layout/simple_product_tile_view_0".equals(tag)) {
            return new PriceTileViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for simple_product_tile_view is invalid. Received: " + tag);
        }
        // Index 278 builds SizeColorSelectorBinding from the supplied roots.
        case  278: {
          if("layout/size_color_selector_view_0".equals(tag)) {
            return new SizeColorSelectorBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for size_color_selector_view is invalid. Received: " + tag);
        }
        case  279: {
          if("layout/sizing_overview_0".equals(tag)) {
            return new SizingBarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_overview is invalid. Received: " + tag);
        }
        case  280: {
          if("layout/sizing_suggestion_result_item_view_0".equals(tag)) {
            return new IconTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestion_result_item_view is invalid. Received: " + tag);
        }
        case  281: {
          if("layout/sizing_suggestion_result_view_0".equals(tag)) {
            return new ShippingProgressBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestion_result_view is invalid. Received: " + tag);
        }
        case  283: {
          if("layout/sizing_suggestions_detail_view_0".equals(tag)) {
            return new SizingSuggestionsBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestions_detail_view is invalid. Received: " + tag);
        }
        case  284: {
          if("layout/sizing_suggestions_footer_view_0".equals(tag)) {
            return new SizingSuggestionsBinding4(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestions_footer_view is invalid. Received: " + tag);
        }
        case  285: {
          if("layout/sizing_suggestions_picker_view_0".equals(tag)) {
            return new ProgressGuidelineBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestions_picker_view is invalid. Received: " + tag);
        }
        case  286: {
          if("layout/sizing_suggestions_view_0".equals(tag)) {
            return new SizingSuggestionsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestions_view is invalid. Received: " + tag);
        }
        // Index 289 builds SpinnerWheelBindingImpl from the supplied roots.
        case  289: {
          if("layout/spinner_wheel_view_0".equals(tag)) {
            return new SpinnerWheelBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for spinner_wheel_view is invalid. Received: " + tag);
        }
        case  290: {
          if("layout/splash_ad_popup_view_0".equals(tag)) {
            return new StarRatingCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for splash_ad_popup_view is invalid. Received: " + tag);
        }
        // Index 310 is the first index above 300 with a case in this switch.
        case  310: {
          if("layout/sweepstake_feed_banner_view_0".equals(tag)) {
            return new TimerRowBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sweepstake_feed_banner_view is invalid. Received: " + tag);
        }
        case  311: {
          if("layout/switch_payment_method_coupon_header_view_0".equals(tag)) {
            return new NetworkImageTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for switch_payment_method_coupon_header_view is invalid. Received: " + tag);
        }
        case  312: {
          if("layout/tall_inline_banner_view_0".equals(tag)) {
            return new BannerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for tall_inline_banner_view is invalid. Received: " + tag);
        }
        // Index 315 builds the same class here as on the single-view path.
        case  315: {
          if("layout/temp_user_text_banner_view_0".equals(tag)) {
            return new TempUserTextBannerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for temp_user_text_banner_view is invalid. Received: " + tag);
        }
        case  316: {
          if("layout/text_field_layout_0".equals(tag)) {
            return new TwoLineTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for text_field_layout is invalid. Received: " + tag);
        }
        case  317: {
          if("layout/title_description_text_0".equals(tag)) {
            return new TextPairBinding4(component, views);
          }
          throw new IllegalArgumentException("The tag for title_description_text is invalid. Received: " + tag);
        }
        // Index 326 builds ImageTextBinding from the caller's roots.
        case  326: {
          if("layout/user_badge_view_0".equals(tag)) {
            return new ImageTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for user_badge_view is invalid. Received: " + tag);
        }
        case  327: {
          if("layout/vat_customs_view_0".equals(tag)) {
            return new CollapsableContainerBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for vat_customs_view is invalid. Received: " + tag);
        }
        case  333: {
          if("layout/wish_saver_dashboard_header_0".equals(tag)) {
            return new SimpleTextRowBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_saver_dashboard_header is invalid. Received: " + tag);
        }
        case  336: {
          if("layout/wish_saver_product_row_header_view_0".equals(tag)) {
            return new ThemedTextPairBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_saver_product_row_header_view is invalid. Received: " + tag);
        }
        case  337: {
          if("layout/wish_saver_row_view_0".equals(tag)) {
            return new HorizontalListBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_saver_row_view is invalid. Received: " + tag);
        }
        case  343: {
          if("layout/wish_stories_header_view_0".equals(tag)) {
            return new HeaderRecyclerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_stories_header_view is invalid. Received: " + tag);
        }
        case  345: {
          if("layout/wish_story_progress_bar_0".equals(tag)) {
            return new TripleViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_story_progress_bar is invalid. Received: " + tag);
        }
        case  346: {
          if("layout/wish_story_template_view_0".equals(tag)) {
            return new ProductImageGridBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_story_template_view is invalid. Received: " + tag);
        }
        // Index 348 builds StoryViewerBinding from the caller's roots.
        case  348: {
          if("layout/wish_story_viewer_page_layout_0".equals(tag)) {
            return new StoryViewerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_story_viewer_page_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached for an unknown id and for any known index with no case above, such as 10 or
    // 347; neither of those throws.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its resource id. It returns 0 for a null tag or a tag that
   * is not in the map, which is the same "not found" value layoutIds gives.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns here without touching InnerLayoutIdLookup, so a null tag never triggers
    // building the map.
    if (tag == null) {
      // 0 is never a value stored in the map, so callers can treat it as "no such layout".
      return 0;
    }
    // Only exact strings of the form "layout/<name>_0" are found. For example,
    // "layout/sold_out_banner" without the suffix yields null here and 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The first read of sKeys initializes this class, which in turn initializes LayoutIdHolder and
   * fills its map. The JVM runs each class initializer once and makes the result visible to all
   * threads, so no locking is needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * sKeys holds the same map object as idsByName, not a copy, so both names see the same 348
     * entries.
     */
    static final HashMap<String, Integer> sKeys = LayoutIdHolder.idsByName;
  }



    // Maps data-binding layout tags ("layout/<name>_0") to layout resource ids.
    private static class LayoutIdHolder {
        /**
         * An initial capacity of 348 gives a HashMap table of 512 buckets, whose resize threshold
         * at the default 0.75 load factor is 384. That is above the 348 entries put below, so
         * filling the map never rehashes.
         */
        static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(348);
        static {
            // Keys are the same tag strings the helpers compare against, and values are the same
            // resource ids that layoutIds is keyed by. Both tables list 348 entries in the same
            // order.
            idsByName.put("layout/ach_manage_payments_cell_0", R.layout.ach_manage_payments_cell);
            idsByName.put("layout/ach_manage_payments_header_cell_0", R.layout.ach_manage_payments_header_cell);
            idsByName.put("layout/ach_manage_payments_layout_0", R.layout.ach_manage_payments_layout);
            idsByName.put("layout/ad_row_view_0", R.layout.ad_row_view);
            idsByName.put("layout/add_edit_payments_address_cell_0", R.layout.add_edit_payments_address_cell);
            idsByName.put("layout/add_edit_payments_address_footer_add_cell_0", R.layout.add_edit_payments_address_footer_add_cell);
            idsByName.put("layout/add_edit_payments_address_header_cell_0", R.layout.add_edit_payments_address_header_cell);
            idsByName.put("layout/add_edit_payments_footer_cell_0", R.layout.add_edit_payments_footer_cell);
            idsByName.put("layout/add_edit_payments_header_cell_0", R.layout.add_edit_payments_header_cell);
            idsByName.put("layout/add_to_cart_layout_0", R.layout.add_to_cart_layout);
            idsByName.put("layout/appeal_status_update_bottom_sheet_0", R.layout.appeal_status_update_bottom_sheet);
            idsByName.put("layout/applied_commerce_cash_code_popup_view_0", R.layout.applied_commerce_cash_code_popup_view);
            idsByName.put("layout/apply_promo_code_fragment_0", R.layout.apply_promo_code_fragment);
            idsByName.put("layout/auction_header_view_0", R.layout.auction_header_view);
            idsByName.put("layout/auction_product_details_view_0", R.layout.auction_product_details_view);
            idsByName.put("layout/auction_product_feed_list_view_0", R.layout.auction_product_feed_list_view);
            idsByName.put("layout/authorized_brand_circular_logo_view_0", R.layout.authorized_brand_circular_logo_view);
            idsByName.put("layout/available_coupons_divider_view_0", R.layout.available_coupons_divider_view);
            idsByName.put("layout/available_promos_bottom_sheet_0", R.layout.available_promos_bottom_sheet);
            idsByName.put("layout/bb_discount_feed_header_view_0", R.layout.bb_discount_feed_header_view);
            idsByName.put("layout/blitz_buy_feed_spinner_0", R.layout.blitz_buy_feed_spinner);
            idsByName.put("layout/blitz_buy_feed_view_0", R.layout.blitz_buy_feed_view);
            idsByName.put("layout/blitz_buy_main_view_0", R.layout.blitz_buy_main_view);
            idsByName.put("layout/blitz_buy_rewards_0", R.layout.blitz_buy_rewards);
            idsByName.put("layout/blitz_buy_spinner_view_0", R.layout.blitz_buy_spinner_view);
            idsByName.put("layout/blue_pickup_product_feed_content_0", R.layout.blue_pickup_product_feed_content);
            idsByName.put("layout/blue_pickup_zipcode_header_0", R.layout.blue_pickup_zipcode_header);
            idsByName.put("layout/bottom_sheet_dialog_button_0", R.layout.bottom_sheet_dialog_button);
            idsByName.put("layout/bottom_sheet_picker_view_0", R.layout.bottom_sheet_picker_view);
            idsByName.put("layout/brand_feed_footer_view_0", R.layout.brand_feed_footer_view);
            idsByName.put("layout/brand_feed_tile_view_0", R.layout.brand_feed_tile_view);
            idsByName.put("layout/brand_free_gift_add_to_cart_layout_0", R.layout.brand_free_gift_add_to_cart_layout);
            idsByName.put("layout/brand_issue_report_detail_view_0", R.layout.brand_issue_report_detail_view);
            idsByName.put("layout/brand_redirect_overview_view_0", R.layout.brand_redirect_overview_view);
            idsByName.put("layout/branded_buyer_guarantee_row_0", R.layout.branded_buyer_guarantee_row);
            idsByName.put("layout/branded_feed_brand_header_view_0", R.layout.branded_feed_brand_header_view);
            idsByName.put("layout/brands_feed_fragment_0", R.layout.brands_feed_fragment);
            idsByName.put("layout/brazil_installments_banner_0", R.layout.brazil_installments_banner);
            idsByName.put("layout/brazil_installments_banner_closeable_0", R.layout.brazil_installments_banner_closeable);
            idsByName.put("layout/brazil_installments_learn_more_0", R.layout.brazil_installments_learn_more);
            idsByName.put("layout/browse_by_store_feed_0", R.layout.browse_by_store_feed);
            idsByName.put("layout/browse_by_store_feed_header_0", R.layout.browse_by_store_feed_header);
            idsByName.put("layout/browse_by_store_header_view_0", R.layout.browse_by_store_header_view);
            idsByName.put("layout/browse_by_store_tile_view_0", R.layout.browse_by_store_tile_view);
            idsByName.put("layout/browse_fragment_0", R.layout.browse_fragment);
            idsByName.put("layout/buddy_buy_bar_0", R.layout.buddy_buy_bar);
            idsByName.put("layout/buddy_buy_info_0", R.layout.buddy_buy_info);
            idsByName.put("layout/bulk_change_shipping_option_0", R.layout.bulk_change_shipping_option);
            idsByName.put("layout/buyer_guarantee_banner_view_0", R.layout.buyer_guarantee_banner_view);
            // This tag belongs to index 50, the last layout routed to the first helper.
            idsByName.put("layout/buyer_guarantee_detail_view_0", R.layout.buyer_guarantee_detail_view);
            // This tag belongs to index 51; its resource id is the first one routed to
            // createLayoutBinding.
            idsByName.put("layout/buyer_guarantee_header_0", R.layout.buyer_guarantee_header);
            idsByName.put("layout/buyer_guarantee_modular_section_0", R.layout.buyer_guarantee_modular_section);
            idsByName.put("layout/cart_fragment_cart_items_flat_discount_view_0", R.layout.cart_fragment_cart_items_flat_discount_view);
            idsByName.put("layout/cart_fragment_cart_items_footer_promo_code_0", R.layout.cart_fragment_cart_items_footer_promo_code);
            idsByName.put("layout/cart_fragment_cart_items_info_box_header_view_0", R.layout.cart_fragment_cart_items_info_box_header_view);
            idsByName.put("layout/cart_fragment_cart_items_promo_code_0", R.layout.cart_fragment_cart_items_promo_code);
            idsByName.put("layout/cart_fragment_cart_items_summary_row_0", R.layout.cart_fragment_cart_items_summary_row);
            idsByName.put("layout/cart_fragment_cart_items_sweepstakes_banner_view_v1_0", R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v1);
            idsByName.put("layout/cart_fragment_cart_items_sweepstakes_banner_view_v2_0", R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v2);
            idsByName.put("layout/cart_fragment_epc_cross_sell_0", R.layout.cart_fragment_epc_cross_sell);
            idsByName.put("layout/cart_fragment_installments_selection_section_0", R.layout.cart_fragment_installments_selection_section);
            idsByName.put("layout/cart_fragment_payment_form_ach_0", R.layout.cart_fragment_payment_form_ach);
            idsByName.put("layout/cart_fragment_payment_form_adyen_banking_0", R.layout.cart_fragment_payment_form_adyen_banking);
            idsByName.put("layout/cart_fragment_payment_form_cash_pickup_location_row_0", R.layout.cart_fragment_payment_form_cash_pickup_location_row);
            idsByName.put("layout/cart_fragment_payment_form_offline_cash_0", R.layout.cart_fragment_payment_form_offline_cash);
            idsByName.put("layout/cart_fragment_payment_form_pay_in_four_0", R.layout.cart_fragment_payment_form_pay_in_four);
            idsByName.put("layout/cart_fragment_payment_form_venmo_0", R.layout.cart_fragment_payment_form_venmo);
            idsByName.put("layout/cart_fragment_quantity_dropdown_view_0", R.layout.cart_fragment_quantity_dropdown_view);
            idsByName.put("layout/cart_free_gift_store_ua_header_0", R.layout.cart_free_gift_store_ua_header);
            idsByName.put("layout/cart_header_title_0", R.layout.cart_header_title);
            idsByName.put("layout/cart_item_free_brand_gift_row_0", R.layout.cart_item_free_brand_gift_row);
            idsByName.put("layout/cart_item_simple_row_0", R.layout.cart_item_simple_row);
            idsByName.put("layout/cart_item_wish_saver_banner_0", R.layout.cart_item_wish_saver_banner);
            idsByName.put("layout/cart_items_flat_rate_shipping_header_banner_0", R.layout.cart_items_flat_rate_shipping_header_banner);
            idsByName.put("layout/cart_items_flat_rate_shipping_progress_0", R.layout.cart_items_flat_rate_shipping_progress);
            idsByName.put("layout/cart_items_flat_rate_shipping_summary_banner_0", R.layout.cart_items_flat_rate_shipping_summary_banner);
            idsByName.put("layout/cart_items_footer_view_apply_wish_cash_0", R.layout.cart_items_footer_view_apply_wish_cash);
            idsByName.put("layout/cart_items_header_cash_payment_banner_view_0", R.layout.cart_items_header_cash_payment_banner_view);
            idsByName.put("layout/cart_items_header_installments_container_0", R.layout.cart_items_header_installments_container);
            idsByName.put("layout/cart_items_installments_summary_view_0", R.layout.cart_items_installments_summary_view);
            idsByName.put("layout/cart_items_shipping_option_view_0", R.layout.cart_items_shipping_option_view);
            idsByName.put("layout/cart_legal_footer_0", R.layout.cart_legal_footer);
            idsByName.put("layout/cart_multiple_pickup_locations_warning_0", R.layout.cart_multiple_pickup_locations_warning);
            idsByName.put("layout/cart_out_of_stock_checkout_dialog_0", R.layout.cart_out_of_stock_checkout_dialog);
            idsByName.put("layout/cart_out_of_stock_replacement_dialog_0", R.layout.cart_out_of_stock_replacement_dialog);
            idsByName.put("layout/cart_out_of_stock_replacement_products_row_0", R.layout.cart_out_of_stock_replacement_products_row);
            idsByName.put("layout/cart_promo_banner_view_0", R.layout.cart_promo_banner_view);
            idsByName.put("layout/cash_card_0", R.layout.cash_card);
            idsByName.put("layout/cash_reminder_banner_view_0", R.layout.cash_reminder_banner_view);
            idsByName.put("layout/change_single_settings_field_fragment_0", R.layout.change_single_settings_field_fragment);
            idsByName.put("layout/circular_timer_view_0", R.layout.circular_timer_view);
            idsByName.put("layout/claim_coupon_banner_view_0", R.layout.claim_coupon_banner_view);
            idsByName.put("layout/collapsable_container_0", R.layout.collapsable_container);
            idsByName.put("layout/collection_feed_tile_view_0", R.layout.collection_feed_tile_view);
            idsByName.put("layout/commerce_loan_cart_item_view_0", R.layout.commerce_loan_cart_item_view);
            idsByName.put("layout/create_account_form_0", R.layout.create_account_form);
            idsByName.put("layout/create_account_product_slideshow_item_0", R.layout.create_account_product_slideshow_item);
            idsByName.put("layout/credit_card_installments_dropdown_container_0", R.layout.credit_card_installments_dropdown_container);
            idsByName.put("layout/description_detail_view_0", R.layout.description_detail_view);
            // The tag for index 100, which the two getDataBinder overloads turn into different
            // binding classes.
            idsByName.put("layout/description_modular_section_0", R.layout.description_modular_section);
            idsByName.put("layout/detail_section_banner_0", R.layout.detail_section_banner);
            idsByName.put("layout/developer_settings_session_time_fragment_0", R.layout.developer_settings_session_time_fragment);
            idsByName.put("layout/developer_settings_session_time_info_row_0", R.layout.developer_settings_session_time_info_row);
            idsByName.put("layout/dynamic_sign_on_view_0", R.layout.dynamic_sign_on_view);
            idsByName.put("layout/earnings_center_event_0", R.layout.earnings_center_event);
            idsByName.put("layout/earnings_center_section_invite_0", R.layout.earnings_center_section_invite);
            idsByName.put("layout/earnings_center_section_referral_0", R.layout.earnings_center_section_referral);
            idsByName.put("layout/earnings_center_section_summary_0", R.layout.earnings_center_section_summary);
            idsByName.put("layout/empty_cart_feed_header_0", R.layout.empty_cart_feed_header);
            idsByName.put("layout/empty_cart_items_row_0", R.layout.empty_cart_items_row);
            idsByName.put("layout/empty_cart_message_view_0", R.layout.empty_cart_message_view);
            idsByName.put("layout/empty_cart_product_feed_view_0", R.layout.empty_cart_product_feed_view);
            idsByName.put("layout/engagement_reward_change_email_dialog_fragment_0", R.layout.engagement_reward_change_email_dialog_fragment);
            idsByName.put("layout/engagement_reward_dialog_0", R.layout.engagement_reward_dialog);
            idsByName.put("layout/engagement_reward_earnings_center_0", R.layout.engagement_reward_earnings_center);
            idsByName.put("layout/engagement_reward_feed_banner_header_0", R.layout.engagement_reward_feed_banner_header);
            idsByName.put("layout/engagement_reward_info_bottom_sheet_0", R.layout.engagement_reward_info_bottom_sheet);
            idsByName.put("layout/engagement_reward_menu_item_0", R.layout.engagement_reward_menu_item);
            idsByName.put("layout/engagement_reward_overview_0", R.layout.engagement_reward_overview);
            idsByName.put("layout/engagement_reward_splash_0", R.layout.engagement_reward_splash);
            idsByName.put("layout/engagement_reward_timer_view_0", R.layout.engagement_reward_timer_view);
            idsByName.put("layout/engagement_reward_toaster_0", R.layout.engagement_reward_toaster);
            idsByName.put("layout/engagement_rewards_learn_more_dialog_0", R.layout.engagement_rewards_learn_more_dialog);
            idsByName.put("layout/engagment_rewards_learn_more_item_0", R.layout.engagment_rewards_learn_more_item);
            idsByName.put("layout/enter_postal_code_view_0", R.layout.enter_postal_code_view);
            idsByName.put("layout/feed_banner_view_0", R.layout.feed_banner_view);
            idsByName.put("layout/feed_filter_row_filter_view_0", R.layout.feed_filter_row_filter_view);
            idsByName.put("layout/feed_filter_row_view_0", R.layout.feed_filter_row_view);
            idsByName.put("layout/feed_settings_fragment_0", R.layout.feed_settings_fragment);
            idsByName.put("layout/feed_settings_fragment_row_0", R.layout.feed_settings_fragment_row);
            idsByName.put("layout/flash_sale_banner_row_item_view_0", R.layout.flash_sale_banner_row_item_view);
            idsByName.put("layout/flash_sale_banner_view_0", R.layout.flash_sale_banner_view);
            idsByName.put("layout/flat_rate_shipping_item_added_banner_0", R.layout.flat_rate_shipping_item_added_banner);
            idsByName.put("layout/flat_rate_shipping_item_added_progress_0", R.layout.flat_rate_shipping_item_added_progress);
            idsByName.put("layout/free_gift_feed_popup_dialog_0", R.layout.free_gift_feed_popup_dialog);
            idsByName.put("layout/free_gift_feed_tab_header_view_0", R.layout.free_gift_feed_tab_header_view);
            idsByName.put("layout/free_gift_product_image_0", R.layout.free_gift_product_image);
            idsByName.put("layout/free_gift_store_ua_0", R.layout.free_gift_store_ua);
            idsByName.put("layout/free_gift_store_ua_header_0", R.layout.free_gift_store_ua_header);
            idsByName.put("layout/free_gift_store_ua_product_tile_0", R.layout.free_gift_store_ua_product_tile);
            idsByName.put("layout/gift_card_popup_view_0", R.layout.gift_card_popup_view);
            idsByName.put("layout/gift_pack_feed_header_view_0", R.layout.gift_pack_feed_header_view);
            idsByName.put("layout/gift_pack_spinner_dialog_fragment_0", R.layout.gift_pack_spinner_dialog_fragment);
            idsByName.put("layout/grant_location_permission_dialog_fragment_0", R.layout.grant_location_permission_dialog_fragment);
            idsByName.put("layout/header_description_numbered_list_item_0", R.layout.header_description_numbered_list_item);
            idsByName.put("layout/helpful_vote_layout_0", R.layout.helpful_vote_layout);
            idsByName.put("layout/iconed_banner_view_0", R.layout.iconed_banner_view);
            idsByName.put("layout/info_splash_dialog_0", R.layout.info_splash_dialog);
            idsByName.put("layout/installments_overdue_payment_bottom_sheet_0", R.layout.installments_overdue_payment_bottom_sheet);
            // The tag for index 150, the last case in createBinding.
            idsByName.put("layout/instruction_page_fragment_0", R.layout.instruction_page_fragment);
            idsByName.put("layout/instruction_page_header_0", R.layout.instruction_page_header);
            idsByName.put("layout/instruction_page_row_0", R.layout.instruction_page_row);
            idsByName.put("layout/item_added_continue_shopping_dialog_popup_0", R.layout.item_added_continue_shopping_dialog_popup);
            idsByName.put("layout/item_added_to_cart_header_0", R.layout.item_added_to_cart_header);
            idsByName.put("layout/item_specification_detail_view_0", R.layout.item_specification_detail_view);
            idsByName.put("layout/klarna_pay_in_four_banner_0", R.layout.klarna_pay_in_four_banner);
            idsByName.put("layout/klarna_pay_in_four_form_activity_0", R.layout.klarna_pay_in_four_form_activity);
            idsByName.put("layout/klarna_pay_in_four_learn_more_0", R.layout.klarna_pay_in_four_learn_more);
            idsByName.put("layout/klarna_pay_in_four_payment_structure_0", R.layout.klarna_pay_in_four_payment_structure);
            idsByName.put("layout/left_right_text_0", R.layout.left_right_text);
            idsByName.put("layout/loading_page_error_view_0", R.layout.loading_page_error_view);
            idsByName.put("layout/manage_payment_cell_0", R.layout.manage_payment_cell);
            idsByName.put("layout/manage_payment_footer_cell_0", R.layout.manage_payment_footer_cell);
            idsByName.put("layout/manage_payment_header_cell_0", R.layout.manage_payment_header_cell);
            idsByName.put("layout/manage_payments_fragment_0", R.layout.manage_payments_fragment);
            idsByName.put("layout/media_story_viewer_fragment_0", R.layout.media_story_viewer_fragment);
            idsByName.put("layout/menu_fragment_profile_row_0", R.layout.menu_fragment_profile_row);
            idsByName.put("layout/menu_limited_time_referral_row_0", R.layout.menu_limited_time_referral_row);
            idsByName.put("layout/merchant_info_view_2_0", R.layout.merchant_info_view_2);
            idsByName.put("layout/merchant_record_dialog_0", R.layout.merchant_record_dialog);
            idsByName.put("layout/modal_navigation_header_0", R.layout.modal_navigation_header);
            idsByName.put("layout/mystery_box_billing_content_view_0", R.layout.mystery_box_billing_content_view);
            idsByName.put("layout/mystery_box_checkout_view_0", R.layout.mystery_box_checkout_view);
            idsByName.put("layout/mystery_box_feed_header_view_0", R.layout.mystery_box_feed_header_view);
            idsByName.put("layout/mystery_box_feed_view_0", R.layout.mystery_box_feed_view);
            idsByName.put("layout/new_branded_feed_header_0", R.layout.new_branded_feed_header);
            idsByName.put("layout/new_branded_feed_header_brand_item_0", R.layout.new_branded_feed_header_brand_item);
            idsByName.put("layout/new_branded_feed_header_category_item_0", R.layout.new_branded_feed_header_category_item);
            idsByName.put("layout/new_user_onboarding_page_layout_0", R.layout.new_user_onboarding_page_layout);
            idsByName.put("layout/new_user_onboarding_page_view_0", R.layout.new_user_onboarding_page_view);
            idsByName.put("layout/next_top_product_voters_row_0", R.layout.next_top_product_voters_row);
            idsByName.put("layout/offline_cash_order_placed_dialog_0", R.layout.offline_cash_order_placed_dialog);
            idsByName.put("layout/offline_cash_promo_bottom_sheet_0", R.layout.offline_cash_promo_bottom_sheet);
            idsByName.put("layout/one_click_buy_dialog_fragment_0", R.layout.one_click_buy_dialog_fragment);
            idsByName.put("layout/one_click_buy_review_order_view_0", R.layout.one_click_buy_review_order_view);
            idsByName.put("layout/order_confirmed_ad_row_item_0", R.layout.order_confirmed_ad_row_item);
            idsByName.put("layout/order_confirmed_blitz_buy_item_0", R.layout.order_confirmed_blitz_buy_item);
            idsByName.put("layout/order_confirmed_continue_shopping_item_0", R.layout.order_confirmed_continue_shopping_item);
            idsByName.put("layout/order_confirmed_detail_item_0", R.layout.order_confirmed_detail_item);
            idsByName.put("layout/order_confirmed_engagement_reward_snippet_0", R.layout.order_confirmed_engagement_reward_snippet);
            idsByName.put("layout/order_confirmed_gift_card_banner_0", R.layout.order_confirmed_gift_card_banner);
            idsByName.put("layout/order_confirmed_offline_cash_snippet_0", R.layout.order_confirmed_offline_cash_snippet);
            idsByName.put("layout/order_confirmed_offline_cash_snippet_bullet_0", R.layout.order_confirmed_offline_cash_snippet_bullet);
            idsByName.put("layout/order_confirmed_price_watch_item_0", R.layout.order_confirmed_price_watch_item);
            idsByName.put("layout/order_confirmed_related_products_item_0", R.layout.order_confirmed_related_products_item);
            idsByName.put("layout/order_confirmed_translation_feedback_0", R.layout.order_confirmed_translation_feedback);
            idsByName.put("layout/order_confirmed_wishlist_item_0", R.layout.order_confirmed_wishlist_item);
            idsByName.put("layout/overdue_payment_dialog_0", R.layout.overdue_payment_dialog);
            idsByName.put("layout/overdue_payment_header_0", R.layout.overdue_payment_header);
            // The tag for index 200, the last case in getBindingForLayoutId.
            idsByName.put("layout/pickup_location_bottom_sheet_row_view_0", R.layout.pickup_location_bottom_sheet_row_view);
            idsByName.put("layout/pickup_now_collapsible_detail_view_0", R.layout.pickup_now_collapsible_detail_view);
            idsByName.put("layout/pickup_now_modular_section_0", R.layout.pickup_now_modular_section);
            idsByName.put("layout/pickup_reminder_card_view_0", R.layout.pickup_reminder_card_view);
            idsByName.put("layout/pickup_reminder_header_view_0", R.layout.pickup_reminder_header_view);
            idsByName.put("layout/plaid_webview_layout_0", R.layout.plaid_webview_layout);
            idsByName.put("layout/power_hour_feed_banner_header_0", R.layout.power_hour_feed_banner_header);
            idsByName.put("layout/power_hour_feed_timer_0", R.layout.power_hour_feed_timer);
            idsByName.put("layout/private_discount_splash_0", R.layout.private_discount_splash);
            idsByName.put("layout/product_buy_bar_view_0", R.layout.product_buy_bar_view);
            idsByName.put("layout/product_details_fragment_overview_horizonal_view_0", R.layout.product_details_fragment_overview_horizonal_view);
            idsByName.put("layout/product_details_fragment_related_items_view_0", R.layout.product_details_fragment_related_items_view);
            idsByName.put("layout/product_details_loading_view_0", R.layout.product_details_loading_view);
            idsByName.put("layout/product_details_overview_buttons_0", R.layout.product_details_overview_buttons);
            idsByName.put("layout/product_details_overview_star_rating_0", R.layout.product_details_overview_star_rating);
            idsByName.put("layout/product_details_overview_title_toggle_translation_0", R.layout.product_details_overview_title_toggle_translation);
            idsByName.put("layout/product_details_pickup_now_no_location_0", R.layout.product_details_pickup_now_no_location);
            idsByName.put("layout/product_details_share_prompt_0", R.layout.product_details_share_prompt);
            idsByName.put("layout/product_feed_2_0", R.layout.product_feed_2);
            idsByName.put("layout/product_feed_tile_0", R.layout.product_feed_tile);
            idsByName.put("layout/product_feed_tile_redesign_0", R.layout.product_feed_tile_redesign);
            idsByName.put("layout/product_rating_vote_button_0", R.layout.product_rating_vote_button);
            idsByName.put("layout/product_row_banner_view_0", R.layout.product_row_banner_view);
            idsByName.put("layout/product_row_header_view_with_icon_titles_button_0", R.layout.product_row_header_view_with_icon_titles_button);
            idsByName.put("layout/product_row_view_0", R.layout.product_row_view);
            idsByName.put("layout/product_title_view_0", R.layout.product_title_view);
            idsByName.put("layout/promotion_dialog_spin_splash_view_0", R.layout.promotion_dialog_spin_splash_view);
            idsByName.put("layout/promotion_feed_card_banner_view_0", R.layout.promotion_feed_card_banner_view);
            idsByName.put("layout/promotion_feed_card_view_0", R.layout.promotion_feed_card_view);
            idsByName.put("layout/promotion_horizontal_card_banner_view_0", R.layout.promotion_horizontal_card_banner_view);
            idsByName.put("layout/promotion_horizontal_card_view_0", R.layout.promotion_horizontal_card_view);
            idsByName.put("layout/promotion_sweepstakes_bottom_sheet_0", R.layout.promotion_sweepstakes_bottom_sheet);
            idsByName.put("layout/promotion_sweepstakes_v2_prize_view_0", R.layout.promotion_sweepstakes_v2_prize_view);
            idsByName.put("layout/promotion_sweepstakes_v2_view_0", R.layout.promotion_sweepstakes_v2_view);
            idsByName.put("layout/promotion_sweepstakes_view_0", R.layout.promotion_sweepstakes_view);
            idsByName.put("layout/radio_options_item_0", R.layout.radio_options_item);
            idsByName.put("layout/rate_app_bottom_sheet_0", R.layout.rate_app_bottom_sheet);
            idsByName.put("layout/rating_histogram_row_view_item_0", R.layout.rating_histogram_row_view_item);
            idsByName.put("layout/ratings_header_0", R.layout.ratings_header);
            idsByName.put("layout/recent_reviews_overview_0", R.layout.recent_reviews_overview);
            idsByName.put("layout/reference_price_by_seller_view_0", R.layout.reference_price_by_seller_view);
            idsByName.put("layout/referral_feed_tile_0", R.layout.referral_feed_tile);
            idsByName.put("layout/referral_program_fragment_0", R.layout.referral_program_fragment);
            idsByName.put("layout/report_issue_fragment_0", R.layout.report_issue_fragment);
            idsByName.put("layout/report_issue_success_bottom_sheet_0", R.layout.report_issue_success_bottom_sheet);
            idsByName.put("layout/report_issue_view_0", R.layout.report_issue_view);
            idsByName.put("layout/report_product_dialog_fragment_0", R.layout.report_product_dialog_fragment);
            idsByName.put("layout/request_missing_field_dialog_0", R.layout.request_missing_field_dialog);
            idsByName.put("layout/request_postal_code_dialog_fragment_0", R.layout.request_postal_code_dialog_fragment);
            idsByName.put("layout/request_postal_code_view_0", R.layout.request_postal_code_view);
            // The tag for index 250, the last case in createLayoutBinding2.
            idsByName.put("layout/request_shipping_address_fragment_0", R.layout.request_shipping_address_fragment);
            idsByName.put("layout/returning_user_free_gift_bottom_sheet_0", R.layout.returning_user_free_gift_bottom_sheet);
            idsByName.put("layout/returning_user_mystery_box_bottom_sheet_0", R.layout.returning_user_mystery_box_bottom_sheet);
            idsByName.put("layout/review_address_dialog_fragment_0", R.layout.review_address_dialog_fragment);
            idsByName.put("layout/review_badge_dialog_0", R.layout.review_badge_dialog);
            idsByName.put("layout/rotating_promotion_banner_view_0", R.layout.rotating_promotion_banner_view);
            idsByName.put("layout/saved_collection_row_tile_view_0", R.layout.saved_collection_row_tile_view);
            idsByName.put("layout/saved_collections_row_0", R.layout.saved_collections_row);
            idsByName.put("layout/search_deletable_pill_view_0", R.layout.search_deletable_pill_view);
            idsByName.put("layout/search_fragment_0", R.layout.search_fragment);
            idsByName.put("layout/search_fragment_row_0", R.layout.search_fragment_row);
            idsByName.put("layout/search_pill_list_view_0", R.layout.search_pill_list_view);
            idsByName.put("layout/search_product_header_view_0", R.layout.search_product_header_view);
            idsByName.put("layout/search_selectable_pill_view_0", R.layout.search_selectable_pill_view);
            idsByName.put("layout/select_quantity_view_0", R.layout.select_quantity_view);
            idsByName.put("layout/select_variation_bottom_sheet_0", R.layout.select_variation_bottom_sheet);
            idsByName.put("layout/select_variation_view_0", R.layout.select_variation_view);
            idsByName.put("layout/send_gift_card_fragment_0", R.layout.send_gift_card_fragment);
            idsByName.put("layout/settings_description_header_0", R.layout.settings_description_header);
            idsByName.put("layout/shipping_detail_view_0", R.layout.shipping_detail_view);
            idsByName.put("layout/shipping_modular_section_0", R.layout.shipping_modular_section);
            idsByName.put("layout/shipping_payment_item_0", R.layout.shipping_payment_item);
            idsByName.put("layout/shopping_party_info_fragment_0", R.layout.shopping_party_info_fragment);
            idsByName.put("layout/shopping_party_splash_0", R.layout.shopping_party_splash);
            idsByName.put("layout/short_inline_banner_view_0", R.layout.short_inline_banner_view);
            idsByName.put("layout/showroom_layout_0", R.layout.showroom_layout);
            idsByName.put("layout/signup_free_gift_temp_user_header_view_0", R.layout.signup_free_gift_temp_user_header_view);
            idsByName.put("layout/simple_product_tile_view_0", R.layout.simple_product_tile_view);
            idsByName.put("layout/size_color_selector_view_0", R.layout.size_color_selector_view);
            idsByName.put("layout/sizing_overview_0", R.layout.sizing_overview);
            idsByName.put("layout/sizing_suggestion_result_item_view_0", R.layout.sizing_suggestion_result_item_view);
            idsByName.put("layout/sizing_suggestion_result_view_0", R.layout.sizing_suggestion_result_view);
            idsByName.put("layout/sizing_suggestion_select_size_view_0", R.layout.sizing_suggestion_select_size_view);
            idsByName.put("layout/sizing_suggestions_detail_view_0", R.layout.sizing_suggestions_detail_view);
            idsByName.put("layout/sizing_suggestions_footer_view_0", R.layout.sizing_suggestions_footer_view);
            idsByName.put("layout/sizing_suggestions_picker_view_0", R.layout.sizing_suggestions_picker_view);
            idsByName.put("layout/sizing_suggestions_view_0", R.layout.sizing_suggestions_view);
            idsByName.put("layout/sold_out_banner_0", R.layout.sold_out_banner);
            idsByName.put("layout/sold_out_incentive_bottom_sheet_0", R.layout.sold_out_incentive_bottom_sheet);
            idsByName.put("layout/spinner_wheel_view_0", R.layout.spinner_wheel_view);
            idsByName.put("layout/splash_ad_popup_view_0", R.layout.splash_ad_popup_view);
            idsByName.put("layout/store_upsell_feed_header_view_collapsed_0", R.layout.store_upsell_feed_header_view_collapsed);
            idsByName.put("layout/store_upsell_feed_header_view_expanded_0", R.layout.store_upsell_feed_header_view_expanded);
            idsByName.put("layout/subscription_action_locked_0", R.layout.subscription_action_locked);
            idsByName.put("layout/subscription_action_success_view_0", R.layout.subscription_action_success_view);
            idsByName.put("layout/subscription_billing_form_0", R.layout.subscription_billing_form);
            idsByName.put("layout/subscription_billing_view_0", R.layout.subscription_billing_view);
            idsByName.put("layout/subscription_cancel_sheet_0", R.layout.subscription_cancel_sheet);
            idsByName.put("layout/subscription_cart_banner_0", R.layout.subscription_cart_banner);
            idsByName.put("layout/subscription_dashboard_0", R.layout.subscription_dashboard);
            // The tag for index 300, the last case in createBinding2.
            idsByName.put("layout/subscription_dashboard_action_view_0", R.layout.subscription_dashboard_action_view);
            idsByName.put("layout/subscription_dashboard_balance_0", R.layout.subscription_dashboard_balance);
            idsByName.put("layout/subscription_dashboard_benefits_0", R.layout.subscription_dashboard_benefits);
            idsByName.put("layout/subscription_dashboard_message_view_0", R.layout.subscription_dashboard_message_view);
            idsByName.put("layout/subscription_dashboard_option_0", R.layout.subscription_dashboard_option);
            idsByName.put("layout/subscription_dashboard_progress_0", R.layout.subscription_dashboard_progress);
            idsByName.put("layout/subscription_manage_options_sheet_0", R.layout.subscription_manage_options_sheet);
            idsByName.put("layout/subscription_splash_0", R.layout.subscription_splash);
            idsByName.put("layout/subscription_splash_info_item_0", R.layout.subscription_splash_info_item);
            idsByName.put("layout/suggest_address_dialog_fragment_0", R.layout.suggest_address_dialog_fragment);
            idsByName.put("layout/sweepstake_feed_banner_view_0", R.layout.sweepstake_feed_banner_view);
            idsByName.put("layout/switch_payment_method_coupon_header_view_0", R.layout.switch_payment_method_coupon_header_view);
            idsByName.put("layout/tall_inline_banner_view_0", R.layout.tall_inline_banner_view);
            idsByName.put("layout/tell_us_more_0", R.layout.tell_us_more);
            idsByName.put("layout/temp_user_create_account_dialog_0", R.layout.temp_user_create_account_dialog);
            idsByName.put("layout/temp_user_text_banner_view_0", R.layout.temp_user_text_banner_view);
            idsByName.put("layout/text_field_layout_0", R.layout.text_field_layout);
            idsByName.put("layout/title_description_text_0", R.layout.title_description_text);
            idsByName.put("layout/translation_feedback_dialog_0", R.layout.translation_feedback_dialog);
            idsByName.put("layout/ugc_feed_helpful_block_0", R.layout.ugc_feed_helpful_block);
            idsByName.put("layout/ugc_feed_v1_0", R.layout.ugc_feed_v1);
            idsByName.put("layout/ugc_feed_v2_0", R.layout.ugc_feed_v2);
            idsByName.put("layout/ugc_feed_v3_0", R.layout.ugc_feed_v3);
            idsByName.put("layout/ugc_feed_view_0", R.layout.ugc_feed_view);
            idsByName.put("layout/uk_vat_bottom_sheet_dialog_content_0", R.layout.uk_vat_bottom_sheet_dialog_content);
            idsByName.put("layout/urgent_info_banner_view_0", R.layout.urgent_info_banner_view);
            idsByName.put("layout/user_badge_view_0", R.layout.user_badge_view);
            idsByName.put("layout/vat_customs_view_0", R.layout.vat_customs_view);
            idsByName.put("layout/vertically_scrolling_container_0", R.layout.vertically_scrolling_container);
            idsByName.put("layout/wish_blue_pickup_location_card_view_0", R.layout.wish_blue_pickup_location_card_view);
            idsByName.put("layout/wish_blue_pickup_location_details_fragment_0", R.layout.wish_blue_pickup_location_details_fragment);
            idsByName.put("layout/wish_saver_cancellation_confirmation_bottom_sheet_0", R.layout.wish_saver_cancellation_confirmation_bottom_sheet);
            idsByName.put("layout/wish_saver_dashboard_0", R.layout.wish_saver_dashboard);
            idsByName.put("layout/wish_saver_dashboard_header_0", R.layout.wish_saver_dashboard_header);
            idsByName.put("layout/wish_saver_delivery_frequency_bottom_sheet_0", R.layout.wish_saver_delivery_frequency_bottom_sheet);
            idsByName.put("layout/wish_saver_overview_0", R.layout.wish_saver_overview);
            idsByName.put("layout/wish_saver_product_row_header_view_0", R.layout.wish_saver_product_row_header_view);
            idsByName.put("layout/wish_saver_row_view_0", R.layout.wish_saver_row_view);
            idsByName.put("layout/wish_saver_subscription_details_fragment_0", R.layout.wish_saver_subscription_details_fragment);
            idsByName.put("layout/wish_saver_subscription_empty_state_0", R.layout.wish_saver_subscription_empty_state);
            idsByName.put("layout/wish_saver_subscription_subscription_view_0", R.layout.wish_saver_subscription_subscription_view);
            idsByName.put("layout/wish_saver_subscription_summary_row_0", R.layout.wish_saver_subscription_summary_row);
            idsByName.put("layout/wish_saver_subscription_tile_view_0", R.layout.wish_saver_subscription_tile_view);
            idsByName.put("layout/wish_stories_header_view_0", R.layout.wish_stories_header_view);
            idsByName.put("layout/wish_story_header_item_0", R.layout.wish_story_header_item);
            idsByName.put("layout/wish_story_progress_bar_0", R.layout.wish_story_progress_bar);
            idsByName.put("layout/wish_story_template_view_0", R.layout.wish_story_template_view);
            idsByName.put("layout/wish_story_viewer_layout_0", R.layout.wish_story_viewer_layout);
            // The 348th entry, matching the highest index put into layoutIds.
            idsByName.put("layout/wish_story_viewer_page_layout_0", R.layout.wish_story_viewer_page_layout);
        }
    }

  // This module declares no binding variables, so no BR id has a name here.
  @Override
  public String convertBrIdToString(int localId) {
    // localId is ignored, and null is returned for every input.
    return null;
  }
}
