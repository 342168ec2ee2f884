/*
 * Resolves Android layout resource ids to the generated ViewDataBinding class for each layout, and
 * maps layout tags and binding-variable ids back to their keys. A lookup starts in getDataBinder,
 * which turns the resource id into a small local index through layoutIndexes and picks a creation
 * method from that index. The creation method then checks the root view's tag against the one
 * expected string before it constructs the binding. getLayoutId runs the reverse path, from tag
 * string to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a variable id
 * into its name through InnerBrLookup. All tables are static, filled once by static initializers
 * and only read afterwards.
 */
package com.valbenex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ActiveJobsBinding;
import app.binding2.ToolbarBinding;
import app.binding2.EditRecurringBinding2;
import app.binding2.EditProfileBinding;
import app.binding2.OrderSuccessCouponDataBinding;
import app.binding2.AddCardDataBinding;
import app.binding2.CytaVexBinding;
import app.binding2.ProfileBinding;
import app.binding2.DialogForgotPasswordBinding;
import app.binding2.AddLeavzAddonBinding;
import app.binding2.NotesPhotosBinding;
import app.binding2.RedeemGiftCardBinding2;
import app.binding2.AddOnCarCountBindingImpl;
import app.binding2.AddressBindingImpl;
import app.binding2.CardDetailBinding;
import app.binding2.ListDetailBinding;
import app.binding2.MainActivityBindingImpl;
import app.binding2.AddressListBindingImpl;
import app.binding2.ScheduleBinding;
import app.binding2.SliderBinding;
import app.binding2.ImageButtonBindingImpl;
import app.binding2.CardImageBindingImpl;
import app.binding2.ToolbarFragmentBindingImpl;
import app.binding2.BannerViewBindingImpl;
import app.binding2.UserCouponCodeDialogBinding;
import app.binding2.GardenRecurringBinding;
import app.binding2.SnowOrderSuccessBinding;
import app.binding2.LandingPagesBinding;
import app.binding2.ToolbarContentBinding;
import app.binding2.MediaCardBinding;
import app.binding2.ToolbarLayoutBinding;
import app.binding2.JobDetailsFragmentBinding;
import app.binding2.ViewBindingImpl;
import app.binding2.CardListFragmentBinding;
import app.binding2.SollaRixFragmentBinding;
import app.binding2.ButtonsFragmentBinding;
import app.binding2.WebviewBinding;
import app.binding2.OrderBinding;
import app.binding2.ChangePasswordBinding2;
import app.binding2.SollaRixSuccessBinding2;
import app.binding2.NorriVoBindingImpl;
import app.binding2.TitleSubtitleBinding2;
import app.binding2.CheckOutSummaryBinding;
import app.binding2.TabbedPagerBinding;
import app.binding2.PropertyDetailsBinding;
import app.binding2.PridaLorBinding;
import app.binding2.RatingNewBinding;
import app.binding2.CompletedJobBindingImpl;
import app.binding2.LandingScreenBinding3;
import app.binding2.UpdateAddressPhotoBinding2;
import app.binding2.RatingFeedbackBinding2;
import app.binding2.SingleButtonBinding;
import app.binding2.LoginBinding2;
import app.binding2.RatingLandingBinding2;
import app.binding2.BottomSheetChoosePhotoBinding;
import app.binding2.CouponButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.generated.MixedIds;

