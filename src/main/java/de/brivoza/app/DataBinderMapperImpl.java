/*
 * Turns an inflated root view into the typed binding object for its layout, for the Android data
 * binding runtime. A layout resource id is first turned into a small index through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that index and checks the root view's
 * tag, which names the resource folder variant, to pick one concrete binding class or fail.
 * getLayoutId runs the reverse path, from tag string to layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString names property ids through InnerBrLookup. All tables are static, filled
 * once in class initializers and afterwards only read.
 */
package de.brivoza.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.OfferSettingsBinding;
import app.databinding.MessageItemBinding;
import app.databinding.CityItemBinding;
import app.databinding.PagerBinding2;
import app.databinding.ButtonRowBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.UserReviewBinding;
import app.databinding.ContactDetailBinding;
import app.databinding.MessageItemBinding3;
import app.databinding.TextOnlyBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ClaimBinding;
import app.databinding.ReviewItemBinding;
import app.databinding.MessageItemBinding4;
import app.databinding.ProfileCardBinding;
import app.databinding.ChatOfferBinding;
import app.databinding.AvatarCheckBinding;
import app.databinding.BankTransferBinding;
import app.databinding.EmailFormBinding;
import app.databinding.RatingBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.MessageItemBinding5;
import app.databinding.MessageStatusItemBinding;
import app.databinding.TextLabelBinding;
import app.databinding.CurrencyDetailBinding;
import app.databinding.TextInputBinding;
import app.databinding.UserSearchBinding;
import app.databinding.MessageItemBinding6;
import app.databinding.ActionItemBinding;
import app.databinding.ShopBinding;
import app.databinding.BrowsingBinding;
import app.databinding.MainBinding;
import app.databinding.StatisticsBinding;
import app.databinding.MessageItemBinding7;
import app.databinding.ItemActionBinding;
import app.databinding.MainContentBinding;
import app.databinding.PagerBinding3;
import app.databinding.WebViewBinding;
import app.databinding.CameraBinding;
import app.databinding.CameraBinding2;
import app.databinding.MessageItemBinding8;
import app.databinding.TitledItemBinding;
import app.databinding.PaymentSelectionBinding;
import app.databinding.BrowsedUserItemBinding;
import app.databinding.ChatBinding;
import app.databinding.BrowsedUserItemBinding2;
import app.databinding.VideoPlayerBinding2;
import app.databinding.MessageItemBinding9;
import app.databinding.ToolbarBinding;
import app.databinding.BrowsedUserItemBinding3;
import app.databinding.CurrencySearchBinding;
import app.databinding.ChatListBinding;
import app.databinding.BrowsedUserBinding2;
import app.databinding.GalleryTemplateBinding;
import app.databinding.CoinsShopBonusBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.CitySelectionBinding2;
import app.databinding.ProfileFormBinding2;
import app.databinding.MessageInputBinding;
import app.databinding.CountryItemBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.CitySearchBinding;
import app.databinding.FeedbackBinding;
import app.databinding.ButtonPairBindingImpl;
import app.databinding.CurrencyItemBindingImpl;
import app.databinding.CityItemBindingImpl;
import app.databinding.TextItemBindingImpl;
import app.databinding.FilterBinding;
import app.databinding.MainPagerBinding2;
import app.databinding.ConfirmButtonsBinding;
import app.databinding.MessageItemBinding10;
import app.databinding.BrowsedUserBinding4;
import app.databinding.ImageTextBinding;
import app.databinding.LoginBinding;
import app.databinding.OnboardingItemBinding;
import app.databinding.OfferBinding;
import app.databinding.MessageItemBinding11;
import app.databinding.ChatItemBinding2;
import app.databinding.MainScreenBindingImpl;
import app.databinding.PriceSettingsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every lookup reads the static tables, so all instances
 * answer alike. Both getDataBinder methods return null for a layout id this class does not list,
 * which leaves that layout to another mapper, such as the one returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices run densely from 1 to 72 in the alphabetical order of the layout names. They start at
   * 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a
   * layout it does not own; a layout given index 0 could never reach its case.
   */
  private static final int LAYOUT_ACTIVITYAVATARINFO = 1;
  private static final int LAYOUT_ACTIVITYAVATARSELECTION = 2;
  private static final int LAYOUT_ACTIVITYBANKTRANSFER = 3;
  private static final int LAYOUT_ACTIVITYBLOCKED = 4;
  private static final int LAYOUT_ACTIVITYBROWSEDUSERPROFILE = 5;
  private static final int LAYOUT_ACTIVITYCLAIMCOINSPAYMENTSELECTION = 6;
  private static final int LAYOUT_ACTIVITYCURRENCYSELECTION = 7;
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 8;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;
  private static final int LAYOUT_ACTIVITYGALLERY = 10;
  private static final int LAYOUT_ACTIVITYGENDERSELECTION = 11;
  private static final int LAYOUT_ACTIVITYMAIN = 12;
  private static final int LAYOUT_ACTIVITYONBOARDING = 13;
  private static final int LAYOUT_ACTIVITYPAYPAL = 14;
  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 15;
  private static final int LAYOUT_ACTIVITYSETTINGS = 16;
  private static final int LAYOUT_ACTIVITYSHOP = 17;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;
  /**
   * Both switch blocks refer to these constants by name, so renumbering moves the cases along with
   * the values. Two things do not move with them: the split after
   * LAYOUT_HOLDERMESSAGERECEIVEDVIDEO, where the second switch begins, and the SparseIntArray
   * capacity of 72.
   */
  private static final int LAYOUT_BROWSEDUSERPROFILE = 19;
  private static final int LAYOUT_CHATMESSAGEPANEL = 20;
  private static final int LAYOUT_DIALOGALERTGENERAL = 21;
  private static final int LAYOUT_DIALOGALERTINFO = 22;
  private static final int LAYOUT_DIALOGOFFERACCEPTREJECT = 23;
  private static final int LAYOUT_DIALOGOFFERCREATE = 24;
  private static final int LAYOUT_DIALOGRATE = 25;
  private static final int LAYOUT_DIALOGRATING = 26;
  private static final int LAYOUT_DIALOGRESETPASSWORD = 27;
  /**
   * Fragment layouts take indices 28 to 43, in the same alphabetical run as the activities and
   * dialogs before them.
   */
  private static final int LAYOUT_FRAGMENTBROWSING = 28;
  private static final int LAYOUT_FRAGMENTCAMERA = 29;
  private static final int LAYOUT_FRAGMENTCHAT = 30;
  private static final int LAYOUT_FRAGMENTCHATLIST = 31;
  private static final int LAYOUT_FRAGMENTCITYSELECTION = 32;
  private static final int LAYOUT_FRAGMENTCOUNTRYSELECTION = 33;
  private static final int LAYOUT_FRAGMENTFILTER = 34;
  private static final int LAYOUT_FRAGMENTLOGIN = 35;
  private static final int LAYOUT_FRAGMENTPHOTOSELECTION = 36;
  private static final int LAYOUT_FRAGMENTPROFILE = 37;
  private static final int LAYOUT_FRAGMENTREGISTRATION = 38;
  private static final int LAYOUT_FRAGMENTSEARCH = 39;
  private static final int LAYOUT_FRAGMENTSTATISTICS = 40;
  private static final int LAYOUT_FRAGMENTTAKEPICTURE = 41;
  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 42;
  private static final int LAYOUT_FRAGMENTVIDEOSELECTION = 43;
  /**
   * Holder layouts take 44 to 57. The received-message holders end at 50 and the sent-message
   * holders begin at 51, so this group straddles the two switch blocks in getDataBinder.
   */
  private static final int LAYOUT_HOLDERCOUNTRY = 44;
  private static final int LAYOUT_HOLDERCURRENCY = 45;
  private static final int LAYOUT_HOLDERMESSAGEPROLONGOFFER = 46;
  private static final int LAYOUT_HOLDERMESSAGERECEIVEDGIFT = 47;
  private static final int LAYOUT_HOLDERMESSAGERECEIVEDIMAGE = 48;
  private static final int LAYOUT_HOLDERMESSAGERECEIVEDTEXT = 49;
  /**
   * Value 50 is the split point. The second switch in getDataBinder runs only for indices above
   * this constant, so inserting a layout that sorts before it would push the layout holding 50
   * today into the second block's range.
   */
  private static final int LAYOUT_HOLDERMESSAGERECEIVEDVIDEO = 50;
  private static final int LAYOUT_HOLDERMESSAGESENTGIFT = 51;
  private static final int LAYOUT_HOLDERMESSAGESENTIMAGE = 52;
  private static final int LAYOUT_HOLDERMESSAGESENTOFFER = 53;
  private static final int LAYOUT_HOLDERMESSAGESENTTEXT = 54;
  private static final int LAYOUT_HOLDERMESSAGESENTVIDEO = 55;
  private static final int LAYOUT_HOLDERSHOPITEM = 56;
  private static final int LAYOUT_HOLDERTRANSACTION = 57;
  /**
   * Item, status, toolbar and view layouts take 58 to 72, and all of them are resolved in the
   * second switch block.
   */
  private static final int LAYOUT_ITEMALLCITIES = 58;
  private static final int LAYOUT_ITEMBROWSING = 59;
  private static final int LAYOUT_ITEMCHAT = 60;
  private static final int LAYOUT_ITEMCITY = 61;
  private static final int LAYOUT_ITEMDATE = 62;
  private static final int LAYOUT_ITEMPHOTO = 63;
  private static final int LAYOUT_MESSAGESTATUS = 64;
  private static final int LAYOUT_TOOLBARBROWSING = 65;
  private static final int LAYOUT_TOOLBARCHAT = 66;
  private static final int LAYOUT_TOOLBARCHATLIST = 67;
  private static final int LAYOUT_TOOLBARCOINSTITLE = 68;
  private static final int LAYOUT_TOOLBARSHOP = 69;
  private static final int LAYOUT_TOOLBARSTATISTICS = 70;
  private static final int LAYOUT_VIEWBUYQUOTE = 71;
  /**
   * 72 is both the largest index and the number of layouts, which matches the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP. SparseIntArray grows past that capacity if more entries
   * are put, so the number only spares it from resizing.
   */
  private static final int LAYOUT_VIEWONBOARDINGPAGE = 72;
  // Maps layout resource ids to the internal indices used below
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);
  static {
    // Each put keys a layout resource id to its index. For example, R.layout.activity_avatar_info
    // maps to 1, so getDataBinder with that id enters the LAYOUT_ACTIVITYAVATARINFO case. A layout
    // that had a case below but no put here would never reach that case, and getDataBinder would
    // return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_info, LAYOUT_ACTIVITYAVATARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_selection, LAYOUT_ACTIVITYAVATARSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_transfer, LAYOUT_ACTIVITYBANKTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blocked, LAYOUT_ACTIVITYBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browsed_user_profile, LAYOUT_ACTIVITYBROWSEDUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claim_coins_payment_selection, LAYOUT_ACTIVITYCLAIMCOINSPAYMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency_selection, LAYOUT_ACTIVITYCURRENCYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gender_selection, LAYOUT_ACTIVITYGENDERSELECTION);
    // activity_main gets index 12 here. Like the other single-variant layouts, its case accepts
    // only the unqualified folder tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paypal, LAYOUT_ACTIVITYPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // Four layouts have several resource-folder variants: activity_browsed_user_profile, this one,
    // dialog_rate and fragment_profile. Each still gets a single entry here, because every variant
    // shares one resource id; only the tag check in getDataBinder tells the variants apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browsed_user_profile, LAYOUT_BROWSEDUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_panel, LAYOUT_CHATMESSAGEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_general, LAYOUT_DIALOGALERTGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_info, LAYOUT_DIALOGALERTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offer_accept_reject, LAYOUT_DIALOGOFFERACCEPTREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offer_create, LAYOUT_DIALOGOFFERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate, LAYOUT_DIALOGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reset_password, LAYOUT_DIALOGRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browsing, LAYOUT_FRAGMENTBROWSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_selection, LAYOUT_FRAGMENTCITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_selection, LAYOUT_FRAGMENTCOUNTRYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_selection, LAYOUT_FRAGMENTPHOTOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_picture, LAYOUT_FRAGMENTTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_selection, LAYOUT_FRAGMENTVIDEOSELECTION);
    // The list of puts follows the numbering of the constants one for one. That keeps each index
    // paired with the layout whose case uses it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_country, LAYOUT_HOLDERCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_currency, LAYOUT_HOLDERCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_prolong_offer, LAYOUT_HOLDERMESSAGEPROLONGOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_received_gift, LAYOUT_HOLDERMESSAGERECEIVEDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_received_image, LAYOUT_HOLDERMESSAGERECEIVEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_received_text, LAYOUT_HOLDERMESSAGERECEIVEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_received_video, LAYOUT_HOLDERMESSAGERECEIVEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_sent_gift, LAYOUT_HOLDERMESSAGESENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_sent_image, LAYOUT_HOLDERMESSAGESENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_sent_offer, LAYOUT_HOLDERMESSAGESENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_sent_text, LAYOUT_HOLDERMESSAGESENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_sent_video, LAYOUT_HOLDERMESSAGESENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_shop_item, LAYOUT_HOLDERSHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_transaction, LAYOUT_HOLDERTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_cities, LAYOUT_ITEMALLCITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browsing, LAYOUT_ITEMBROWSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_status, LAYOUT_MESSAGESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_browsing, LAYOUT_TOOLBARBROWSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_chat, LAYOUT_TOOLBARCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_chat_list, LAYOUT_TOOLBARCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_coins_title, LAYOUT_TOOLBARCOINSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_shop, LAYOUT_TOOLBARSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_statistics, LAYOUT_TOOLBARSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_buy_quote, LAYOUT_VIEWBUYQUOTE);
    // This is the last of the 72 puts. SparseIntArray keeps one value per key, so a resource id
    // put twice would keep only its later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_page, LAYOUT_VIEWONBOARDINGPAGE);
  }

  /**
   * Builds the binding for a layout that has a single root view, choosing the result in two steps.
   * The resource id selects a case, and within that case the exact tag string selects the class.
   * For example, layoutId R.layout.dialog_rate with tag "layout-land/dialog_rate_0" yields a
   * ReviewItemBinding. The same id with "layout/dialog_rate_0" yields a UserReviewBinding, and
   * with any other tag it throws IllegalArgumentException. An unknown layoutId returns null
   * without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A key missing from the lookup gives 0. The test below turns that 0 into the null returned at
    // the end, so foreign layouts cost one lookup and nothing else.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every index put in the static block is between 1 and 72, so any positive result here has a
    // matching case in one of the two switch blocks.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper. Views of other
      // layouts are therefore not required to carry a tag for this method to return null.
      final Object tag = view.getTag();
      // On a known layout, a null tag fails at once with a plain RuntimeException. A tag that is
      // present but wrong fails with IllegalArgumentException instead, so the exception type tells
      // the two failures apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this block either returns a binding or throws, so none falls through. No
      // index from 1 to 50 ever gets past this switch to the second block.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAVATARINFO: {
          // Calling equals on the literal means a tag that is not a String fails the match instead
          // of needing a cast or risking a ClassCastException. Such a tag ends in the throw below,
          // with its toString in the message.
          if ("layout/activity_avatar_info_0".equals(tag)) {
            return new ButtonRowBinding(bindingComponent, view);
          }
          // The message names the layout and quotes the received tag. That tag is the first thing
          // to check when a view was inflated from a folder variant that this case does not list.
          throw new IllegalArgumentException("The tag for activity_avatar_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVATARSELECTION: {
          if ("layout/activity_avatar_selection_0".equals(tag)) {
            return new ImageCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKTRANSFER: {
          if ("layout/activity_bank_transfer_0".equals(tag)) {
            return new BankTransferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_transfer is invalid. Received: " + tag);
        }
        // The single-variant cases all follow one shape: one exact tag, one binding class, and a
        // throw for anything else. The concrete class name does not always echo the layout name,
        // so check it against the case, not against its resembling name.
        case  LAYOUT_ACTIVITYBLOCKED: {
          if ("layout/activity_blocked_0".equals(tag)) {
            return new TextLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_blocked is invalid. Received: " + tag);
        }
        // Three folder variants share this layout id. The tags differ only in the qualifier after
        // "layout": "-notlong", none, or "-long", and each one maps to its own binding class.
        // Because the comparisons are exact, their order does not matter. A tag for a qualifier
        // not listed, such as "layout-land/activity_browsed_user_profile_0", reaches the throw.
        case  LAYOUT_ACTIVITYBROWSEDUSERPROFILE: {
          if ("layout-notlong/activity_browsed_user_profile_0".equals(tag)) {
            return new PagerBinding3(bindingComponent, view);
          }
          if ("layout/activity_browsed_user_profile_0".equals(tag)) {
            return new MainBinding(bindingComponent, view);
          }
          if ("layout-long/activity_browsed_user_profile_0".equals(tag)) {
            return new MainContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_browsed_user_profile is invalid. Received: " + tag);
        }
        // From here to activity_web_view every case has a single variant. A view inflated from any
        // qualified folder copy of these layouts would carry a different tag and throw.
        case  LAYOUT_ACTIVITYCLAIMCOINSPAYMENTSELECTION: {
          if ("layout/activity_claim_coins_payment_selection_0".equals(tag)) {
            return new PaymentSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_claim_coins_payment_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENCYSELECTION: {
          if ("layout/activity_currency_selection_0".equals(tag)) {
            return new CurrencySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_currency_selection is invalid. Received: " + tag);
        }
        // activity_edit_profile gives ProfileFormBinding2. Callers that cast the result must use
        // this class, since the cast is not checked here.
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ProfileFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new MainPagerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENDERSELECTION: {
          if ("layout/activity_gender_selection_0".equals(tag)) {
            return new OnboardingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gender_selection is invalid. Received: " + tag);
        }
        // activity_main has only one variant, so MainScreenBindingImpl is the only result for this
        // index. A landscape copy of the layout would need its own tag test here and a matching
        // key in InnerLayoutIdLookup before either method accepted its tag.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new PagerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        // activity_paypal gives ClaimBinding. As with every case, the tag must carry the
        // unqualified "layout/" prefix and the "_0" suffix exactly.
        case  LAYOUT_ACTIVITYPAYPAL: {
          if ("layout/activity_paypal_0".equals(tag)) {
            return new ClaimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_paypal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new EmailFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new CurrencyDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOP: {
          if ("layout/activity_shop_0".equals(tag)) {
            return new ShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // browsed_user_profile has the most variants, four in all: default, "-notlong", "-long"
        // and "-land". Each yields a different class, so the concrete type a caller receives
        // depends on which folder the view was inflated from.
        case  LAYOUT_BROWSEDUSERPROFILE: {
          if ("layout/browsed_user_profile_0".equals(tag)) {
            return new BrowsedUserItemBinding(bindingComponent, view);
          }
          if ("layout-notlong/browsed_user_profile_0".equals(tag)) {
            return new BrowsedUserBinding2(bindingComponent, view);
          }
          if ("layout-long/browsed_user_profile_0".equals(tag)) {
            return new BrowsedUserItemBinding3(bindingComponent, view);
          }
          // The landscape variant is tested last. Since no tag string can equal two of these
          // literals, moving it earlier would not change any result.
          if ("layout-land/browsed_user_profile_0".equals(tag)) {
            return new BrowsedUserItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for browsed_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEPANEL: {
          if ("layout/chat_message_panel_0".equals(tag)) {
            return new MessageInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_panel is invalid. Received: " + tag);
        }
        // Dialog layouts take indices 21 to 27. Only dialog_rate among them has more than one
        // variant.
        case  LAYOUT_DIALOGALERTGENERAL: {
          if ("layout/dialog_alert_general_0".equals(tag)) {
            return new ButtonPairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_general is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERTINFO: {
          if ("layout/dialog_alert_info_0".equals(tag)) {
            return new ConfirmButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_info is invalid. Received: " + tag);
        }
        // dialog_offer_accept_reject gives OfferBinding, while dialog_offer_create just below
        // gives OfferSettingsBinding. The two dialogs therefore never share a binding class.
        case  LAYOUT_DIALOGOFFERACCEPTREJECT: {
          if ("layout/dialog_offer_accept_reject_0".equals(tag)) {
            return new OfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offer_accept_reject is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFERCREATE: {
          if ("layout/dialog_offer_create_0".equals(tag)) {
            return new OfferSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offer_create is invalid. Received: " + tag);
        }
        // dialog_rate has two variants, default and "-land". It is the only dialog whose result
        // class depends on the folder.
        case  LAYOUT_DIALOGRATE: {
          if ("layout/dialog_rate_0".equals(tag)) {
            return new UserReviewBinding(bindingComponent, view);
          }
          // The landscape tag gives ReviewItemBinding rather than UserReviewBinding. Code handling
          // both orientations must accept either class.
          if ("layout-land/dialog_rate_0".equals(tag)) {
            return new ReviewItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new RatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        // dialog_reset_password gives TextInputBinding, a different class from EmailFormBinding,
        // which activity_reset_password gets at index 15.
        case  LAYOUT_DIALOGRESETPASSWORD: {
          if ("layout/dialog_reset_password_0".equals(tag)) {
            return new TextInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reset_password is invalid. Received: " + tag);
        }
        // Fragment layouts follow. Apart from fragment_profile, each has one variant and so
        // accepts exactly one tag.
        case  LAYOUT_FRAGMENTBROWSING: {
          if ("layout/fragment_browsing_0".equals(tag)) {
            return new BrowsingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browsing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new CameraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new ChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATLIST: {
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new ChatListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITYSELECTION: {
          if ("layout/fragment_city_selection_0".equals(tag)) {
            return new CitySelectionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_selection is invalid. Received: " + tag);
        }
        // fragment_country_selection gives CitySearchBinding, while fragment_city_selection above
        // gives CitySelectionBinding2. The class is chosen by the case, whatever its name
        // suggests.
        case  LAYOUT_FRAGMENTCOUNTRYSELECTION: {
          if ("layout/fragment_country_selection_0".equals(tag)) {
            return new CitySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOSELECTION: {
          if ("layout/fragment_photo_selection_0".equals(tag)) {
            return new PriceSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_selection is invalid. Received: " + tag);
        }
        // fragment_profile lists four variants in the order long, land, default, notlong, unlike
        // the other multi-variant cases. The order is harmless because each comparison is exact
        // and the four strings differ.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout-long/fragment_profile_0".equals(tag)) {
            return new MessageItemBinding4(bindingComponent, view);
          }
          // Landscape gives ContactDetailBinding. The default and long variants give two different
          // MessageItemBinding classes, so the four results share no single name pattern.
          if ("layout-land/fragment_profile_0".equals(tag)) {
            return new ContactDetailBinding(bindingComponent, view);
          }
          if ("layout/fragment_profile_0".equals(tag)) {
            return new MessageItemBinding2(bindingComponent, view);
          }
          if ("layout-notlong/fragment_profile_0".equals(tag)) {
            return new ProfileCardBinding(bindingComponent, view);
          }
          // Only the four listed tags pass. A tag from any other qualifier throws here, and
          // getLayoutId would also return 0 for it, since InnerLayoutIdLookup holds the same four
          // keys.
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new RegisterFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new UserSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new StatisticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAKEPICTURE: {
          if ("layout/fragment_take_picture_0".equals(tag)) {
            return new CameraBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new VideoPlayerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSELECTION: {
          if ("layout/fragment_video_selection_0".equals(tag)) {
            return new GalleryTemplateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_selection is invalid. Received: " + tag);
        }
        // The holder layouts begin at index 44. Only the ones up to 50 are handled in this first
        // block.
        case  LAYOUT_HOLDERCOUNTRY: {
          if ("layout/holder_country_0".equals(tag)) {
            return new CountryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_country is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCURRENCY: {
          if ("layout/holder_currency_0".equals(tag)) {
            return new CurrencyItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_currency is invalid. Received: " + tag);
        }
        // holder_message_prolong_offer gives MessageItemBinding10. The numbered MessageItemBinding
        // classes are spread over many message holders, so each case must be read on its own.
        case  LAYOUT_HOLDERMESSAGEPROLONGOFFER: {
          if ("layout/holder_message_prolong_offer_0".equals(tag)) {
            return new MessageItemBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_message_prolong_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMESSAGERECEIVEDGIFT: {
          if ("layout/holder_message_received_gift_0".equals(tag)) {
            return new MessageItemBinding11(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_message_received_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMESSAGERECEIVEDIMAGE: {
          if ("layout/holder_message_received_image_0".equals(tag)) {
            return new MessageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_message_received_image is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMESSAGERECEIVEDTEXT: {
          if ("layout/holder_message_received_text_0".equals(tag)) {
            return new MessageItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_message_received_text is invalid. Received: " + tag);
        }
        // This is index 50, the last case of the first block. After it, control leaves the switch
        // only when the index is above 50.
        case  LAYOUT_HOLDERMESSAGERECEIVEDVIDEO: {
          if ("layout/holder_message_received_video_0".equals(tag)) {
            return new ChatOfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_message_received_video is invalid. Received: " + tag);
        }
      }
      // Layouts past the first 50 are resolved in a second block
      if(localizedLayoutId > LAYOUT_HOLDERMESSAGERECEIVEDVIDEO) {
        // Reached only for indices 51 to 72, because every case above returns or throws. The
        // lookup holds no value above 72, so this switch covers every index that can arrive here.
        switch(localizedLayoutId) {
          // The sent-message holders start here at 51. Each of these case bodies has the same
          // return-or-throw shape as in the first block.
          case  LAYOUT_HOLDERMESSAGESENTGIFT: {
            if ("layout/holder_message_sent_gift_0".equals(tag)) {
              return new MessageItemBinding5(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for holder_message_sent_gift is invalid. Received: " + tag);
          }
          case  LAYOUT_HOLDERMESSAGESENTIMAGE: {
            if ("layout/holder_message_sent_image_0".equals(tag)) {
              return new MessageItemBinding6(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for holder_message_sent_image is invalid. Received: " + tag);
          }
          case  LAYOUT_HOLDERMESSAGESENTOFFER: {
            if ("layout/holder_message_sent_offer_0".equals(tag)) {
              return new MessageItemBinding7(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for holder_message_sent_offer is invalid. Received: " + tag);
          }
          case  LAYOUT_HOLDERMESSAGESENTTEXT: {
            if ("layout/holder_message_sent_text_0".equals(tag)) {
              return new MessageItemBinding8(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for holder_message_sent_text is invalid. Received: " + tag);
          }
          case  LAYOUT_HOLDERMESSAGESENTVIDEO: {
            if ("layout/holder_message_sent_video_0".equals(tag)) {
              return new MessageItemBinding9(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for holder_message_sent_video is invalid. Received: " + tag);
          }
          // holder_shop_item gives CoinsShopBonusBinding, and holder_transaction just below gives
          // TransactionItemBinding. Both are single-variant layouts.
          case  LAYOUT_HOLDERSHOPITEM: {
            if ("layout/holder_shop_item_0".equals(tag)) {
              return new CoinsShopBonusBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for holder_shop_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOLDERTRANSACTION: {
            if ("layout/holder_transaction_0".equals(tag)) {
              return new TransactionItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for holder_transaction is invalid. Received: " + tag);
          }
          // item_all_cities gives CityItemBindingImpl, while item_city at index 61 gives
          // CityItemBinding. These are two separate classes for two separate layouts.
          case  LAYOUT_ITEMALLCITIES: {
            if ("layout/item_all_cities_0".equals(tag)) {
              return new CityItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_all_cities is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBROWSING: {
            if ("layout/item_browsing_0".equals(tag)) {
              return new BrowsedUserBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_browsing is invalid. Received: " + tag);
          }
          // item_chat gives ChatItemBinding2. No other case in either block returns that class.
          case  LAYOUT_ITEMCHAT: {
            if ("layout/item_chat_0".equals(tag)) {
              return new ChatItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCITY: {
            if ("layout/item_city_0".equals(tag)) {
              return new CityItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDATE: {
            if ("layout/item_date_0".equals(tag)) {
              return new TextOnlyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPHOTO: {
            if ("layout/item_photo_0".equals(tag)) {
              return new AvatarCheckBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
          }
          // message_status gives MessageStatusItemBinding. It sits at 64 and has one variant only.
          case  LAYOUT_MESSAGESTATUS: {
            if ("layout/message_status_0".equals(tag)) {
              return new MessageStatusItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for message_status is invalid. Received: " + tag);
          }
          // The toolbar layouts run from 65 to 70, and each has one unqualified tag and its own
          // binding class.
          case  LAYOUT_TOOLBARBROWSING: {
            if ("layout/toolbar_browsing_0".equals(tag)) {
              return new ActionItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_browsing is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARCHAT: {
            if ("layout/toolbar_chat_0".equals(tag)) {
              return new ItemActionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_chat is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARCHATLIST: {
            if ("layout/toolbar_chat_list_0".equals(tag)) {
              return new TitledItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_chat_list is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARCOINSTITLE: {
            if ("layout/toolbar_coins_title_0".equals(tag)) {
              return new ToolbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_coins_title is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARSHOP: {
            if ("layout/toolbar_shop_0".equals(tag)) {
              return new SelectableItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_shop is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARSTATISTICS: {
            if ("layout/toolbar_statistics_0".equals(tag)) {
              return new ToolbarBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_statistics is invalid. Received: " + tag);
          }
          // view_buy_quote gives TextItemBindingImpl. It is the second-to-last index.
          case  LAYOUT_VIEWBUYQUOTE: {
            if ("layout/view_buy_quote_0".equals(tag)) {
              return new TextItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_buy_quote is invalid. Received: " + tag);
          }
          // Index 72 is the last case. A new layout added after it would need a case here, a put
          // in the static block and a key in InnerLayoutIdLookup.
          case  LAYOUT_VIEWONBOARDINGPAGE: {
            if ("layout/view_onboarding_page_0".equals(tag)) {
              return new ImageTextBinding(bindingComponent, view);
            }
            // This is the last possible throw. After this switch, control reaches the final return
            // only for indices this block has no case for, and the static table produces none.
            throw new IllegalArgumentException("The tag for view_onboarding_page is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP. Null marks the layout
    // as not this mapper's, so the caller can try another mapper such as the one from
    // collectDependencies.
    return null;
  }

  /**
   * Lists the mappers to use alongside this one. Layouts and property ids owned by the base
   * adapters library resolve through that mapper rather than through this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single entry exactly. A fresh list and mapper are built on every call,
    // so a caller may modify the returned list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one. Importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles layouts whose binding spans several root views. No case here creates a binding, so
   * every call either throws or returns null. It returns null for a null or empty array, for an
   * unknown layout id, and also for a known id whose first view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard runs first so views[0] below is never read from a null array or an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-index step as in the single-view method, where 0 means the layout is
    // not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This is the same RuntimeException as in the single-view method, thrown for a known
        // layout whose first view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * The layout id for a root view's tag, as DataBindingUtil.bind reads it; 0 for a null or unknown
   * tag. Every variant of a layout (land, long, notlong) leads to the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // For a null tag, this returns 0 at once, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The key must match the tag string exactly, qualifier and "_0" suffix included. For example,
    // "layout-land/dialog_rate_0" gives R.layout.dialog_rate, while "layout-land/dialog_rating_0"
    // is not a key and gives 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning the Integer directly as int would throw
    // NullPointerException for an unknown tag.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The name of a bindable property id; null for an id BR does not name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put in InnerBrLookup, so this method returns null
    // for any property id other than the five listed.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The property names BR holds, by id.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 5 matches the five property ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // BR._all is the id data binding uses to mean that every property of an object changed. Each
      // other entry names a single bindable property with the same string as its BR field, so
      // convertBrIdToString(BR.sentStatus) returns "sentStatus".
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.created, "created");
      sKeys.put(BR.progressState, "progressState");
      sKeys.put(BR.reloaded, "reloaded");
      sKeys.put(BR.sentStatus, "sentStatus");
    }
  }

  /**
   * Every tag getDataBinder accepts, with its layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 81 equals the number of tags put below: 72 layouts plus 9 extra variant tags. The
     * extras are two for activity_browsed_user_profile, three for browsed_user_profile, one for
     * dialog_rate and three for fragment_profile. HashMap rounds 81 up to a table of 128 with a
     * resize threshold of 96 at its default 0.75 load factor, so filling it never resizes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Keys are the exact tag strings getDataBinder compares against, and the values are resource
      // ids, not the small indices. getLayoutId therefore returns an id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps back to the right case.
      sKeys.put("layout/activity_avatar_info_0", R.layout.activity_avatar_info);
      sKeys.put("layout/activity_avatar_selection_0", R.layout.activity_avatar_selection);
      sKeys.put("layout/activity_bank_transfer_0", R.layout.activity_bank_transfer);
      sKeys.put("layout/activity_blocked_0", R.layout.activity_blocked);
      // Three variant tags map to one resource id, so getLayoutId cannot tell which folder a tag
      // came from. Only getDataBinder tells them apart, by the class it returns.
      sKeys.put("layout-notlong/activity_browsed_user_profile_0", R.layout.activity_browsed_user_profile);
      sKeys.put("layout/activity_browsed_user_profile_0", R.layout.activity_browsed_user_profile);
      sKeys.put("layout-long/activity_browsed_user_profile_0", R.layout.activity_browsed_user_profile);
      sKeys.put("layout/activity_claim_coins_payment_selection_0", R.layout.activity_claim_coins_payment_selection);
      sKeys.put("layout/activity_currency_selection_0", R.layout.activity_currency_selection);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_gender_selection_0", R.layout.activity_gender_selection);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_paypal_0", R.layout.activity_paypal);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_shop_0", R.layout.activity_shop);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      // browsed_user_profile contributes four keys, the most of any layout. All four lead to the
      // same resource id.
      sKeys.put("layout/browsed_user_profile_0", R.layout.browsed_user_profile);
      sKeys.put("layout-notlong/browsed_user_profile_0", R.layout.browsed_user_profile);
      sKeys.put("layout-long/browsed_user_profile_0", R.layout.browsed_user_profile);
      sKeys.put("layout-land/browsed_user_profile_0", R.layout.browsed_user_profile);
      sKeys.put("layout/chat_message_panel_0", R.layout.chat_message_panel);
      sKeys.put("layout/dialog_alert_general_0", R.layout.dialog_alert_general);
      sKeys.put("layout/dialog_alert_info_0", R.layout.dialog_alert_info);
      sKeys.put("layout/dialog_offer_accept_reject_0", R.layout.dialog_offer_accept_reject);
      sKeys.put("layout/dialog_offer_create_0", R.layout.dialog_offer_create);
      // The dialog_rate default and landscape tags both lead to R.layout.dialog_rate, and each is
      // tested again in the dialog_rate case of getDataBinder.
      sKeys.put("layout/dialog_rate_0", R.layout.dialog_rate);
      sKeys.put("layout-land/dialog_rate_0", R.layout.dialog_rate);
      sKeys.put("layout/dialog_rating_0", R.layout.dialog_rating);
      sKeys.put("layout/dialog_reset_password_0", R.layout.dialog_reset_password);
      sKeys.put("layout/fragment_browsing_0", R.layout.fragment_browsing);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_city_selection_0", R.layout.fragment_city_selection);
      sKeys.put("layout/fragment_country_selection_0", R.layout.fragment_country_selection);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_photo_selection_0", R.layout.fragment_photo_selection);
      // The four fragment_profile keys appear in the same order as the tests in its getDataBinder
      // case. Order does not matter in a HashMap, but keeping the two lists parallel makes a
      // missing key easy to spot.
      sKeys.put("layout-long/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout-land/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout-notlong/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      sKeys.put("layout/fragment_take_picture_0", R.layout.fragment_take_picture);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/fragment_video_selection_0", R.layout.fragment_video_selection);
      sKeys.put("layout/holder_country_0", R.layout.holder_country);
      sKeys.put("layout/holder_currency_0", R.layout.holder_currency);
      sKeys.put("layout/holder_message_prolong_offer_0", R.layout.holder_message_prolong_offer);
      sKeys.put("layout/holder_message_received_gift_0", R.layout.holder_message_received_gift);
      sKeys.put("layout/holder_message_received_image_0", R.layout.holder_message_received_image);
      sKeys.put("layout/holder_message_received_text_0", R.layout.holder_message_received_text);
      sKeys.put("layout/holder_message_received_video_0", R.layout.holder_message_received_video);
      sKeys.put("layout/holder_message_sent_gift_0", R.layout.holder_message_sent_gift);
      sKeys.put("layout/holder_message_sent_image_0", R.layout.holder_message_sent_image);
      sKeys.put("layout/holder_message_sent_offer_0", R.layout.holder_message_sent_offer);
      sKeys.put("layout/holder_message_sent_text_0", R.layout.holder_message_sent_text);
      sKeys.put("layout/holder_message_sent_video_0", R.layout.holder_message_sent_video);
      // Every key from here down has the plain "layout/" prefix, and each belongs to a layout
      // handled in the second switch block.
      sKeys.put("layout/holder_shop_item_0", R.layout.holder_shop_item);
      sKeys.put("layout/holder_transaction_0", R.layout.holder_transaction);
      sKeys.put("layout/item_all_cities_0", R.layout.item_all_cities);
      sKeys.put("layout/item_browsing_0", R.layout.item_browsing);
      sKeys.put("layout/item_chat_0", R.layout.item_chat);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_date_0", R.layout.item_date);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/message_status_0", R.layout.message_status);
      sKeys.put("layout/toolbar_browsing_0", R.layout.toolbar_browsing);
      sKeys.put("layout/toolbar_chat_0", R.layout.toolbar_chat);
      sKeys.put("layout/toolbar_chat_list_0", R.layout.toolbar_chat_list);
      sKeys.put("layout/toolbar_coins_title_0", R.layout.toolbar_coins_title);
      sKeys.put("layout/toolbar_shop_0", R.layout.toolbar_shop);
      sKeys.put("layout/toolbar_statistics_0", R.layout.toolbar_statistics);
      sKeys.put("layout/view_buy_quote_0", R.layout.view_buy_quote);
      // This is the last of the 81 keys. A tag added to getDataBinder without a key here would
      // make getLayoutId return 0 for views that getDataBinder itself accepts.
      sKeys.put("layout/view_onboarding_page_0", R.layout.view_onboarding_page);
    }
  }
}
