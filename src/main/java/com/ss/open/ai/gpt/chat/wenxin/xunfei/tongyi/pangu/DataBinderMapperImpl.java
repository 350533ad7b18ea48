/*
 * Links this app's layout resources to their view-binding classes so that a layout's root view can
 * be wrapped in the right binding object. A layout resource id is first turned into a small local
 * number (1 to 23) through the static INTERNAL_LAYOUT_ID_LOOKUP table. The switch in getDataBinder
 * uses that number, checks that the root view's tag names the same layout, and builds the matching
 * *BindingImpl. getLayoutId goes the other way, from a tag string back to the resource id, through
 * the separate table in InnerLayoutIdLookup. Both tables are built once in static initializers and
 * must list the same layouts with tags spelled identically, or a layout will resolve in one
 * direction but not the other.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityAboutBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityCancellationBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityChangeLanguageBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityComplaintsReportsBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityComplianceBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityFeedbackBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityLoginBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityMainBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityOpenVipBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivitySettingBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivitySplashBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityWebviewBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.DialogAiModelSelectBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.DialogCancelLationBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.DialogLoginOutBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.FragmentAiBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.FragmentKeyboardBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.FragmentMyBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.LayoutAiModelBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemAiToolBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemChatMessageReceivedBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemChatMessageSentBindingImpl;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemChatModelsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the androidx data binding library's lookups for the 23 layouts listed below; besides
 * these, it adds only the base-adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, so
   * 0 must stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCANCELLATION = 2;

  private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 3;

  private static final int LAYOUT_ACTIVITYCOMPLAINTSREPORTS = 4;

  private static final int LAYOUT_ACTIVITYCOMPLIANCE = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYOPENVIP = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_DIALOGAIMODELSELECT = 13;

  private static final int LAYOUT_DIALOGCANCELLATION = 14;

  private static final int LAYOUT_DIALOGLOGINOUT = 15;

  private static final int LAYOUT_FRAGMENTAI = 16;

  private static final int LAYOUT_FRAGMENTKEYBOARD = 17;

  private static final int LAYOUT_FRAGMENTMY = 18;

  private static final int LAYOUT_LAYOUTAIMODEL = 19;

  private static final int LAYOUT_LISTITEMAITOOL = 20;

  private static final int LAYOUT_LISTITEMCHATMESSAGERECEIVED = 21;

  private static final int LAYOUT_LISTITEMCHATMESSAGESENT = 22;

  private static final int LAYOUT_LISTITEMCHATMODELS = 23;

  /**
   * Keyed by R.layout resource id, with values from the LAYOUT_* constants above; the capacity of
   * 23 equals the number of entries added in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put pairs one resource id with its local constant. Adding a layout needs four matching
    // edits: a new constant, a put here, a switch case in getDataBinder and an sKeys entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_complaints_reports, LAYOUT_ACTIVITYCOMPLAINTSREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_compliance, LAYOUT_ACTIVITYCOMPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_open_vip, LAYOUT_ACTIVITYOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.dialog_ai_model_select, LAYOUT_DIALOGAIMODELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.dialog_cancel_lation, LAYOUT_DIALOGCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.dialog_login_out, LAYOUT_DIALOGLOGINOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.fragment_ai, LAYOUT_FRAGMENTAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.fragment_keyboard, LAYOUT_FRAGMENTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.layout_ai_model, LAYOUT_LAYOUTAIMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.list_item_ai_tool, LAYOUT_LISTITEMAITOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.list_item_chat_message_received, LAYOUT_LISTITEMCHATMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.list_item_chat_message_sent, LAYOUT_LISTITEMCHATMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.list_item_chat_models, LAYOUT_LISTITEMCHATMODELS);
  }

  /**
   * Returns a new list on each call, holding one mapper from the data binding base adapters
   * package; the capacity of 1 matches that single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For an unknown layoutId it returns null; for a
   * known one it either returns a new binding or throws. For example, R.layout.fragment_ai looks
   * up to 16, and a view tagged "layout/fragment_ai_0" then yields a new FragmentAiBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table reads as 0 here, which the check below treats as "not handled".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be on the view that was passed in, which is the layout's root; a missing tag
      // is an error rather than a reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, and each case ends in return
      // or throw, so for a known layout control never falls past the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The match uses String.equals with the literal first, so a tag that is not a String, or
          // that names another layout, fails and falls through to the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(view);
          }
          // A known layout whose root carries the wrong tag is treated as a caller error, not as
          // an unhandled layout, so it throws instead of returning null.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELLATION: {
          if ("layout/activity_cancellation_0".equals(tag)) {
            return new ActivityCancellationBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
          if ("layout/activity_change_language_0".equals(tag)) {
            return new ActivityChangeLanguageBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTSREPORTS: {
          if ("layout/activity_complaints_reports_0".equals(tag)) {
            return new ActivityComplaintsReportsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_complaints_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLIANCE: {
          if ("layout/activity_compliance_0".equals(tag)) {
            return new ActivityComplianceBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_compliance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENVIP: {
          if ("layout/activity_open_vip_0".equals(tag)) {
            return new ActivityOpenVipBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAIMODELSELECT: {
          if ("layout/dialog_ai_model_select_0".equals(tag)) {
            return new DialogAiModelSelectBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_model_select is invalid. Received: " + tag);
        }
        // The constant is spelled LAYOUT_DIALOGCANCELLATION, but the tag and the binding class use
        // the resource name dialog_cancel_lation; only the tag string has to match the layout.
        case  LAYOUT_DIALOGCANCELLATION: {
          if ("layout/dialog_cancel_lation_0".equals(tag)) {
            return new DialogCancelLationBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_lation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINOUT: {
          if ("layout/dialog_login_out_0".equals(tag)) {
            return new DialogLoginOutBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAI: {
          if ("layout/fragment_ai_0".equals(tag)) {
            return new FragmentAiBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai is invalid. Received: " + tag);
        }
        // The tag string must be character-for-character the same as the
        // "layout/fragment_keyboard_0" key in sKeys, so that getLayoutId and this check agree.
        case  LAYOUT_FRAGMENTKEYBOARD: {
          if ("layout/fragment_keyboard_0".equals(tag)) {
            return new FragmentKeyboardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAIMODEL: {
          if ("layout/layout_ai_model_0".equals(tag)) {
            return new LayoutAiModelBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_model is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAITOOL: {
          if ("layout/list_item_ai_tool_0".equals(tag)) {
            return new ListItemAiToolBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for list_item_ai_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATMESSAGERECEIVED: {
          if ("layout/list_item_chat_message_received_0".equals(tag)) {
            return new ListItemChatMessageReceivedBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_message_received is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATMESSAGESENT: {
          if ("layout/list_item_chat_message_sent_0".equals(tag)) {
            return new ListItemChatMessageSentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_message_sent is invalid. Received: " + tag);
        }
        // Last case; its constant, 23, is the highest local id and equals the table capacity used
        // above.
        case  LAYOUT_LISTITEMCHATMODELS: {
          if ("layout/list_item_chat_models_0".equals(tag)) {
            return new ListItemChatModelsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_models is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not in the table, because every known id returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Overload for an array of root views. It returns null for an empty array. For a known layout it
   * requires a tag on the first view, and then it still returns null, because none of these 23
   * layouts has a case on this path.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array never raises
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload; an unknown id skips the tag check and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag back to its R.layout id. A null or unknown tag gives 0, the same "not
   * handled" value that INTERNAL_LAYOUT_ID_LOOKUP.get produces. For example,
   * "layout/activity_main_0" gives R.layout.activity_main, which getDataBinder then looks up to 8.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early because HashMap accepts a null key, and the lookup below would otherwise
    // search for it.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, so under Java
    // class-initialization rules its map is filled on the first getLayoutId call rather than when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Any id other than 0 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // These layouts declare no variables: BR holds only _all (0).
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holds the tag-to-resource-id direction on its own, so its 23 string keys are created only when
   * a tag actually needs to be resolved.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are R.layout
     * ids; the capacity of 23 matches the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each entry mirrors one put in INTERNAL_LAYOUT_ID_LOOKUP. A layout present in only one of
      // the two tables can be bound from its id but not found from its tag, or the reverse.
      sKeys.put("layout/activity_about_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_about);
      sKeys.put("layout/activity_cancellation_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_cancellation);
      sKeys.put("layout/activity_change_language_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_change_language);
      sKeys.put("layout/activity_complaints_reports_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_complaints_reports);
      sKeys.put("layout/activity_compliance_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_compliance);
      sKeys.put("layout/activity_feedback_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_main);
      sKeys.put("layout/activity_open_vip_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_open_vip);
      sKeys.put("layout/activity_setting_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_splash);
      sKeys.put("layout/activity_webview_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.activity_webview);
      sKeys.put("layout/dialog_ai_model_select_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.dialog_ai_model_select);
      sKeys.put("layout/dialog_cancel_lation_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.dialog_cancel_lation);
      sKeys.put("layout/dialog_login_out_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.dialog_login_out);
      sKeys.put("layout/fragment_ai_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.fragment_ai);
      sKeys.put("layout/fragment_keyboard_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.fragment_keyboard);
      sKeys.put("layout/fragment_my_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.fragment_my);
      sKeys.put("layout/layout_ai_model_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.layout_ai_model);
      sKeys.put("layout/list_item_ai_tool_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.list_item_ai_tool);
      sKeys.put("layout/list_item_chat_message_received_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.list_item_chat_message_received);
      sKeys.put("layout/list_item_chat_message_sent_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.list_item_chat_message_sent);
      sKeys.put("layout/list_item_chat_models_0", com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R.layout.list_item_chat_models);
    }
  }
}
