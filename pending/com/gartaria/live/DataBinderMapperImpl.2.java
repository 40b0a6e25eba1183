package com.gartaria.live;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.databinding.ActivityAboutUsBindingImpl;
import com.gartaria.live.databinding.ActivityAgentChatBindingImpl;
import com.gartaria.live.databinding.ActivityAllDayBindingImpl;
import com.gartaria.live.databinding.ActivityAuthorityGuidBindingImpl;
import com.gartaria.live.databinding.ActivityBaseLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityBasicTableFragmentBindingImpl;
import com.gartaria.live.databinding.ActivityBindPhoneNumberBindingImpl;
import com.gartaria.live.databinding.ActivityBindUserWxBindingImpl;
import com.gartaria.live.databinding.ActivityBloodGlucoseAddBindingImpl;
import com.gartaria.live.databinding.ActivityBloodGlucoseAnalysisBindingImpl;
import com.gartaria.live.databinding.ActivityBloodGlucoseBindingImpl;
import com.gartaria.live.databinding.ActivityBloodGlucoseNotifySettingBindingImpl;
import com.gartaria.live.databinding.ActivityBloodGlucoseRecordListBindingImpl;
import com.gartaria.live.databinding.ActivityBloodGlucoseTestingPlanBindingImpl;
import com.gartaria.live.databinding.ActivityBloodGlucoseTrendBindingImpl;
import com.gartaria.live.databinding.ActivityBloodPressureAnalysisLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityBloodPressureBindingImpl;
import com.gartaria.live.databinding.ActivityBloodpressureAddBindingImpl;
import com.gartaria.live.databinding.ActivityBreatheBindingImpl;
import com.gartaria.live.databinding.ActivityCacheManageBindingImpl;
import com.gartaria.live.databinding.ActivityChangeSizeBindingImpl;
import com.gartaria.live.databinding.ActivityContactsBindingImpl;
import com.gartaria.live.databinding.ActivityCourseDetailBindingImpl;
import com.gartaria.live.databinding.ActivityCourseRecordBindingImpl;
import com.gartaria.live.databinding.ActivityCreateReportBindingImpl;
import com.gartaria.live.databinding.ActivityDebugBindingImpl;
import com.gartaria.live.databinding.ActivityDebugBleCommandBindingImpl;
import com.gartaria.live.databinding.ActivityDebugInfoBindingImpl;
import com.gartaria.live.databinding.ActivityDebugOfflineSyncLogBindingImpl;
import com.gartaria.live.databinding.ActivityDebugSdkDiagBindingImpl;
import com.gartaria.live.databinding.ActivityDeviceAddLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityDeviceAnalysisLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityDeviceAnalysisRecordLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityDeviceManagerAcitivityBindingImpl;
import com.gartaria.live.databinding.ActivityDiseasePropensityAnalysisBindingImpl;
import com.gartaria.live.databinding.ActivityEntryLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityEquityCardBindingImpl;
import com.gartaria.live.databinding.ActivityFamilyBindingImpl;
import com.gartaria.live.databinding.ActivityFamilyDataRangeBindingImpl;
import com.gartaria.live.databinding.ActivityFamilyMessage2BindingImpl;
import com.gartaria.live.databinding.ActivityFamilyMessageBindingImpl;
import com.gartaria.live.databinding.ActivityFeedbackHistoryBindingImpl;
import com.gartaria.live.databinding.ActivityFeedbackLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityFeedbackResultBindingImpl;
import com.gartaria.live.databinding.ActivityForewarningSettingsBindingImpl;
import com.gartaria.live.databinding.ActivityForewarningWarnBindingImpl;
import com.gartaria.live.databinding.ActivityHealthInfoBindingImpl;
import com.gartaria.live.databinding.ActivityHealthReportLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityHealthWarningDetailLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityHeartRateBindingImpl;

