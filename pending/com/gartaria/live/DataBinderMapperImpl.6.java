package com.gartaria.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartaria.live.databinding.FragmentPlanDietBindingImpl;
import com.gartaria.live.databinding.FragmentPlanMotionBindingImpl;
import com.gartaria.live.databinding.FragmentStepDayBindingImpl;
import com.gartaria.live.databinding.FragmentStepWeekOrMonthBindingImpl;
import com.gartaria.live.databinding.FragmentTabMessageBindingImpl;
import com.gartaria.live.databinding.IncludeAnalysisReportTypeBannerBindingImpl;
import com.gartaria.live.databinding.IncludeDetailsBindingImpl;
import com.gartaria.live.databinding.IncludeDeviceAnalysisRightLayoutBindingImpl;
import com.gartaria.live.databinding.IncludeVipWarningPlaceholderBindingImpl;
import com.gartaria.live.databinding.ItemAdapterRecordsSummaryBindingImpl;
import com.gartaria.live.databinding.ItemAllDayReportBindingImpl;
import com.gartaria.live.databinding.ItemBloodGlucoseNotifyTimeBindingImpl;
import com.gartaria.live.databinding.ItemBreatheBindingImpl;
import com.gartaria.live.databinding.ItemDeivceLogBindingImpl;
import com.gartaria.live.databinding.ItemDialogHomeStatusBindingImpl;
import com.gartaria.live.databinding.ItemDietReocrdDataListItemBindingImpl;
import com.gartaria.live.databinding.ItemEcgInterpretSymptomBindingImpl;
import com.gartaria.live.databinding.ItemFamilyMessageBindingImpl;
import com.gartaria.live.databinding.ItemFeedbackHistoryBindingImpl;
import com.gartaria.live.databinding.ItemFeedbackHistoryImgBindingImpl;
import com.gartaria.live.databinding.ItemHealthGuidanceBindingImpl;
import com.gartaria.live.databinding.ItemMedicationNotifyTimeQuantityBindingImpl;
import com.gartaria.live.databinding.ItemMedicationRecordBindingImpl;
import com.gartaria.live.databinding.ItemModeChangeBindingImpl;
import com.gartaria.live.databinding.ItemMonitorEventTimelineBindingImpl;
import com.gartaria.live.databinding.ItemMotionPlanImageBindingImpl;
import com.gartaria.live.databinding.ItemOnekeyCheckBindingImpl;
import com.gartaria.live.databinding.ItemPermissionBindingImpl;
import com.gartaria.live.databinding.ItemReportTagLayoutBindingImpl;
import com.gartaria.live.databinding.ItemRespApneaDayHeaderBindingImpl;
import com.gartaria.live.databinding.ItemRespApneaEpisodeBindingImpl;
import com.gartaria.live.databinding.ItemSleepRecordBindingImpl;
import com.gartaria.live.databinding.ItemSymptomAbnormalListItemBindingImpl;
import com.gartaria.live.databinding.ItemSymptomAnalysisListItemBindingImpl;
import com.gartaria.live.databinding.ItemVideoItemBindingImpl;
import com.gartaria.live.databinding.LayoutEcgAnalysisViewBindingImpl;
import com.gartaria.live.databinding.LayoutHomepageHealthAyalysisFaoutViewBindingImpl;
import com.gartaria.live.databinding.LayoutMessageFeedHeaderBindingImpl;
import com.gartaria.live.databinding.ModuleDiseaseTendencyBindingImpl;
import com.gartaria.live.databinding.ModuleEcgParamsBindingImpl;
import com.gartaria.live.databinding.ModuleEcgSectionBindingImpl;
import com.gartaria.live.databinding.ModuleFooterNoteBindingImpl;
import com.gartaria.live.databinding.ModuleHeaderSummaryBindingImpl;
import com.gartaria.live.databinding.ModuleHealthIndexBindingImpl;
import com.gartaria.live.databinding.ModuleMachineInterpretBindingImpl;
import com.gartaria.live.databinding.ModuleManualInterpretBindingImpl;
import com.gartaria.live.databinding.ModuleManualReviewBannerBindingImpl;
import com.gartaria.live.databinding.ModuleMotionRowBindingImpl;
import com.gartaria.live.databinding.ModuleProReportBannerBindingImpl;
import com.gartaria.live.databinding.ModuleRealtimeHeartTrendBindingImpl;

