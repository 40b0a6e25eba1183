package com.gartaria.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartaria.live.databinding.ActivityStabilityBindingImpl;
import com.gartaria.live.databinding.ActivityStepBindingImpl;
import com.gartaria.live.databinding.ActivityTestLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityTransparentDialogBindingImpl;
import com.gartaria.live.databinding.ActivityTransparentDialogPictureAcitivityBindingImpl;
import com.gartaria.live.databinding.ActivityTutorialBindingImpl;
import com.gartaria.live.databinding.ActivityVerifcationCodeBindingImpl;
import com.gartaria.live.databinding.ActivityVideoAgreementBindingImpl;
import com.gartaria.live.databinding.ActivityVideoDetailsLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityVideoDoctorBindingImpl;
import com.gartaria.live.databinding.ActivityVipBindingImpl;
import com.gartaria.live.databinding.ActivityVipRecordBindingImpl;
import com.gartaria.live.databinding.ActivityWebviewLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityWeekSummaryBindingImpl;
import com.gartaria.live.databinding.ActivityWeightAnalysisBindingImpl;
import com.gartaria.live.databinding.ActivityZbarBindingImpl;
import com.gartaria.live.databinding.ActivityZbarCameraBindingImpl;
import com.gartaria.live.databinding.AdapterBloodGlucoseRecordChildItemBindingImpl;
import com.gartaria.live.databinding.AdapterBloodGlucoseRecordItemBindingImpl;
import com.gartaria.live.databinding.AdapterBloodPressureRecordItemBindingImpl;
import com.gartaria.live.databinding.AdapterCourseRecordDayItemBindingImpl;
import com.gartaria.live.databinding.AdapterDatarangeBindingImpl;
import com.gartaria.live.databinding.AdapterDeviceAnalysisRecordItemBindingImpl;
import com.gartaria.live.databinding.AdapterDeviceItemBindingImpl;
import com.gartaria.live.databinding.AdapterDeviceScanItemBindingImpl;
import com.gartaria.live.databinding.AdapterDeviceTisItemBindingImpl;
import com.gartaria.live.databinding.AdapterDietInventoryItemBindingImpl;
import com.gartaria.live.databinding.AdapterDietRecommendItemBindingImpl;
import com.gartaria.live.databinding.AdapterDietRecordItemBindingImpl;
import com.gartaria.live.databinding.AdapterFamilyMessageItemBindingImpl;
import com.gartaria.live.databinding.AdapterForewarningTipsItemBindingImpl;
import com.gartaria.live.databinding.AdapterForewarningWarnItemBindingImpl;
import com.gartaria.live.databinding.AdapterGridMultipleBindingImpl;
import com.gartaria.live.databinding.AdapterHealthInfoPickerItemBindingImpl;
import com.gartaria.live.databinding.AdapterHealthWarningItemBindingImpl;
import com.gartaria.live.databinding.AdapterHomepageRecommendBindingImpl;
import com.gartaria.live.databinding.AdapterHomepageTaskSettingBindingImpl;
import com.gartaria.live.databinding.AdapterHuaweiAuthItemBindingImpl;
import com.gartaria.live.databinding.AdapterInviteMsgBindingImpl;
import com.gartaria.live.databinding.AdapterLoadingItemBindingImpl;
import com.gartaria.live.databinding.AdapterMedicaitonRecordMonthBindingImpl;
import com.gartaria.live.databinding.AdapterMedicationManagerNotifyItemBindingImpl;
import com.gartaria.live.databinding.AdapterMedicationRecrodBindingImpl;
import com.gartaria.live.databinding.AdapterMessageCategoryItemBindingImpl;
import com.gartaria.live.databinding.AdapterMessageConsultBindingImpl;
import com.gartaria.live.databinding.AdapterMessageNotifyCategoryBindingImpl;
import com.gartaria.live.databinding.AdapterMessageNotifyItemBindingImpl;
import com.gartaria.live.databinding.AdapterMotionActionPickerViewItemBindingImpl;
import com.gartaria.live.databinding.AdapterMotionRecordDateItemBindingImpl;
import com.gartaria.live.databinding.AdapterMotionRecordItemBindingImpl;