/**
 * Maps the layouts of this module to their generated binding classes. Each layout listed here
 * needs three matching pieces: an import of its BindingImpl class, a LAYOUT_ constant, and a case
 * in createLayoutBinding. A case whose constant or import is missing does not compile, and a
 * constant without a case makes that id return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These internal ids are small literal values, not R.layout resource ids. They run densely from
   * 1 to 50 in the sorted order of the layout file names. The switch in createLayoutBinding needs
   * every value to be distinct at compile time: two equal values would give duplicate case labels
   * and the class would not compile.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAGENTCHAT = 2;

  private static final int LAYOUT_ACTIVITYALLDAY = 3;

  private static final int LAYOUT_ACTIVITYAUTHORITYGUID = 4;

  private static final int LAYOUT_ACTIVITYBASELAYOUT = 5;

  private static final int LAYOUT_ACTIVITYBASICTABLEFRAGMENT = 6;

  private static final int LAYOUT_ACTIVITYBINDPHONENUMBER = 7;

  private static final int LAYOUT_ACTIVITYBINDUSERWX = 8;

  private static final int LAYOUT_ACTIVITYBLOODGLUCOSE = 9;

  private static final int LAYOUT_ACTIVITYBLOODGLUCOSEADD = 10;

  private static final int LAYOUT_ACTIVITYBLOODGLUCOSEANALYSIS = 11;

  private static final int LAYOUT_ACTIVITYBLOODGLUCOSENOTIFYSETTING = 12;

  private static final int LAYOUT_ACTIVITYBLOODGLUCOSERECORDLIST = 13;

  private static final int LAYOUT_ACTIVITYBLOODGLUCOSETESTINGPLAN = 14;

  private static final int LAYOUT_ACTIVITYBLOODGLUCOSETREND = 15;

  /**
   * The sort uses raw character order, in which '_' comes before 'p'. That is why
   * activity_blood_pressure (16) and activity_blood_pressure_analysis_layout (17) come ahead of
   * activity_bloodpressure_add (18).
   */
  private static final int LAYOUT_ACTIVITYBLOODPRESSURE = 16;

  private static final int LAYOUT_ACTIVITYBLOODPRESSUREANALYSISLAYOUT = 17;

  /**
   * The constant name is the layout name upper-cased with the underscores dropped, so
   * activity_bloodpressure_add becomes LAYOUT_ACTIVITYBLOODPRESSUREADD. A layout named
   * activity_blood_pressure_add would produce the same constant name, so the two could not both be
   * listed under this naming.
   */
  private static final int LAYOUT_ACTIVITYBLOODPRESSUREADD = 18;

  private static final int LAYOUT_ACTIVITYBREATHE = 19;

  private static final int LAYOUT_ACTIVITYCACHEMANAGE = 20;

  private static final int LAYOUT_ACTIVITYCHANGESIZE = 21;

  private static final int LAYOUT_ACTIVITYCONTACTS = 22;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 23;

  private static final int LAYOUT_ACTIVITYCOURSERECORD = 24;

  private static final int LAYOUT_ACTIVITYCREATEREPORT = 25;

  private static final int LAYOUT_ACTIVITYDEBUG = 26;

  private static final int LAYOUT_ACTIVITYDEBUGBLECOMMAND = 27;

  private static final int LAYOUT_ACTIVITYDEBUGINFO = 28;

  private static final int LAYOUT_ACTIVITYDEBUGOFFLINESYNCLOG = 29;

  private static final int LAYOUT_ACTIVITYDEBUGSDKDIAG = 30;

  private static final int LAYOUT_ACTIVITYDEVICEADDLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYDEVICEANALYSISLAYOUT = 32;

  private static final int LAYOUT_ACTIVITYDEVICEANALYSISRECORDLAYOUT = 33;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGERACITIVITY = 34;

  private static final int LAYOUT_ACTIVITYDISEASEPROPENSITYANALYSIS = 35;

  private static final int LAYOUT_ACTIVITYENTRYLAYOUT = 36;

  private static final int LAYOUT_ACTIVITYEQUITYCARD = 37;

  private static final int LAYOUT_ACTIVITYFAMILY = 38;

  private static final int LAYOUT_ACTIVITYFAMILYDATARANGE = 39;

  /**
   * activity_family_message sorts before activity_family_message2 because it is a prefix of it,
   * which gives 40 and 41.
   */
  private static final int LAYOUT_ACTIVITYFAMILYMESSAGE = 40;

  private static final int LAYOUT_ACTIVITYFAMILYMESSAGE2 = 41;

  private static final int LAYOUT_ACTIVITYFEEDBACKHISTORY = 42;

  private static final int LAYOUT_ACTIVITYFEEDBACKLAYOUT = 43;

  private static final int LAYOUT_ACTIVITYFEEDBACKRESULT = 44;

  private static final int LAYOUT_ACTIVITYFOREWARNINGSETTINGS = 45;

  private static final int LAYOUT_ACTIVITYFOREWARNINGWARN = 46;

  private static final int LAYOUT_ACTIVITYHEALTHINFO = 47;

  private static final int LAYOUT_ACTIVITYHEALTHREPORTLAYOUT = 48;

  private static final int LAYOUT_ACTIVITYHEALTHWARNINGDETAILLAYOUT = 49;

  private static final int LAYOUT_ACTIVITYHEARTRATE = 50;

  /**
   * 308 is only the initial capacity of the SparseIntArray. The array grows when more keys are put
   * into it, so the number does not limit how many entries it can hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(308);

  /**
   * Builds the binding for one layout from its internal id. layoutId picks the case, and tag is
   * then checked against the single tag that this id accepts, so both must refer to the same
   * layout. A match returns a new binding. A known id with a wrong or missing tag throws
   * IllegalArgumentException. An unknown id returns null.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Each case is enclosed in braces and ends in either return or throw, so no case can fall
    // through into the next one. There is no default branch; ids without a case continue past the
    // switch.
    switch(layoutId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The tag must equal this exact string, including the "layout/" prefix and the "_0"
        // suffix. Any other spelling of the same layout name falls through to the throw below.
        // equals is called on the literal rather than on tag, so a null tag is never dereferenced
        // here. equals returns false and the method throws IllegalArgumentException instead of
        // failing with a NullPointerException.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(bindingComponent, view);
        }
        // Reaching here means the numeric id matched a case but the view's tag did not, so the id
        // and the view disagree about which layout this is. The message builds the received tag in
        // by string concatenation, which prints "null" when the view carries no tag.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGENTCHAT: {
        if ("layout/activity_agent_chat_0".equals(tag)) {
          return new ActivityAgentChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_agent_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLDAY: {
        if ("layout/activity_all_day_0".equals(tag)) {
          return new ActivityAllDayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORITYGUID: {
        if ("layout/activity_authority_guid_0".equals(tag)) {
          return new ActivityAuthorityGuidBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authority_guid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASELAYOUT: {
        if ("layout/activity_base_layout_0".equals(tag)) {
          return new ActivityBaseLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASICTABLEFRAGMENT: {
        if ("layout/activity_basic_table_fragment_0".equals(tag)) {
          return new ActivityBasicTableFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_basic_table_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONENUMBER: {
        if ("layout/activity_bind_phone_number_0".equals(tag)) {
          return new ActivityBindPhoneNumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDUSERWX: {
        if ("layout/activity_bind_user_wx_0".equals(tag)) {
          return new ActivityBindUserWxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_user_wx is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODGLUCOSE: {
        if ("layout/activity_blood_glucose_0".equals(tag)) {
          return new ActivityBloodGlucoseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_glucose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODGLUCOSEADD: {
        if ("layout/activity_blood_glucose_add_0".equals(tag)) {
          return new ActivityBloodGlucoseAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_glucose_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODGLUCOSEANALYSIS: {
        if ("layout/activity_blood_glucose_analysis_0".equals(tag)) {
          return new ActivityBloodGlucoseAnalysisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_glucose_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODGLUCOSENOTIFYSETTING: {
        if ("layout/activity_blood_glucose_notify_setting_0".equals(tag)) {
          return new ActivityBloodGlucoseNotifySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_glucose_notify_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODGLUCOSERECORDLIST: {
        if ("layout/activity_blood_glucose_record_list_0".equals(tag)) {
          return new ActivityBloodGlucoseRecordListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_glucose_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODGLUCOSETESTINGPLAN: {
        if ("layout/activity_blood_glucose_testing_plan_0".equals(tag)) {
          return new ActivityBloodGlucoseTestingPlanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_glucose_testing_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODGLUCOSETREND: {
        if ("layout/activity_blood_glucose_trend_0".equals(tag)) {
          return new ActivityBloodGlucoseTrendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_glucose_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODPRESSURE: {
        if ("layout/activity_blood_pressure_0".equals(tag)) {
          return new ActivityBloodPressureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_pressure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODPRESSUREANALYSISLAYOUT: {
        if ("layout/activity_blood_pressure_analysis_layout_0".equals(tag)) {
          return new ActivityBloodPressureAnalysisLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_pressure_analysis_layout is invalid. Received: " + tag);
      }
      // The class name writes "Bloodpressure" as one word, following this layout's file name. It
      // is not ActivityBloodPressureBindingImpl, which belongs to case 16. Swapping the two class
      // names would still pass the tag check but would construct the binding for the wrong layout.
      case  LAYOUT_ACTIVITYBLOODPRESSUREADD: {
        if ("layout/activity_bloodpressure_add_0".equals(tag)) {
          return new ActivityBloodpressureAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bloodpressure_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBREATHE: {
        if ("layout/activity_breathe_0".equals(tag)) {
          return new ActivityBreatheBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_breathe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCACHEMANAGE: {
        if ("layout/activity_cache_manage_0".equals(tag)) {
          return new ActivityCacheManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cache_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGESIZE: {
        if ("layout/activity_change_size_0".equals(tag)) {
          return new ActivityChangeSizeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTS: {
        if ("layout/activity_contacts_0".equals(tag)) {
          return new ActivityContactsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEDETAIL: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSERECORD: {
        if ("layout/activity_course_record_0".equals(tag)) {
          return new ActivityCourseRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEREPORT: {
        if ("layout/activity_create_report_0".equals(tag)) {
          return new ActivityCreateReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUG: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ActivityDebugBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUGBLECOMMAND: {
        if ("layout/activity_debug_ble_command_0".equals(tag)) {
          return new ActivityDebugBleCommandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_ble_command is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUGINFO: {
        if ("layout/activity_debug_info_0".equals(tag)) {
          return new ActivityDebugInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUGOFFLINESYNCLOG: {
        if ("layout/activity_debug_offline_sync_log_0".equals(tag)) {
          return new ActivityDebugOfflineSyncLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_offline_sync_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUGSDKDIAG: {
        if ("layout/activity_debug_sdk_diag_0".equals(tag)) {
          return new ActivityDebugSdkDiagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_sdk_diag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEADDLAYOUT: {
        if ("layout/activity_device_add_layout_0".equals(tag)) {
          return new ActivityDeviceAddLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_add_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEANALYSISLAYOUT: {
        if ("layout/activity_device_analysis_layout_0".equals(tag)) {
          return new ActivityDeviceAnalysisLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_analysis_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEANALYSISRECORDLAYOUT: {
        if ("layout/activity_device_analysis_record_layout_0".equals(tag)) {
          return new ActivityDeviceAnalysisRecordLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_analysis_record_layout is invalid. Received: " + tag);
      }
      // The misspelling "ACITIVITY" comes from the layout name activity_device_manager_acitivity.
      // The tag string must keep exactly the same spelling, or the equals check fails and this
      // case always throws.
      case  LAYOUT_ACTIVITYDEVICEMANAGERACITIVITY: {
        if ("layout/activity_device_manager_acitivity_0".equals(tag)) {
          return new ActivityDeviceManagerAcitivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_manager_acitivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISEASEPROPENSITYANALYSIS: {
        if ("layout/activity_disease_propensity_analysis_0".equals(tag)) {
          return new ActivityDiseasePropensityAnalysisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_disease_propensity_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTRYLAYOUT: {
        if ("layout/activity_entry_layout_0".equals(tag)) {
          return new ActivityEntryLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_entry_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEQUITYCARD: {
        if ("layout/activity_equity_card_0".equals(tag)) {
          return new ActivityEquityCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_equity_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILY: {
        if ("layout/activity_family_0".equals(tag)) {
          return new ActivityFamilyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYDATARANGE: {
        if ("layout/activity_family_data_range_0".equals(tag)) {
          return new ActivityFamilyDataRangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_data_range is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYMESSAGE: {
        if ("layout/activity_family_message_0".equals(tag)) {
          return new ActivityFamilyMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYMESSAGE2: {
        if ("layout/activity_family_message2_0".equals(tag)) {
          return new ActivityFamilyMessage2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_message2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKHISTORY: {
        if ("layout/activity_feedback_history_0".equals(tag)) {
          return new ActivityFeedbackHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKLAYOUT: {
        if ("layout/activity_feedback_layout_0".equals(tag)) {
          return new ActivityFeedbackLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKRESULT: {
        if ("layout/activity_feedback_result_0".equals(tag)) {
          return new ActivityFeedbackResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOREWARNINGSETTINGS: {
        if ("layout/activity_forewarning_settings_0".equals(tag)) {
          return new ActivityForewarningSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forewarning_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOREWARNINGWARN: {
        if ("layout/activity_forewarning_warn_0".equals(tag)) {
          return new ActivityForewarningWarnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forewarning_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHINFO: {
        if ("layout/activity_health_info_0".equals(tag)) {
          return new ActivityHealthInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHREPORTLAYOUT: {
        if ("layout/activity_health_report_layout_0".equals(tag)) {
          return new ActivityHealthReportLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_report_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHWARNINGDETAILLAYOUT: {
        if ("layout/activity_health_warning_detail_layout_0".equals(tag)) {
          return new ActivityHealthWarningDetailLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_warning_detail_layout is invalid. Received: " + tag);
      }
      // 50 is the highest internal id. Any larger id matches no case and drops to the return null
      // after the switch.
      case  LAYOUT_ACTIVITYHEARTRATE: {
        if ("layout/activity_heart_rate_0".equals(tag)) {
          return new ActivityHeartRateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_rate is invalid. Received: " + tag);
      }
    }
    // Only a layoutId with no matching case reaches this line, because every case above either
    // returns a binding or throws. That means any id outside 1..50. A caller therefore gets null
    // for an id this mapper does not know, and an exception for a known id with a wrong tag. The
    // two outcomes mean different things and should not be handled alike.
    return null;
  }
}
