/*
 * Resolves the binding object for an inflated layout through three lookups that a caller can
 * chain. getLayoutId turns a root view's tag string into an R.layout id. getDataBinder turns that
 * id and the view into a ViewDataBinding, and convertBrIdToString turns a numeric id into a name
 * from a fixed array. For single-variant layouts the id alone picks the binding class. For layouts
 * with land, long, notlong or plain tagged variants, getDataBinder reads the view's tag a second
 * time, so both methods depend on the same tag strings and hash constants. The class holds no
 * instance state; the only shared data is the static sKeys array in the nested lookup class.
 */
package android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;
import de.brivoza.app.databinding.ActivityAvatarInfoBinding;
import de.brivoza.app.databinding.ActivityAvatarSelectionBinding;
import de.brivoza.app.databinding.ActivityBankTransferBinding;
import de.brivoza.app.databinding.ActivityBlockedBinding;
import de.brivoza.app.databinding.ActivityBrowsedUserProfileBindingLongImpl;
import de.brivoza.app.databinding.ActivityBrowsedUserProfileBindingNotlongImpl;
import de.brivoza.app.databinding.ActivityClaimPaymentSelectionBinding;
import de.brivoza.app.databinding.ActivityCurrencySelectionBinding;
import de.brivoza.app.databinding.ActivityEditProfileBinding;
import de.brivoza.app.databinding.ActivityFeedbackBinding;
import de.brivoza.app.databinding.ActivityGalleryBinding;
import de.brivoza.app.databinding.ActivityGenderSelectionBinding;
import de.brivoza.app.databinding.ActivityMainBinding;
import de.brivoza.app.databinding.ActivityOnboardingBinding;
import de.brivoza.app.databinding.ActivityPaypalBinding;
import de.brivoza.app.databinding.ActivityResetPasswordBinding;
import de.brivoza.app.databinding.ActivitySettingsBinding;
import de.brivoza.app.databinding.ActivityShopBinding;
import de.brivoza.app.databinding.ActivityWebViewBinding;
import de.brivoza.app.databinding.BrowsedUserProfileBindingLandImpl;
import de.brivoza.app.databinding.BrowsedUserProfileBindingLongImpl;
import de.brivoza.app.databinding.BrowsedUserProfileBindingNotlongImpl;
import de.brivoza.app.databinding.ChatMessagePanelBinding;
import de.brivoza.app.databinding.DialogAlertGeneralBinding;
import de.brivoza.app.databinding.DialogAlertInfoBinding;
import de.brivoza.app.databinding.DialogOfferAcceptRejectBinding;
import de.brivoza.app.databinding.DialogOfferCreateBinding;
import de.brivoza.app.databinding.DialogRateBindingImpl;
import de.brivoza.app.databinding.DialogRateBindingLandImpl;
import de.brivoza.app.databinding.DialogRatingBinding;
import de.brivoza.app.databinding.DialogResetPasswordBinding;
import de.brivoza.app.databinding.FragmentBrowsingBinding;
import de.brivoza.app.databinding.FragmentCameraBinding;
import de.brivoza.app.databinding.FragmentChatBinding;
import de.brivoza.app.databinding.FragmentChatListBinding;
import de.brivoza.app.databinding.FragmentCitySelectionBinding;
import de.brivoza.app.databinding.FragmentCountrySelectionBinding;
import de.brivoza.app.databinding.FragmentFilterBinding;
import de.brivoza.app.databinding.FragmentLoginBinding;
import de.brivoza.app.databinding.FragmentPhotoSelectionBinding;
import de.brivoza.app.databinding.FragmentProfileBindingLandImpl;
import de.brivoza.app.databinding.FragmentProfileBindingLongImpl;
import de.brivoza.app.databinding.FragmentProfileBindingNotlongImpl;
import de.brivoza.app.databinding.FragmentRegistrationBinding;
import de.brivoza.app.databinding.FragmentSearchBinding;
import de.brivoza.app.databinding.FragmentStatisticsBinding;
import de.brivoza.app.databinding.FragmentTakePictureBinding;
import de.brivoza.app.databinding.FragmentVideoPlayerBinding;
import de.brivoza.app.databinding.FragmentVideoSelectionBinding;
import de.brivoza.app.databinding.HolderCountryBinding;
import de.brivoza.app.databinding.HolderCurrencyBinding;
import de.brivoza.app.databinding.HolderMessageProlongOfferBinding;
import de.brivoza.app.databinding.HolderMessageReceivedGiftBinding;
import de.brivoza.app.databinding.HolderMessageReceivedImageBinding;
import de.brivoza.app.databinding.HolderMessageReceivedTextBinding;
import de.brivoza.app.databinding.HolderMessageReceivedVideoBinding;
import de.brivoza.app.databinding.HolderMessageSentGiftBinding;
import de.brivoza.app.databinding.HolderMessageSentImageBinding;
import de.brivoza.app.databinding.HolderMessageSentOfferBinding;
import de.brivoza.app.databinding.HolderMessageSentTextBinding;
import de.brivoza.app.databinding.HolderMessageSentVideoBinding;
import de.brivoza.app.databinding.HolderShopItemBinding;
import de.brivoza.app.databinding.HolderTransactionBinding;
import de.brivoza.app.databinding.ItemAllCitiesBinding;
import de.brivoza.app.databinding.ItemBrowsingBinding;
import de.brivoza.app.databinding.ItemChatBinding;
import de.brivoza.app.databinding.ItemCityBinding;
import de.brivoza.app.databinding.ItemDateBinding;
import de.brivoza.app.databinding.ItemPhotoBinding;
import de.brivoza.app.databinding.MessageStatusBinding;
import de.brivoza.app.databinding.ToolbarBrowsingBinding;
import de.brivoza.app.databinding.ToolbarChatBinding;
import de.brivoza.app.databinding.ToolbarChatListBinding;
import de.brivoza.app.databinding.ToolbarCoinsTitleBinding;
import de.brivoza.app.databinding.ToolbarShopBinding;
import de.brivoza.app.databinding.ToolbarStatisticsBinding;
import de.brivoza.app.databinding.ViewBuyQuoteBinding;
import de.brivoza.app.databinding.ViewOnboardingPageBinding;

