package com.gartaria.live;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartaria.live.databinding.ModuleRealtimeMonitorEventsBindingImpl;
import com.gartaria.live.databinding.ViewBloodFatPickerBindingImpl;
import com.gartaria.live.databinding.ViewCalendarPickerViewBindingImpl;
import com.gartaria.live.databinding.ViewCdatepickerBindingImpl;
import com.gartaria.live.databinding.ViewCourseRecordDayItemBindingImpl;
import com.gartaria.live.databinding.ViewCourseRecordDayListItemBindingImpl;
import com.gartaria.live.databinding.ViewDataChartsViewBindingImpl;
import com.gartaria.live.databinding.ViewDateIndicatorBindingImpl;
import com.gartaria.live.databinding.ViewDatePickerViewBindingImpl;
import com.gartaria.live.databinding.ViewDeviceAnalysisHealthAnalysisItemBindingImpl;
import com.gartaria.live.databinding.ViewDialogWithCloseBindingImpl;
import com.gartaria.live.databinding.ViewDietAnalysisAddBindingImpl;
import com.gartaria.live.databinding.ViewDietDatepickFooterBindingImpl;
import com.gartaria.live.databinding.ViewDietPicAddHelpBindingImpl;
import com.gartaria.live.databinding.ViewDietRecommendBindingImpl;
import com.gartaria.live.databinding.ViewDietRecommendUnitDialogBindingImpl;
import com.gartaria.live.databinding.ViewGridMulipleBindingImpl;
import com.gartaria.live.databinding.ViewHealthAnalysisLayoutBindingImpl;
import com.gartaria.live.databinding.ViewHealthAnalysysListItemBindingImpl;
import com.gartaria.live.databinding.ViewHealthInfoPickerBindingImpl;
import com.gartaria.live.databinding.ViewHealthInfoResultBindingImpl;
import com.gartaria.live.databinding.ViewHealthReportDietAnalysisBindingImpl;
import com.gartaria.live.databinding.ViewHealthWarningAnalysisItemBindingImpl;
import com.gartaria.live.databinding.ViewHealthWarningAssessmentBindingImpl;
import com.gartaria.live.databinding.ViewHealthWarningLayoutBindingImpl;
import com.gartaria.live.databinding.ViewHealthWarningListItemBindingImpl;
import com.gartaria.live.databinding.ViewHeartRateTargetPickerBindingImpl;
import com.gartaria.live.databinding.ViewHomeHealthInfoBindingImpl;
import com.gartaria.live.databinding.ViewHomepageRecommendBindingImpl;
import com.gartaria.live.databinding.ViewHomepageSleepBindingImpl;
import com.gartaria.live.databinding.ViewIndexAnalysisBindingImpl;
import com.gartaria.live.databinding.ViewInfoCardBindingImpl;
import com.gartaria.live.databinding.ViewMenuPickerDialogBindingImpl;
import com.gartaria.live.databinding.ViewMotionActionPickerViewBindingImpl;
import com.gartaria.live.databinding.ViewMotionImageListBindingImpl;
import com.gartaria.live.databinding.ViewMotionNumberPickerDialogBindingImpl;
import com.gartaria.live.databinding.ViewMotionPlanBindingImpl;
import com.gartaria.live.databinding.ViewNumberPickerDialogBindingImpl;
import com.gartaria.live.databinding.ViewProgressThreeBindingImpl;
import com.gartaria.live.databinding.ViewQuestionLeftLayoutBindingImpl;
import com.gartaria.live.databinding.ViewQuestionRightLayoutBindingImpl;
import com.gartaria.live.databinding.ViewRecyclerLayoutBindingImpl;
import com.gartaria.live.databinding.ViewRulerBindingImpl;
import com.gartaria.live.databinding.ViewSleepEmptyBindingImpl;
import com.gartaria.live.databinding.ViewSleepStageCardBindingImpl;
import com.gartaria.live.databinding.ViewSleepSummaryCardBindingImpl;
import com.gartaria.live.databinding.ViewStatusProgressbar2BindingImpl;
import com.gartaria.live.databinding.ViewStatusProgressbar3BindingImpl;
import com.gartaria.live.databinding.ViewStatusProgressbarBindingImpl;
import com.gartaria.live.databinding.ViewSummaryComprehensiveBindingImpl;
import com.gartaria.live.databinding.ViewSummaryMotionRecordBindingImpl;
import com.gartaria.live.databinding.ViewTargetCardBindingImpl;
import com.gartaria.live.databinding.ViewTargetCardDialogBindingImpl;
import com.gartaria.live.databinding.ViewUploadBindingImpl;
import com.gartaria.live.databinding.ViewWatchLayoutBindingImpl;
import com.gartaria.live.databinding.ViewWeightDateDialogBindingImpl;
import com.gartaria.live.databinding.ViewWeightRulerDialogBindingImpl;
import com.gartaria.live.databinding.ViewWeightTimeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes for this module's layouts. Each layout gets a local
 * id, and that id picks the binding class. A layout id this mapper does not own gives null, never
 * an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run without gaps from 251 to 308. Each one must fall inside the range of the
   * bindLayouts method that handles it. A new id of 309 would compute group 6 (308 / 50) and reach
   * bindLayouts301To308, but that method's default would return null.
   */
  private static final int LAYOUT_MODULEREALTIMEMONITOREVENTS = 251;

  private static final int LAYOUT_VIEWBLOODFATPICKER = 252;

  private static final int LAYOUT_VIEWCALENDARPICKERVIEW = 253;

  private static final int LAYOUT_VIEWCDATEPICKER = 254;

  private static final int LAYOUT_VIEWCOURSERECORDDAYITEM = 255;

  private static final int LAYOUT_VIEWCOURSERECORDDAYLISTITEM = 256;

  private static final int LAYOUT_VIEWDATACHARTSVIEW = 257;

  private static final int LAYOUT_VIEWDATEINDICATOR = 258;

  private static final int LAYOUT_VIEWDATEPICKERVIEW = 259;

  private static final int LAYOUT_VIEWDEVICEANALYSISHEALTHANALYSISITEM = 260;

  private static final int LAYOUT_VIEWDIALOGWITHCLOSE = 261;

  private static final int LAYOUT_VIEWDIETANALYSISADD = 262;

  private static final int LAYOUT_VIEWDIETDATEPICKFOOTER = 263;

  private static final int LAYOUT_VIEWDIETPICADDHELP = 264;

  private static final int LAYOUT_VIEWDIETRECOMMEND = 265;

  private static final int LAYOUT_VIEWDIETRECOMMENDUNITDIALOG = 266;

  private static final int LAYOUT_VIEWGRIDMULIPLE = 267;

  private static final int LAYOUT_VIEWHEALTHANALYSISLAYOUT = 268;

  private static final int LAYOUT_VIEWHEALTHANALYSYSLISTITEM = 269;

  private static final int LAYOUT_VIEWHEALTHINFOPICKER = 270;

  private static final int LAYOUT_VIEWHEALTHINFORESULT = 271;

  private static final int LAYOUT_VIEWHEALTHREPORTDIETANALYSIS = 272;

  private static final int LAYOUT_VIEWHEALTHWARNINGANALYSISITEM = 273;

  private static final int LAYOUT_VIEWHEALTHWARNINGASSESSMENT = 274;

  private static final int LAYOUT_VIEWHEALTHWARNINGLAYOUT = 275;

  private static final int LAYOUT_VIEWHEALTHWARNINGLISTITEM = 276;

  private static final int LAYOUT_VIEWHEARTRATETARGETPICKER = 277;

  private static final int LAYOUT_VIEWHOMEHEALTHINFO = 278;

  private static final int LAYOUT_VIEWHOMEPAGERECOMMEND = 279;

  private static final int LAYOUT_VIEWHOMEPAGESLEEP = 280;

  private static final int LAYOUT_VIEWINDEXANALYSIS = 281;

  private static final int LAYOUT_VIEWINFOCARD = 282;

  private static final int LAYOUT_VIEWMENUPICKERDIALOG = 283;

  private static final int LAYOUT_VIEWMOTIONACTIONPICKERVIEW = 284;

  private static final int LAYOUT_VIEWMOTIONIMAGELIST = 285;

  private static final int LAYOUT_VIEWMOTIONNUMBERPICKERDIALOG = 286;

  private static final int LAYOUT_VIEWMOTIONPLAN = 287;

  private static final int LAYOUT_VIEWNUMBERPICKERDIALOG = 288;

  private static final int LAYOUT_VIEWPROGRESSTHREE = 289;

  private static final int LAYOUT_VIEWQUESTIONLEFTLAYOUT = 290;

  private static final int LAYOUT_VIEWQUESTIONRIGHTLAYOUT = 291;

  private static final int LAYOUT_VIEWRECYCLERLAYOUT = 292;

  private static final int LAYOUT_VIEWRULER = 293;

  private static final int LAYOUT_VIEWSLEEPEMPTY = 294;

  private static final int LAYOUT_VIEWSLEEPSTAGECARD = 295;

  private static final int LAYOUT_VIEWSLEEPSUMMARYCARD = 296;

  private static final int LAYOUT_VIEWSTATUSPROGRESSBAR = 297;

  private static final int LAYOUT_VIEWSTATUSPROGRESSBAR2 = 298;

  private static final int LAYOUT_VIEWSTATUSPROGRESSBAR3 = 299;

  private static final int LAYOUT_VIEWSUMMARYCOMPREHENSIVE = 300;

  private static final int LAYOUT_VIEWSUMMARYMOTIONRECORD = 301;

  private static final int LAYOUT_VIEWTARGETCARD = 302;

  private static final int LAYOUT_VIEWTARGETCARDDIALOG = 303;

  private static final int LAYOUT_VIEWUPLOAD = 304;

  private static final int LAYOUT_VIEWWATCHLAYOUT = 305;

  private static final int LAYOUT_VIEWWEIGHTDATEDIALOG = 306;

  private static final int LAYOUT_VIEWWEIGHTRULERDIALOG = 307;

  private static final int LAYOUT_VIEWWEIGHTTIMEDIALOG = 308;

  /**
   * Keys are layout resource ids and values are the local ids above. SparseIntArray.get returns 0
   * for a missing key, so a local id must never be 0. The capacity of 308 matches the highest
   * local id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(308);

  /**
   * Handles local ids 251 to 300, the group that getDataBinder computes as (id - 1) / 50 == 5. Any
   * other id returns null from the default branch.
   */
  private final ViewDataBinding bindLayouts251To300(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Every case follows the same rule. The view's tag must equal "layout/<name>_0", otherwise
      // the call throws with the tag it received. The literal is on the left of equals, so a tag
      // that is not a String is simply a mismatch, not a crash.
      case  LAYOUT_MODULEREALTIMEMONITOREVENTS: {
        if ("layout/module_realtime_monitor_events_0".equals(tag)) {
          return new ModuleRealtimeMonitorEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_realtime_monitor_events is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBLOODFATPICKER: {
        if ("layout/view_blood_fat_picker_0".equals(tag)) {
          return new ViewBloodFatPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_blood_fat_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCALENDARPICKERVIEW: {
        if ("layout/view_calendar_picker_view_0".equals(tag)) {
          return new ViewCalendarPickerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calendar_picker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCDATEPICKER: {
        if ("layout/view_cdatepicker_0".equals(tag)) {
          return new ViewCdatepickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cdatepicker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOURSERECORDDAYITEM: {
        if ("layout/view_course_record_day_item_0".equals(tag)) {
          return new ViewCourseRecordDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_record_day_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOURSERECORDDAYLISTITEM: {
        if ("layout/view_course_record_day_list_item_0".equals(tag)) {
          return new ViewCourseRecordDayListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_record_day_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDATACHARTSVIEW: {
        if ("layout/view_data_charts_view_0".equals(tag)) {
          return new ViewDataChartsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_data_charts_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDATEINDICATOR: {
        if ("layout/view_date_indicator_0".equals(tag)) {
          return new ViewDateIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_date_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDATEPICKERVIEW: {
        if ("layout/view_date_picker_view_0".equals(tag)) {
          return new ViewDatePickerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_date_picker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEANALYSISHEALTHANALYSISITEM: {
        if ("layout/view_device_analysis_health_analysis_item_0".equals(tag)) {
          return new ViewDeviceAnalysisHealthAnalysisItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_analysis_health_analysis_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGWITHCLOSE: {
        if ("layout/view_dialog_with_close_0".equals(tag)) {
          return new ViewDialogWithCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_with_close is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIETANALYSISADD: {
        if ("layout/view_diet_analysis_add_0".equals(tag)) {
          return new ViewDietAnalysisAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_diet_analysis_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIETDATEPICKFOOTER: {
        if ("layout/view_diet_datepick_footer_0".equals(tag)) {
          return new ViewDietDatepickFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_diet_datepick_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIETPICADDHELP: {
        if ("layout/view_diet_pic_add_help_0".equals(tag)) {
          return new ViewDietPicAddHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_diet_pic_add_help is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIETRECOMMEND: {
        if ("layout/view_diet_recommend_0".equals(tag)) {
          return new ViewDietRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_diet_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIETRECOMMENDUNITDIALOG: {
        if ("layout/view_diet_recommend_unit_dialog_0".equals(tag)) {
          return new ViewDietRecommendUnitDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_diet_recommend_unit_dialog is invalid. Received: " + tag);
      }
      // This layout's binding constructor takes an array, so the single root view is wrapped in a
      // one-element array. The same layout is also accepted by the View[] overload of
      // getDataBinder.
      case  LAYOUT_VIEWGRIDMULIPLE: {
        if ("layout/view_grid_muliple_0".equals(tag)) {
          return new ViewGridMulipleBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_grid_muliple is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEALTHANALYSISLAYOUT: {
        if ("layout/view_health_analysis_layout_0".equals(tag)) {
          return new ViewHealthAnalysisLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_health_analysis_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEALTHANALYSYSLISTITEM: {
        if ("layout/view_health_analysys_list_item_0".equals(tag)) {
          return new ViewHealthAnalysysListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_health_analysys_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEALTHINFOPICKER: {
        if ("layout/view_health_info_picker_0".equals(tag)) {
          return new ViewHealthInfoPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_health_info_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEALTHINFORESULT: {
        if ("layout/view_health_info_result_0".equals(tag)) {
          return new ViewHealthInfoResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_health_info_result is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEALTHREPORTDIETANALYSIS: {
        if ("layout/view_health_report_diet_analysis_0".equals(tag)) {
          return new ViewHealthReportDietAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_health_report_diet_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEALTHWARNINGANALYSISITEM: {
        if ("layout/view_health_warning_analysis_item_0".equals(tag)) {
          return new ViewHealthWarningAnalysisItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_health_warning_analysis_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEALTHWARNINGASSESSMENT: {
        if ("layout/view_health_warning_assessment_0".equals(tag)) {
          return new ViewHealthWarningAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_health_warning_assessment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEALTHWARNINGLAYOUT: {
        if ("layout/view_health_warning_layout_0".equals(tag)) {
          return new ViewHealthWarningLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_health_warning_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEALTHWARNINGLISTITEM: {
        if ("layout/view_health_warning_list_item_0".equals(tag)) {
          return new ViewHealthWarningListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_health_warning_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEARTRATETARGETPICKER: {
        if ("layout/view_heart_rate_target_picker_0".equals(tag)) {
          return new ViewHeartRateTargetPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_heart_rate_target_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEHEALTHINFO: {
        if ("layout/view_home_health_info_0".equals(tag)) {
          return new ViewHomeHealthInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_health_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEPAGERECOMMEND: {
        if ("layout/view_homepage_recommend_0".equals(tag)) {
          return new ViewHomepageRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_homepage_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEPAGESLEEP: {
        if ("layout/view_homepage_sleep_0".equals(tag)) {
          return new ViewHomepageSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_homepage_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINDEXANALYSIS: {
        if ("layout/view_index_analysis_0".equals(tag)) {
          return new ViewIndexAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_index_analysis is invalid. Received: " + tag);
      }
      // Takes a View[] like view_grid_muliple, and is also handled by the array overload.
      case  LAYOUT_VIEWINFOCARD: {
        if ("layout/view_info_card_0".equals(tag)) {
          return new ViewInfoCardBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_info_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUPICKERDIALOG: {
        if ("layout/view_menu_picker_dialog_0".equals(tag)) {
          return new ViewMenuPickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_picker_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOTIONACTIONPICKERVIEW: {
        if ("layout/view_motion_action_picker_view_0".equals(tag)) {
          return new ViewMotionActionPickerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_motion_action_picker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOTIONIMAGELIST: {
        if ("layout/view_motion_image_list_0".equals(tag)) {
          return new ViewMotionImageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_motion_image_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOTIONNUMBERPICKERDIALOG: {
        if ("layout/view_motion_number_picker_dialog_0".equals(tag)) {
          return new ViewMotionNumberPickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_motion_number_picker_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOTIONPLAN: {
        if ("layout/view_motion_plan_0".equals(tag)) {
          return new ViewMotionPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_motion_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNUMBERPICKERDIALOG: {
        if ("layout/view_number_picker_dialog_0".equals(tag)) {
          return new ViewNumberPickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_number_picker_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRESSTHREE: {
        if ("layout/view_progress_three_0".equals(tag)) {
          return new ViewProgressThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_three is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUESTIONLEFTLAYOUT: {
        if ("layout/view_question_left_layout_0".equals(tag)) {
          return new ViewQuestionLeftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_question_left_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUESTIONRIGHTLAYOUT: {
        if ("layout/view_question_right_layout_0".equals(tag)) {
          return new ViewQuestionRightLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_question_right_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECYCLERLAYOUT: {
        if ("layout/view_recycler_layout_0".equals(tag)) {
          return new ViewRecyclerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_layout is invalid. Received: " + tag);
      }
      // Takes a View[] as well. It is the third layout the array overload accepts.
      case  LAYOUT_VIEWRULER: {
        if ("layout/view_ruler_0".equals(tag)) {
          return new ViewRulerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_ruler is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLEEPEMPTY: {
        if ("layout/view_sleep_empty_0".equals(tag)) {
          return new ViewSleepEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLEEPSTAGECARD: {
        if ("layout/view_sleep_stage_card_0".equals(tag)) {
          return new ViewSleepStageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_stage_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLEEPSUMMARYCARD: {
        if ("layout/view_sleep_summary_card_0".equals(tag)) {
          return new ViewSleepSummaryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_summary_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATUSPROGRESSBAR: {
        if ("layout/view_status_progressbar_0".equals(tag)) {
          return new ViewStatusProgressbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_status_progressbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATUSPROGRESSBAR2: {
        if ("layout/view_status_progressbar2_0".equals(tag)) {
          return new ViewStatusProgressbar2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_status_progressbar2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATUSPROGRESSBAR3: {
        if ("layout/view_status_progressbar3_0".equals(tag)) {
          return new ViewStatusProgressbar3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_status_progressbar3 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUMMARYCOMPREHENSIVE: {
        if ("layout/view_summary_comprehensive_0".equals(tag)) {
          return new ViewSummaryComprehensiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_comprehensive is invalid. Received: " + tag);
      }
      // An id in 251..300 with no case lands here and yields null rather than an exception.
      default:
        return null;
    }
  }

  /**
   * Handles local ids 301 to 308, which is group 6, because (301 - 1) / 50 = 6 and (308 - 1) / 50
   * = 6.
   */
  private final ViewDataBinding bindLayouts301To308(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWSUMMARYMOTIONRECORD: {
        if ("layout/view_summary_motion_record_0".equals(tag)) {
          return new ViewSummaryMotionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_motion_record is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTARGETCARD: {
        if ("layout/view_target_card_0".equals(tag)) {
          return new ViewTargetCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_target_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTARGETCARDDIALOG: {
        if ("layout/view_target_card_dialog_0".equals(tag)) {
          return new ViewTargetCardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_target_card_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUPLOAD: {
        if ("layout/view_upload_0".equals(tag)) {
          return new ViewUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHLAYOUT: {
        if ("layout/view_watch_layout_0".equals(tag)) {
          return new ViewWatchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEIGHTDATEDIALOG: {
        if ("layout/view_weight_date_dialog_0".equals(tag)) {
          return new ViewWeightDateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weight_date_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEIGHTRULERDIALOG: {
        if ("layout/view_weight_ruler_dialog_0".equals(tag)) {
          return new ViewWeightRulerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weight_ruler_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEIGHTTIMEDIALOG: {
        if ("layout/view_weight_time_dialog_0".equals(tag)) {
          return new ViewWeightTimeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weight_time_dialog is invalid. Received: " + tag);
      }
      // Returns null for any id outside the eight cases.
      default:
        return null;
    }
  }

  /**
   * The returned mappers are for other modules' layouts. The list capacity of 2 matches the two
   * entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Covers the BR ids from the data binding base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the lookup entry for localId unchanged. No default is substituted when the id has no
   * entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binds a single root view. It returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the lookup has no entry, so this mapper does not own the layout. The tag
    // is read only after this check, so an untagged view of a foreign layout gives null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A recognised layout whose root has no tag is rejected before dispatch, so the bind methods
      // never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50, one method per group
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return bindLayouts1To50(component, view, localizedLayoutId, tag);
        case 1:
          return bindLayouts51To100(component, view, localizedLayoutId, tag);
        case 2:
          return bindLayouts101To150(component, view, localizedLayoutId, tag);
        case 3:
          return bindLayouts151To200(component, view, localizedLayoutId, tag);
        case 4:
          return bindLayouts201To250(component, view, localizedLayoutId, tag);
        case 5:
          return bindLayouts251To300(component, view, localizedLayoutId, tag);
        case 6:
          return bindLayouts301To308(component, view, localizedLayoutId, tag);
        // Reached only if a local id is above 350. The method then returns null.
        default:
          break;
      }
    }
    return null;
  }

  /**
   * Returns 0 both for a null tag and for a tag with no entry. Callers must treat 0 as "not
   * found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check below avoids unboxing a missing entry. Unboxing null would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Binds a layout whose root is split across several views. Only view_grid_muliple,
   * view_info_card and view_ruler are accepted here. Every other layout returns null, even when it
   * is known to this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the remaining views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view overload: a known layout with an untagged first view
        // throws.
        throw new RuntimeException("view must have a tag");
      }
      // The three checks test distinct ids, so their order does not change the result.
      if(localizedLayoutId == LAYOUT_VIEWGRIDMULIPLE) {
        if ("layout/view_grid_muliple_0".equals(tag)) {
          return new ViewGridMulipleBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_grid_muliple is invalid. Received: " + tag);
      }
      if(localizedLayoutId == LAYOUT_VIEWINFOCARD) {
        if ("layout/view_info_card_0".equals(tag)) {
          return new ViewInfoCardBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_info_card is invalid. Received: " + tag);
      }
      if(localizedLayoutId == LAYOUT_VIEWRULER) {
        if ("layout/view_ruler_0".equals(tag)) {
          return new ViewRulerBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_ruler is invalid. Received: " + tag);
      }
    }
    // Reached for an unowned layout id, or for an owned id that is not one of the three array
    // layouts.
    return null;
  }

  /**
   * Maps tag strings to layout ids for getLayoutId. The initial capacity of 308 matches the number
   * of local ids. It is only a sizing hint and not a limit.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(308);
  }
}