/**
 * The mapper declares no instance fields, so each call depends only on its arguments and the
 * static tables, and every instance gives the same results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout indexes run from 1 to 57 with no gaps and no repeats. They start at 1 because
   * layoutIndexes.get returns 0 for a resource id it does not hold, and getDataBinder treats 0 as
   * "not handled", so a constant set to 0 could never be created. Grouping relies on these numbers
   * too: 1 to 50 must be cased in createBindingGroupOne and 51 upward in createBindingGroupTwo. A
   * new layout therefore needs the next free number, a case in the right method, and entries in
   * both lookup tables.
   */
  private static final int LAYOUT_ACTIVITYHOMESCREEN = 1;
  private static final int LAYOUT_ACTIVITYJOBRATING = 2;
  private static final int LAYOUT_ACTIVITYLANDINGPAGES = 3;
  private static final int LAYOUT_ACTIVITYMANAGEADDRESSNAV = 4;
  private static final int LAYOUT_ACTIVITYONBOARDING = 5;
  private static final int LAYOUT_ACTIVITYORDER = 6;
  private static final int LAYOUT_ACTIVITYRATINGNEW = 7;
  private static final int LAYOUT_DIALOGCOUPONCODE = 8;
  private static final int LAYOUT_DIALOGFORGOTPASSWORD = 9;
  private static final int LAYOUT_DIALOGFRAGMENTPLOWZADDONCARSCOUNT = 10;
  private static final int LAYOUT_DIALOGUSERCOUPONCODE = 11;
  private static final int LAYOUT_FRAGMENTACTIVEJOBS = 12;
  private static final int LAYOUT_FRAGMENTADDCARD = 13;
  private static final int LAYOUT_FRAGMENTADDLEAVZADDON = 14;
  private static final int LAYOUT_FRAGMENTADDRESS = 15;
  private static final int LAYOUT_FRAGMENTADDRESSLIST = 16;
  private static final int LAYOUT_FRAGMENTBANNERVIEW = 17;
  private static final int LAYOUT_FRAGMENTCARDLIST = 18;
  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 19;
  private static final int LAYOUT_FRAGMENTCHECKOUTSUMMARY = 20;
  private static final int LAYOUT_FRAGMENTCOMPLETEDJOB = 21;
  private static final int LAYOUT_FRAGMENTGARDENRECURRINGFRAGMENT = 22;
  private static final int LAYOUT_FRAGMENTJOBDETAILS = 23;
  private static final int LAYOUT_FRAGMENTJOBRATING = 24;
  private static final int LAYOUT_FRAGMENTJOBRATINGSUCCESS = 25;
  private static final int LAYOUT_FRAGMENTJOBS = 26;
  private static final int LAYOUT_FRAGMENTLANDINGPAGE = 27;
  private static final int LAYOUT_FRAGMENTLOGIN = 28;
  private static final int LAYOUT_FRAGMENTMANAGERECURRINGCONTAINER = 29;
  private static final int LAYOUT_FRAGMENTNOTESPHOTOS = 30;
  private static final int LAYOUT_FRAGMENTORDERRECYCLERVIEW = 31;
  private static final int LAYOUT_FRAGMENTORDERSUCCESSAPPRATING = 32;
  private static final int LAYOUT_FRAGMENTPAUSEGARDENRECURRING = 33;
  private static final int LAYOUT_FRAGMENTPLOWZNARROWDRIVEWAY = 34;
  private static final int LAYOUT_FRAGMENTPROPERTYDETAILS = 35;
  private static final int LAYOUT_FRAGMENTRATINGFEEDBACK = 36;
  private static final int LAYOUT_FRAGMENTRATINGLANDING = 37;
  private static final int LAYOUT_FRAGMENTRATINGTAKETOAPPSTORE = 38;
  private static final int LAYOUT_FRAGMENTRECURRINGJOBS = 39;
  private static final int LAYOUT_FRAGMENTREDEEMGIFTCARD = 40;
  private static final int LAYOUT_FRAGMENTSCHEDULE = 41;
  private static final int LAYOUT_FRAGMENTSNOWORDERSUCESS = 42;
  private static final int LAYOUT_FRAGMENTTHANKSFORFEEDBACK = 43;
  private static final int LAYOUT_FRAGMENTWEBVIEW = 44;
  private static final int LAYOUT_ITEMORDERRECYCLERVIEWHEADER = 45;
  private static final int LAYOUT_ITEMPLANSELECTORUI = 46;
  private static final int LAYOUT_LAYOUTDRIVEWAYSTAKED = 47;
  private static final int LAYOUT_NEWFLEXIBLEITEMADDRESS = 48;
  private static final int LAYOUT_NEWFRAGMENTADDRESSDRIVEWAYDETAILS = 49;
  private static final int LAYOUT_NEWFRAGMENTADDRESSLAWNDETAILS = 50;
  private static final int LAYOUT_NEWFRAGMENTADDRESSUPDATEPHOTO = 51;
  private static final int LAYOUT_NEWFRAGMENTBOTTOMSHEETCHOOSEPHOTO = 52;
  private static final int LAYOUT_NEWFRAGMENTEDITPROFILE = 53;
  private static final int LAYOUT_NEWFRAGMENTPROFILE = 54;
  private static final int LAYOUT_VIEWPROPERTYDETAILS = 55;
  private static final int LAYOUT_VIEWSLIDER = 56;
  /** The manage-recurring container. */
  private static final int LAYOUT_FRAGMENTMANAGERECURRINGJOB = 57;

  /**
   * Builds the binding for local indexes 1 to 50, which getDataBinder sends here because (index -
   * 1) / 50 is 0 for them. Each case accepts exactly one tag string: the layout name after
   * "layout/" with a "_0" suffix. equals is called on the literal, so a tag that is not a String
   * fails the match and gives false instead of a ClassCastException. For example, index 44 with
   * tag "layout/fragment_webview_0" yields a WebviewBinding constructed over the given view and
   * component.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The switch jumps straight to the case for the index, and every case either returns or
    // throws, so no case falls through into the next one.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYHOMESCREEN: {
        if ("layout/activity_home_screen_0".equals(tag)) {
          return new MainActivityBindingImpl(bindingComponent, view);
        }
        // A matched index with any other tag, including a tag that names a different layout, ends
        // in IllegalArgumentException carrying the received tag instead of reaching the null
        // return below; every case in both creation methods follows this pattern.
        throw new IllegalArgumentException("The tag for activity_home_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOBRATING: {
        if ("layout/activity_job_rating_0".equals(tag)) {
          return new ToolbarFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANDINGPAGES: {
        if ("layout/activity_landing_pages_0".equals(tag)) {
          return new LandingPagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing_pages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEADDRESSNAV: {
        if ("layout/activity_manage_address_nav_0".equals(tag)) {
          return new ToolbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_address_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDER: {
        if ("layout/activity_order_0".equals(tag)) {
          return new OrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATINGNEW: {
        if ("layout/activity_rating_new_0".equals(tag)) {
          return new RatingNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOUPONCODE: {
        if ("layout/dialog_coupon_code_0".equals(tag)) {
          return new OrderSuccessCouponDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORGOTPASSWORD: {
        if ("layout/dialog_forgot_password_0".equals(tag)) {
          return new DialogForgotPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPLOWZADDONCARSCOUNT: {
        if ("layout/dialog_fragment_valbenex_add_on_cars_count_0".equals(tag)) {
          return new AddOnCarCountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_valbenex_add_on_cars_count is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERCOUPONCODE: {
        if ("layout/dialog_user_coupon_code_0".equals(tag)) {
          return new UserCouponCodeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_coupon_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVEJOBS: {
        if ("layout/fragment_active_jobs_0".equals(tag)) {
          return new ActiveJobsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_jobs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCARD: {
        if ("layout/fragment_add_card_0".equals(tag)) {
          return new AddCardDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDLEAVZADDON: {
        if ("layout/fragment_add_leavz_addon_0".equals(tag)) {
          return new AddLeavzAddonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_leavz_addon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESS: {
        if ("layout/fragment_address_0".equals(tag)) {
          return new AddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSLIST: {
        if ("layout/fragment_address_list_0".equals(tag)) {
          return new AddressListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBANNERVIEW: {
        if ("layout/fragment_banner_view_0".equals(tag)) {
          return new BannerViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDLIST: {
        if ("layout/fragment_card_list_0".equals(tag)) {
          return new CardListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new ChangePasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTSUMMARY: {
        if ("layout/fragment_check_out_summary_0".equals(tag)) {
          return new CheckOutSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_out_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPLETEDJOB: {
        if ("layout/fragment_completed_job_0".equals(tag)) {
          return new CompletedJobBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_completed_job is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGARDENRECURRINGFRAGMENT: {
        if ("layout/fragment_garden_recurring_fragment_0".equals(tag)) {
          return new GardenRecurringBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_garden_recurring_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBDETAILS: {
        if ("layout/fragment_job_details_0".equals(tag)) {
          return new JobDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBRATING: {
        if ("layout/fragment_job_rating_0".equals(tag)) {
          return new SollaRixFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBRATINGSUCCESS: {
        if ("layout/fragment_job_rating_success_0".equals(tag)) {
          return new SollaRixSuccessBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_rating_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBS: {
        if ("layout/fragment_jobs_0".equals(tag)) {
          return new TabbedPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jobs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANDINGPAGE: {
        if ("layout/fragment_landing_page_0".equals(tag)) {
          return new LandingScreenBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGERECURRINGCONTAINER: {
        if ("layout/fragment_manage_recurring_container_0".equals(tag)) {
          return new CouponButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_recurring_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTESPHOTOS: {
        if ("layout/fragment_notes_photos_0".equals(tag)) {
          return new NotesPhotosBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notes_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERRECYCLERVIEW: {
        if ("layout/fragment_order_recyclerview_0".equals(tag)) {
          return new ListDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSUCCESSAPPRATING: {
        if ("layout/fragment_order_success_app_rating_0".equals(tag)) {
          return new ImageButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_success_app_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAUSEGARDENRECURRING: {
        if ("layout/fragment_pause_garden_recurring_0".equals(tag)) {
          return new EditRecurringBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pause_garden_recurring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLOWZNARROWDRIVEWAY: {
        if ("layout/fragment_valbenex_narrow_drive_way_0".equals(tag)) {
          return new ButtonsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_valbenex_narrow_drive_way is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYDETAILS: {
        if ("layout/fragment_property_details_0".equals(tag)) {
          return new PropertyDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATINGFEEDBACK: {
        if ("layout/fragment_rating_feedback_0".equals(tag)) {
          return new RatingFeedbackBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATINGLANDING: {
        if ("layout/fragment_rating_landing_0".equals(tag)) {
          return new RatingLandingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATINGTAKETOAPPSTORE: {
        if ("layout/fragment_rating_take_to_app_store_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_take_to_app_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECURRINGJOBS: {
        if ("layout/fragment_recurring_jobs_0".equals(tag)) {
          return new CytaVexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recurring_jobs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDEEMGIFTCARD: {
        if ("layout/fragment_redeem_gift_card_0".equals(tag)) {
          return new RedeemGiftCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULE: {
        if ("layout/fragment_schedule_0".equals(tag)) {
          return new ScheduleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSNOWORDERSUCESS: {
        if ("layout/fragment_snow_order_sucess_0".equals(tag)) {
          return new SnowOrderSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_snow_order_sucess is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHANKSFORFEEDBACK: {
        if ("layout/fragment_thanks_for_feedback_0".equals(tag)) {
          return new ToolbarContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thanks_for_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new WebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERRECYCLERVIEWHEADER: {
        if ("layout/item_order_recycler_view_header_0".equals(tag)) {
          return new TitleSubtitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_recycler_view_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANSELECTORUI: {
        if ("layout/item_plan_selector_ui_0".equals(tag)) {
          return new SingleButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_selector_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDRIVEWAYSTAKED: {
        if ("layout/layout_driveway_staked_0".equals(tag)) {
          return new CardImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_driveway_staked is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFLEXIBLEITEMADDRESS: {
        if ("layout/new_flexibleitem_address_0".equals(tag)) {
          return new MediaCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_flexibleitem_address is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRAGMENTADDRESSDRIVEWAYDETAILS: {
        if ("layout/new_fragment_address_driveway_details_0".equals(tag)) {
          return new NorriVoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_address_driveway_details is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRAGMENTADDRESSLAWNDETAILS: {
        if ("layout/new_fragment_address_lawn_details_0".equals(tag)) {
          return new PridaLorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_address_lawn_details is invalid. Received: " + tag);
      }
    }
    // An index with no case here returns null, so a constant added to layoutIndexes without a
    // matching case produces no binding and no exception.
    return null;
  }

  /**
   * Handles local indexes 51 to 57, for which (index - 1) / 50 = 1 in getDataBinder. Case order
   * does not matter: 57, for fragment_manage_recurring_job, is listed before 56, for view_slider,
   * and each is still reached by its value. Worked case: index 56 gives (56 - 1) / 50 = 1, so tag
   * "layout/view_slider_0" arrives here and produces a SliderBinding. Indexes past 100 would need
   * a third group, because the switch in getDataBinder only has cases for 0 and 1.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_NEWFRAGMENTADDRESSUPDATEPHOTO: {
        if ("layout/new_fragment_address_update_photo_0".equals(tag)) {
          return new UpdateAddressPhotoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_address_update_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRAGMENTBOTTOMSHEETCHOOSEPHOTO: {
        if ("layout/new_fragment_bottom_sheet_choose_photo_0".equals(tag)) {
          return new BottomSheetChoosePhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_bottom_sheet_choose_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRAGMENTEDITPROFILE: {
        if ("layout/new_fragment_edit_profile_0".equals(tag)) {
          return new EditProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRAGMENTPROFILE: {
        if ("layout/new_fragment_profile_0".equals(tag)) {
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROPERTYDETAILS: {
        if ("layout/view_property_details_0".equals(tag)) {
          return new CardDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_property_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGERECURRINGJOB: {
        if ("layout/fragment_manage_recurring_job_0".equals(tag)) {
          // This binding class is named by its fully qualified package instead of an import; it is
          // the only case whose class is outside app.binding2.
          return new databinding.FragmentManageRecurringJobBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_recurring_job is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLIDER: {
        if ("layout/view_slider_0".equals(tag)) {
          return new SliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_slider is invalid. Received: " + tag);
      }
    }
    // As in group one, an index without a case here falls through to null instead of an exception.
    return null;
  }

  /**
   * Maps a layout resource id to the local index the creation methods switch on. SparseIntArray
   * keeps int keys unboxed and returns 0 for a missing key, which is why local indexes start at 1.
   * The 56 passed in is only the starting capacity; the array grows as the 57 entries below are
   * put.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(56);

  static {
    // Each entry pairs a resource id with the constant for the same layout. If two layouts shared
    // one resource id, the later put would overwrite the earlier one, so each key here must be a
    // distinct layout id.
    layoutIndexes.put(MixedIds.ACTIVITY_HOME_SCREEN, LAYOUT_ACTIVITYHOMESCREEN);
    layoutIndexes.put(MixedIds.ACTIVITY_JOB_RATING, LAYOUT_ACTIVITYJOBRATING);
    layoutIndexes.put(MixedIds.ACTIVITY_LANDING_PAGES, LAYOUT_ACTIVITYLANDINGPAGES);
    layoutIndexes.put(MixedIds.ACTIVITY_MANAGE_ADDRESS_NAV, LAYOUT_ACTIVITYMANAGEADDRESSNAV);
    layoutIndexes.put(MixedIds.ACTIVITY_ONBOARDING, LAYOUT_ACTIVITYONBOARDING);
    layoutIndexes.put(MixedIds.ACTIVITY_ORDER, LAYOUT_ACTIVITYORDER);
    layoutIndexes.put(MixedIds.ACTIVITY_RATING_NEW, LAYOUT_ACTIVITYRATINGNEW);
    layoutIndexes.put(MixedIds.DIALOG_COUPON_CODE, LAYOUT_DIALOGCOUPONCODE);
    layoutIndexes.put(MixedIds.DIALOG_FORGOT_PASSWORD, LAYOUT_DIALOGFORGOTPASSWORD);
    layoutIndexes.put(MixedIds.DIALOG_FRAGMENT_VALBENEX_ADD_ON_CARS_COUNT, LAYOUT_DIALOGFRAGMENTPLOWZADDONCARSCOUNT);
    layoutIndexes.put(MixedIds.DIALOG_USER_COUPON_CODE, LAYOUT_DIALOGUSERCOUPONCODE);
    layoutIndexes.put(MixedIds.FRAGMENT_ACTIVE_JOBS, LAYOUT_FRAGMENTACTIVEJOBS);
    layoutIndexes.put(MixedIds.FRAGMENT_ADD_CARD, LAYOUT_FRAGMENTADDCARD);
    layoutIndexes.put(MixedIds.FRAGMENT_ADD_LEAVZ_ADDON, LAYOUT_FRAGMENTADDLEAVZADDON);
    layoutIndexes.put(MixedIds.FRAGMENT_ADDRESS, LAYOUT_FRAGMENTADDRESS);
    layoutIndexes.put(MixedIds.FRAGMENT_ADDRESS_LIST, LAYOUT_FRAGMENTADDRESSLIST);
    layoutIndexes.put(MixedIds.FRAGMENT_BANNER_VIEW, LAYOUT_FRAGMENTBANNERVIEW);
    layoutIndexes.put(MixedIds.FRAGMENT_CARD_LIST, LAYOUT_FRAGMENTCARDLIST);
    layoutIndexes.put(MixedIds.FRAGMENT_CHANGE_PASSWORD, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutIndexes.put(MixedIds.FRAGMENT_CHECK_OUT_SUMMARY, LAYOUT_FRAGMENTCHECKOUTSUMMARY);
    layoutIndexes.put(MixedIds.FRAGMENT_COMPLETED_JOB, LAYOUT_FRAGMENTCOMPLETEDJOB);
    layoutIndexes.put(MixedIds.FRAGMENT_GARDEN_RECURRING_FRAGMENT, LAYOUT_FRAGMENTGARDENRECURRINGFRAGMENT);
    layoutIndexes.put(MixedIds.FRAGMENT_JOB_DETAILS, LAYOUT_FRAGMENTJOBDETAILS);
    layoutIndexes.put(MixedIds.FRAGMENT_JOB_RATING, LAYOUT_FRAGMENTJOBRATING);
    layoutIndexes.put(MixedIds.FRAGMENT_JOB_RATING_SUCCESS, LAYOUT_FRAGMENTJOBRATINGSUCCESS);
    layoutIndexes.put(MixedIds.FRAGMENT_JOBS, LAYOUT_FRAGMENTJOBS);
    layoutIndexes.put(MixedIds.FRAGMENT_LANDING_PAGE, LAYOUT_FRAGMENTLANDINGPAGE);
    layoutIndexes.put(MixedIds.FRAGMENT_LOGIN, LAYOUT_FRAGMENTLOGIN);
    layoutIndexes.put(MixedIds.FRAGMENT_MANAGE_RECURRING_CONTAINER, LAYOUT_FRAGMENTMANAGERECURRINGCONTAINER);
    layoutIndexes.put(MixedIds.FRAGMENT_NOTES_PHOTOS, LAYOUT_FRAGMENTNOTESPHOTOS);
    layoutIndexes.put(MixedIds.FRAGMENT_ORDER_RECYCLERVIEW, LAYOUT_FRAGMENTORDERRECYCLERVIEW);
    layoutIndexes.put(MixedIds.FRAGMENT_ORDER_SUCCESS_APP_RATING, LAYOUT_FRAGMENTORDERSUCCESSAPPRATING);
    layoutIndexes.put(MixedIds.FRAGMENT_PAUSE_GARDEN_RECURRING, LAYOUT_FRAGMENTPAUSEGARDENRECURRING);
    layoutIndexes.put(MixedIds.FRAGMENT_VALBENEX_NARROW_DRIVE_WAY, LAYOUT_FRAGMENTPLOWZNARROWDRIVEWAY);
    layoutIndexes.put(MixedIds.FRAGMENT_PROPERTY_DETAILS, LAYOUT_FRAGMENTPROPERTYDETAILS);
    layoutIndexes.put(MixedIds.FRAGMENT_RATING_FEEDBACK, LAYOUT_FRAGMENTRATINGFEEDBACK);
    layoutIndexes.put(MixedIds.FRAGMENT_RATING_LANDING, LAYOUT_FRAGMENTRATINGLANDING);
    layoutIndexes.put(MixedIds.FRAGMENT_RATING_TAKE_TO_APP_STORE, LAYOUT_FRAGMENTRATINGTAKETOAPPSTORE);
    layoutIndexes.put(MixedIds.FRAGMENT_RECURRING_JOBS, LAYOUT_FRAGMENTRECURRINGJOBS);
    layoutIndexes.put(MixedIds.FRAGMENT_REDEEM_GIFT_CARD, LAYOUT_FRAGMENTREDEEMGIFTCARD);
    layoutIndexes.put(MixedIds.FRAGMENT_SCHEDULE, LAYOUT_FRAGMENTSCHEDULE);
    layoutIndexes.put(MixedIds.FRAGMENT_SNOW_ORDER_SUCESS, LAYOUT_FRAGMENTSNOWORDERSUCESS);
    layoutIndexes.put(MixedIds.FRAGMENT_THANKS_FOR_FEEDBACK, LAYOUT_FRAGMENTTHANKSFORFEEDBACK);
    layoutIndexes.put(MixedIds.FRAGMENT_WEBVIEW, LAYOUT_FRAGMENTWEBVIEW);
    layoutIndexes.put(MixedIds.ITEM_ORDER_RECYCLER_VIEW_HEADER, LAYOUT_ITEMORDERRECYCLERVIEWHEADER);
    layoutIndexes.put(MixedIds.ITEM_PLAN_SELECTOR_UI, LAYOUT_ITEMPLANSELECTORUI);
    layoutIndexes.put(MixedIds.LAYOUT_DRIVEWAY_STAKED, LAYOUT_LAYOUTDRIVEWAYSTAKED);
    layoutIndexes.put(MixedIds.NEW_FLEXIBLEITEM_ADDRESS, LAYOUT_NEWFLEXIBLEITEMADDRESS);
    layoutIndexes.put(MixedIds.NEW_FRAGMENT_ADDRESS_DRIVEWAY_DETAILS, LAYOUT_NEWFRAGMENTADDRESSDRIVEWAYDETAILS);
    layoutIndexes.put(MixedIds.NEW_FRAGMENT_ADDRESS_LAWN_DETAILS, LAYOUT_NEWFRAGMENTADDRESSLAWNDETAILS);
    layoutIndexes.put(MixedIds.NEW_FRAGMENT_ADDRESS_UPDATE_PHOTO, LAYOUT_NEWFRAGMENTADDRESSUPDATEPHOTO);
    layoutIndexes.put(MixedIds.NEW_FRAGMENT_BOTTOM_SHEET_CHOOSE_PHOTO, LAYOUT_NEWFRAGMENTBOTTOMSHEETCHOOSEPHOTO);
    layoutIndexes.put(MixedIds.NEW_FRAGMENT_EDIT_PROFILE, LAYOUT_NEWFRAGMENTEDITPROFILE);
    layoutIndexes.put(MixedIds.NEW_FRAGMENT_PROFILE, LAYOUT_NEWFRAGMENTPROFILE);
    layoutIndexes.put(MixedIds.VIEW_PROPERTY_DETAILS, LAYOUT_VIEWPROPERTYDETAILS);
    layoutIndexes.put(MixedIds.VIEW_SLIDER, LAYOUT_VIEWSLIDER);
    // This key comes straight from the module's R.layout instead of MixedIds. The last entry of
    // InnerLayoutIdLookup uses the same R.layout value, so getLayoutId for its tag returns the id
    // that this table maps to 57.
    layoutIndexes.put(com.valbenex.app.R.layout.fragment_manage_recurring_job, LAYOUT_FRAGMENTMANAGERECURRINGJOB);
  }

  /**
   * Creates a binding for a layout with a single root view. An unknown layout id gives index 0 and
   * a null result without the view being touched. A known id requires a non-null tag on the view
   * and is then dispatched by group number. Example: index 29 gives group (29 - 1) / 50 = 0 and
   * goes to createBindingGroupOne, which expects the tag
   * "layout/fragment_manage_recurring_container_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Nothing is cached here, so each successful call constructs a new binding object over the
    // given view.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Values from layoutIndexes are 0 for unknown ids and 1 to 57 otherwise, so this test
    // separates layouts this mapper owns from all others.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views from layouts
      // this mapper does not handle are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails with RuntimeException, so a missing tag
      // shows up as an exception instead of a null binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per creation method.
      int group = (localizedLayoutId - 1) / 50;
      // Only groups 0 and 1 have cases; a positive index above 100 would give group 2 or more and
      // fall through to the null return below.
      switch(group) {
        case 0: {
          return createBindingGroupOne(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroupTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means this mapper produced no binding for the layout id, either because the id is
    // absent from layoutIndexes or because its group or index has no case.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. It returns null for a null or
   * empty array and for any layout not in layoutIndexes. For a layout it does know, it requires
   * the first view to carry a tag and then still returns null, because this method has no creation
   * branch for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and empty check comes first so that views[0] below is never read from a null or
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view variant, so the same resource ids count as known in
    // both methods.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id. A return of 0 means
   * "not found", both for a null tag and for a tag absent from the table. Example:
   * "layout/fragment_login_0" returns MixedIds.FRAGMENT_LOGIN, while "layout/fragment_login"
   * without the suffix returns 0 because keys must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is the first use of that nested class, so its table is
    // built on the first call to getLayoutId, not when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer from the map is unboxed only after the null check, because unboxing a missing
    // value would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 6 have names; any
   * other id gives null, which is what SparseArray returns for an absent key. For example, 4
   * yields "viewModel" and 5 yields "viewmodel", two distinct keys that differ only in case.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this first access runs the static block of InnerBrLookup, so the names
    // are loaded on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new instance of each dependent mapper on every call, and the capacity 3 equals the
    // number of entries. The list lets layouts and BR ids from the data binding base adapters, the
    // com.valbenex.common module and the FlexibleAdapter binding library be resolved alongside this
    // module's own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valbenex.common.DataBinderMapperImpl());
    result.add(new eu.davidea.flexibleadapter.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable names by id, dense from 0 to 6. Id 0 is "_all", the data binding entry that
   * stands for every property of a binding; convertBrIdToString is its only reader.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 7 matches the seven entries put below, so the array does not grow while it
     * is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "subTitle");
      sKeys.put(2, "title");
      sKeys.put(3, "uiModel");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "viewmodel");
      sKeys.put(6, "vm");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to layout resource id. Its keys are the same
   * strings the creation methods compare against, so a tag that getDataBinder accepts also maps
   * back to that layout's id here. Adding a layout means adding its tag in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each key is the layout name with the prefix "layout/" and the suffix "_0", the exact form
      // the cases in createBindingGroupOne and createBindingGroupTwo accept.
      sKeys.put("layout/activity_home_screen_0", MixedIds.ACTIVITY_HOME_SCREEN);
      sKeys.put("layout/activity_job_rating_0", MixedIds.ACTIVITY_JOB_RATING);
      sKeys.put("layout/activity_landing_pages_0", MixedIds.ACTIVITY_LANDING_PAGES);
      sKeys.put("layout/activity_manage_address_nav_0", MixedIds.ACTIVITY_MANAGE_ADDRESS_NAV);
      sKeys.put("layout/activity_onboarding_0", MixedIds.ACTIVITY_ONBOARDING);
      sKeys.put("layout/activity_order_0", MixedIds.ACTIVITY_ORDER);
      sKeys.put("layout/activity_rating_new_0", MixedIds.ACTIVITY_RATING_NEW);
      sKeys.put("layout/dialog_coupon_code_0", MixedIds.DIALOG_COUPON_CODE);
      sKeys.put("layout/dialog_forgot_password_0", MixedIds.DIALOG_FORGOT_PASSWORD);
      sKeys.put("layout/dialog_fragment_valbenex_add_on_cars_count_0", MixedIds.DIALOG_FRAGMENT_VALBENEX_ADD_ON_CARS_COUNT);
      sKeys.put("layout/dialog_user_coupon_code_0", MixedIds.DIALOG_USER_COUPON_CODE);
      sKeys.put("layout/fragment_active_jobs_0", MixedIds.FRAGMENT_ACTIVE_JOBS);
      sKeys.put("layout/fragment_add_card_0", MixedIds.FRAGMENT_ADD_CARD);
      sKeys.put("layout/fragment_add_leavz_addon_0", MixedIds.FRAGMENT_ADD_LEAVZ_ADDON);
      sKeys.put("layout/fragment_address_0", MixedIds.FRAGMENT_ADDRESS);
      sKeys.put("layout/fragment_address_list_0", MixedIds.FRAGMENT_ADDRESS_LIST);
      sKeys.put("layout/fragment_banner_view_0", MixedIds.FRAGMENT_BANNER_VIEW);
      sKeys.put("layout/fragment_card_list_0", MixedIds.FRAGMENT_CARD_LIST);
      sKeys.put("layout/fragment_change_password_0", MixedIds.FRAGMENT_CHANGE_PASSWORD);
      sKeys.put("layout/fragment_check_out_summary_0", MixedIds.FRAGMENT_CHECK_OUT_SUMMARY);
      sKeys.put("layout/fragment_completed_job_0", MixedIds.FRAGMENT_COMPLETED_JOB);
      sKeys.put("layout/fragment_garden_recurring_fragment_0", MixedIds.FRAGMENT_GARDEN_RECURRING_FRAGMENT);
      sKeys.put("layout/fragment_job_details_0", MixedIds.FRAGMENT_JOB_DETAILS);
      sKeys.put("layout/fragment_job_rating_0", MixedIds.FRAGMENT_JOB_RATING);
      sKeys.put("layout/fragment_job_rating_success_0", MixedIds.FRAGMENT_JOB_RATING_SUCCESS);
      sKeys.put("layout/fragment_jobs_0", MixedIds.FRAGMENT_JOBS);
      sKeys.put("layout/fragment_landing_page_0", MixedIds.FRAGMENT_LANDING_PAGE);
      sKeys.put("layout/fragment_login_0", MixedIds.FRAGMENT_LOGIN);
      sKeys.put("layout/fragment_manage_recurring_container_0", MixedIds.FRAGMENT_MANAGE_RECURRING_CONTAINER);
      sKeys.put("layout/fragment_notes_photos_0", MixedIds.FRAGMENT_NOTES_PHOTOS);
      sKeys.put("layout/fragment_order_recyclerview_0", MixedIds.FRAGMENT_ORDER_RECYCLERVIEW);
      sKeys.put("layout/fragment_order_success_app_rating_0", MixedIds.FRAGMENT_ORDER_SUCCESS_APP_RATING);
      sKeys.put("layout/fragment_pause_garden_recurring_0", MixedIds.FRAGMENT_PAUSE_GARDEN_RECURRING);
      sKeys.put("layout/fragment_valbenex_narrow_drive_way_0", MixedIds.FRAGMENT_VALBENEX_NARROW_DRIVE_WAY);
      sKeys.put("layout/fragment_property_details_0", MixedIds.FRAGMENT_PROPERTY_DETAILS);
      sKeys.put("layout/fragment_rating_feedback_0", MixedIds.FRAGMENT_RATING_FEEDBACK);
      sKeys.put("layout/fragment_rating_landing_0", MixedIds.FRAGMENT_RATING_LANDING);
      sKeys.put("layout/fragment_rating_take_to_app_store_0", MixedIds.FRAGMENT_RATING_TAKE_TO_APP_STORE);
      sKeys.put("layout/fragment_recurring_jobs_0", MixedIds.FRAGMENT_RECURRING_JOBS);
      sKeys.put("layout/fragment_redeem_gift_card_0", MixedIds.FRAGMENT_REDEEM_GIFT_CARD);
      sKeys.put("layout/fragment_schedule_0", MixedIds.FRAGMENT_SCHEDULE);
      sKeys.put("layout/fragment_snow_order_sucess_0", MixedIds.FRAGMENT_SNOW_ORDER_SUCESS);
      sKeys.put("layout/fragment_thanks_for_feedback_0", MixedIds.FRAGMENT_THANKS_FOR_FEEDBACK);
      sKeys.put("layout/fragment_webview_0", MixedIds.FRAGMENT_WEBVIEW);
      sKeys.put("layout/item_order_recycler_view_header_0", MixedIds.ITEM_ORDER_RECYCLER_VIEW_HEADER);
      sKeys.put("layout/item_plan_selector_ui_0", MixedIds.ITEM_PLAN_SELECTOR_UI);
      sKeys.put("layout/layout_driveway_staked_0", MixedIds.LAYOUT_DRIVEWAY_STAKED);
      sKeys.put("layout/new_flexibleitem_address_0", MixedIds.NEW_FLEXIBLEITEM_ADDRESS);
      sKeys.put("layout/new_fragment_address_driveway_details_0", MixedIds.NEW_FRAGMENT_ADDRESS_DRIVEWAY_DETAILS);
      sKeys.put("layout/new_fragment_address_lawn_details_0", MixedIds.NEW_FRAGMENT_ADDRESS_LAWN_DETAILS);
      sKeys.put("layout/new_fragment_address_update_photo_0", MixedIds.NEW_FRAGMENT_ADDRESS_UPDATE_PHOTO);
      sKeys.put("layout/new_fragment_bottom_sheet_choose_photo_0", MixedIds.NEW_FRAGMENT_BOTTOM_SHEET_CHOOSE_PHOTO);
      sKeys.put("layout/new_fragment_edit_profile_0", MixedIds.NEW_FRAGMENT_EDIT_PROFILE);
      sKeys.put("layout/new_fragment_profile_0", MixedIds.NEW_FRAGMENT_PROFILE);
      sKeys.put("layout/view_property_details_0", MixedIds.VIEW_PROPERTY_DETAILS);
      sKeys.put("layout/view_slider_0", MixedIds.VIEW_SLIDER);
      // Keyed to the R.layout value, like the layoutIndexes entry that maps this id to
      // LAYOUT_FRAGMENTMANAGERECURRINGJOB, so tag lookup and index lookup resolve to the same
      // layout.
      sKeys.put("layout/fragment_manage_recurring_job_0", com.valbenex.app.R.layout.fragment_manage_recurring_job);
    }
  }
}
