package com.gartaria.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartaria.live.databinding.ActivityHeartRateAddLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityHeartRateAnalysisBindingImpl;
import com.gartaria.live.databinding.ActivityHolderLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityHomepageDietLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityHomepageHealthAyalysisLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityHomepageSao2LayoutBindingImpl;
import com.gartaria.live.databinding.ActivityHomepageTargetBindingImpl;
import com.gartaria.live.databinding.ActivityHomepageTaskSettingBindingImpl;
import com.gartaria.live.databinding.ActivityHomepageWeightLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityHuaweiAuthBindingImpl;
import com.gartaria.live.databinding.ActivityLocalDeviceaAtivityBindingImpl;
import com.gartaria.live.databinding.ActivityLogcatBindingImpl;
import com.gartaria.live.databinding.ActivityLoginLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityLoginPhoneNumberFragmentBindingImpl;
import com.gartaria.live.databinding.ActivityMainBindingImpl;
import com.gartaria.live.databinding.ActivityMedicationManagerAddBindingImpl;
import com.gartaria.live.databinding.ActivityMedicationManagerBindingImpl;
import com.gartaria.live.databinding.ActivityMedicationManagerNotifySettingBindingImpl;
import com.gartaria.live.databinding.ActivityMessageFeedTestBindingImpl;
import com.gartaria.live.databinding.ActivityModeChangeBindingImpl;
import com.gartaria.live.databinding.ActivityMonthlyReportBindingImpl;
import com.gartaria.live.databinding.ActivityMonthlyReportStandardsBindingImpl;
import com.gartaria.live.databinding.ActivityMotionBindingImpl;
import com.gartaria.live.databinding.ActivityMotionDetailBindingImpl;
import com.gartaria.live.databinding.ActivityMyFllowFamilyBindingImpl;
import com.gartaria.live.databinding.ActivityNewMessageBindingImpl;
import com.gartaria.live.databinding.ActivityNicknameModifyBindingImpl;
import com.gartaria.live.databinding.ActivityOneKeyBindingImpl;
import com.gartaria.live.databinding.ActivityOrgSelectBindingImpl;
import com.gartaria.live.databinding.ActivityPasswordForgetLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityPasswordModifyLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityPdfactivityBindingImpl;
import com.gartaria.live.databinding.ActivityPermissionBindingImpl;
import com.gartaria.live.databinding.ActivityPersonalInfoLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityPhoneNumberModifyBindingImpl;
import com.gartaria.live.databinding.ActivityPicTureDetailBindingImpl;
import com.gartaria.live.databinding.ActivityProblemBindingImpl;
import com.gartaria.live.databinding.ActivityQuestionBindingImpl;
import com.gartaria.live.databinding.ActivityQuestionPlanBindingImpl;
import com.gartaria.live.databinding.ActivityQuestionProgressBindingImpl;
import com.gartaria.live.databinding.ActivityRealTimePdfactivityBindingImpl;
import com.gartaria.live.databinding.ActivityRecyclerHolderBindingImpl;
import com.gartaria.live.databinding.ActivityRespApneaRecordBindingImpl;
import com.gartaria.live.databinding.ActivitySao2AddLayoutBindingImpl;
import com.gartaria.live.databinding.ActivitySao2AnalysisDetailBindingImpl;
import com.gartaria.live.databinding.ActivitySettingAppBindingImpl;
import com.gartaria.live.databinding.ActivitySleepAnalysisBindingImpl;
import com.gartaria.live.databinding.ActivitySleepBindingImpl;
import com.gartaria.live.databinding.ActivitySleepDataAddBindingImpl;
import com.gartaria.live.databinding.ActivitySplashBindingImpl;