/**
 * Maps a layout id and the tag found on the inflated root view to the matching binding class. Each
 * layout is checked twice: the id picks the case, and the tag must then equal the expected string
 * exactly. A view inflated from a different layout therefore cannot be bound with the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 201 to 250 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding5(DataBindingComponent component, View view, int layoutId, Object tag) {
    // No case needs a break because each block ends in a return or a throw, so control never falls
    // into the next case. A new case that can complete normally would fall through into the one
    // after it.
    switch(layoutId) {
      // Case values run without gaps from 201 to 250, one layout each. A new id in this range
      // needs its own case with its own tag string, or it reaches the null return.
      case  201: {
        // The literal sits on the left of equals, so a null tag, or a tag that is not a String,
        // fails the match and reaches the throw below instead of raising a NullPointerException.
        // Every expected tag has the form "layout/" plus the layout name plus "_0".
        if ("layout/fragment_plan_diet_0".equals(tag)) {
          return new FragmentPlanDietBindingImpl(component, view);
        }
        // The message names the layout and includes whatever tag arrived, and a null tag prints as
        // "null". A mismatch means the view does not carry the tag this id expects. Failing here
        // stops a binding from being built over a view that does not have the expected tag.
        throw new IllegalArgumentException("The tag for fragment_plan_diet is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_plan_motion_0".equals(tag)) {
          return new FragmentPlanMotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_motion is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_step_day_0".equals(tag)) {
          return new FragmentStepDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_day is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_step_week_or_month_0".equals(tag)) {
          return new FragmentStepWeekOrMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_week_or_month is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_tab_message_0".equals(tag)) {
          return new FragmentTabMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_message is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/include_analysis_report_type_banner_0".equals(tag)) {
          return new IncludeAnalysisReportTypeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_analysis_report_type_banner is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/include_details_0".equals(tag)) {
          return new IncludeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_details is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/include_device_analysis_right_layout_0".equals(tag)) {
          return new IncludeDeviceAnalysisRightLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_device_analysis_right_layout is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/include_vip_warning_placeholder_0".equals(tag)) {
          return new IncludeVipWarningPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_vip_warning_placeholder is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/item_adapter_records_summary_0".equals(tag)) {
          return new ItemAdapterRecordsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_records_summary is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/item_all_day_report_0".equals(tag)) {
          return new ItemAllDayReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_day_report is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/item_blood_glucose_notify_time_0".equals(tag)) {
          return new ItemBloodGlucoseNotifyTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blood_glucose_notify_time is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/item_breathe_0".equals(tag)) {
          return new ItemBreatheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_breathe is invalid. Received: " + tag);
      }
      case  214: {
        // The tag, message and class name keep the spelling "deivce" as it stands. The string must
        // match the view's tag character for character, so changing it here alone makes case 214
        // always throw.
        if ("layout/item_deivce_log_0".equals(tag)) {
          return new ItemDeivceLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deivce_log is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/item_dialog_home_status_0".equals(tag)) {
          return new ItemDialogHomeStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_home_status is invalid. Received: " + tag);
      }
      case  216: {
        // The same rule holds for "reocrd": the literal must match the tag exactly, so case 216
        // depends on this spelling staying in step with the view's tag.
        if ("layout/item_diet_reocrd_data_list_item_0".equals(tag)) {
          return new ItemDietReocrdDataListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diet_reocrd_data_list_item is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/item_ecg_interpret_symptom_0".equals(tag)) {
          return new ItemEcgInterpretSymptomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ecg_interpret_symptom is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/item_family_message_0".equals(tag)) {
          return new ItemFamilyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_family_message is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/item_feedback_history_0".equals(tag)) {
          return new ItemFeedbackHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_history is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/item_feedback_history_img_0".equals(tag)) {
          return new ItemFeedbackHistoryImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_history_img is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/item_health_guidance_0".equals(tag)) {
          return new ItemHealthGuidanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_guidance is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/item_medication_notify_time_quantity_0".equals(tag)) {
          return new ItemMedicationNotifyTimeQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medication_notify_time_quantity is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/item_medication_record_0".equals(tag)) {
          return new ItemMedicationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medication_record is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/item_mode_change_0".equals(tag)) {
          return new ItemModeChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mode_change is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/item_monitor_event_timeline_0".equals(tag)) {
          return new ItemMonitorEventTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_event_timeline is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/item_motion_plan_image_0".equals(tag)) {
          return new ItemMotionPlanImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_motion_plan_image is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/item_onekey_check_0".equals(tag)) {
          return new ItemOnekeyCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onekey_check is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/item_permission_0".equals(tag)) {
          return new ItemPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/item_report_tag_layout_0".equals(tag)) {
          return new ItemReportTagLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_tag_layout is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/item_resp_apnea_day_header_0".equals(tag)) {
          return new ItemRespApneaDayHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_resp_apnea_day_header is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/item_resp_apnea_episode_0".equals(tag)) {
          return new ItemRespApneaEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_resp_apnea_episode is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/item_sleep_record_0".equals(tag)) {
          return new ItemSleepRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_record is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/item_symptom_abnormal_list_item_0".equals(tag)) {
          return new ItemSymptomAbnormalListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_symptom_abnormal_list_item is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/item_symptom_analysis_list_item_0".equals(tag)) {
          return new ItemSymptomAnalysisListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_symptom_analysis_list_item is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/item_video_item_0".equals(tag)) {
          return new ItemVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_item is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/layout_ecg_analysis_view_0".equals(tag)) {
          return new LayoutEcgAnalysisViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ecg_analysis_view is invalid. Received: " + tag);
      }
      case  237: {
        // "ayalysis_faout" is matched literally, and editing it on only one side makes case 237
        // throw at bind time.
        if ("layout/layout_homepage_health_ayalysis_faout_view_0".equals(tag)) {
          return new LayoutHomepageHealthAyalysisFaoutViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_homepage_health_ayalysis_faout_view is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/layout_message_feed_header_0".equals(tag)) {
          return new LayoutMessageFeedHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_feed_header is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/module_disease_tendency_0".equals(tag)) {
          return new ModuleDiseaseTendencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_disease_tendency is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/module_ecg_params_0".equals(tag)) {
          return new ModuleEcgParamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_ecg_params is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/module_ecg_section_0".equals(tag)) {
          return new ModuleEcgSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_ecg_section is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/module_footer_note_0".equals(tag)) {
          return new ModuleFooterNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_footer_note is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/module_header_summary_0".equals(tag)) {
          return new ModuleHeaderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_header_summary is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/module_health_index_0".equals(tag)) {
          return new ModuleHealthIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_health_index is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/module_machine_interpret_0".equals(tag)) {
          return new ModuleMachineInterpretBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_machine_interpret is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/module_manual_interpret_0".equals(tag)) {
          return new ModuleManualInterpretBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_manual_interpret is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/module_manual_review_banner_0".equals(tag)) {
          return new ModuleManualReviewBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_manual_review_banner is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/module_motion_row_0".equals(tag)) {
          return new ModuleMotionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_motion_row is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/module_pro_report_banner_0".equals(tag)) {
          return new ModuleProReportBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_pro_report_banner is invalid. Received: " + tag);
      }
      // 250 is the top of the range this method covers, and any id above it is not handled here
      // and yields null.
      case  250: {
        if ("layout/module_realtime_heart_trend_0".equals(tag)) {
          return new ModuleRealtimeHeartTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_realtime_heart_trend is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 201 to 250, since every case either returns or throws.
    // Callers get null rather than an exception for such ids, so they must check the result before
    // use.
    return null;
  }

}
