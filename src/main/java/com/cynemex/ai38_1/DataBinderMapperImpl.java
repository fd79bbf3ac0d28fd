/*
 * Resolves an inflated layout's root view to its generated data binding class, and maps tag
 * strings and binding-variable ids back to resource ids and names. getDataBinder turns the
 * R.layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP and switches on it. It builds
 * the binding only when the root view's tag equals that layout's "layout/<name>_0" string.
 * getLayoutId goes the opposite way through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All tables are filled once in static initializers and only read afterwards, so
 * the constants, the switch cases and both tables must change together.
 */
package com.cynemex.ai38_1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityAboutMeBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityCreationBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityCreationResultBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityFeedBack222BindingImpl;
import com.cynemex.ai38_1.databinding.ActivityFeedBackBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityFormulaBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityHistoryBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityHistoryDetailsBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityHistoryRecordBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityHowToUseBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityLoginDaohang19BindingImpl;
import com.cynemex.ai38_1.databinding.ActivityMainBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityMainTwo1BindingImpl;
import com.cynemex.ai38_1.databinding.ActivityMainTwo2BindingImpl;
import com.cynemex.ai38_1.databinding.ActivityMainTwo3BindingImpl;
import com.cynemex.ai38_1.databinding.ActivityMineMainBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityPassWordHelpBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityPayBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityPdfBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityPictureAllBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityPptResultBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityPrivacyBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityRegisterDaohang19BindingImpl;
import com.cynemex.ai38_1.databinding.ActivityRegisterSmsBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityReportBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityResetPassWordBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityShareAppBindingImpl;
import com.cynemex.ai38_1.databinding.ActivitySplLaunchBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityTextBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityThemeSelectBindingImpl;
import com.cynemex.ai38_1.databinding.ActivityWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every answer comes from the static tables, so separate instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 31 with no gaps or duplicates. 0 is left free because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as a layout
   * this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYCREATION = 2;

  private static final int LAYOUT_ACTIVITYCREATIONRESULT = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK222 = 5;

  private static final int LAYOUT_ACTIVITYFORMULA = 6;

  private static final int LAYOUT_ACTIVITYHISTORY = 7;

  private static final int LAYOUT_ACTIVITYHISTORYDETAILS = 8;

  private static final int LAYOUT_ACTIVITYHISTORYRECORD = 9;

  private static final int LAYOUT_ACTIVITYHOWTOUSE = 10;

  private static final int LAYOUT_ACTIVITYLOGINDAOHANG19 = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  /**
   * This is 15 while the "two2" and "two3" constants are 13 and 14, because the numbers follow the
   * order of the put calls below, where activity_main_two2 and activity_main_two3 come before
   * activity_main_two_1. Dispatch only needs the numbers to be unique.
   */
  private static final int LAYOUT_ACTIVITYMAINTWO_1 = 15;

  private static final int LAYOUT_ACTIVITYMAINTWO2 = 13;

  private static final int LAYOUT_ACTIVITYMAINTWO3 = 14;

  private static final int LAYOUT_ACTIVITYMINEMAIN = 16;

  private static final int LAYOUT_ACTIVITYPASSWORDHELP = 17;

  private static final int LAYOUT_ACTIVITYPAY = 18;

  private static final int LAYOUT_ACTIVITYPDF = 19;

  private static final int LAYOUT_ACTIVITYPICTUREALL = 20;

  private static final int LAYOUT_ACTIVITYPPTRESULT = 21;

  private static final int LAYOUT_ACTIVITYPRIVACY = 22;

  private static final int LAYOUT_ACTIVITYREGISTERDAOHANG19 = 23;

  private static final int LAYOUT_ACTIVITYREGISTERSMS = 24;

  private static final int LAYOUT_ACTIVITYREPORT = 25;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 26;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 27;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 28;

  private static final int LAYOUT_ACTIVITYTEXT = 29;

  private static final int LAYOUT_ACTIVITYTHEMESELECT = 30;

  private static final int LAYOUT_ACTIVITYWEB = 31;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. The initial capacity of 31
   * gives one slot per layout, so filling it does not force the array to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. Each put
    // needs a distinct resource id, or a later put would replace an earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation, LAYOUT_ACTIVITYCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_result, LAYOUT_ACTIVITYCREATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back222, LAYOUT_ACTIVITYFEEDBACK222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formula, LAYOUT_ACTIVITYFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_details, LAYOUT_ACTIVITYHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record, LAYOUT_ACTIVITYHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_to_use, LAYOUT_ACTIVITYHOWTOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_daohang19, LAYOUT_ACTIVITYLOGINDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_two2, LAYOUT_ACTIVITYMAINTWO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_two3, LAYOUT_ACTIVITYMAINTWO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_two_1, LAYOUT_ACTIVITYMAINTWO_1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_main, LAYOUT_ACTIVITYMINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_word_help, LAYOUT_ACTIVITYPASSWORDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_all, LAYOUT_ACTIVITYPICTUREALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ppt_result, LAYOUT_ACTIVITYPPTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_daohang19, LAYOUT_ACTIVITYREGISTERDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_sms, LAYOUT_ACTIVITYREGISTERSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pass_word, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text, LAYOUT_ACTIVITYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_select, LAYOUT_ACTIVITYTHEMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
  }

  /**
   * Single-root variant, where view is the root of the inflated layout and layoutId its R.layout
   * id. It returns null for a layout absent from the table and throws for a known layout whose
   * root carries a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_pay yields 18, which selects the ActivityPayBindingImpl case. Any
    // resource id not put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers were stored, so an unknown layout skips the tag check entirely and
    // reaches the null return at the end.
    if(localizedLayoutId > 0) {
      // Read once and shared by every case below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with RuntimeException, before the switch.
      // A tag that is present but different fails inside its case with IllegalArgumentException
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // equals is called on the literal, so the comparison works for any non-null tag object.
          // A non-String tag, or a string with another suffix such as
          // "layout/activity_about_me_1", does not match and leads to the throw.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // Every case ends in a return or a throw, so no case falls through into the next one.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATION: {
          if ("layout/activity_creation_0".equals(tag)) {
            return new ActivityCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATIONRESULT: {
          if ("layout/activity_creation_result_0".equals(tag)) {
            return new ActivityCreationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK222: {
          if ("layout/activity_feed_back222_0".equals(tag)) {
            return new ActivityFeedBack222BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back222 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMULA: {
          if ("layout/activity_formula_0".equals(tag)) {
            return new ActivityFormulaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formula is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYDETAILS: {
          if ("layout/activity_history_details_0".equals(tag)) {
            return new ActivityHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRECORD: {
          if ("layout/activity_history_record_0".equals(tag)) {
            return new ActivityHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOWTOUSE: {
          if ("layout/activity_how_to_use_0".equals(tag)) {
            return new ActivityHowToUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_to_use is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDAOHANG19: {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Cases are matched by value, not by position, so listing 13 and 14 before 15 has no
        // effect on dispatch.
        case  LAYOUT_ACTIVITYMAINTWO2: {
          if ("layout/activity_main_two2_0".equals(tag)) {
            return new ActivityMainTwo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_two2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTWO3: {
          if ("layout/activity_main_two3_0".equals(tag)) {
            return new ActivityMainTwo3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_two3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTWO_1: {
          if ("layout/activity_main_two_1_0".equals(tag)) {
            return new ActivityMainTwo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_two_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMAIN: {
          if ("layout/activity_mine_main_0".equals(tag)) {
            return new ActivityMineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDHELP: {
          if ("layout/activity_pass_word_help_0".equals(tag)) {
            return new ActivityPassWordHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREALL: {
          if ("layout/activity_picture_all_0".equals(tag)) {
            return new ActivityPictureAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPTRESULT: {
          if ("layout/activity_ppt_result_0".equals(tag)) {
            return new ActivityPptResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppt_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERDAOHANG19: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSMS: {
          if ("layout/activity_register_sms_0".equals(tag)) {
            return new ActivityRegisterSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_pass_word_0".equals(tag)) {
            return new ActivityResetPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXT: {
          if ("layout/activity_text_0".equals(tag)) {
            return new ActivityTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMESELECT: {
          if ("layout/activity_theme_select_0".equals(tag)) {
            return new ActivityThemeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_select is invalid. Received: " + tag);
        }
        // Local number 31, the highest. A new layout needs a new constant above, a put in both
        // tables and a case of this form.
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP: the switch has a case for
    // all 31 local numbers, and each case returns or throws.
    return null;
  }

  /**
   * Multi-root variant for layouts inflated as several top-level views. Only the first view's tag
   * is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always has an
    // element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id translation as the single-view method; 0 again means the layout is not in
    // this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view is untagged throws RuntimeException, as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // With no cases in the switch above, every call that passes the tag check also returns null
    // here.
    return null;
  }

  /**
   * Inverse of the tag test in getDataBinder. For example, "layout/activity_pay_0" gives
   * R.layout.activity_pay.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from the table both give 0, the value that stands for "no
    // layout".
    if (tag == null) {
      return 0;
    }
    // The map stores Integer, so a miss yields null. The next line turns that null into 0 rather
    // than unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so id 0 yields "_all" and every other id
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the two library modules this one depends on. Each call builds a new list,
   * sized for two, with fresh instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the data binding library's own base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.chad.library module, built on each call like the one above.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names by numeric id, filled once when this nested class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. Its keys must match the literals in
   * getDataBinder exactly, or a view that getDataBinder accepts would get 0 from getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form getDataBinder compares
      // with the root view tag.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_creation_0", R.layout.activity_creation);
      sKeys.put("layout/activity_creation_result_0", R.layout.activity_creation_result);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_feed_back222_0", R.layout.activity_feed_back222);
      sKeys.put("layout/activity_formula_0", R.layout.activity_formula);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_history_details_0", R.layout.activity_history_details);
      sKeys.put("layout/activity_history_record_0", R.layout.activity_history_record);
      sKeys.put("layout/activity_how_to_use_0", R.layout.activity_how_to_use);
      sKeys.put("layout/activity_login_daohang19_0", R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_two2_0", R.layout.activity_main_two2);
      sKeys.put("layout/activity_main_two3_0", R.layout.activity_main_two3);
      sKeys.put("layout/activity_main_two_1_0", R.layout.activity_main_two_1);
      sKeys.put("layout/activity_mine_main_0", R.layout.activity_mine_main);
      sKeys.put("layout/activity_pass_word_help_0", R.layout.activity_pass_word_help);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/activity_picture_all_0", R.layout.activity_picture_all);
      sKeys.put("layout/activity_ppt_result_0", R.layout.activity_ppt_result);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_register_sms_0", R.layout.activity_register_sms);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_reset_pass_word_0", R.layout.activity_reset_pass_word);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_text_0", R.layout.activity_text);
      sKeys.put("layout/activity_theme_select_0", R.layout.activity_theme_select);
      // Last of 31 entries, matching the 31 entries of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
    }
  }
}