/**
 * Maps internal layout ids to their generated binding classes. The method shown covers ids 51 to
 * 100 only; each case pairs one id with one layout tag and one binding implementation, so the id,
 * the tag string and the constructor in a case must stay in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 51 to 100, after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Ids outside 51 to 100 match no case and reach the final return null. An id in range with a
    // bad tag throws instead, so a caller can tell "not this range" apart from "wrong view".
    switch(internalId) {
      // 51 is the lowest id handled here. The cases after it run in alphabetical order of layout
      // name, one id per layout with no gaps, which makes a missing or duplicate number easy to
      // spot.
      case 51: {
        // The comparison is called on the string literal, so a null tag gives false rather than a
        // NullPointerException. A view with no tag falls through to the throw, and the message
        // then reads "Received: null".
        if ("layout/activity_heart_rate_add_layout_0".equals(tag)) {
          return new ActivityHeartRateAddLayoutBindingImpl(bindingComponent, view);
        }
        // A mismatched tag is fatal rather than skipped. Passing the view of one layout with the
        // id of another always fails here instead of building a binding over views it does not
        // have.
        throw new IllegalArgumentException("The tag for activity_heart_rate_add_layout is invalid. Received: " + tag);
      }
      // Matching is exact, not by prefix. "layout/activity_monthly_report_0" does not match the
      // tag of activity_monthly_report_standards under case 72, so sibling layouts with shared
      // name prefixes cannot be confused.
      case 52: {
        if ("layout/activity_heart_rate_analysis_0".equals(tag)) {
          return new ActivityHeartRateAnalysisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_rate_analysis is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_holder_layout_0".equals(tag)) {
          return new ActivityHolderLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_holder_layout is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_homepage_diet_layout_0".equals(tag)) {
          return new ActivityHomepageDietLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_homepage_diet_layout is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_homepage_health_ayalysis_layout_0".equals(tag)) {
          return new ActivityHomepageHealthAyalysisLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_homepage_health_ayalysis_layout is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_homepage_sao2_layout_0".equals(tag)) {
          return new ActivityHomepageSao2LayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_homepage_sao2_layout is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/activity_homepage_target_0".equals(tag)) {
          return new ActivityHomepageTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_homepage_target is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_homepage_task_setting_0".equals(tag)) {
          return new ActivityHomepageTaskSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_homepage_task_setting is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_homepage_weight_layout_0".equals(tag)) {
          return new ActivityHomepageWeightLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_homepage_weight_layout is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_huawei_auth_0".equals(tag)) {
          return new ActivityHuaweiAuthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_huawei_auth is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_local_devicea_ativity_0".equals(tag)) {
          return new ActivityLocalDeviceaAtivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_devicea_ativity is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_logcat_0".equals(tag)) {
          return new ActivityLogcatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logcat is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/activity_login_layout_0".equals(tag)) {
          return new ActivityLoginLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_layout is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/activity_login_phone_number_fragment_0".equals(tag)) {
          return new ActivityLoginPhoneNumberFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone_number_fragment is invalid. Received: " + tag);
      }
      case 65: {
        // Only the "_0" form of each tag is accepted. A root view tagged with the same layout name
        // and any other suffix takes the throw path below, just like an unrelated tag.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        // The message names the layout by its resource name and echoes the tag received. A crash
        // report therefore shows both which binding was expected and what the view actually
        // carried.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/activity_medication_manager_0".equals(tag)) {
          return new ActivityMedicationManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medication_manager is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/activity_medication_manager_add_0".equals(tag)) {
          return new ActivityMedicationManagerAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medication_manager_add is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/activity_medication_manager_notify_setting_0".equals(tag)) {
          return new ActivityMedicationManagerNotifySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medication_manager_notify_setting is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/activity_message_feed_test_0".equals(tag)) {
          return new ActivityMessageFeedTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_feed_test is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/activity_mode_change_0".equals(tag)) {
          return new ActivityModeChangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mode_change is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/activity_monthly_report_0".equals(tag)) {
          return new ActivityMonthlyReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_monthly_report is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/activity_monthly_report_standards_0".equals(tag)) {
          return new ActivityMonthlyReportStandardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_monthly_report_standards is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/activity_motion_0".equals(tag)) {
          return new ActivityMotionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/activity_motion_detail_0".equals(tag)) {
          return new ActivityMotionDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_detail is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/activity_my_fllow_family_0".equals(tag)) {
          return new ActivityMyFllowFamilyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fllow_family is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/activity_new_message_0".equals(tag)) {
          return new ActivityNewMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_message is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/activity_nickname_modify_0".equals(tag)) {
          return new ActivityNicknameModifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_nickname_modify is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/activity_one_key_0".equals(tag)) {
          return new ActivityOneKeyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_key is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/activity_org_select_0".equals(tag)) {
          return new ActivityOrgSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_org_select is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/activity_password_forget_layout_0".equals(tag)) {
          return new ActivityPasswordForgetLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_forget_layout is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/activity_password_modify_layout_0".equals(tag)) {
          return new ActivityPasswordModifyLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_modify_layout is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/activity_pdfactivity_0".equals(tag)) {
          return new ActivityPdfactivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdfactivity is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/activity_permission_0".equals(tag)) {
          return new ActivityPermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/activity_personal_info_layout_0".equals(tag)) {
          return new ActivityPersonalInfoLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_layout is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/activity_phone_number_modify_0".equals(tag)) {
          return new ActivityPhoneNumberModifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_number_modify is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/activity_pic_ture_detail_0".equals(tag)) {
          return new ActivityPicTureDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pic_ture_detail is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/activity_problem_0".equals(tag)) {
          return new ActivityProblemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/activity_question_0".equals(tag)) {
          return new ActivityQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/activity_question_plan_0".equals(tag)) {
          return new ActivityQuestionPlanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_plan is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/activity_question_progress_0".equals(tag)) {
          return new ActivityQuestionProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_progress is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/activity_real_time_pdfactivity_0".equals(tag)) {
          return new ActivityRealTimePdfactivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_time_pdfactivity is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/activity_recycler_holder_0".equals(tag)) {
          return new ActivityRecyclerHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_holder is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/activity_resp_apnea_record_0".equals(tag)) {
          return new ActivityRespApneaRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_resp_apnea_record is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/activity_sao2_add_layout_0".equals(tag)) {
          return new ActivitySao2AddLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sao2_add_layout is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/activity_sao2_analysis_detail_0".equals(tag)) {
          return new ActivitySao2AnalysisDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sao2_analysis_detail is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/activity_setting_app_0".equals(tag)) {
          return new ActivitySettingAppBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_app is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/activity_sleep_0".equals(tag)) {
          return new ActivitySleepBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/activity_sleep_analysis_0".equals(tag)) {
          return new ActivitySleepAnalysisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_analysis is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/activity_sleep_data_add_0".equals(tag)) {
          return new ActivitySleepDataAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_data_add is invalid. Received: " + tag);
      }
      // 100 is the highest id handled here. A new layout given the next id needs its own case
      // outside this method, because this switch ends at 100.
      case 100: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is below 51 or above 100. No binding is created and the view is
    // left untouched.
    return null;
  }

}