/**
 * Resolves which binding class belongs to an inflated layout. It works either from an R.layout id
 * plus the root view, or from the root view's tag string. It also turns numeric binding ids into
 * names through InnerBrLookup.
 */
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant. Any class that reads it
   * copies the value in when it is compiled, so changing it only reaches those readers once they
   * are recompiled.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * Sets nothing, since the class has no instance fields. Each method works only from its
   * parameters and, for convertBrIdToString, the static sKeys array. One instance gives the same
   * results as many.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a single root view inflated from layoutId. Unknown ids give null.
   * Layouts with qualifier variants throw if the view's tag is missing or unrecognised.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case covers exactly one R.layout id. Adding a layout that has variants means adding
    // both a case here and its tags in getLayoutId.
    switch(layoutId) {
                // Single-variant layouts hand off to the binding class's static bind(view,
                // bindingComponent) and do not read the view's tag here.
                case R.layout.activity_avatar_info: {
                  // The bind result is returned as is. Any exception thrown inside bind passes
                  // straight out of this method; only ids with no case at all produce the null at
                  // the end.
                  return ActivityAvatarInfoBinding.bind(view, bindingComponent);
                }
                // Cases in this switch run in alphabetical order of layout name, while getLayoutId
                // orders its cases by hash constant. Duplicate case labels do not compile, so the
                // order has no effect on which branch runs and a new case can go anywhere.
                case R.layout.activity_avatar_selection: {
                  return ActivityAvatarSelectionBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_bank_transfer: {
                  return ActivityBankTransferBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_blocked: {
                  return ActivityBlockedBinding.bind(view, bindingComponent);
                }
                // This layout has exactly two tagged variants, long and notlong, and no land or
                // unqualified one. Only two tag strings can succeed below.
                case R.layout.activity_browsed_user_profile: {
                  // A layout with more than one variant can only be resolved through the root
                  // view's tag. The layoutId alone does not say which variant was inflated.
                  final Object tag = view.getTag();
                  // A null tag fails at once with a RuntimeException rather than returning null. A
                  // caller cannot tell that apart from an unmapped layout.
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  // Switching on the tag's hashCode() picks a candidate in one jump. Each case
                  // constant must equal String.hashCode() of the literal tested inside it, or that
                  // variant can never match. The same constants appear for these tags in
                  // getLayoutId, so a renamed tag has to be changed in both places.
                  switch(tag.hashCode()) {
                    case -125280309: {
                      // equals() is still needed after the hash match, because two different
                      // strings can share a hashCode. On a mismatch the break falls through to the
                      // IllegalArgumentException below.
                      if(tag.equals("layout-long/activity_browsed_user_profile_0")) {
                        // The variant classes are built with (bindingComponent, view), the reverse
                        // of the static bind(view, bindingComponent) calls used for single-variant
                        // layouts.
                        return new ActivityBrowsedUserProfileBindingLongImpl(bindingComponent, view);
                      }
                      break;
                    }
                    // Second and last candidate for this layout. A tag whose hash equals neither
                    // -125280309 nor this constant skips both cases and goes straight to the
                    // exception.
                    case 207288504: {
                      // Example: a root view tagged
                      // "layout-notlong/activity_browsed_user_profile_0" hits this case and passes
                      // equals(), so the notlong class is built. The same string ending in "_1"
                      // either fails equals() or misses every case, and ends in the
                      // IllegalArgumentException.
                      if(tag.equals("layout-notlong/activity_browsed_user_profile_0")) {
                        return new ActivityBrowsedUserProfileBindingNotlongImpl(bindingComponent, view);
                      }
                      // Breaking out of the inner switch leaves this outer case without a return.
                      // That is why the throw after it is always reached on a mismatch and control
                      // never falls into the next layout's case.
                      break;
                    }
                  }
                  // Reached for any non-null tag that matches none of the variants, for example a
                  // tag with a different qualifier or a different "_N" suffix. The message
                  // includes the tag it received.
                  throw new IllegalArgumentException("The tag for activity_browsed_user_profile is invalid. Received: " + tag);
                }
                // The binding class is named ActivityClaimPaymentSelectionBinding while the layout
                // is activity_claim_coins_payment_selection. Only this case links the two, so a
                // rename on either side has to be matched here.
                case R.layout.activity_claim_coins_payment_selection: {
                  return ActivityClaimPaymentSelectionBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_currency_selection: {
                  return ActivityCurrencySelectionBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_edit_profile: {
                  return ActivityEditProfileBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_feedback: {
                  return ActivityFeedbackBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_gallery: {
                  return ActivityGalleryBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_gender_selection: {
                  return ActivityGenderSelectionBinding.bind(view, bindingComponent);
                }
                // activity_main has a single variant, so its tag is never read here. getLayoutId
                // still accepts "layout/activity_main_0" and returns this id for a caller that
                // starts from a tag.
                case R.layout.activity_main: {
                  return ActivityMainBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_onboarding: {
                  return ActivityOnboardingBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_paypal: {
                  return ActivityPaypalBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_reset_password: {
                  return ActivityResetPasswordBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_settings: {
                  return ActivitySettingsBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_shop: {
                  return ActivityShopBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_web_view: {
                  return ActivityWebViewBinding.bind(view, bindingComponent);
                }
                case R.layout.browsed_user_profile: {
                  // Three variants exist for this layout (land, long, notlong), so the tag is
                  // required here just as for activity_browsed_user_profile.
                  final Object tag = view.getTag();
                  // The null check runs before hashCode() because calling hashCode() on a null tag
                  // would throw NullPointerException instead of this RuntimeException with its
                  // message.
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  // Three candidate constants follow, one per variant. All three variants share
                  // one layout id, so getLayoutId must return R.layout.browsed_user_profile for
                  // each of the three tags, which it does.
                  switch(tag.hashCode()) {
                    case -572589076: {
                      // Only an exact match on the qualifier prefix counts. A tag such as
                      // "layout-land-long/..." would reach the exception below.
                      if(tag.equals("layout-land/browsed_user_profile_0")) {
                        // The class built depends only on the tag string the view carries. Nothing
                        // here checks the device's orientation or screen shape against that tag.
                        return new BrowsedUserProfileBindingLandImpl(bindingComponent, view);
                      }
                      break;
                    }
                    case -339332037: {
                      if(tag.equals("layout-long/browsed_user_profile_0")) {
                        return new BrowsedUserProfileBindingLongImpl(bindingComponent, view);
                      }
                      break;
                    }
                    case 1425042606: {
                      if(tag.equals("layout-notlong/browsed_user_profile_0")) {
                        // All three Impl classes are created with the same (bindingComponent,
                        // view) pair and returned as ViewDataBinding. Callers see the same return
                        // type whichever variant wins.
                        return new BrowsedUserProfileBindingNotlongImpl(bindingComponent, view);
                      }
                      break;
                    }
                  }
                  // Any tag without one of the three qualifier prefixes ends here, including an
                  // unqualified "layout/browsed_user_profile_0". The equals() checks above accept
                  // only the three prefixed strings.
                  throw new IllegalArgumentException("The tag for browsed_user_profile is invalid. Received: " + tag);
                }
                case R.layout.chat_message_panel: {
                  return ChatMessagePanelBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_alert_general: {
                  return DialogAlertGeneralBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_alert_info: {
                  return DialogAlertInfoBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_offer_accept_reject: {
                  return DialogOfferAcceptRejectBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_offer_create: {
                  return DialogOfferCreateBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_rate: {
                  // dialog_rate has an unqualified variant and a landscape one. Both must carry a
                  // tag, so a plain "layout/" tag is required as well.
                  final Object tag = view.getTag();
                  // A dialog_rate root with no tag throws here. There is no fallback to the
                  // unqualified DialogRateBindingImpl when the tag is absent.
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  switch(tag.hashCode()) {
                    case -871203385: {
                      // Example: "layout-land/dialog_rate_0" selects DialogRateBindingLandImpl.
                      // "layout/dialog_rate_0" misses this constant, goes to the next case and
                      // selects DialogRateBindingImpl.
                      if(tag.equals("layout-land/dialog_rate_0")) {
                        return new DialogRateBindingLandImpl(bindingComponent, view);
                      }
                      break;
                    }
                    case 448318787: {
                      // The unqualified tag maps to DialogRateBindingImpl, not to a class named
                      // after a qualifier.
                      if(tag.equals("layout/dialog_rate_0")) {
                        return new DialogRateBindingImpl(bindingComponent, view);
                      }
                      break;
                    }
                  }
                  // Only two strings pass for dialog_rate. A long or notlong qualifier, which
                  // other layouts here use, is rejected with the received tag in the message.
                  throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
                }
                // dialog_rating is a separate layout id from dialog_rate and has one variant. It
                // uses bind() and never reads the tag.
                case R.layout.dialog_rating: {
                  return DialogRatingBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_reset_password: {
                  return DialogResetPasswordBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_browsing: {
                  return FragmentBrowsingBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_camera: {
                  return FragmentCameraBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_chat: {
                  return FragmentChatBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_chat_list: {
                  return FragmentChatListBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_city_selection: {
                  return FragmentCitySelectionBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_country_selection: {
                  return FragmentCountrySelectionBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_filter: {
                  return FragmentFilterBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_login: {
                  return FragmentLoginBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_photo_selection: {
                  return FragmentPhotoSelectionBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_profile: {
                  // Same three-way variant choice as browsed_user_profile, with its own hash
                  // constants for the fragment_profile tags.
                  final Object tag = view.getTag();
                  // A fragment_profile root without its tag cannot be bound at all. The caller
                  // gets an exception rather than the null returned for unknown ids.
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  // These three constants differ from those of browsed_user_profile because the
                  // layout name is part of each tag string. Copying a case between layouts without
                  // changing both the constant and the literal would leave that variant
                  // unreachable.
                  switch(tag.hashCode()) {
                    case -400929556: {
                      if(tag.equals("layout-land/fragment_profile_0")) {
                        return new FragmentProfileBindingLandImpl(bindingComponent, view);
                      }
                      break;
                    }
                    case -95419205: {
                      if(tag.equals("layout-long/fragment_profile_0")) {
                        return new FragmentProfileBindingLongImpl(bindingComponent, view);
                      }
                      break;
                    }
                    case -1854509394: {
                      if(tag.equals("layout-notlong/fragment_profile_0")) {
                        // The notlong tag resolves here to FragmentProfileBindingNotlongImpl. In
                        // getLayoutId the same constant -1854509394 returns
                        // R.layout.fragment_profile, which is what routes the view to this case.
                        return new FragmentProfileBindingNotlongImpl(bindingComponent, view);
                      }
                      break;
                    }
                  }
                  // Also reached when a tag from another layout, such as "layout/item_chat_0",
                  // arrives with R.layout.fragment_profile. The variant layouts are the only cases
                  // that notice a tag that does not belong to them.
                  throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                // Here, and in every single-variant case, the view's tag is not compared with
                // layoutId. Passing the wrong id hands the view to the wrong bind method without
                // any check in this class.
                case R.layout.fragment_registration: {
                  return FragmentRegistrationBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_search: {
                  return FragmentSearchBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_statistics: {
                  return FragmentStatisticsBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_take_picture: {
                  return FragmentTakePictureBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_video_player: {
                  return FragmentVideoPlayerBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_video_selection: {
                  return FragmentVideoSelectionBinding.bind(view, bindingComponent);
                }
                // The holder, item and toolbar layouts below follow the same bind(view,
                // bindingComponent) pattern as the activity and fragment layouts. None of them has
                // tagged variants.
                case R.layout.holder_country: {
                  return HolderCountryBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_currency: {
                  return HolderCurrencyBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_message_prolong_offer: {
                  return HolderMessageProlongOfferBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_message_received_gift: {
                  return HolderMessageReceivedGiftBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_message_received_image: {
                  return HolderMessageReceivedImageBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_message_received_text: {
                  return HolderMessageReceivedTextBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_message_received_video: {
                  return HolderMessageReceivedVideoBinding.bind(view, bindingComponent);
                }
                // Sent and received message holders each have their own layout id and binding
                // class, with no shared case. A new message layout needs one new case here and one
                // in getLayoutId.
                case R.layout.holder_message_sent_gift: {
                  return HolderMessageSentGiftBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_message_sent_image: {
                  return HolderMessageSentImageBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_message_sent_offer: {
                  return HolderMessageSentOfferBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_message_sent_text: {
                  return HolderMessageSentTextBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_message_sent_video: {
                  return HolderMessageSentVideoBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_shop_item: {
                  return HolderShopItemBinding.bind(view, bindingComponent);
                }
                case R.layout.holder_transaction: {
                  return HolderTransactionBinding.bind(view, bindingComponent);
                }
                case R.layout.item_all_cities: {
                  return ItemAllCitiesBinding.bind(view, bindingComponent);
                }
                case R.layout.item_browsing: {
                  return ItemBrowsingBinding.bind(view, bindingComponent);
                }
                case R.layout.item_chat: {
                  return ItemChatBinding.bind(view, bindingComponent);
                }
                case R.layout.item_city: {
                  return ItemCityBinding.bind(view, bindingComponent);
                }
                case R.layout.item_date: {
                  return ItemDateBinding.bind(view, bindingComponent);
                }
                case R.layout.item_photo: {
                  return ItemPhotoBinding.bind(view, bindingComponent);
                }
                case R.layout.message_status: {
                  return MessageStatusBinding.bind(view, bindingComponent);
                }
                case R.layout.toolbar_browsing: {
                  return ToolbarBrowsingBinding.bind(view, bindingComponent);
                }
                case R.layout.toolbar_chat: {
                  return ToolbarChatBinding.bind(view, bindingComponent);
                }
                case R.layout.toolbar_chat_list: {
                  return ToolbarChatListBinding.bind(view, bindingComponent);
                }
                case R.layout.toolbar_coins_title: {
                  return ToolbarCoinsTitleBinding.bind(view, bindingComponent);
                }
                case R.layout.toolbar_shop: {
                  return ToolbarShopBinding.bind(view, bindingComponent);
                }
                case R.layout.toolbar_statistics: {
                  return ToolbarStatisticsBinding.bind(view, bindingComponent);
                }
                case R.layout.view_buy_quote: {
                  return ViewBuyQuoteBinding.bind(view, bindingComponent);
                }
                // Last case; any other id leaves the switch and reaches the null return.
                case R.layout.view_onboarding_page: {
                  return ViewOnboardingPageBinding.bind(view, bindingComponent);
                }
      }
    // Null, not an exception, for any layoutId outside the cases above. Callers must check for it.
    return null;
  }
  /**
   * Returns null for every layout id. No layout in this mapper can be bound from several root
   * views through this overload.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Since every id returns null, a caller passing several root views gets no binding. It must
    // treat that null the same way as an unknown id in the single-view overload.
    return null;
  }
  /**
   * Maps a root-view tag string to its R.layout id. 0 means "no known layout", whether the tag is
   * null or matches none of the cases. Several tags lead to the same id when a layout has
   * qualifier variants, so this mapping cannot be reversed to recover the variant.
   */
  int getLayoutId(String tag) {
    // The parameter is a String rather than Object, so hashCode() and equals() here are String's.
    // A caller holding the Object from View.getTag() has to cast it before calling.
    if (tag == null) {
      // Null is checked first because the hashCode() call below would throw on it.
      return 0;
    }
    // The tag is hashed once and used to pick a single case. Every case constant must equal
    // hashCode() of the literal it compares against, and no two cases may share a constant or the
    // switch will not compile.
    final int code = tag.hashCode();
    switch(code) {
      case -2064997473: {
        // A hash hit alone does not prove the tag matches. The full equals() is what decides the
        // result, and a mismatch breaks out to return 0.
        if(tag.equals("layout/item_all_cities_0")) {
          // Example: "layout/item_all_cities_0" reaches this case, passes equals() and returns
          // R.layout.item_all_cities. getDataBinder given that id then calls
          // ItemAllCitiesBinding.bind without reading the tag again.
          return R.layout.item_all_cities;
        }
        break;
      }
      // Single-variant tags all have the form "layout/<name>_0". The qualified tags (land, long,
      // notlong) belong only to the four layouts that getDataBinder resolves by tag.
      case -2049831822: {
        if(tag.equals("layout/activity_blocked_0")) {
          return R.layout.activity_blocked;
        }
        break;
      }
      case -2032651235: {
        if(tag.equals("layout/toolbar_statistics_0")) {
          return R.layout.toolbar_statistics;
        }
        break;
      }
      case -2031457644: {
        if(tag.equals("layout/holder_message_received_video_0")) {
          // A case returning a single-variant id leads getDataBinder to bind() with no further tag
          // check, so for such layouts the tag is read only here.
          return R.layout.holder_message_received_video;
        }
        break;
      }
      // Matching is on the whole string. "layout/fragment_chat_0" and
      // "layout/fragment_chat_list_0" have separate cases and separate ids; neither is treated as
      // a prefix of the other.
      case -1969593876: {
        if(tag.equals("layout/fragment_chat_list_0")) {
          return R.layout.fragment_chat_list;
        }
        break;
      }
      case -1854967529: {
        if(tag.equals("layout/activity_onboarding_0")) {
          return R.layout.activity_onboarding;
        }
        break;
      }
      // This is one of three tags that all return R.layout.fragment_profile. getDataBinder then
      // reads the tag again to choose among the land, long and notlong classes.
      case -1854509394: {
        if(tag.equals("layout-notlong/fragment_profile_0")) {
          return R.layout.fragment_profile;
        }
        break;
      }
      case -1768781744: {
        if(tag.equals("layout/item_chat_0")) {
          return R.layout.item_chat;
        }
        break;
      }
      case -1767287389: {
        if(tag.equals("layout/item_city_0")) {
          return R.layout.item_city;
        }
        break;
      }
      case -1746065626: {
        if(tag.equals("layout/item_date_0")) {
          return R.layout.item_date;
        }
        break;
      }
      case -1680927206: {
        if(tag.equals("layout/activity_currency_selection_0")) {
          return R.layout.activity_currency_selection;
        }
        break;
      }
      case -1648731965: {
        if(tag.equals("layout/fragment_search_0")) {
          return R.layout.fragment_search;
        }
        break;
      }
      case -1647616929: {
        if(tag.equals("layout/holder_shop_item_0")) {
          return R.layout.holder_shop_item;
        }
        break;
      }
      case -1587026913: {
        if(tag.equals("layout/view_buy_quote_0")) {
          return R.layout.view_buy_quote;
        }
        break;
      }
      case -1504108239: {
        if(tag.equals("layout/holder_message_prolong_offer_0")) {
          return R.layout.holder_message_prolong_offer;
        }
        break;
      }
      case -1417414393: {
        if(tag.equals("layout/activity_reset_password_0")) {
          return R.layout.activity_reset_password;
        }
        break;
      }
      case -1265947405: {
        if(tag.equals("layout/fragment_chat_0")) {
          return R.layout.fragment_chat;
        }
        break;
      }
      case -1158109584: {
        if(tag.equals("layout/activity_edit_profile_0")) {
          return R.layout.activity_edit_profile;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return R.layout.fragment_login;
        }
        break;
      }
      case -950820225: {
        if(tag.equals("layout/item_browsing_0")) {
          return R.layout.item_browsing;
        }
        break;
      }
      // Both "layout-land/dialog_rate_0" and "layout/dialog_rate_0" return R.layout.dialog_rate.
      case -871203385: {
        if(tag.equals("layout-land/dialog_rate_0")) {
          // Example: a root tagged "layout-land/dialog_rate_0" gets R.layout.dialog_rate here.
          // getDataBinder, called with that id and view, then builds DialogRateBindingLandImpl
          // from the same tag.
          return R.layout.dialog_rate;
        }
        break;
      }
      case -831426170: {
        if(tag.equals("layout/fragment_photo_selection_0")) {
          return R.layout.fragment_photo_selection;
        }
        break;
      }
      case -775099266: {
        if(tag.equals("layout/fragment_statistics_0")) {
          return R.layout.fragment_statistics;
        }
        break;
      }
      case -667788213: {
        if(tag.equals("layout/holder_message_sent_video_0")) {
          return R.layout.holder_message_sent_video;
        }
        break;
      }
      case -618690480: {
        if(tag.equals("layout/holder_currency_0")) {
          return R.layout.holder_currency;
        }
        break;
      }
      case -615991582: {
        if(tag.equals("layout/dialog_offer_create_0")) {
          return R.layout.dialog_offer_create;
        }
        break;
      }
      // The land, long and notlong tags for browsed_user_profile all resolve to one layout id.
      case -572589076: {
        if(tag.equals("layout-land/browsed_user_profile_0")) {
          return R.layout.browsed_user_profile;
        }
        break;
      }
      case -572307596: {
        if(tag.equals("layout/holder_message_received_image_0")) {
          return R.layout.holder_message_received_image;
        }
        break;
      }
      case -558855662: {
        if(tag.equals("layout/dialog_offer_accept_reject_0")) {
          return R.layout.dialog_offer_accept_reject;
        }
        break;
      }
      case -520884765: {
        if(tag.equals("layout/toolbar_coins_title_0")) {
          return R.layout.toolbar_coins_title;
        }
        break;
      }
      case -458696822: {
        if(tag.equals("layout/activity_gender_selection_0")) {
          return R.layout.activity_gender_selection;
        }
        break;
      }
      case -433277127: {
        if(tag.equals("layout/holder_country_0")) {
          return R.layout.holder_country;
        }
        break;
      }
      case -415786017: {
        if(tag.equals("layout/activity_settings_0")) {
          return R.layout.activity_settings;
        }
        break;
      }
      // Second fragment_profile tag. The notlong one sits earlier in the switch because cases are
      // sorted by constant, not grouped by layout.
      case -400929556: {
        if(tag.equals("layout-land/fragment_profile_0")) {
          return R.layout.fragment_profile;
        }
        break;
      }
      case -347592083: {
        if(tag.equals("layout/toolbar_chat_list_0")) {
          return R.layout.toolbar_chat_list;
        }
        break;
      }
      case -339332037: {
        if(tag.equals("layout-long/browsed_user_profile_0")) {
          return R.layout.browsed_user_profile;
        }
        break;
      }
      case -332067076: {
        if(tag.equals("layout/item_photo_0")) {
          return R.layout.item_photo;
        }
        break;
      }
      case -152262182: {
        if(tag.equals("layout/activity_avatar_info_0")) {
          return R.layout.activity_avatar_info;
        }
        break;
      }
      // The long and notlong tags of activity_browsed_user_profile share one layout id. There is
      // no land tag for it, so such a tag returns 0 here.
      case -125280309: {
        if(tag.equals("layout-long/activity_browsed_user_profile_0")) {
          return R.layout.activity_browsed_user_profile;
        }
        break;
      }
      case -103013714: {
        if(tag.equals("layout/dialog_reset_password_0")) {
          return R.layout.dialog_reset_password;
        }
        break;
      }
      case -95419205: {
        if(tag.equals("layout-long/fragment_profile_0")) {
          return R.layout.fragment_profile;
        }
        break;
      }
      // The tag carries the full layout name activity_claim_coins_payment_selection, not the
      // shorter binding class name. Tags follow layout names, not binding class names.
      case 42121113: {
        if(tag.equals("layout/activity_claim_coins_payment_selection_0")) {
          return R.layout.activity_claim_coins_payment_selection;
        }
        break;
      }
      case 207288504: {
        if(tag.equals("layout-notlong/activity_browsed_user_profile_0")) {
          return R.layout.activity_browsed_user_profile;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return R.layout.activity_feedback;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      // Unlike the other plain "layout/" tags, this id also has a land tag at -871203385.
      // getDataBinder must still read the tag for dialog_rate even when the plain variant is used.
      case 448318787: {
        if(tag.equals("layout/dialog_rate_0")) {
          return R.layout.dialog_rate;
        }
        break;
      }
      case 598311279: {
        if(tag.equals("layout/activity_paypal_0")) {
          return R.layout.activity_paypal;
        }
        break;
      }
      case 602173298: {
        if(tag.equals("layout/activity_shop_0")) {
          return R.layout.activity_shop;
        }
        break;
      }
      case 697109804: {
        if(tag.equals("layout/activity_web_view_0")) {
          return R.layout.activity_web_view;
        }
        break;
      }
      case 716124320: {
        if(tag.equals("layout/message_status_0")) {
          return R.layout.message_status;
        }
        break;
      }
      case 788806868: {
        if(tag.equals("layout/activity_bank_transfer_0")) {
          return R.layout.activity_bank_transfer;
        }
        break;
      }
      case 791361835: {
        if(tag.equals("layout/holder_message_sent_image_0")) {
          return R.layout.holder_message_sent_image;
        }
        break;
      }
      case 833791631: {
        if(tag.equals("layout/view_onboarding_page_0")) {
          return R.layout.view_onboarding_page;
        }
        break;
      }
      case 890578617: {
        if(tag.equals("layout/holder_message_received_gift_0")) {
          return R.layout.holder_message_received_gift;
        }
        break;
      }
      case 896213851: {
        if(tag.equals("layout/chat_message_panel_0")) {
          return R.layout.chat_message_panel;
        }
        break;
      }
      case 961756578: {
        if(tag.equals("layout/fragment_browsing_0")) {
          return R.layout.fragment_browsing;
        }
        break;
      }
      case 1036421779: {
        if(tag.equals("layout/fragment_filter_0")) {
          return R.layout.fragment_filter;
        }
        break;
      }
      case 1136337940: {
        if(tag.equals("layout/fragment_registration_0")) {
          return R.layout.fragment_registration;
        }
        break;
      }
      case 1180467746: {
        if(tag.equals("layout/activity_avatar_selection_0")) {
          return R.layout.activity_avatar_selection;
        }
        break;
      }
      case 1192253394: {
        if(tag.equals("layout/toolbar_chat_0")) {
          return R.layout.toolbar_chat;
        }
        break;
      }
      case 1259599734: {
        if(tag.equals("layout/holder_message_received_text_0")) {
          return R.layout.holder_message_received_text;
        }
        break;
      }
      case 1325080787: {
        if(tag.equals("layout/fragment_city_selection_0")) {
          return R.layout.fragment_city_selection;
        }
        break;
      }
      case 1341821504: {
        if(tag.equals("layout/dialog_rating_0")) {
          return R.layout.dialog_rating;
        }
        break;
      }
      // Third browsed_user_profile tag. Its case sits near the end only because the cases are
      // sorted by constant.
      case 1425042606: {
        if(tag.equals("layout-notlong/browsed_user_profile_0")) {
          return R.layout.browsed_user_profile;
        }
        break;
      }
      case 1488757282: {
        if(tag.equals("layout/holder_message_sent_gift_0")) {
          return R.layout.holder_message_sent_gift;
        }
        break;
      }
      case 1568268545: {
        if(tag.equals("layout/toolbar_browsing_0")) {
          return R.layout.toolbar_browsing;
        }
        break;
      }
      case 1608010496: {
        if(tag.equals("layout/fragment_camera_0")) {
          return R.layout.fragment_camera;
        }
        break;
      }
      case 1625583084: {
        if(tag.equals("layout/holder_message_sent_offer_0")) {
          return R.layout.holder_message_sent_offer;
        }
        break;
      }
      case 1650733040: {
        if(tag.equals("layout/toolbar_shop_0")) {
          return R.layout.toolbar_shop;
        }
        break;
      }
      case 1691738200: {
        if(tag.equals("layout/activity_gallery_0")) {
          return R.layout.activity_gallery;
        }
        break;
      }
      case 1808037738: {
        if(tag.equals("layout/fragment_country_selection_0")) {
          return R.layout.fragment_country_selection;
        }
        break;
      }
      case 1857778399: {
        if(tag.equals("layout/holder_message_sent_text_0")) {
          return R.layout.holder_message_sent_text;
        }
        break;
      }
      case 1932687233: {
        if(tag.equals("layout/holder_transaction_0")) {
          return R.layout.holder_transaction;
        }
        break;
      }
      case 1968967009: {
        if(tag.equals("layout/fragment_take_picture_0")) {
          return R.layout.fragment_take_picture;
        }
        break;
      }
      case 1976094804: {
        if(tag.equals("layout/dialog_alert_info_0")) {
          return R.layout.dialog_alert_info;
        }
        break;
      }
      case 1986454400: {
        if(tag.equals("layout/fragment_video_player_0")) {
          return R.layout.fragment_video_player;
        }
        break;
      }
      case 2073174607: {
        if(tag.equals("layout/fragment_video_selection_0")) {
          return R.layout.fragment_video_selection;
        }
        break;
      }
      case 2075981572: {
        if(tag.equals("layout/dialog_alert_general_0")) {
          return R.layout.dialog_alert_general;
        }
        // The switch ends after this case. The cases run in ascending constant order, which eases
        // finding a tag's case, though the order has no effect on the result.
        break;
      }
    }
    // Reached when no case matches, or when a hash matched but equals() did not.
    return 0;
  }
  /**
   * Turns a numeric id into its name by indexing sKeys directly. The id is the array position, so
   * 0 gives "_all".
   */
  String convertBrIdToString(int id) {
    // Negative ids and ids at or past the array length return null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        // Example: sKeys has 73 entries, so ids 0 to 72 are valid, while 73 and -1 both return
        // null here.
        return null;
    }
    // Lookup is by position only, for example id 72 gives "viewModel", the last entry. Every entry
    // after "_all" is in ascending String.compareTo order, with uppercase before lowercase, so
    // "formValid" comes before "formattedAmount". The result never depends on that order, only on
    // each name's index.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Kept in a nested class so the name array is only created the first time convertBrIdToString
   * touches it.
   */
  private static class InnerBrLookup {
    /**
     * Each string's position is the id it stands for. Inserting, removing or reordering an entry
     * shifts every later id, so "adapter" is 1 only while "_all" stays first. The array is not
     * final, so code that can reach this nested class could replace it.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"adapter"
      ,"amountConvertible"
      ,"blocked"
      ,"bonus"
      ,"browsed"
      ,"buyable"
      ,"chat"
      ,"city"
      ,"clickListener"
      ,"coins"
      ,"contentVisibility"
      ,"convertedAmount"
      ,"convertedPrice"
      ,"country"
      ,"created"
      ,"currency"
      ,"data"
      ,"emptyMessageVisibility"
      ,"formValid"
      ,"formattedAmount"
      ,"formattedCoins"
      ,"formattedDuration"
      ,"formattedPhotosPrice"
      ,"formattedVideoPrice"
      ,"giftClickListener"
      ,"holder"
      ,"inputModeDrawables"
      ,"isEditMode"
      ,"isLocked"
      ,"isProvider"
      ,"isSelected"
      ,"liked"
      ,"listVisibility"
      ,"message"
      ,"messageExtras"
      ,"mode"
      ,"model"
      ,"negativeButton"
      ,"numUnreadMessages"
      ,"onClick"
      ,"pager"
      ,"pagerAdapter"
      ,"paid"
      ,"photosPrice"
      ,"placeholder"
      ,"positiveButton"
      ,"price"
      ,"progressInfo"
      ,"progressState"
      ,"purchaseStarted"
      ,"purchaseStatus"
      ,"rateClickListener"
      ,"rating"
      ,"region"
      ,"registrationFieldsVisibility"
      ,"reloaded"
      ,"reloaderVisibility"
      ,"review"
      ,"sentStatus"
      ,"terms"
      ,"text"
      ,"textClickListener"
      ,"textColor"
      ,"title"
      ,"toolbarTop"
      ,"transaction"
      ,"url"
      ,"user"
      ,"validAmount"
      ,"version"
      ,"videoPrice"
      ,"viewModel"
    };
  }
}