/**
 * Maps an internal layout id plus the tag carried by an inflated root view to the binding class
 * for that layout. This part covers ids 101 to 150, which run in alphabetical order of layout
 * name, from activity_stability to adapter_motion_record_item. Adding a layout in the middle of
 * that order would shift every id after it, so ids and cases must move together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for one of ids 101 to 150. Any other id falls through to return null, which
   * means "not handled here" rather than an error. An id that is handled but whose tag does not
   * match throws instead, so a null result is never a failed match. For example, id 107 with tag
   * "layout/activity_verifcation_code_0" gives an ActivityVerifcationCodeBindingImpl. Id 107 with
   * "layout/activity_vip_0" throws. Id 151 returns null.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Each case checks the tag before constructing anything. A binding object is therefore only
    // created for a view whose tag names that same layout, and the constructor never sees a view
    // from another layout.
    switch(internalId) {
      case  101: {
        // The tag must equal this exact string, including the "layout/" prefix and the "_0"
        // suffix. A tag with any other prefix or suffix is rejected even if the layout name
        // matches. Because the literal comes first in equals, a null tag is a mismatch and reaches
        // the throw rather than a NullPointerException.
        if ("layout/activity_stability_0".equals(tag)) {
          return new ActivityStabilityBindingImpl(bindingComponent, view);
        }
        // Throwing here signals that the view passed in was not inflated from the layout this id
        // stands for. Returning null instead would make the mismatch look like an id outside this
        // range. The message concatenates the tag, so a null tag is reported as "Received: null".
        throw new IllegalArgumentException("The tag for activity_stability is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/activity_step_0".equals(tag)) {
          return new ActivityStepBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_step is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/activity_test_layout_0".equals(tag)) {
          return new ActivityTestLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_layout is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/activity_transparent_dialog_0".equals(tag)) {
          return new ActivityTransparentDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transparent_dialog is invalid. Received: " + tag);
      }
      case  105: {
        // "acitivity" is kept as spelled in the layout tag and the binding class name. Changing
        // one without the others breaks the equals check or the class reference.
        if ("layout/activity_transparent_dialog_picture_acitivity_0".equals(tag)) {
          return new ActivityTransparentDialogPictureAcitivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transparent_dialog_picture_acitivity is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  107: {
        // The spelling "verifcation" has to match the tag on the view character for character.
        // Correcting it here alone would make every inflation of this layout throw.
        if ("layout/activity_verifcation_code_0".equals(tag)) {
          return new ActivityVerifcationCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verifcation_code is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/activity_video_agreement_0".equals(tag)) {
          return new ActivityVideoAgreementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_agreement is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/activity_video_details_layout_0".equals(tag)) {
          return new ActivityVideoDetailsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_details_layout is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/activity_video_doctor_0".equals(tag)) {
          return new ActivityVideoDoctorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_doctor is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/activity_vip_record_0".equals(tag)) {
          return new ActivityVipRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_record is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/activity_webview_layout_0".equals(tag)) {
          return new ActivityWebviewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_layout is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/activity_week_summary_0".equals(tag)) {
          return new ActivityWeekSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_week_summary is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/activity_weight_analysis_0".equals(tag)) {
          return new ActivityWeightAnalysisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_analysis is invalid. Received: " + tag);
      }
      // Ids 116 and 117 have names that share the prefix activity_zbar. The full-string equals
      // keeps a view tagged for activity_zbar_camera from being accepted here, and the reverse
      // holds for id 117.
      case  116: {
        if ("layout/activity_zbar_0".equals(tag)) {
          return new ActivityZbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_zbar is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/activity_zbar_camera_0".equals(tag)) {
          return new ActivityZbarCameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_zbar_camera is invalid. Received: " + tag);
      }
      // Ids 118 and 119 are the child and parent rows of the blood glucose record. They are told
      // apart only by the id and the exact tag, so a view inflated from one cannot be bound with
      // the other's class.
      case  118: {
        if ("layout/adapter_blood_glucose_record_child_item_0".equals(tag)) {
          return new AdapterBloodGlucoseRecordChildItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_blood_glucose_record_child_item is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/adapter_blood_glucose_record_item_0".equals(tag)) {
          return new AdapterBloodGlucoseRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_blood_glucose_record_item is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/adapter_blood_pressure_record_item_0".equals(tag)) {
          return new AdapterBloodPressureRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_blood_pressure_record_item is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/adapter_course_record_day_item_0".equals(tag)) {
          return new AdapterCourseRecordDayItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_course_record_day_item is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/adapter_datarange_0".equals(tag)) {
          return new AdapterDatarangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_datarange is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/adapter_device_analysis_record_item_0".equals(tag)) {
          return new AdapterDeviceAnalysisRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_device_analysis_record_item is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/adapter_device_item_0".equals(tag)) {
          return new AdapterDeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_device_item is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/adapter_device_scan_item_0".equals(tag)) {
          return new AdapterDeviceScanItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_device_scan_item is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/adapter_device_tis_item_0".equals(tag)) {
          return new AdapterDeviceTisItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_device_tis_item is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/adapter_diet_inventory_item_0".equals(tag)) {
          return new AdapterDietInventoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_diet_inventory_item is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/adapter_diet_recommend_item_0".equals(tag)) {
          return new AdapterDietRecommendItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_diet_recommend_item is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/adapter_diet_record_item_0".equals(tag)) {
          return new AdapterDietRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_diet_record_item is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/adapter_family_message_item_0".equals(tag)) {
          return new AdapterFamilyMessageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_family_message_item is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/adapter_forewarning_tips_item_0".equals(tag)) {
          return new AdapterForewarningTipsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_forewarning_tips_item is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/adapter_forewarning_warn_item_0".equals(tag)) {
          return new AdapterForewarningWarnItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_forewarning_warn_item is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/adapter_grid_multiple_0".equals(tag)) {
          return new AdapterGridMultipleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_grid_multiple is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/adapter_health_info_picker_item_0".equals(tag)) {
          return new AdapterHealthInfoPickerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_health_info_picker_item is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/adapter_health_warning_item_0".equals(tag)) {
          return new AdapterHealthWarningItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_health_warning_item is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/adapter_homepage_recommend_0".equals(tag)) {
          return new AdapterHomepageRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_homepage_recommend is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/adapter_homepage_task_setting_0".equals(tag)) {
          return new AdapterHomepageTaskSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_homepage_task_setting is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/adapter_huawei_auth_item_0".equals(tag)) {
          return new AdapterHuaweiAuthItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_huawei_auth_item is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/adapter_invite_msg_0".equals(tag)) {
          return new AdapterInviteMsgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_invite_msg is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/adapter_loading_item_0".equals(tag)) {
          return new AdapterLoadingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_loading_item is invalid. Received: " + tag);
      }
      case  141: {
        // "medicaiton" must stay identical to the tag string. The case for id 143 likewise depends
        // on "recrod" as written.
        if ("layout/adapter_medicaiton_record_month_0".equals(tag)) {
          return new AdapterMedicaitonRecordMonthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_medicaiton_record_month is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/adapter_medication_manager_notify_item_0".equals(tag)) {
          return new AdapterMedicationManagerNotifyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_medication_manager_notify_item is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/adapter_medication_recrod_0".equals(tag)) {
          return new AdapterMedicationRecrodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_medication_recrod is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/adapter_message_category_item_0".equals(tag)) {
          return new AdapterMessageCategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_message_category_item is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/adapter_message_consult_0".equals(tag)) {
          return new AdapterMessageConsultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_message_consult is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/adapter_message_notify_category_0".equals(tag)) {
          return new AdapterMessageNotifyCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_message_notify_category is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/adapter_message_notify_item_0".equals(tag)) {
          return new AdapterMessageNotifyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_message_notify_item is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/adapter_motion_action_picker_view_item_0".equals(tag)) {
          return new AdapterMotionActionPickerViewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_motion_action_picker_view_item is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/adapter_motion_record_date_item_0".equals(tag)) {
          return new AdapterMotionRecordDateItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_motion_record_date_item is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/adapter_motion_record_item_0".equals(tag)) {
          return new AdapterMotionRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_motion_record_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 101 to 150, because every case above either returns
    // a binding or throws. A null here is the one way to tell the caller that this id belongs to
    // some other range.
    return null;
  }

}
