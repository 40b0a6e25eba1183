/*
 * Turns a layout resource id and its inflated root view into the matching generated binding
 * object, and answers the tag and variable-name lookups that the data binding runtime asks of a
 * mapper. getDataBinder converts the resource id to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, picks one of seven switch methods by (number - 1) / 50, and that
 * method checks the root view's tag before building the binding. getLayoutId goes the other way,
 * from a tag string to a resource id, through LayoutIdLookup. All tables are static and filled
 * once, and the local numbers in the lookup, the constants and the literal case labels must agree
 * by hand.
 */
package com.gartaria.live;

import android.util.SparseArray;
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
import com.gartaria.live.databinding.ActivityHeartRateAddLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityHeartRateAnalysisBindingImpl;
import com.gartaria.live.databinding.ActivityHeartRateBindingImpl;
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
import com.gartaria.live.databinding.AdapterMultipleItemBindingImpl;
import com.gartaria.live.databinding.AdapterNewMessageBindingImpl;
import com.gartaria.live.databinding.AdapterNewmessageTimeItemBindingImpl;
import com.gartaria.live.databinding.AdapterNounCatgeoryItemBindingImpl;
import com.gartaria.live.databinding.AdapterPlanFoodItemBindingImpl;
import com.gartaria.live.databinding.AdapterProblemItemBindingImpl;
import com.gartaria.live.databinding.AdapterRenewItemBindingImpl;
import com.gartaria.live.databinding.AdapterRenewTimeItemBindingImpl;
import com.gartaria.live.databinding.AdapterScreenValueTabBindingImpl;
import com.gartaria.live.databinding.AdapterSelectDevicesBindingImpl;
import com.gartaria.live.databinding.AdapterVideoItemBindingImpl;
import com.gartaria.live.databinding.AdapterVideoRecommendBindingImpl;
import com.gartaria.live.databinding.AdapterVipRecordBindingImpl;
import com.gartaria.live.databinding.AdapterVipSelectBindingImpl;
import com.gartaria.live.databinding.AdapterWeightRecordItemBindingImpl;
import com.gartaria.live.databinding.AdapterXsjcVideoRecommendBindingImpl;
import com.gartaria.live.databinding.DialogBaseTitleBindingImpl;
import com.gartaria.live.databinding.DialogDeviceSelectBindingImpl;
import com.gartaria.live.databinding.DialogExplainBindingImpl;
import com.gartaria.live.databinding.DialogFeedbackBindingImpl;
import com.gartaria.live.databinding.DialogHomeStatusBindingImpl;
import com.gartaria.live.databinding.DialogIndexDesBindingImpl;
import com.gartaria.live.databinding.DialogLinkAppBindingImpl;
import com.gartaria.live.databinding.DialogLoginTipsBindingImpl;
import com.gartaria.live.databinding.DialogPaySelectBindingImpl;
import com.gartaria.live.databinding.DialogQuestionNoPlanBindingImpl;
import com.gartaria.live.databinding.DialogViewQuestionPlanBindingImpl;
import com.gartaria.live.databinding.DialogWelcomeBindingImpl;
import com.gartaria.live.databinding.FragmentBaseLayoutBindingImpl;
import com.gartaria.live.databinding.FragmentDietAnalysisBindingImpl;
import com.gartaria.live.databinding.FragmentDietPlanBindingImpl;
import com.gartaria.live.databinding.FragmentDietRecordBindingImpl;
import com.gartaria.live.databinding.FragmentFamilyBindingImpl;
import com.gartaria.live.databinding.FragmentForewaningBindingImpl;
import com.gartaria.live.databinding.FragmentHealthServiceBloodGlucoseBindingImpl;
import com.gartaria.live.databinding.FragmentHealthServiceBloodPressureBindingImpl;
import com.gartaria.live.databinding.FragmentHealthServiceDyslipidemiaBindingImpl;
import com.gartaria.live.databinding.FragmentHealthServiceGoutBindingImpl;
import com.gartaria.live.databinding.FragmentHealthServiceWeightBindingImpl;
import com.gartaria.live.databinding.FragmentHomepageHealthServiceBindingImpl;
import com.gartaria.live.databinding.FragmentHomepageImLayoutBindingImpl;
import com.gartaria.live.databinding.FragmentLoginCodeBindingImpl;
import com.gartaria.live.databinding.FragmentLoginPasswordBindingImpl;
import com.gartaria.live.databinding.FragmentMainDeviceLayoutBindingImpl;
import com.gartaria.live.databinding.FragmentMedicationRecordForMonthBindingImpl;
import com.gartaria.live.databinding.FragmentMessageBindingImpl;
import com.gartaria.live.databinding.FragmentMineBindingImpl;
import com.gartaria.live.databinding.FragmentMotionImageBindingImpl;
import com.gartaria.live.databinding.FragmentNewMessageBindingImpl;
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
import com.gartaria.live.databinding.ActivityDeviceBerrtyBindingImpl;
import com.gartaria.live.databinding.ActivityFullTimeEcgReprotBindingImpl;
import com.gartaria.live.databinding.ActivityLinechartBindingImpl;
import com.gartaria.live.databinding.ActivityMockBindingImpl;
import com.gartaria.live.databinding.ActivityMusicPlayerBindingImpl;
import com.gartaria.live.databinding.ActivityOperationBindingImpl;
import com.gartaria.live.databinding.ActivityPhoneModifyLayoutBindingImpl;
import com.gartaria.live.databinding.ActivityReprotsSummaryBindingImpl;
import com.gartaria.live.databinding.ActivityTest2LayoutBindingImpl;
import com.gartaria.live.databinding.AdapterDeviceAddItemBindingImpl;
import com.gartaria.live.databinding.AdapterDeviceAddOtherItemBindingImpl;
import com.gartaria.live.databinding.AdapterHomepageTaskItemBindingImpl;
import com.gartaria.live.databinding.AdapterMusicItemBindingImpl;
import com.gartaria.live.databinding.FragmentHomepageBindingImpl;
import com.gartaria.live.databinding.FragmentSleepDayBindingImpl;
import com.gartaria.live.databinding.FragmentSleepWeekOrMonthBindingImpl;
import com.gartaria.live.databinding.FragmentTest2LayoutBindingImpl;
import com.gartaria.live.databinding.IncludeSeekbarEcgBindingImpl;
import com.gartaria.live.databinding.IncludeVipPlaceholderBindingImpl;
import com.gartaria.live.databinding.ItemMockBindingImpl;
import com.gartaria.live.databinding.LayoutSleepCurveChartBindingImpl;
import com.gartaria.live.databinding.ViewDeviceAddLayoutBindingImpl;
import com.gartaria.live.databinding.ViewHomepageHealthServiceBindingImpl;
import com.gartaria.live.databinding.ViewHomepageTaskBindingImpl;
import com.gartaria.live.databinding.ViewMusicItemBindingImpl;
import com.gartaria.live.databinding.ViewOrgSelectItemBindingImpl;
import com.gartaria.live.databinding.ViewPhonePermissionRequestBindingImpl;
import com.gartaria.live.databinding.ViewSharePickerBindingImpl;
import com.gartaria.live.databinding.ViewShareViewBindingImpl;
import com.whoyx.health.app.device.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper for this module's layouts. It has no instance fields,
 * so every instance gives the same answers and creating several costs only an object each; all
 * tables are static and are built when the classes that hold them are initialized. The two
 * getDataBinder overloads build bindings, getLayoutId and convertBrIdToString answer name lookups,
 * and the private bindLayouts methods split the cases into pieces of at most 50 each so that no
 * single switch has to hold all 338.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 to 50 have named constants, and bindLayouts1To50 uses them as its case labels.
   * A case label must be a compile-time constant, which a static final int with a literal
   * initializer is, so the compiler copies the value into the switch. This value must equal the
   * number stored for R.layout.activity_about_us in INTERNAL_LAYOUT_ID_LOOKUP. The two are typed
   * separately, so changing one alone sends that layout to the wrong case, where the tag check
   * throws, or to no case at all.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Value 2 gives group (2 - 1) / 50 = 0, so R.layout.activity_agent_chat is handled by
   * bindLayouts1To50. Two constants used in the same switch may not share a value, because Java
   * rejects duplicate case labels at compile time; that catches a repeated number inside one
   * group, but a number repeated in two different groups' constants compiles without complaint.
   */
  private static final int LAYOUT_ACTIVITYAGENTCHAT = 2;

  private static final int LAYOUT_ACTIVITYALLDAY = 3;

  private static final int LAYOUT_ACTIVITYAUTHORITYGUID = 4;

  /**
   * Value 5 belongs to R.layout.activity_base_layout. Nothing in this class depends on the numbers
   * appearing in any order; a number leads to a binding only when one put in
   * INTERNAL_LAYOUT_ID_LOOKUP stores it for a layout and one case label with the same value sits
   * in the method that its group (n - 1) / 50 selects.
   */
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

  private static final int LAYOUT_ACTIVITYBLOODPRESSURE = 16;

  private static final int LAYOUT_ACTIVITYBLOODPRESSUREANALYSISLAYOUT = 17;

  /**
   * The constant name spells the layout differently from the resource, which is
   * activity_bloodpressure_add. The only link between them is the value 18, used here, in the put
   * for R.layout.activity_bloodpressure_add, and through the case that checks the tag
   * layout/activity_bloodpressure_add_0; renaming the constant changes nothing at runtime.
   */
  private static final int LAYOUT_ACTIVITYBLOODPRESSUREADD = 18;

  private static final int LAYOUT_ACTIVITYBREATHE = 19;

  private static final int LAYOUT_ACTIVITYCACHEMANAGE = 20;

  private static final int LAYOUT_ACTIVITYCHANGESIZE = 21;

  private static final int LAYOUT_ACTIVITYCONTACTS = 22;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 23;

  private static final int LAYOUT_ACTIVITYCOURSERECORD = 24;

  private static final int LAYOUT_ACTIVITYCREATEREPORT = 25;

  /**
   * Value 26 is R.layout.activity_debug, in group (26 - 1) / 50 = 0. Its case accepts only the tag
   * layout/activity_debug_0, so a root inflated from activity_debug_ble_command, number 27, cannot
   * pass for it even though one name begins with the other; String.equals compares the whole
   * string, not a prefix.
   */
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
   * Values 40 and 41 belong to activity_family_message and activity_family_message2. Each has its
   * own constant, case, tag string and binding class, so the two layouts never share a binding
   * even though their names differ by one character, and a root of one checked under the other's
   * number throws.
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

  /**
   * Value 50 is the last of group 0, because (50 - 1) / 50 = 49 / 50 = 0 in integer division.
   * Local numbers 51 to 250 have no named constants; bindLayouts51To100 through
   * bindLayouts201To250 use plain number literals as case labels, and those literals must match
   * the puts in INTERNAL_LAYOUT_ID_LOOKUP in the same way the constants do.
   */
  private static final int LAYOUT_ACTIVITYHEARTRATE = 50;

  /**
   * Local ids run without gaps from 251 to 338. Each one must fall inside the range of the
   * bindLayouts method that handles it. A new id of 339 would compute group 6 (338 / 50) and reach
   * bindLayouts301To338, but that method's default would return null.
   */
  private static final int LAYOUT_MODULEREALTIMEMONITOREVENTS = 251;

  /**
   * Value 252 is R.layout.view_blood_fat_picker. Its group is (252 - 1) / 50 = 251 / 50 = 5, so
   * getDataBinder hands it to bindLayouts251To300, where this constant is the second case label
   * after LAYOUT_MODULEREALTIMEMONITOREVENTS.
   */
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

  /**
   * Value 267 is R.layout.view_grid_muliple, one of the layouts whose binding class takes an array
   * of root views. Both getDataBinder overloads test for it: the single-view path reaches it
   * through group 5 and wraps its view in a one-element array, and the array path compares against
   * this constant directly and passes the caller's array through.
   */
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

  /**
   * Value 282 is R.layout.view_info_card, another array-constructed binding. The View-array
   * overload of getDataBinder compares against this constant directly instead of going through the
   * group switch, so this value and the matching put are all that tie that overload to the layout.
   */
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

  /**
   * Value 293 is R.layout.view_ruler. It is compared by name in the View-array overload of
   * getDataBinder and also used as a case label in bindLayouts251To300, so both paths build
   * ViewRulerBindingImpl from the same number.
   */
  private static final int LAYOUT_VIEWRULER = 293;

  private static final int LAYOUT_VIEWSLEEPEMPTY = 294;

  private static final int LAYOUT_VIEWSLEEPSTAGECARD = 295;

  private static final int LAYOUT_VIEWSLEEPSUMMARYCARD = 296;

  private static final int LAYOUT_VIEWSTATUSPROGRESSBAR = 297;

  private static final int LAYOUT_VIEWSTATUSPROGRESSBAR2 = 298;

  private static final int LAYOUT_VIEWSTATUSPROGRESSBAR3 = 299;

  /**
   * Value 300 is the last number in group 5, since (300 - 1) / 50 = 299 / 50 = 5. Without the
   * minus one in getDataBinder, 300 / 50 = 6 would send it to bindLayouts301To338, which has no
   * case for it and would hand back null.
   */
  private static final int LAYOUT_VIEWSUMMARYCOMPREHENSIVE = 300;

  /**
   * Value 301 starts group 6: (301 - 1) / 50 = 300 / 50 = 6 sends
   * R.layout.view_summary_motion_record to bindLayouts301To338, where this constant is the first
   * case label.
   */
  private static final int LAYOUT_VIEWSUMMARYMOTIONRECORD = 301;

  private static final int LAYOUT_VIEWTARGETCARD = 302;

  private static final int LAYOUT_VIEWTARGETCARDDIALOG = 303;

  /**
   * Value 304 is R.layout.view_upload; (304 - 1) / 50 = 303 / 50 = 6 routes it to
   * bindLayouts301To338, whose case checks for the tag layout/view_upload_0.
   */
  private static final int LAYOUT_VIEWUPLOAD = 304;

  private static final int LAYOUT_VIEWWATCHLAYOUT = 305;

  private static final int LAYOUT_VIEWWEIGHTDATEDIALOG = 306;

  private static final int LAYOUT_VIEWWEIGHTRULERDIALOG = 307;

  /**
   * Value 308 is R.layout.view_weight_time_dialog. The constants declared after it keep counting
   * upward from here, each taking the next unused number, which keeps every one of them clear of
   * the values already stored in the lookup.
   */
  private static final int LAYOUT_VIEWWEIGHTTIMEDIALOG = 308;

  // Layouts of bindings that the lists above left out (their screens inflate them through
  // DataBindingUtil too), appended after the last id.
  private static final int LAYOUT_ACTIVITYDEVICEBERRTY = 309;

  /**
   * Value 310 is R.layout.activity_full_time_ecg_reprot. The constant, the put, the tag string and
   * the binding class ActivityFullTimeEcgReprotBindingImpl all follow that exact spelling of the
   * resource, and (310 - 1) / 50 = 6 puts it in bindLayouts301To338.
   */
  private static final int LAYOUT_ACTIVITYFULLTIMEECGREPROT = 310;

  private static final int LAYOUT_ACTIVITYLINECHART = 311;

  /**
   * Value 312 is R.layout.activity_mock, while item_mock takes 328. They are separate layouts with
   * separate numbers, tags and binding classes; both fall in group 6, since 311 / 50 and 327 / 50
   * both give 6.
   */
  private static final int LAYOUT_ACTIVITYMOCK = 312;

  private static final int LAYOUT_ACTIVITYMUSICPLAYER = 313;

  private static final int LAYOUT_ACTIVITYOPERATION = 314;

  private static final int LAYOUT_ACTIVITYPHONEMODIFYLAYOUT = 315;

  private static final int LAYOUT_ACTIVITYREPROTSSUMMARY = 316;

  private static final int LAYOUT_ACTIVITYTEST2LAYOUT = 317;

  private static final int LAYOUT_ADAPTERDEVICEADDITEM = 318;

  private static final int LAYOUT_ADAPTERDEVICEADDOTHERITEM = 319;

  private static final int LAYOUT_ADAPTERHOMEPAGETASKITEM = 320;

  private static final int LAYOUT_ADAPTERMUSICITEM = 321;

  /**
   * Value 322 is R.layout.fragment_homepage. Its group is (322 - 1) / 50 = 6, and its case in
   * bindLayouts301To338 accepts only the tag layout/fragment_homepage_0, compared as a whole
   * string.
   */
  private static final int LAYOUT_FRAGMENTHOMEPAGE = 322;

  private static final int LAYOUT_FRAGMENTSLEEPDAY = 323;

  private static final int LAYOUT_FRAGMENTSLEEPWEEKORMONTH = 324;

  private static final int LAYOUT_FRAGMENTTEST2LAYOUT = 325;

  private static final int LAYOUT_INCLUDESEEKBARECG = 326;

  private static final int LAYOUT_INCLUDEVIPPLACEHOLDER = 327;

  private static final int LAYOUT_ITEMMOCK = 328;

  private static final int LAYOUT_LAYOUTSLEEPCURVECHART = 329;

  /**
   * Value 330 is R.layout.view_device_add_layout, while activity_device_add_layout uses 31. The
   * names share most characters, but each has its own number, tag string and binding class, and
   * they land in group 6 and group 0 respectively.
   */
  private static final int LAYOUT_VIEWDEVICEADDLAYOUT = 330;

  private static final int LAYOUT_VIEWHOMEPAGEHEALTHSERVICE = 331;

  /**
   * Value 332 is R.layout.view_homepage_task. Its binding class takes an array of root views, so
   * the single-view path in bindLayouts301To338 wraps the one view it receives in an array of
   * length 1.
   */
  private static final int LAYOUT_VIEWHOMEPAGETASK = 332;

  private static final int LAYOUT_VIEWMUSICITEM = 333;

  private static final int LAYOUT_VIEWORGSELECTITEM = 334;

  private static final int LAYOUT_VIEWPHONEPERMISSIONREQUEST = 335;

  private static final int LAYOUT_VIEWRIGHTLAYOUT = 336;

  private static final int LAYOUT_VIEWSHAREPICKER = 337;

  /**
   * Value 338 is the highest local number. It gives (338 - 1) / 50 = 337 / 50 = 6, the last group
   * that getDataBinder's switch names; a number of 351 or more would give 7 and fall into that
   * switch's default.
   */
  private static final int LAYOUT_VIEWSHAREVIEW = 338;

  // Maps layout resource ids to the internal ids used when picking a binding.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(338);

  static {
    // Each put maps a layout resource id from the generated R class to a small local number from 1
    // to 338. SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup
    // takes about nine comparisons for 338 keys, and the table stays far smaller than an array
    // indexed by resource id would be. The array object already exists here, because static
    // initializers run in textual order and its declaration comes first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, 1);
    // The SparseIntArray capacity of 338 only sizes the initial storage; put grows the arrays when
    // more keys arrive, so the capacity affects memory and copying, never which entries are kept
    // or what get returns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_chat, 2);
    // If two puts used the same resource id, the second would overwrite the first and the earlier
    // number would be lost from the table. If two puts used the same local number, both layouts
    // would reach the same case, and only the one whose tag that case checks could build a
    // binding; the other would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_day, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authority_guid, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_table_fragment, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_number, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_user_wx, 8);
    // R.layout.activity_blood_glucose gets 9: group (9 - 1) / 50 = 0, case
    // LAYOUT_ACTIVITYBLOODGLUCOSE, tag layout/activity_blood_glucose_0. Longer names such as
    // activity_blood_glucose_add with 10 are separate keys, since the table matches on the
    // resource id, not on any part of the name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_glucose, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_glucose_add, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_glucose_analysis, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_glucose_notify_setting, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_glucose_record_list, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_glucose_testing_plan, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_glucose_trend, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_pressure, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_pressure_analysis_layout, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bloodpressure_add, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_breathe, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cache_manage, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_size, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_record, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_report, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_ble_command, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_info, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_offline_sync_log, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_sdk_diag, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_add_layout, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_analysis_layout, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_analysis_record_layout, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manager_acitivity, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disease_propensity_analysis, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entry_layout, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equity_card, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_data_range, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_message, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_message2, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_history, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_layout, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_result, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forewarning_settings, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forewarning_warn, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_info, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_report_layout, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_warning_detail_layout, 49);
    // R.layout.activity_heart_rate gets 50, the last number handled by bindLayouts1To50.
    // activity_heart_rate_add_layout on the next put gets 51 and is handled by bindLayouts51To100,
    // so neighbouring names in this list can land in different methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate_add_layout, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate_analysis, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_holder_layout, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homepage_diet_layout, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homepage_health_ayalysis_layout, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homepage_sao2_layout, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homepage_target, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homepage_task_setting, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homepage_weight_layout, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_huawei_auth, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_devicea_ativity, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logcat, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_layout, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone_number_fragment, 64);
    // R.layout.activity_main gets 65, so getDataBinder computes (65 - 1) / 50 = 64 / 50 = 1 and
    // calls bindLayouts51To100, whose case 65 builds ActivityMainBindingImpl when the root tag is
    // layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_manager, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_manager_add, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_manager_notify_setting, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_feed_test, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mode_change, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_report, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_report_standards, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motion, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motion_detail, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fllow_family, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_message, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nickname_modify, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_key, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_org_select, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_forget_layout, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_modify_layout, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdfactivity, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_layout, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number_modify, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_ture_detail, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_plan, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_progress, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_time_pdfactivity, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_holder, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resp_apnea_record, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sao2_add_layout, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sao2_analysis_detail, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_app, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_analysis, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_data_add, 99);
    // R.layout.activity_splash gets 100: (100 - 1) / 50 = 99 / 50 = 1, so it is the last case of
    // bindLayouts51To100 rather than the first of bindLayouts101To150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 100);
    // R.layout.activity_stability gets 101: (101 - 1) / 50 = 100 / 50 = 2, the first case of
    // bindLayouts101To150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stability, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_layout, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent_dialog, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent_dialog_picture_acitivity, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verifcation_code, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_agreement, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_details_layout, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_doctor, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_record, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_layout, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_week_summary, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight_analysis, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zbar, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zbar_camera, 117);
    // R.layout.adapter_blood_glucose_record_child_item gets 118, group (118 - 1) / 50 = 2. List
    // item layouts go through the same path as screens: this lookup, the group switch and a tag
    // check, here against layout/adapter_blood_glucose_record_child_item_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_blood_glucose_record_child_item, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_blood_glucose_record_item, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_blood_pressure_record_item, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_course_record_day_item, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_datarange, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_analysis_record_item, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_item, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_scan_item, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_tis_item, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_diet_inventory_item, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_diet_recommend_item, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_diet_record_item, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_family_message_item, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_forewarning_tips_item, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_forewarning_warn_item, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_grid_multiple, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_health_info_picker_item, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_health_warning_item, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_homepage_recommend, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_homepage_task_setting, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_huawei_auth_item, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_invite_msg, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_loading_item, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_medicaiton_record_month, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_medication_manager_notify_item, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_medication_recrod, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_message_category_item, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_message_consult, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_message_notify_category, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_message_notify_item, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_motion_action_picker_view_item, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_motion_record_date_item, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_motion_record_item, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_multiple_item, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_new_message, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_newmessage_time_item, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_noun_catgeory_item, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_plan_food_item, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_problem_item, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_renew_item, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_renew_time_item, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_screen_value_tab, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_devices, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_item, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_recommend, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vip_record, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vip_select, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_weight_record_item, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_xsjc_video_recommend, 166);
    // R.layout.dialog_base_title gets 167, group (167 - 1) / 50 = 3, so bindLayouts151To200 builds
    // DialogBaseTitleBindingImpl for it once the root tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_title, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_select, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_explain, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_status, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_index_des, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_link_app, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_tips, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_select, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_question_no_plan, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_question_plan, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welcome, 178);
    // R.layout.fragment_base_layout gets 179, also in group 3. A fragment layout differs from an
    // activity layout here only by its number and tag string; the mapper treats every layout the
    // same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_layout, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diet_analysis, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diet_plan, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diet_record, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forewaning, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_service_blood_glucose, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_service_blood_pressure, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_service_dyslipidemia, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_service_gout, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_service_weight, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_health_service, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_im_layout, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_code, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_device_layout, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_record_for_month, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_motion_image, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_message, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newhomepage, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_diet, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_motion, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_day, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_week_or_month, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_message, 205);
    // R.layout.include_analysis_report_type_banner gets 206 and reaches bindLayouts201To250
    // through (206 - 1) / 50 = 205 / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_analysis_report_type_banner, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_details, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_device_analysis_right_layout, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_vip_warning_placeholder, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_records_summary, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_day_report, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blood_glucose_notify_time, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_breathe, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deivce_log, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_home_status, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diet_reocrd_data_list_item, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ecg_interpret_symptom, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_message, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_history, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_history_img, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_guidance, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medication_notify_time_quantity, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medication_record, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_change, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_event_timeline, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_motion_plan_image, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onekey_check, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_tag_layout, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resp_apnea_day_header, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resp_apnea_episode, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sleep_record, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_symptom_abnormal_list_item, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_symptom_analysis_list_item, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_item, 235);
    // R.layout.layout_ecg_analysis_view gets 236. The resource name itself begins with layout_, so
    // its tag string reads layout/layout_ecg_analysis_view_0 with the word twice, and the case
    // compares against that full string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ecg_analysis_view, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_homepage_health_ayalysis_faout_view, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_feed_header, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_disease_tendency, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ecg_params, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ecg_section, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_footer_note, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_header_summary, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_health_index, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_machine_interpret, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_manual_interpret, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_manual_review_banner, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_motion_row, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_pro_report_banner, 249);
    // R.layout.module_realtime_heart_trend gets 250, the last case of bindLayouts201To250, since
    // (250 - 1) / 50 = 249 / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_realtime_heart_trend, 250);
    // R.layout.module_realtime_monitor_events gets 251, which equals
    // LAYOUT_MODULEREALTIMEMONITOREVENTS; (251 - 1) / 50 = 5 sends it to bindLayouts251To300. From
    // this number on the switch methods use named constants again, so each literal here and its
    // constant must stay equal.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_realtime_monitor_events, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_blood_fat_picker, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_picker_view, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cdatepicker, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_course_record_day_item, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_course_record_day_list_item, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_data_charts_view, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date_indicator, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date_picker_view, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_analysis_health_analysis_item, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_with_close, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_diet_analysis_add, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_diet_datepick_footer, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_diet_pic_add_help, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_diet_recommend, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_diet_recommend_unit_dialog, 266);
    // R.layout.view_grid_muliple gets 267, equal to LAYOUT_VIEWGRIDMULIPLE. This put is the only
    // link from the resource id to the comparisons in both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grid_muliple, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_analysis_layout, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_analysys_list_item, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_info_picker, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_info_result, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_report_diet_analysis, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_warning_analysis_item, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_warning_assessment, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_warning_layout, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_warning_list_item, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_heart_rate_target_picker, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_health_info, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homepage_recommend, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homepage_sleep, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_index_analysis, 281);
    // R.layout.view_info_card gets 282, equal to LAYOUT_VIEWINFOCARD, which the single-view path
    // reaches through group (282 - 1) / 50 = 5 and the View-array path compares directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_info_card, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_picker_dialog, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_motion_action_picker_view, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_motion_image_list, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_motion_number_picker_dialog, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_motion_plan, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_number_picker_dialog, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress_three, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_question_left_layout, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_question_right_layout, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recycler_layout, 292);
    // R.layout.view_ruler gets 293, equal to LAYOUT_VIEWRULER; both getDataBinder overloads reach
    // ViewRulerBindingImpl through this number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ruler, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_empty, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_stage_card, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_summary_card, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_status_progressbar, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_status_progressbar2, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_status_progressbar3, 299);
    // R.layout.view_summary_comprehensive gets 300 and view_summary_motion_record on the next put
    // gets 301, which is where a group boundary falls: (300 - 1) / 50 = 5 against (301 - 1) / 50 =
    // 6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_comprehensive, 300);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_motion_record, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_target_card, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_target_card_dialog, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upload, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_layout, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_weight_date_dialog, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_weight_ruler_dialog, 307);
    // The highest value must equal the count of entries and the capacity given to the field. A
    // layout added at the end takes the next number and raises the capacity with it, so the three
    // numbers stay in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_weight_time_dialog, 308);
    // R.layout.activity_device_berrty gets 309. Each later put pairs with a constant of the same
    // value declared after LAYOUT_VIEWWEIGHTTIMEDIALOG, and every number from 309 to 338 falls in
    // group 6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_berrty, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_time_ecg_reprot, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linechart, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mock, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_player, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operation, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_modify_layout, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reprots_summary, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test2_layout, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_add_item, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_add_other_item, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_homepage_task_item, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_music_item, 321);
    // R.layout.fragment_homepage gets 322, so (322 - 1) / 50 = 6. The number reflects its place in
    // this later block, not its name, so it sits far from the other fragment layouts without any
    // effect on lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_day, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_week_or_month, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test2_layout, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_seekbar_ecg, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_vip_placeholder, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mock, 328);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sleep_curve_chart, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_add_layout, 330);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homepage_health_service, 331);
    // R.layout.view_homepage_task gets 332, and its case in bindLayouts301To338 wraps the single
    // root view in an array for the binding constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homepage_task, 332);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_music_item, 333);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_org_select_item, 334);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone_permission_request, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_right_layout, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_picker, 337);
    // R.layout.view_share_view gets 338, the last put and the largest local number. The static
    // block runs once, when the class is initialized, before any method of this class can read the
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_view, 338);
  }

  /**
   * Builds the binding for local numbers 1 to 50. For a number with a case it either returns a new
   * binding or throws; it never returns null for such a number, so null from here means the number
   * had no case in this method. Each call constructs a fresh binding object; nothing is cached or
   * reused between calls.
   */
  private final ViewDataBinding bindLayouts1To50(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // The switch labels are the LAYOUT_ constants. A dense run of int labels such as 1 to 50 is
    // typically compiled to a jump table, so picking a case does not depend on how many cases come
    // before it.
    switch(layoutId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // Calling equals on the string literal rather than on tag means any object that is not
        // that exact String compares false instead of failing with a cast; getDataBinder has
        // already thrown for a null tag before this method runs.
        if ("layout/activity_about_us_0".equals(tag)) {
          // The component and the view are passed straight to the constructor; this class neither
          // inspects nor keeps either, so the binding is built on the same view whose tag was just
          // checked.
          return new ActivityAboutUsBindingImpl(bindingComponent, view);
        }
        // A matching number with the wrong tag throws instead of returning null. A null result
        // would let a merged mapper try other mappers, whereas the exception stops there with a
        // message naming the expected layout and showing the tag that arrived, for example
        // "Received: layout/activity_debug_0".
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
          // Example: a root inflated from R.layout.activity_all_day carries the tag
          // layout/activity_all_day_0, the lookup gives 3, (3 - 1) / 50 = 0, and this case returns
          // a new ActivityAllDayBindingImpl.
          return new ActivityAllDayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORITYGUID: {
        if ("layout/activity_authority_guid_0".equals(tag)) {
          // The case is chosen by the layout id the caller passed, the tag comes from the view. If
          // the caller passes R.layout.activity_authority_guid with a view whose tag names another
          // layout, this branch is skipped and the throw below reports the mismatch.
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
          // Number 10 comes from the put for R.layout.activity_blood_glucose_add; the tag test
          // needs the full string layout/activity_blood_glucose_add_0, and a view tagged
          // layout/activity_blood_glucose_0 fails it.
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
          // Number 20, R.layout.activity_cache_manage, group (20 - 1) / 50 = 0; each successful
          // call here yields a new ActivityCacheManageBindingImpl, even for the same view passed
          // twice.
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
          // Number 30, R.layout.activity_debug_sdk_diag. A tag with extra characters, a different
          // suffix than _0, or different letter case fails equals and leads to the
          // IllegalArgumentException below.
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
          // Number 36, R.layout.activity_entry_layout. The check is only on the root's tag; the
          // child views are not examined here.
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
          // Only the tag layout/activity_family_0 passes here. A view tagged
          // layout/activity_family_data_range_0 belongs to number 39, so reaching this case with
          // it means the caller paired a layout id with a view from another layout, and the method
          // throws.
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
          // Number 41, R.layout.activity_family_message2; the tag
          // layout/activity_family_message2_0 keeps the digit before the _0 suffix, and the check
          // needs both.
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
          // Number 47, R.layout.activity_health_info, group (47 - 1) / 50 = 0.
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
      case  LAYOUT_ACTIVITYHEARTRATE: {
        if ("layout/activity_heart_rate_0".equals(tag)) {
          return new ActivityHeartRateBindingImpl(bindingComponent, view);
        }
        // The message is built by string concatenation, so a tag of any type prints through its
        // toString in the exception text.
        throw new IllegalArgumentException("The tag for activity_heart_rate is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the 50 cases. getDataBinder never does that,
    // since it sends only 1 to 50 here; a direct call such as createLayoutBinding with another
    // number gets null.
    return null;
  }

  // Creates the binding for internal layout ids 51 to 100, after checking the root view's tag.
  private final ViewDataBinding bindLayouts51To100(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // From here through bindLayouts201To250 the case labels are literals rather than constants. A
    // literal that drifts from its put in INTERNAL_LAYOUT_ID_LOOKUP still compiles and sends that
    // layout to the wrong case, where the tag check throws.
    switch(internalId) {
      // Case 51 is R.layout.activity_heart_rate_add_layout, reached because (51 - 1) / 50 = 50 /
      // 50 = 1.
      case 51: {
        if ("layout/activity_heart_rate_add_layout_0".equals(tag)) {
          return new ActivityHeartRateAddLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_rate_add_layout is invalid. Received: " + tag);
      }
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
        // Case 60 checks for layout/activity_huawei_auth_0 and builds
        // ActivityHuaweiAuthBindingImpl; the matching put stores 60 for
        // R.layout.activity_huawei_auth.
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
        // The binding is built on the same view whose tag was checked, so the view the caller
        // passed becomes the binding's root view.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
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
        // Case 71, R.layout.activity_monthly_report; activity_monthly_report_standards has 72, and
        // each tag string ends right after its own full name with _0, so neither matches the
        // other.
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
        // Case 82, R.layout.activity_pdfactivity, group (82 - 1) / 50 = 1; the binding class name
        // follows the resource name, ActivityPdfactivityBindingImpl.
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
        // Case 92, R.layout.activity_recycler_holder; a wrong tag reaches the throw below, with a
        // message naming activity_recycler_holder.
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
      // Case 100 is the last of this method: 100 still belongs to group 1 because (100 - 1) / 50 =
      // 1.
      case 100: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
    }
    // Null only for numbers outside 51 to 100; each number inside that range has a case above.
    return null;
  }

  /**
   * Builds the binding for local numbers 101 to 150, the numbers where (n - 1) / 50 = 2. Like the
   * other group methods it returns a fresh binding, throws IllegalArgumentException on a tag
   * mismatch, and returns null only for a number it has no case for.
   */
  private final ViewDataBinding bindLayouts101To150(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Case 101 is R.layout.activity_stability: (101 - 1) / 50 = 2.
      case  101: {
        if ("layout/activity_stability_0".equals(tag)) {
          return new ActivityStabilityBindingImpl(bindingComponent, view);
        }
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
        if ("layout/activity_transparent_dialog_picture_acitivity_0".equals(tag)) {
          return new ActivityTransparentDialogPictureAcitivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transparent_dialog_picture_acitivity is invalid. Received: " + tag);
      }
      case  106: {
        // Case 106, R.layout.activity_tutorial; the tag passed in is whatever getDataBinder read
        // from the view with getTag, compared here against layout/activity_tutorial_0.
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  107: {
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
      // From case 118 on the numbers belong to adapter item layouts; this method builds them
      // exactly as it builds screen layouts.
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
        // Case 124, R.layout.adapter_device_item, group (124 - 1) / 50 = 2; list rows call into
        // the mapper once for each row they bind, and each call builds a new
        // AdapterDeviceItemBindingImpl.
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
        // The tag string repeats the resource name as spelled, adapter_medicaiton_record_month, so
        // only a root inflated from that resource passes.
        if ("layout/adapter_medicaiton_record_month_0".equals(tag)) {
          return new AdapterMedicaitonRecordMonthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_medicaiton_record_month is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/adapter_medication_manager_notify_item_0".equals(tag)) {
          // Case 142, R.layout.adapter_medication_manager_notify_item; (142 - 1) / 50 = 2.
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
      // Case 150 is the last in this method: (150 - 1) / 50 = 149 / 50 = 2.
      case  150: {
        if ("layout/adapter_motion_record_item_0".equals(tag)) {
          return new AdapterMotionRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_motion_record_item is invalid. Received: " + tag);
      }
    }
    // Null only for numbers outside 101 to 150; each number from 101 to 150 has a case above.
    return null;
  }

    // Maps layout ids 151 through 200 to their generated binding implementations, checking each tag.
    private final ViewDataBinding bindLayouts151To200(DataBindingComponent component, View view, int layoutId, Object tag) {
        // The switch reads the parameter named layoutId, which holds the local number from
        // INTERNAL_LAYOUT_ID_LOOKUP, not a resource id; getDataBinder passes localizedLayoutId in
        // this position.
        switch (layoutId) {
        // Case 151 is R.layout.adapter_multiple_item: (151 - 1) / 50 = 150 / 50 = 3.
        case 151: {
          if ("layout/adapter_multiple_item_0".equals(tag)) {
            return new AdapterMultipleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_multiple_item is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/adapter_new_message_0".equals(tag)) {
            return new AdapterNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_new_message is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/adapter_newmessage_time_item_0".equals(tag)) {
            return new AdapterNewmessageTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_newmessage_time_item is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/adapter_noun_catgeory_item_0".equals(tag)) {
            return new AdapterNounCatgeoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_noun_catgeory_item is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/adapter_plan_food_item_0".equals(tag)) {
            return new AdapterPlanFoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_plan_food_item is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/adapter_problem_item_0".equals(tag)) {
            return new AdapterProblemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_problem_item is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/adapter_renew_item_0".equals(tag)) {
            // Case 157, R.layout.adapter_renew_item, and 158, adapter_renew_time_item, are
            // separate cases with separate tags.
            return new AdapterRenewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_renew_item is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/adapter_renew_time_item_0".equals(tag)) {
            return new AdapterRenewTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_renew_time_item is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/adapter_screen_value_tab_0".equals(tag)) {
            return new AdapterScreenValueTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_screen_value_tab is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/adapter_select_devices_0".equals(tag)) {
            return new AdapterSelectDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_devices is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/adapter_video_item_0".equals(tag)) {
            return new AdapterVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_item is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/adapter_video_recommend_0".equals(tag)) {
            return new AdapterVideoRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_recommend is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/adapter_vip_record_0".equals(tag)) {
            return new AdapterVipRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vip_record is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/adapter_vip_select_0".equals(tag)) {
            return new AdapterVipSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vip_select is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/adapter_weight_record_item_0".equals(tag)) {
            return new AdapterWeightRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_weight_record_item is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/adapter_xsjc_video_recommend_0".equals(tag)) {
            return new AdapterXsjcVideoRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_xsjc_video_recommend is invalid. Received: " + tag);
        }
        // Cases 167 to 178 cover dialog layouts; the group arithmetic still picks the method, e.g.
        // (178 - 1) / 50 = 177 / 50 = 3.
        case  167: {
          if ("layout/dialog_base_title_0".equals(tag)) {
            return new DialogBaseTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_title is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/dialog_device_select_0".equals(tag)) {
            return new DialogDeviceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_select is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/dialog_explain_0".equals(tag)) {
            return new DialogExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_explain is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new DialogFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  171: {
          // Case 171 builds DialogHomeStatusBindingImpl; item_dialog_home_status, a different
          // layout, has 215 and is handled in bindLayouts201To250.
          if ("layout/dialog_home_status_0".equals(tag)) {
            return new DialogHomeStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_status is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/dialog_index_des_0".equals(tag)) {
            return new DialogIndexDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_index_des is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/dialog_link_app_0".equals(tag)) {
            return new DialogLinkAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_link_app is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/dialog_login_tips_0".equals(tag)) {
            return new DialogLoginTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_tips is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/dialog_pay_select_0".equals(tag)) {
            return new DialogPaySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_select is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/dialog_question_no_plan_0".equals(tag)) {
            return new DialogQuestionNoPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_question_no_plan is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/dialog_view_question_plan_0".equals(tag)) {
            return new DialogViewQuestionPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_question_plan is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/dialog_welcome_0".equals(tag)) {
            return new DialogWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welcome is invalid. Received: " + tag);
        }
        // Case 179 begins the fragment layouts in this method; R.layout.fragment_base_layout maps
        // to it through its put.
        case  179: {
          if ("layout/fragment_base_layout_0".equals(tag)) {
            return new FragmentBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_layout is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/fragment_diet_analysis_0".equals(tag)) {
            return new FragmentDietAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diet_analysis is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/fragment_diet_plan_0".equals(tag)) {
            return new FragmentDietPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diet_plan is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/fragment_diet_record_0".equals(tag)) {
            return new FragmentDietRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diet_record is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/fragment_family_0".equals(tag)) {
            return new FragmentFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/fragment_forewaning_0".equals(tag)) {
            return new FragmentForewaningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forewaning is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/fragment_health_service_blood_glucose_0".equals(tag)) {
            return new FragmentHealthServiceBloodGlucoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_service_blood_glucose is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/fragment_health_service_blood_pressure_0".equals(tag)) {
            return new FragmentHealthServiceBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_service_blood_pressure is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/fragment_health_service_dyslipidemia_0".equals(tag)) {
            return new FragmentHealthServiceDyslipidemiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_service_dyslipidemia is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/fragment_health_service_gout_0".equals(tag)) {
            return new FragmentHealthServiceGoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_service_gout is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/fragment_health_service_weight_0".equals(tag)) {
            return new FragmentHealthServiceWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_service_weight is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/fragment_homepage_health_service_0".equals(tag)) {
            return new FragmentHomepageHealthServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_health_service is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/fragment_homepage_im_layout_0".equals(tag)) {
            // Case 191, R.layout.fragment_homepage_im_layout, group (191 - 1) / 50 = 3.
            return new FragmentHomepageImLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_im_layout is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/fragment_login_code_0".equals(tag)) {
            return new FragmentLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/fragment_login_password_0".equals(tag)) {
            return new FragmentLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/fragment_main_device_layout_0".equals(tag)) {
            return new FragmentMainDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_device_layout is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/fragment_medication_record_for_month_0".equals(tag)) {
            return new FragmentMedicationRecordForMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medication_record_for_month is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/fragment_motion_image_0".equals(tag)) {
            return new FragmentMotionImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_motion_image is invalid. Received: " + tag);
        }
        // Case 199 checks for layout/fragment_new_message_0; adapter_new_message, 152, and
        // activity_new_message, 76, have their own cases and tags.
        case  199: {
          if ("layout/fragment_new_message_0".equals(tag)) {
            return new FragmentNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_message is invalid. Received: " + tag);
        }
      }
      // A number without a case in this switch returns null here, and getDataBinder passes that
      // null on to its caller unchanged.
      return null;
    }

  // Builds the binding for layout ids 201 to 250 after checking the root view's tag.
  private final ViewDataBinding bindLayouts201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Group 4, where (n - 1) / 50 = 4, covers 201 to 250, and each of those numbers has a case
    // below, 50 in all.
    switch(layoutId) {
      // Case 201 is R.layout.fragment_plan_diet: (201 - 1) / 50 = 200 / 50 = 4.
      case  201: {
        if ("layout/fragment_plan_diet_0".equals(tag)) {
          return new FragmentPlanDietBindingImpl(component, view);
        }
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
      // Case 206 begins the include_ layouts. Their bindings are built here the same way as screen
      // bindings, from the root view whose tag names the included layout.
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
        // Case 210, R.layout.item_adapter_records_summary; the name starts with item_ and still
        // contains adapter, but only the whole tag string matters to the check.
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
        // Case 226, R.layout.item_motion_plan_image, group (226 - 1) / 50 = 4.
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
      // Cases 239 to 250 are module_ layouts; each has its own tag string and binding class.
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
          // Case 242, R.layout.module_footer_note; a mismatched tag throws with a message naming
          // module_footer_note.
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
      // Case 250 is the last of group 4: (250 - 1) / 50 = 4.
      case  250: {
        if ("layout/module_realtime_heart_trend_0".equals(tag)) {
          return new ModuleRealtimeHeartTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_realtime_heart_trend is invalid. Received: " + tag);
      }
    }
    // Null only for numbers outside 201 to 250.
    return null;
  }

  /**
   * Builds bindings for local numbers 251 to 300. Unlike the methods above it ends its switch with
   * a default that returns null, rather than a return after the switch; either way an unmatched
   * number yields null.
   */
  private final ViewDataBinding bindLayouts251To300(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The case labels are the named constants again, each equal to the value stored by one put in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    switch(localizedLayoutId) {
      // Case 251 is R.layout.module_realtime_monitor_events: (251 - 1) / 50 = 250 / 50 = 5.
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
        // Case 257, R.layout.view_data_charts_view, group (257 - 1) / 50 = 5.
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
      // view_grid_muliple, number 267, is one of the layouts whose binding class is constructed
      // from a View array.
      case  LAYOUT_VIEWGRIDMULIPLE: {
        if ("layout/view_grid_muliple_0".equals(tag)) {
          // Wrapping the single view in new View[]{view} lets the array constructor serve the
          // single-view path; the array has length 1, so the binding receives exactly one root.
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
        // Case 270, R.layout.view_health_info_picker; adapter_health_info_picker_item has 134 and
        // its own case in bindLayouts101To150.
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
      // Case 280, R.layout.view_homepage_sleep, group (280 - 1) / 50 = 5.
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
      case  LAYOUT_VIEWINFOCARD: {
        if ("layout/view_info_card_0".equals(tag)) {
          // Same one-element array as for view_grid_muliple; the View-array overload of
          // getDataBinder builds ViewInfoCardBindingImpl from the caller's own array instead.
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
        // Case 289, R.layout.view_progress_three, group (289 - 1) / 50 = 5.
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
      case  LAYOUT_VIEWRULER: {
        if ("layout/view_ruler_0".equals(tag)) {
          // view_ruler, number 293, is also built from a one-element array here, while the
          // View-array overload of getDataBinder builds the same class from the caller's array.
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
          // Cases 297, 298 and 299 are three separate layouts, view_status_progressbar,
          // view_status_progressbar2 and view_status_progressbar3, each with its own tag and
          // binding class.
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
      // Case 300 is the last of group 5: (300 - 1) / 50 = 5.
      case  LAYOUT_VIEWSUMMARYCOMPREHENSIVE: {
        if ("layout/view_summary_comprehensive_0".equals(tag)) {
          return new ViewSummaryComprehensiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_comprehensive is invalid. Received: " + tag);
      }
      // The default covers any number without a case, including those outside 251 to 300;
      // getDataBinder never sends such numbers here, since each of 251 to 300 has a case.
      default:
        return null;
    }
  }

  /**
   * Handles local ids 301 to 338, which is group 6, because (301 - 1) / 50 = 6 and (338 - 1) / 50
   * = 6.
   */
  private final ViewDataBinding bindLayouts301To338(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The labels are the constants declared from LAYOUT_VIEWSUMMARYMOTIONRECORD onward; Java
    // requires them to be distinct within this switch, which a repeated value would break at
    // compile time.
    switch(localizedLayoutId) {
      // Case 301 is R.layout.view_summary_motion_record: (301 - 1) / 50 = 6.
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
      // Case 309 begins the layouts whose constants were declared after view_weight_time_dialog;
      // they share this method with 301 to 308 because their numbers fall in the same group, e.g.
      // (309 - 1) / 50 = 6.
      case  LAYOUT_ACTIVITYDEVICEBERRTY: {
        if ("layout/activity_device_berrty_0".equals(tag)) {
          return new ActivityDeviceBerrtyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_berrty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLTIMEECGREPROT: {
        if ("layout/activity_full_time_ecg_reprot_0".equals(tag)) {
          // Case 310, R.layout.activity_full_time_ecg_reprot; the tag
          // layout/activity_full_time_ecg_reprot_0 must match exactly as spelled.
          return new ActivityFullTimeEcgReprotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_time_ecg_reprot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINECHART: {
        if ("layout/activity_linechart_0".equals(tag)) {
          return new ActivityLinechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_linechart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOCK: {
        if ("layout/activity_mock_0".equals(tag)) {
          return new ActivityMockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSICPLAYER: {
        if ("layout/activity_music_player_0".equals(tag)) {
          return new ActivityMusicPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPERATION: {
        if ("layout/activity_operation_0".equals(tag)) {
          return new ActivityOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEMODIFYLAYOUT: {
        if ("layout/activity_phone_modify_layout_0".equals(tag)) {
          return new ActivityPhoneModifyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_modify_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPROTSSUMMARY: {
        if ("layout/activity_reprots_summary_0".equals(tag)) {
          return new ActivityReprotsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reprots_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST2LAYOUT: {
        if ("layout/activity_test2_layout_0".equals(tag)) {
          return new ActivityTest2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDEVICEADDITEM: {
        if ("layout/adapter_device_add_item_0".equals(tag)) {
          return new AdapterDeviceAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_device_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDEVICEADDOTHERITEM: {
        if ("layout/adapter_device_add_other_item_0".equals(tag)) {
          return new AdapterDeviceAddOtherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_device_add_other_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMEPAGETASKITEM: {
        if ("layout/adapter_homepage_task_item_0".equals(tag)) {
          return new AdapterHomepageTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_homepage_task_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMUSICITEM: {
        if ("layout/adapter_music_item_0".equals(tag)) {
          // Case 321, R.layout.adapter_music_item, and view_music_item with 333 are separate
          // layouts with separate bindings.
          return new AdapterMusicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_music_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_homepage_0".equals(tag)) {
          return new FragmentHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPDAY: {
        if ("layout/fragment_sleep_day_0".equals(tag)) {
          return new FragmentSleepDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPWEEKORMONTH: {
        if ("layout/fragment_sleep_week_or_month_0".equals(tag)) {
          return new FragmentSleepWeekOrMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_week_or_month is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEST2LAYOUT: {
        if ("layout/fragment_test2_layout_0".equals(tag)) {
          return new FragmentTest2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESEEKBARECG: {
        if ("layout/include_seekbar_ecg_0".equals(tag)) {
          return new IncludeSeekbarEcgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_seekbar_ecg is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEVIPPLACEHOLDER: {
        if ("layout/include_vip_placeholder_0".equals(tag)) {
          return new IncludeVipPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_vip_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOCK: {
        if ("layout/item_mock_0".equals(tag)) {
          return new ItemMockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mock is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSLEEPCURVECHART: {
        if ("layout/layout_sleep_curve_chart_0".equals(tag)) {
          return new LayoutSleepCurveChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sleep_curve_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEADDLAYOUT: {
        if ("layout/view_device_add_layout_0".equals(tag)) {
          // Case 330, R.layout.view_device_add_layout; activity_device_add_layout, with 31, is
          // handled in bindLayouts1To50 instead.
          return new ViewDeviceAddLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_add_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEPAGEHEALTHSERVICE: {
        if ("layout/view_homepage_health_service_0".equals(tag)) {
          return new ViewHomepageHealthServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_homepage_health_service is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEPAGETASK: {
        if ("layout/view_homepage_task_0".equals(tag)) {
          // As with the array-constructed layouts in bindLayouts251To300, the single view is
          // wrapped in a one-element array for ViewHomepageTaskBindingImpl.
          return new ViewHomepageTaskBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_homepage_task is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMUSICITEM: {
        if ("layout/view_music_item_0".equals(tag)) {
          return new ViewMusicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_music_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORGSELECTITEM: {
        if ("layout/view_org_select_item_0".equals(tag)) {
          return new ViewOrgSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_org_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPHONEPERMISSIONREQUEST: {
        // Case 335, R.layout.view_phone_permission_request, group (335 - 1) / 50 = 6.
        if ("layout/view_phone_permission_request_0".equals(tag)) {
          return new ViewPhonePermissionRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_phone_permission_request is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREPICKER: {
        if ("layout/view_share_picker_0".equals(tag)) {
          return new ViewSharePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_picker is invalid. Received: " + tag);
      }
      // Case 338, the highest local number in the table.
      case  LAYOUT_VIEWSHAREVIEW: {
        if ("layout/view_share_view_0".equals(tag)) {
          return new ViewShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_view is invalid. Received: " + tag);
      }
      // A number without a case here gets null, and getDataBinder returns that null unchanged.
      default:
        return null;
    }
  }

  // The pieces' names of the methods above.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Forwards unchanged to bindLayouts1To50, so it answers only for local numbers 1 to 50 and
    // returns null for the rest. Its layoutId parameter takes a local number, not a resource id.
    return bindLayouts1To50(bindingComponent, view, layoutId, tag);
  }

  /**
   * createLayoutBinding2 to createLayoutBinding5 each forward to one group method with the same
   * arguments; none converts a resource id or checks the group, so the number passed must already
   * be a local number in that method's range.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    return bindLayouts51To100(bindingComponent, view, internalId, tag);
  }

  /**
   * Passing 99 here returns null, because bindLayouts101To150 has no case for 99; passing 118 with
   * a view tagged layout/adapter_blood_glucose_record_child_item_0 returns a new binding.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    return bindLayouts101To150(bindingComponent, view, internalId, tag);
  }

  /**
   * With 167 and a view tagged layout/dialog_base_title_0 this returns a
   * DialogBaseTitleBindingImpl; with 167 and any other tag it throws IllegalArgumentException.
   */
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view, int layoutId, Object tag) {
    return bindLayouts151To200(component, view, layoutId, tag);
  }

  /**
   * With 250 and a view tagged layout/module_realtime_heart_trend_0 this returns
   * ModuleRealtimeHeartTrendBindingImpl.
   */
  private final ViewDataBinding createLayoutBinding5(DataBindingComponent component, View view, int layoutId, Object tag) {
    return bindLayouts201To250(component, view, layoutId, tag);
  }

  /**
   * It forwards to bindLayouts301To338 with the number unchanged, so it also answers for the
   * numbers above 308 that have a case there, e.g. 338 with a view tagged
   * layout/view_share_view_0.
   */
  private final ViewDataBinding bindLayouts301To308(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    return bindLayouts301To338(component, view, localizedLayoutId, tag);
  }

  /**
   * Lists the other mappers whose layouts the app may inflate: the base adapters mapper from
   * androidx data binding and the mapper in the com.chad.library package. A merged mapper asks
   * them for layouts this class returns null for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds. A new list is built on every call, so a caller that changes
    // the list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written fully qualified because this class has the same simple name, DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified for the same reason; each call constructs a new instance of that
    // mapper.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gives the variable name for a binding variable id, for example 10 gives "data" and 49 gives
   * "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id below 0 or above 51 yields
    // null, and the method passes that null on.
    String tmpVal = VariableNameIndex.SPARSE_INDEXES.get(localId);
    return tmpVal;
  }

  /**
   * Main entry for a single root view. Example: R.layout.view_ruler gives local 293, (293 - 1) /
   * 50 = 5 selects bindLayouts251To300, which checks the tag layout/view_ruler_0 and builds
   * ViewRulerBindingImpl from a one-element array. A resource id not in the table returns null
   * before the view is touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and no put stores 0, so 0 marks a
    // layout this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers go on; the table holds only 1 to 338, so this test admits exactly the
    // stored values.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed to the group method, which compares it with the
      // expected layout/<name>_0 string.
      final Object tag = view.getTag();
      // A known layout with no tag throws RuntimeException rather than returning null, so it
      // cannot be mistaken for an unknown layout and passed on to other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50, one method per group
      switch((localizedLayoutId - 1) / 50) {
        // Group 0: local numbers 1 to 50. The minus one keeps multiples of 50 in the lower group:
        // 50 gives 49 / 50 = 0, where 50 / 50 would give 1 and reach a method with no case 50.
        case 0:
          return bindLayouts1To50(component, view, localizedLayoutId, tag);
        // Group 1: 51 to 100, e.g. (65 - 1) / 50 = 1 for activity_main.
        case 1:
          return bindLayouts51To100(component, view, localizedLayoutId, tag);
        // Group 2: 101 to 150, e.g. (118 - 1) / 50 = 2 for
        // adapter_blood_glucose_record_child_item.
        case 2:
          return bindLayouts101To150(component, view, localizedLayoutId, tag);
        // Group 3: 151 to 200, e.g. (167 - 1) / 50 = 3 for dialog_base_title.
        case 3:
          return bindLayouts151To200(component, view, localizedLayoutId, tag);
        // Group 4: 201 to 250, e.g. (236 - 1) / 50 = 4 for layout_ecg_analysis_view.
        case 4:
          return bindLayouts201To250(component, view, localizedLayoutId, tag);
        // Group 5: 251 to 300, e.g. (267 - 1) / 50 = 5 for view_grid_muliple.
        case 5:
          return bindLayouts251To300(component, view, localizedLayoutId, tag);
        // Group 6 spans 301 to 350 by the arithmetic; the table's highest number is 338.
        case 6:
          return bindLayouts301To338(component, view, localizedLayoutId, tag);
        // Reached only for numbers of 351 and up, none of which the table holds; control then
        // falls through to the final return.
        default:
          break;
      }
    }
    // Null here means the resource id was not in INTERNAL_LAYOUT_ID_LOOKUP; null from a group
    // method is returned above. A tag mismatch never gets this far, because the group methods
    // throw.
    return null;
  }

  /**
   * Converts a root tag back to a layout resource id, e.g. "layout/activity_main_0" gives
   * R.layout.activity_main. It reads LayoutIdLookup, so the first call with a non-null tag
   * initializes that class and fills its table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before LayoutIdLookup is touched; HashMap would accept a null
    // key, but no entry uses one.
    if (tag == null) {
      return 0;
    }
    // Keys match by String equals and hashCode, so case, spelling and the _0 suffix must all agree
    // with the stored key.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing; returning tmpVal directly would unbox null for an
    // unknown tag and throw NullPointerException. Unknown tags give 0, a value no resource id
    // uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Entry for layouts whose binding is built from several root views. Only three local numbers,
   * 267, 282 and 293, are handled here; for any other layout it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same conversion as the single-view overload: 0 for an unknown resource id, which skips to
    // the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the other views in the array reach the
      // binding without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Compared directly against the constant rather than through the group switch, since only
      // three numbers are handled here.
      if(localizedLayoutId == LAYOUT_VIEWGRIDMULIPLE) {
        if ("layout/view_grid_muliple_0".equals(tag)) {
          // The caller's array is passed on as given, so its length sets how many roots the
          // binding receives.
          return new ViewGridMulipleBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_grid_muliple is invalid. Received: " + tag);
      }
      // view_info_card, local number 282; same check and constructor as the case above.
      if(localizedLayoutId == LAYOUT_VIEWINFOCARD) {
        if ("layout/view_info_card_0".equals(tag)) {
          return new ViewInfoCardBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_info_card is invalid. Received: " + tag);
      }
      // view_ruler, local number 293.
      if(localizedLayoutId == LAYOUT_VIEWRULER) {
        if ("layout/view_ruler_0".equals(tag)) {
          return new ViewRulerBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_ruler is invalid. Received: " + tag);
      }
    }
    // Any other known layout, and any unknown one, ends here with null.
    return null;
  }

  // The pieces' other name of LayoutIdLookup, left empty; getLayoutId reads LayoutIdLookup.
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(308);
  }

  // Maps layout tag keys ("layout/<name>_0") to their layout resource ids.
  private static class LayoutIdLookup {
    /**
     * Initial capacity 338 matches the number of puts below. HashMap rounds that up to a table of
     * 512 buckets with a resize threshold of 512 * 0.75 = 384, so all 338 entries go in without a
     * rehash, and 46 more would fit before the first resize. Because the map lives in a nested
     * class, the JVM runs its static initializer only when sKeys is first touched. Class
     * initialization completes before any thread can read the field, so readers on other threads
     * see every entry as long as nothing writes to the map after the static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(338);

    static {
      // Each key is "layout/" plus the layout resource name plus "_0", and the value is the
      // R.layout field of the same name. For example, "layout/activity_about_us_0" maps to
      // R.layout.activity_about_us. All ids come from the R class of com.whoyx.health.app.device,
      // not from this class's own package. The string and the field are not checked against each
      // other. Renaming a layout breaks compilation on the R reference but leaves the string as it
      // was, so both must change together. Names must match the resources exactly as spelled, e.g.
      // activity_device_manager_acitivity or activity_verifcation_code. A key that differs by one
      // character, or that carries a suffix other than "_0", gets null from get(). Unboxing that
      // null into an int throws NullPointerException, so callers must check for null first. A
      // repeated key would silently replace the earlier id and leave the map with fewer than 338
      // entries. The order of these puts has no effect on lookups.
      sKeys.put("layout/activity_about_us_0", com.whoyx.health.app.device.R.layout.activity_about_us);
      // Each string key ends in _0 and each value is a resource id. getLayoutId returns the value
      // unchanged, so its caller gets an R.layout id, not a local number; getDataBinder can then
      // turn that id into the local number.
      sKeys.put("layout/activity_agent_chat_0", com.whoyx.health.app.device.R.layout.activity_agent_chat);
      sKeys.put("layout/activity_all_day_0", com.whoyx.health.app.device.R.layout.activity_all_day);
      sKeys.put("layout/activity_authority_guid_0", com.whoyx.health.app.device.R.layout.activity_authority_guid);
      sKeys.put("layout/activity_base_layout_0", com.whoyx.health.app.device.R.layout.activity_base_layout);
      sKeys.put("layout/activity_basic_table_fragment_0", com.whoyx.health.app.device.R.layout.activity_basic_table_fragment);
      sKeys.put("layout/activity_bind_phone_number_0", com.whoyx.health.app.device.R.layout.activity_bind_phone_number);
      sKeys.put("layout/activity_bind_user_wx_0", com.whoyx.health.app.device.R.layout.activity_bind_user_wx);
      sKeys.put("layout/activity_blood_glucose_0", com.whoyx.health.app.device.R.layout.activity_blood_glucose);
      sKeys.put("layout/activity_blood_glucose_add_0", com.whoyx.health.app.device.R.layout.activity_blood_glucose_add);
      sKeys.put("layout/activity_blood_glucose_analysis_0", com.whoyx.health.app.device.R.layout.activity_blood_glucose_analysis);
      sKeys.put("layout/activity_blood_glucose_notify_setting_0", com.whoyx.health.app.device.R.layout.activity_blood_glucose_notify_setting);
      sKeys.put("layout/activity_blood_glucose_record_list_0", com.whoyx.health.app.device.R.layout.activity_blood_glucose_record_list);
      sKeys.put("layout/activity_blood_glucose_testing_plan_0", com.whoyx.health.app.device.R.layout.activity_blood_glucose_testing_plan);
      sKeys.put("layout/activity_blood_glucose_trend_0", com.whoyx.health.app.device.R.layout.activity_blood_glucose_trend);
      sKeys.put("layout/activity_blood_pressure_0", com.whoyx.health.app.device.R.layout.activity_blood_pressure);
      sKeys.put("layout/activity_blood_pressure_analysis_layout_0", com.whoyx.health.app.device.R.layout.activity_blood_pressure_analysis_layout);
      sKeys.put("layout/activity_bloodpressure_add_0", com.whoyx.health.app.device.R.layout.activity_bloodpressure_add);
      sKeys.put("layout/activity_breathe_0", com.whoyx.health.app.device.R.layout.activity_breathe);
      sKeys.put("layout/activity_cache_manage_0", com.whoyx.health.app.device.R.layout.activity_cache_manage);
      sKeys.put("layout/activity_change_size_0", com.whoyx.health.app.device.R.layout.activity_change_size);
      sKeys.put("layout/activity_contacts_0", com.whoyx.health.app.device.R.layout.activity_contacts);
      sKeys.put("layout/activity_course_detail_0", com.whoyx.health.app.device.R.layout.activity_course_detail);
      sKeys.put("layout/activity_course_record_0", com.whoyx.health.app.device.R.layout.activity_course_record);
      sKeys.put("layout/activity_create_report_0", com.whoyx.health.app.device.R.layout.activity_create_report);
      sKeys.put("layout/activity_debug_0", com.whoyx.health.app.device.R.layout.activity_debug);
      sKeys.put("layout/activity_debug_ble_command_0", com.whoyx.health.app.device.R.layout.activity_debug_ble_command);
      sKeys.put("layout/activity_debug_info_0", com.whoyx.health.app.device.R.layout.activity_debug_info);
      sKeys.put("layout/activity_debug_offline_sync_log_0", com.whoyx.health.app.device.R.layout.activity_debug_offline_sync_log);
      sKeys.put("layout/activity_debug_sdk_diag_0", com.whoyx.health.app.device.R.layout.activity_debug_sdk_diag);
      sKeys.put("layout/activity_device_add_layout_0", com.whoyx.health.app.device.R.layout.activity_device_add_layout);
      sKeys.put("layout/activity_device_analysis_layout_0", com.whoyx.health.app.device.R.layout.activity_device_analysis_layout);
      sKeys.put("layout/activity_device_analysis_record_layout_0", com.whoyx.health.app.device.R.layout.activity_device_analysis_record_layout);
      sKeys.put("layout/activity_device_manager_acitivity_0", com.whoyx.health.app.device.R.layout.activity_device_manager_acitivity);
      sKeys.put("layout/activity_disease_propensity_analysis_0", com.whoyx.health.app.device.R.layout.activity_disease_propensity_analysis);
      sKeys.put("layout/activity_entry_layout_0", com.whoyx.health.app.device.R.layout.activity_entry_layout);
      sKeys.put("layout/activity_equity_card_0", com.whoyx.health.app.device.R.layout.activity_equity_card);
      sKeys.put("layout/activity_family_0", com.whoyx.health.app.device.R.layout.activity_family);
      sKeys.put("layout/activity_family_data_range_0", com.whoyx.health.app.device.R.layout.activity_family_data_range);
      sKeys.put("layout/activity_family_message_0", com.whoyx.health.app.device.R.layout.activity_family_message);
      sKeys.put("layout/activity_family_message2_0", com.whoyx.health.app.device.R.layout.activity_family_message2);
      sKeys.put("layout/activity_feedback_history_0", com.whoyx.health.app.device.R.layout.activity_feedback_history);
      sKeys.put("layout/activity_feedback_layout_0", com.whoyx.health.app.device.R.layout.activity_feedback_layout);
      sKeys.put("layout/activity_feedback_result_0", com.whoyx.health.app.device.R.layout.activity_feedback_result);
      sKeys.put("layout/activity_forewarning_settings_0", com.whoyx.health.app.device.R.layout.activity_forewarning_settings);
      sKeys.put("layout/activity_forewarning_warn_0", com.whoyx.health.app.device.R.layout.activity_forewarning_warn);
      sKeys.put("layout/activity_health_info_0", com.whoyx.health.app.device.R.layout.activity_health_info);
      sKeys.put("layout/activity_health_report_layout_0", com.whoyx.health.app.device.R.layout.activity_health_report_layout);
      sKeys.put("layout/activity_health_warning_detail_layout_0", com.whoyx.health.app.device.R.layout.activity_health_warning_detail_layout);
      sKeys.put("layout/activity_heart_rate_0", com.whoyx.health.app.device.R.layout.activity_heart_rate);
      sKeys.put("layout/activity_heart_rate_add_layout_0", com.whoyx.health.app.device.R.layout.activity_heart_rate_add_layout);
      sKeys.put("layout/activity_heart_rate_analysis_0", com.whoyx.health.app.device.R.layout.activity_heart_rate_analysis);
      sKeys.put("layout/activity_holder_layout_0", com.whoyx.health.app.device.R.layout.activity_holder_layout);
      sKeys.put("layout/activity_homepage_diet_layout_0", com.whoyx.health.app.device.R.layout.activity_homepage_diet_layout);
      sKeys.put("layout/activity_homepage_health_ayalysis_layout_0", com.whoyx.health.app.device.R.layout.activity_homepage_health_ayalysis_layout);
      sKeys.put("layout/activity_homepage_sao2_layout_0", com.whoyx.health.app.device.R.layout.activity_homepage_sao2_layout);
      sKeys.put("layout/activity_homepage_target_0", com.whoyx.health.app.device.R.layout.activity_homepage_target);
      sKeys.put("layout/activity_homepage_task_setting_0", com.whoyx.health.app.device.R.layout.activity_homepage_task_setting);
      sKeys.put("layout/activity_homepage_weight_layout_0", com.whoyx.health.app.device.R.layout.activity_homepage_weight_layout);
      sKeys.put("layout/activity_huawei_auth_0", com.whoyx.health.app.device.R.layout.activity_huawei_auth);
      sKeys.put("layout/activity_local_devicea_ativity_0", com.whoyx.health.app.device.R.layout.activity_local_devicea_ativity);
      sKeys.put("layout/activity_logcat_0", com.whoyx.health.app.device.R.layout.activity_logcat);
      sKeys.put("layout/activity_login_layout_0", com.whoyx.health.app.device.R.layout.activity_login_layout);
      sKeys.put("layout/activity_login_phone_number_fragment_0", com.whoyx.health.app.device.R.layout.activity_login_phone_number_fragment);
      // "layout/activity_main_0" maps to R.layout.activity_main, and INTERNAL_LAYOUT_ID_LOOKUP
      // maps that id to 65, so a tag leads through both tables to case 65 of bindLayouts51To100.
      sKeys.put("layout/activity_main_0", com.whoyx.health.app.device.R.layout.activity_main);
      sKeys.put("layout/activity_medication_manager_0", com.whoyx.health.app.device.R.layout.activity_medication_manager);
      sKeys.put("layout/activity_medication_manager_add_0", com.whoyx.health.app.device.R.layout.activity_medication_manager_add);
      sKeys.put("layout/activity_medication_manager_notify_setting_0", com.whoyx.health.app.device.R.layout.activity_medication_manager_notify_setting);
      sKeys.put("layout/activity_message_feed_test_0", com.whoyx.health.app.device.R.layout.activity_message_feed_test);
      sKeys.put("layout/activity_mode_change_0", com.whoyx.health.app.device.R.layout.activity_mode_change);
      sKeys.put("layout/activity_monthly_report_0", com.whoyx.health.app.device.R.layout.activity_monthly_report);
      sKeys.put("layout/activity_monthly_report_standards_0", com.whoyx.health.app.device.R.layout.activity_monthly_report_standards);
      sKeys.put("layout/activity_motion_0", com.whoyx.health.app.device.R.layout.activity_motion);
      sKeys.put("layout/activity_motion_detail_0", com.whoyx.health.app.device.R.layout.activity_motion_detail);
      sKeys.put("layout/activity_my_fllow_family_0", com.whoyx.health.app.device.R.layout.activity_my_fllow_family);
      sKeys.put("layout/activity_new_message_0", com.whoyx.health.app.device.R.layout.activity_new_message);
      sKeys.put("layout/activity_nickname_modify_0", com.whoyx.health.app.device.R.layout.activity_nickname_modify);
      sKeys.put("layout/activity_one_key_0", com.whoyx.health.app.device.R.layout.activity_one_key);
      sKeys.put("layout/activity_org_select_0", com.whoyx.health.app.device.R.layout.activity_org_select);
      sKeys.put("layout/activity_password_forget_layout_0", com.whoyx.health.app.device.R.layout.activity_password_forget_layout);
      sKeys.put("layout/activity_password_modify_layout_0", com.whoyx.health.app.device.R.layout.activity_password_modify_layout);
      sKeys.put("layout/activity_pdfactivity_0", com.whoyx.health.app.device.R.layout.activity_pdfactivity);
      sKeys.put("layout/activity_permission_0", com.whoyx.health.app.device.R.layout.activity_permission);
      sKeys.put("layout/activity_personal_info_layout_0", com.whoyx.health.app.device.R.layout.activity_personal_info_layout);
      sKeys.put("layout/activity_phone_number_modify_0", com.whoyx.health.app.device.R.layout.activity_phone_number_modify);
      sKeys.put("layout/activity_pic_ture_detail_0", com.whoyx.health.app.device.R.layout.activity_pic_ture_detail);
      sKeys.put("layout/activity_problem_0", com.whoyx.health.app.device.R.layout.activity_problem);
      sKeys.put("layout/activity_question_0", com.whoyx.health.app.device.R.layout.activity_question);
      sKeys.put("layout/activity_question_plan_0", com.whoyx.health.app.device.R.layout.activity_question_plan);
      sKeys.put("layout/activity_question_progress_0", com.whoyx.health.app.device.R.layout.activity_question_progress);
      sKeys.put("layout/activity_real_time_pdfactivity_0", com.whoyx.health.app.device.R.layout.activity_real_time_pdfactivity);
      sKeys.put("layout/activity_recycler_holder_0", com.whoyx.health.app.device.R.layout.activity_recycler_holder);
      sKeys.put("layout/activity_resp_apnea_record_0", com.whoyx.health.app.device.R.layout.activity_resp_apnea_record);
      sKeys.put("layout/activity_sao2_add_layout_0", com.whoyx.health.app.device.R.layout.activity_sao2_add_layout);
      sKeys.put("layout/activity_sao2_analysis_detail_0", com.whoyx.health.app.device.R.layout.activity_sao2_analysis_detail);
      sKeys.put("layout/activity_setting_app_0", com.whoyx.health.app.device.R.layout.activity_setting_app);
      sKeys.put("layout/activity_sleep_0", com.whoyx.health.app.device.R.layout.activity_sleep);
      sKeys.put("layout/activity_sleep_analysis_0", com.whoyx.health.app.device.R.layout.activity_sleep_analysis);
      sKeys.put("layout/activity_sleep_data_add_0", com.whoyx.health.app.device.R.layout.activity_sleep_data_add);
      // The key for activity_splash maps to R.layout.activity_splash, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 100, the last case of group 1.
      sKeys.put("layout/activity_splash_0", com.whoyx.health.app.device.R.layout.activity_splash);
      sKeys.put("layout/activity_stability_0", com.whoyx.health.app.device.R.layout.activity_stability);
      sKeys.put("layout/activity_step_0", com.whoyx.health.app.device.R.layout.activity_step);
      sKeys.put("layout/activity_test_layout_0", com.whoyx.health.app.device.R.layout.activity_test_layout);
      sKeys.put("layout/activity_transparent_dialog_0", com.whoyx.health.app.device.R.layout.activity_transparent_dialog);
      sKeys.put("layout/activity_transparent_dialog_picture_acitivity_0", com.whoyx.health.app.device.R.layout.activity_transparent_dialog_picture_acitivity);
      sKeys.put("layout/activity_tutorial_0", com.whoyx.health.app.device.R.layout.activity_tutorial);
      sKeys.put("layout/activity_verifcation_code_0", com.whoyx.health.app.device.R.layout.activity_verifcation_code);
      sKeys.put("layout/activity_video_agreement_0", com.whoyx.health.app.device.R.layout.activity_video_agreement);
      sKeys.put("layout/activity_video_details_layout_0", com.whoyx.health.app.device.R.layout.activity_video_details_layout);
      sKeys.put("layout/activity_video_doctor_0", com.whoyx.health.app.device.R.layout.activity_video_doctor);
      sKeys.put("layout/activity_vip_0", com.whoyx.health.app.device.R.layout.activity_vip);
      sKeys.put("layout/activity_vip_record_0", com.whoyx.health.app.device.R.layout.activity_vip_record);
      sKeys.put("layout/activity_webview_layout_0", com.whoyx.health.app.device.R.layout.activity_webview_layout);
      sKeys.put("layout/activity_week_summary_0", com.whoyx.health.app.device.R.layout.activity_week_summary);
      sKeys.put("layout/activity_weight_analysis_0", com.whoyx.health.app.device.R.layout.activity_weight_analysis);
      sKeys.put("layout/activity_zbar_0", com.whoyx.health.app.device.R.layout.activity_zbar);
      sKeys.put("layout/activity_zbar_camera_0", com.whoyx.health.app.device.R.layout.activity_zbar_camera);
      sKeys.put("layout/adapter_blood_glucose_record_child_item_0", com.whoyx.health.app.device.R.layout.adapter_blood_glucose_record_child_item);
      sKeys.put("layout/adapter_blood_glucose_record_item_0", com.whoyx.health.app.device.R.layout.adapter_blood_glucose_record_item);
      sKeys.put("layout/adapter_blood_pressure_record_item_0", com.whoyx.health.app.device.R.layout.adapter_blood_pressure_record_item);
      sKeys.put("layout/adapter_course_record_day_item_0", com.whoyx.health.app.device.R.layout.adapter_course_record_day_item);
      sKeys.put("layout/adapter_datarange_0", com.whoyx.health.app.device.R.layout.adapter_datarange);
      sKeys.put("layout/adapter_device_analysis_record_item_0", com.whoyx.health.app.device.R.layout.adapter_device_analysis_record_item);
      sKeys.put("layout/adapter_device_item_0", com.whoyx.health.app.device.R.layout.adapter_device_item);
      sKeys.put("layout/adapter_device_scan_item_0", com.whoyx.health.app.device.R.layout.adapter_device_scan_item);
      sKeys.put("layout/adapter_device_tis_item_0", com.whoyx.health.app.device.R.layout.adapter_device_tis_item);
      sKeys.put("layout/adapter_diet_inventory_item_0", com.whoyx.health.app.device.R.layout.adapter_diet_inventory_item);
      sKeys.put("layout/adapter_diet_recommend_item_0", com.whoyx.health.app.device.R.layout.adapter_diet_recommend_item);
      sKeys.put("layout/adapter_diet_record_item_0", com.whoyx.health.app.device.R.layout.adapter_diet_record_item);
      sKeys.put("layout/adapter_family_message_item_0", com.whoyx.health.app.device.R.layout.adapter_family_message_item);
      sKeys.put("layout/adapter_forewarning_tips_item_0", com.whoyx.health.app.device.R.layout.adapter_forewarning_tips_item);
      sKeys.put("layout/adapter_forewarning_warn_item_0", com.whoyx.health.app.device.R.layout.adapter_forewarning_warn_item);
      sKeys.put("layout/adapter_grid_multiple_0", com.whoyx.health.app.device.R.layout.adapter_grid_multiple);
      sKeys.put("layout/adapter_health_info_picker_item_0", com.whoyx.health.app.device.R.layout.adapter_health_info_picker_item);
      sKeys.put("layout/adapter_health_warning_item_0", com.whoyx.health.app.device.R.layout.adapter_health_warning_item);
      sKeys.put("layout/adapter_homepage_recommend_0", com.whoyx.health.app.device.R.layout.adapter_homepage_recommend);
      sKeys.put("layout/adapter_homepage_task_setting_0", com.whoyx.health.app.device.R.layout.adapter_homepage_task_setting);
      sKeys.put("layout/adapter_huawei_auth_item_0", com.whoyx.health.app.device.R.layout.adapter_huawei_auth_item);
      sKeys.put("layout/adapter_invite_msg_0", com.whoyx.health.app.device.R.layout.adapter_invite_msg);
      sKeys.put("layout/adapter_loading_item_0", com.whoyx.health.app.device.R.layout.adapter_loading_item);
      sKeys.put("layout/adapter_medicaiton_record_month_0", com.whoyx.health.app.device.R.layout.adapter_medicaiton_record_month);
      sKeys.put("layout/adapter_medication_manager_notify_item_0", com.whoyx.health.app.device.R.layout.adapter_medication_manager_notify_item);
      sKeys.put("layout/adapter_medication_recrod_0", com.whoyx.health.app.device.R.layout.adapter_medication_recrod);
      sKeys.put("layout/adapter_message_category_item_0", com.whoyx.health.app.device.R.layout.adapter_message_category_item);
      sKeys.put("layout/adapter_message_consult_0", com.whoyx.health.app.device.R.layout.adapter_message_consult);
      sKeys.put("layout/adapter_message_notify_category_0", com.whoyx.health.app.device.R.layout.adapter_message_notify_category);
      sKeys.put("layout/adapter_message_notify_item_0", com.whoyx.health.app.device.R.layout.adapter_message_notify_item);
      sKeys.put("layout/adapter_motion_action_picker_view_item_0", com.whoyx.health.app.device.R.layout.adapter_motion_action_picker_view_item);
      sKeys.put("layout/adapter_motion_record_date_item_0", com.whoyx.health.app.device.R.layout.adapter_motion_record_date_item);
      sKeys.put("layout/adapter_motion_record_item_0", com.whoyx.health.app.device.R.layout.adapter_motion_record_item);
      sKeys.put("layout/adapter_multiple_item_0", com.whoyx.health.app.device.R.layout.adapter_multiple_item);
      sKeys.put("layout/adapter_new_message_0", com.whoyx.health.app.device.R.layout.adapter_new_message);
      sKeys.put("layout/adapter_newmessage_time_item_0", com.whoyx.health.app.device.R.layout.adapter_newmessage_time_item);
      sKeys.put("layout/adapter_noun_catgeory_item_0", com.whoyx.health.app.device.R.layout.adapter_noun_catgeory_item);
      sKeys.put("layout/adapter_plan_food_item_0", com.whoyx.health.app.device.R.layout.adapter_plan_food_item);
      sKeys.put("layout/adapter_problem_item_0", com.whoyx.health.app.device.R.layout.adapter_problem_item);
      sKeys.put("layout/adapter_renew_item_0", com.whoyx.health.app.device.R.layout.adapter_renew_item);
      sKeys.put("layout/adapter_renew_time_item_0", com.whoyx.health.app.device.R.layout.adapter_renew_time_item);
      sKeys.put("layout/adapter_screen_value_tab_0", com.whoyx.health.app.device.R.layout.adapter_screen_value_tab);
      sKeys.put("layout/adapter_select_devices_0", com.whoyx.health.app.device.R.layout.adapter_select_devices);
      sKeys.put("layout/adapter_video_item_0", com.whoyx.health.app.device.R.layout.adapter_video_item);
      sKeys.put("layout/adapter_video_recommend_0", com.whoyx.health.app.device.R.layout.adapter_video_recommend);
      sKeys.put("layout/adapter_vip_record_0", com.whoyx.health.app.device.R.layout.adapter_vip_record);
      sKeys.put("layout/adapter_vip_select_0", com.whoyx.health.app.device.R.layout.adapter_vip_select);
      sKeys.put("layout/adapter_weight_record_item_0", com.whoyx.health.app.device.R.layout.adapter_weight_record_item);
      sKeys.put("layout/adapter_xsjc_video_recommend_0", com.whoyx.health.app.device.R.layout.adapter_xsjc_video_recommend);
      sKeys.put("layout/dialog_base_title_0", com.whoyx.health.app.device.R.layout.dialog_base_title);
      sKeys.put("layout/dialog_device_select_0", com.whoyx.health.app.device.R.layout.dialog_device_select);
      sKeys.put("layout/dialog_explain_0", com.whoyx.health.app.device.R.layout.dialog_explain);
      sKeys.put("layout/dialog_feedback_0", com.whoyx.health.app.device.R.layout.dialog_feedback);
      sKeys.put("layout/dialog_home_status_0", com.whoyx.health.app.device.R.layout.dialog_home_status);
      sKeys.put("layout/dialog_index_des_0", com.whoyx.health.app.device.R.layout.dialog_index_des);
      sKeys.put("layout/dialog_link_app_0", com.whoyx.health.app.device.R.layout.dialog_link_app);
      sKeys.put("layout/dialog_login_tips_0", com.whoyx.health.app.device.R.layout.dialog_login_tips);
      sKeys.put("layout/dialog_pay_select_0", com.whoyx.health.app.device.R.layout.dialog_pay_select);
      sKeys.put("layout/dialog_question_no_plan_0", com.whoyx.health.app.device.R.layout.dialog_question_no_plan);
      sKeys.put("layout/dialog_view_question_plan_0", com.whoyx.health.app.device.R.layout.dialog_view_question_plan);
      sKeys.put("layout/dialog_welcome_0", com.whoyx.health.app.device.R.layout.dialog_welcome);
      sKeys.put("layout/fragment_base_layout_0", com.whoyx.health.app.device.R.layout.fragment_base_layout);
      sKeys.put("layout/fragment_diet_analysis_0", com.whoyx.health.app.device.R.layout.fragment_diet_analysis);
      sKeys.put("layout/fragment_diet_plan_0", com.whoyx.health.app.device.R.layout.fragment_diet_plan);
      sKeys.put("layout/fragment_diet_record_0", com.whoyx.health.app.device.R.layout.fragment_diet_record);
      sKeys.put("layout/fragment_family_0", com.whoyx.health.app.device.R.layout.fragment_family);
      sKeys.put("layout/fragment_forewaning_0", com.whoyx.health.app.device.R.layout.fragment_forewaning);
      sKeys.put("layout/fragment_health_service_blood_glucose_0", com.whoyx.health.app.device.R.layout.fragment_health_service_blood_glucose);
      sKeys.put("layout/fragment_health_service_blood_pressure_0", com.whoyx.health.app.device.R.layout.fragment_health_service_blood_pressure);
      sKeys.put("layout/fragment_health_service_dyslipidemia_0", com.whoyx.health.app.device.R.layout.fragment_health_service_dyslipidemia);
      sKeys.put("layout/fragment_health_service_gout_0", com.whoyx.health.app.device.R.layout.fragment_health_service_gout);
      sKeys.put("layout/fragment_health_service_weight_0", com.whoyx.health.app.device.R.layout.fragment_health_service_weight);
      sKeys.put("layout/fragment_homepage_health_service_0", com.whoyx.health.app.device.R.layout.fragment_homepage_health_service);
      sKeys.put("layout/fragment_homepage_im_layout_0", com.whoyx.health.app.device.R.layout.fragment_homepage_im_layout);
      sKeys.put("layout/fragment_login_code_0", com.whoyx.health.app.device.R.layout.fragment_login_code);
      sKeys.put("layout/fragment_login_password_0", com.whoyx.health.app.device.R.layout.fragment_login_password);
      sKeys.put("layout/fragment_main_device_layout_0", com.whoyx.health.app.device.R.layout.fragment_main_device_layout);
      sKeys.put("layout/fragment_medication_record_for_month_0", com.whoyx.health.app.device.R.layout.fragment_medication_record_for_month);
      sKeys.put("layout/fragment_message_0", com.whoyx.health.app.device.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.whoyx.health.app.device.R.layout.fragment_mine);
      sKeys.put("layout/fragment_motion_image_0", com.whoyx.health.app.device.R.layout.fragment_motion_image);
      sKeys.put("layout/fragment_new_message_0", com.whoyx.health.app.device.R.layout.fragment_new_message);
      sKeys.put("layout/fragment_newhomepage_0", com.whoyx.health.app.device.R.layout.fragment_newhomepage);
      sKeys.put("layout/fragment_plan_diet_0", com.whoyx.health.app.device.R.layout.fragment_plan_diet);
      sKeys.put("layout/fragment_plan_motion_0", com.whoyx.health.app.device.R.layout.fragment_plan_motion);
      sKeys.put("layout/fragment_step_day_0", com.whoyx.health.app.device.R.layout.fragment_step_day);
      sKeys.put("layout/fragment_step_week_or_month_0", com.whoyx.health.app.device.R.layout.fragment_step_week_or_month);
      sKeys.put("layout/fragment_tab_message_0", com.whoyx.health.app.device.R.layout.fragment_tab_message);
      sKeys.put("layout/include_analysis_report_type_banner_0", com.whoyx.health.app.device.R.layout.include_analysis_report_type_banner);
      sKeys.put("layout/include_details_0", com.whoyx.health.app.device.R.layout.include_details);
      sKeys.put("layout/include_device_analysis_right_layout_0", com.whoyx.health.app.device.R.layout.include_device_analysis_right_layout);
      sKeys.put("layout/include_vip_warning_placeholder_0", com.whoyx.health.app.device.R.layout.include_vip_warning_placeholder);
      sKeys.put("layout/item_adapter_records_summary_0", com.whoyx.health.app.device.R.layout.item_adapter_records_summary);
      sKeys.put("layout/item_all_day_report_0", com.whoyx.health.app.device.R.layout.item_all_day_report);
      sKeys.put("layout/item_blood_glucose_notify_time_0", com.whoyx.health.app.device.R.layout.item_blood_glucose_notify_time);
      sKeys.put("layout/item_breathe_0", com.whoyx.health.app.device.R.layout.item_breathe);
      sKeys.put("layout/item_deivce_log_0", com.whoyx.health.app.device.R.layout.item_deivce_log);
      sKeys.put("layout/item_dialog_home_status_0", com.whoyx.health.app.device.R.layout.item_dialog_home_status);
      sKeys.put("layout/item_diet_reocrd_data_list_item_0", com.whoyx.health.app.device.R.layout.item_diet_reocrd_data_list_item);
      sKeys.put("layout/item_ecg_interpret_symptom_0", com.whoyx.health.app.device.R.layout.item_ecg_interpret_symptom);
      sKeys.put("layout/item_family_message_0", com.whoyx.health.app.device.R.layout.item_family_message);
      sKeys.put("layout/item_feedback_history_0", com.whoyx.health.app.device.R.layout.item_feedback_history);
      sKeys.put("layout/item_feedback_history_img_0", com.whoyx.health.app.device.R.layout.item_feedback_history_img);
      sKeys.put("layout/item_health_guidance_0", com.whoyx.health.app.device.R.layout.item_health_guidance);
      sKeys.put("layout/item_medication_notify_time_quantity_0", com.whoyx.health.app.device.R.layout.item_medication_notify_time_quantity);
      sKeys.put("layout/item_medication_record_0", com.whoyx.health.app.device.R.layout.item_medication_record);
      sKeys.put("layout/item_mode_change_0", com.whoyx.health.app.device.R.layout.item_mode_change);
      sKeys.put("layout/item_monitor_event_timeline_0", com.whoyx.health.app.device.R.layout.item_monitor_event_timeline);
      sKeys.put("layout/item_motion_plan_image_0", com.whoyx.health.app.device.R.layout.item_motion_plan_image);
      sKeys.put("layout/item_onekey_check_0", com.whoyx.health.app.device.R.layout.item_onekey_check);
      sKeys.put("layout/item_permission_0", com.whoyx.health.app.device.R.layout.item_permission);
      sKeys.put("layout/item_report_tag_layout_0", com.whoyx.health.app.device.R.layout.item_report_tag_layout);
      sKeys.put("layout/item_resp_apnea_day_header_0", com.whoyx.health.app.device.R.layout.item_resp_apnea_day_header);
      sKeys.put("layout/item_resp_apnea_episode_0", com.whoyx.health.app.device.R.layout.item_resp_apnea_episode);
      sKeys.put("layout/item_sleep_record_0", com.whoyx.health.app.device.R.layout.item_sleep_record);
      sKeys.put("layout/item_symptom_abnormal_list_item_0", com.whoyx.health.app.device.R.layout.item_symptom_abnormal_list_item);
      sKeys.put("layout/item_symptom_analysis_list_item_0", com.whoyx.health.app.device.R.layout.item_symptom_analysis_list_item);
      sKeys.put("layout/item_video_item_0", com.whoyx.health.app.device.R.layout.item_video_item);
      sKeys.put("layout/layout_ecg_analysis_view_0", com.whoyx.health.app.device.R.layout.layout_ecg_analysis_view);
      sKeys.put("layout/layout_homepage_health_ayalysis_faout_view_0", com.whoyx.health.app.device.R.layout.layout_homepage_health_ayalysis_faout_view);
      sKeys.put("layout/layout_message_feed_header_0", com.whoyx.health.app.device.R.layout.layout_message_feed_header);
      sKeys.put("layout/module_disease_tendency_0", com.whoyx.health.app.device.R.layout.module_disease_tendency);
      sKeys.put("layout/module_ecg_params_0", com.whoyx.health.app.device.R.layout.module_ecg_params);
      sKeys.put("layout/module_ecg_section_0", com.whoyx.health.app.device.R.layout.module_ecg_section);
      sKeys.put("layout/module_footer_note_0", com.whoyx.health.app.device.R.layout.module_footer_note);
      sKeys.put("layout/module_header_summary_0", com.whoyx.health.app.device.R.layout.module_header_summary);
      sKeys.put("layout/module_health_index_0", com.whoyx.health.app.device.R.layout.module_health_index);
      sKeys.put("layout/module_machine_interpret_0", com.whoyx.health.app.device.R.layout.module_machine_interpret);
      sKeys.put("layout/module_manual_interpret_0", com.whoyx.health.app.device.R.layout.module_manual_interpret);
      sKeys.put("layout/module_manual_review_banner_0", com.whoyx.health.app.device.R.layout.module_manual_review_banner);
      sKeys.put("layout/module_motion_row_0", com.whoyx.health.app.device.R.layout.module_motion_row);
      sKeys.put("layout/module_pro_report_banner_0", com.whoyx.health.app.device.R.layout.module_pro_report_banner);
      sKeys.put("layout/module_realtime_heart_trend_0", com.whoyx.health.app.device.R.layout.module_realtime_heart_trend);
      sKeys.put("layout/module_realtime_monitor_events_0", com.whoyx.health.app.device.R.layout.module_realtime_monitor_events);
      sKeys.put("layout/view_blood_fat_picker_0", com.whoyx.health.app.device.R.layout.view_blood_fat_picker);
      sKeys.put("layout/view_calendar_picker_view_0", com.whoyx.health.app.device.R.layout.view_calendar_picker_view);
      sKeys.put("layout/view_cdatepicker_0", com.whoyx.health.app.device.R.layout.view_cdatepicker);
      sKeys.put("layout/view_course_record_day_item_0", com.whoyx.health.app.device.R.layout.view_course_record_day_item);
      sKeys.put("layout/view_course_record_day_list_item_0", com.whoyx.health.app.device.R.layout.view_course_record_day_list_item);
      sKeys.put("layout/view_data_charts_view_0", com.whoyx.health.app.device.R.layout.view_data_charts_view);
      sKeys.put("layout/view_date_indicator_0", com.whoyx.health.app.device.R.layout.view_date_indicator);
      sKeys.put("layout/view_date_picker_view_0", com.whoyx.health.app.device.R.layout.view_date_picker_view);
      sKeys.put("layout/view_device_analysis_health_analysis_item_0", com.whoyx.health.app.device.R.layout.view_device_analysis_health_analysis_item);
      sKeys.put("layout/view_dialog_with_close_0", com.whoyx.health.app.device.R.layout.view_dialog_with_close);
      sKeys.put("layout/view_diet_analysis_add_0", com.whoyx.health.app.device.R.layout.view_diet_analysis_add);
      sKeys.put("layout/view_diet_datepick_footer_0", com.whoyx.health.app.device.R.layout.view_diet_datepick_footer);
      sKeys.put("layout/view_diet_pic_add_help_0", com.whoyx.health.app.device.R.layout.view_diet_pic_add_help);
      sKeys.put("layout/view_diet_recommend_0", com.whoyx.health.app.device.R.layout.view_diet_recommend);
      sKeys.put("layout/view_diet_recommend_unit_dialog_0", com.whoyx.health.app.device.R.layout.view_diet_recommend_unit_dialog);
      // The key for view_grid_muliple maps to the id that getDataBinder converts to 267, one of
      // the three numbers the View-array overload accepts.
      sKeys.put("layout/view_grid_muliple_0", com.whoyx.health.app.device.R.layout.view_grid_muliple);
      sKeys.put("layout/view_health_analysis_layout_0", com.whoyx.health.app.device.R.layout.view_health_analysis_layout);
      sKeys.put("layout/view_health_analysys_list_item_0", com.whoyx.health.app.device.R.layout.view_health_analysys_list_item);
      sKeys.put("layout/view_health_info_picker_0", com.whoyx.health.app.device.R.layout.view_health_info_picker);
      sKeys.put("layout/view_health_info_result_0", com.whoyx.health.app.device.R.layout.view_health_info_result);
      sKeys.put("layout/view_health_report_diet_analysis_0", com.whoyx.health.app.device.R.layout.view_health_report_diet_analysis);
      sKeys.put("layout/view_health_warning_analysis_item_0", com.whoyx.health.app.device.R.layout.view_health_warning_analysis_item);
      sKeys.put("layout/view_health_warning_assessment_0", com.whoyx.health.app.device.R.layout.view_health_warning_assessment);
      sKeys.put("layout/view_health_warning_layout_0", com.whoyx.health.app.device.R.layout.view_health_warning_layout);
      sKeys.put("layout/view_health_warning_list_item_0", com.whoyx.health.app.device.R.layout.view_health_warning_list_item);
      sKeys.put("layout/view_heart_rate_target_picker_0", com.whoyx.health.app.device.R.layout.view_heart_rate_target_picker);
      sKeys.put("layout/view_home_health_info_0", com.whoyx.health.app.device.R.layout.view_home_health_info);
      sKeys.put("layout/view_homepage_recommend_0", com.whoyx.health.app.device.R.layout.view_homepage_recommend);
      sKeys.put("layout/view_homepage_sleep_0", com.whoyx.health.app.device.R.layout.view_homepage_sleep);
      sKeys.put("layout/view_index_analysis_0", com.whoyx.health.app.device.R.layout.view_index_analysis);
      sKeys.put("layout/view_info_card_0", com.whoyx.health.app.device.R.layout.view_info_card);
      sKeys.put("layout/view_menu_picker_dialog_0", com.whoyx.health.app.device.R.layout.view_menu_picker_dialog);
      sKeys.put("layout/view_motion_action_picker_view_0", com.whoyx.health.app.device.R.layout.view_motion_action_picker_view);
      sKeys.put("layout/view_motion_image_list_0", com.whoyx.health.app.device.R.layout.view_motion_image_list);
      sKeys.put("layout/view_motion_number_picker_dialog_0", com.whoyx.health.app.device.R.layout.view_motion_number_picker_dialog);
      sKeys.put("layout/view_motion_plan_0", com.whoyx.health.app.device.R.layout.view_motion_plan);
      sKeys.put("layout/view_number_picker_dialog_0", com.whoyx.health.app.device.R.layout.view_number_picker_dialog);
      sKeys.put("layout/view_progress_three_0", com.whoyx.health.app.device.R.layout.view_progress_three);
      sKeys.put("layout/view_question_left_layout_0", com.whoyx.health.app.device.R.layout.view_question_left_layout);
      sKeys.put("layout/view_question_right_layout_0", com.whoyx.health.app.device.R.layout.view_question_right_layout);
      sKeys.put("layout/view_recycler_layout_0", com.whoyx.health.app.device.R.layout.view_recycler_layout);
      sKeys.put("layout/view_ruler_0", com.whoyx.health.app.device.R.layout.view_ruler);
      sKeys.put("layout/view_sleep_empty_0", com.whoyx.health.app.device.R.layout.view_sleep_empty);
      sKeys.put("layout/view_sleep_stage_card_0", com.whoyx.health.app.device.R.layout.view_sleep_stage_card);
      sKeys.put("layout/view_sleep_summary_card_0", com.whoyx.health.app.device.R.layout.view_sleep_summary_card);
      sKeys.put("layout/view_status_progressbar_0", com.whoyx.health.app.device.R.layout.view_status_progressbar);
      sKeys.put("layout/view_status_progressbar2_0", com.whoyx.health.app.device.R.layout.view_status_progressbar2);
      sKeys.put("layout/view_status_progressbar3_0", com.whoyx.health.app.device.R.layout.view_status_progressbar3);
      sKeys.put("layout/view_summary_comprehensive_0", com.whoyx.health.app.device.R.layout.view_summary_comprehensive);
      sKeys.put("layout/view_summary_motion_record_0", com.whoyx.health.app.device.R.layout.view_summary_motion_record);
      sKeys.put("layout/view_target_card_0", com.whoyx.health.app.device.R.layout.view_target_card);
      sKeys.put("layout/view_target_card_dialog_0", com.whoyx.health.app.device.R.layout.view_target_card_dialog);
      sKeys.put("layout/view_upload_0", com.whoyx.health.app.device.R.layout.view_upload);
      sKeys.put("layout/view_watch_layout_0", com.whoyx.health.app.device.R.layout.view_watch_layout);
      sKeys.put("layout/view_weight_date_dialog_0", com.whoyx.health.app.device.R.layout.view_weight_date_dialog);
      // Key for view_weight_ruler_dialog; its resource id maps to local number 307 in the other
      // table.
      sKeys.put("layout/view_weight_ruler_dialog_0", com.whoyx.health.app.device.R.layout.view_weight_ruler_dialog);
      // Adding a layout means raising the capacity on this map and on INTERNAL_LAYOUT_ID_LOOKUP if
      // those capacities are to keep matching the entry count.
      sKeys.put("layout/view_weight_time_dialog_0", com.whoyx.health.app.device.R.layout.view_weight_time_dialog);
      // From here on the keys belong to the layouts numbered 309 to 338 in
      // INTERNAL_LAYOUT_ID_LOOKUP; the numbers come from that table alone, not from where a put
      // sits in this map.
      sKeys.put("layout/activity_device_berrty_0", com.whoyx.health.app.device.R.layout.activity_device_berrty);
      sKeys.put("layout/activity_full_time_ecg_reprot_0", com.whoyx.health.app.device.R.layout.activity_full_time_ecg_reprot);
      sKeys.put("layout/activity_linechart_0", com.whoyx.health.app.device.R.layout.activity_linechart);
      sKeys.put("layout/activity_mock_0", com.whoyx.health.app.device.R.layout.activity_mock);
      sKeys.put("layout/activity_music_player_0", com.whoyx.health.app.device.R.layout.activity_music_player);
      sKeys.put("layout/activity_operation_0", com.whoyx.health.app.device.R.layout.activity_operation);
      sKeys.put("layout/activity_phone_modify_layout_0", com.whoyx.health.app.device.R.layout.activity_phone_modify_layout);
      sKeys.put("layout/activity_reprots_summary_0", com.whoyx.health.app.device.R.layout.activity_reprots_summary);
      sKeys.put("layout/activity_test2_layout_0", com.whoyx.health.app.device.R.layout.activity_test2_layout);
      sKeys.put("layout/adapter_device_add_item_0", com.whoyx.health.app.device.R.layout.adapter_device_add_item);
      sKeys.put("layout/adapter_device_add_other_item_0", com.whoyx.health.app.device.R.layout.adapter_device_add_other_item);
      sKeys.put("layout/adapter_homepage_task_item_0", com.whoyx.health.app.device.R.layout.adapter_homepage_task_item);
      sKeys.put("layout/adapter_music_item_0", com.whoyx.health.app.device.R.layout.adapter_music_item);
      // "layout/fragment_homepage_0" maps to R.layout.fragment_homepage. Keys match as whole
      // strings, so it never matches the key for fragment_newhomepage.
      sKeys.put("layout/fragment_homepage_0", com.whoyx.health.app.device.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_sleep_day_0", com.whoyx.health.app.device.R.layout.fragment_sleep_day);
      sKeys.put("layout/fragment_sleep_week_or_month_0", com.whoyx.health.app.device.R.layout.fragment_sleep_week_or_month);
      sKeys.put("layout/fragment_test2_layout_0", com.whoyx.health.app.device.R.layout.fragment_test2_layout);
      sKeys.put("layout/include_seekbar_ecg_0", com.whoyx.health.app.device.R.layout.include_seekbar_ecg);
      sKeys.put("layout/include_vip_placeholder_0", com.whoyx.health.app.device.R.layout.include_vip_placeholder);
      sKeys.put("layout/item_mock_0", com.whoyx.health.app.device.R.layout.item_mock);
      sKeys.put("layout/layout_sleep_curve_chart_0", com.whoyx.health.app.device.R.layout.layout_sleep_curve_chart);
      sKeys.put("layout/view_device_add_layout_0", com.whoyx.health.app.device.R.layout.view_device_add_layout);
      sKeys.put("layout/view_homepage_health_service_0", com.whoyx.health.app.device.R.layout.view_homepage_health_service);
      sKeys.put("layout/view_homepage_task_0", com.whoyx.health.app.device.R.layout.view_homepage_task);
      sKeys.put("layout/view_music_item_0", com.whoyx.health.app.device.R.layout.view_music_item);
      sKeys.put("layout/view_org_select_item_0", com.whoyx.health.app.device.R.layout.view_org_select_item);
      sKeys.put("layout/view_phone_permission_request_0", com.whoyx.health.app.device.R.layout.view_phone_permission_request);
      sKeys.put("layout/view_right_layout_0", com.whoyx.health.app.device.R.layout.view_right_layout);
      sKeys.put("layout/view_share_picker_0", com.whoyx.health.app.device.R.layout.view_share_picker);
      // The last entry; once the static block finishes, the map is only read.
      sKeys.put("layout/view_share_view_0", com.whoyx.health.app.device.R.layout.view_share_view);
    }
  }

  // Maps binding variable ids to their variable names.
  private static class VariableNameIndex {
    /**
     * Filled once in the static block; the nested class is initialized on the first call to
     * convertBrIdToString.
     */
    static final SparseArray<String> SPARSE_INDEXES;

    static {
      // Capacity 52 matches ids 0 to 51.
      SPARSE_INDEXES = new SparseArray<String>(52);

      // Id 0 is _all, which data binding uses to mean every variable at once.
      SPARSE_INDEXES.put(0, "_all");
      // Each put uses a larger key than the one before, so SparseArray appends at the end instead
      // of shifting its arrays, and the keys stay sorted for binary search.
      SPARSE_INDEXES.put(1, "activity");
      SPARSE_INDEXES.put(2, "adapter");
      SPARSE_INDEXES.put(3, "adapter1Data");
      SPARSE_INDEXES.put(4, "adapter2Data");
      SPARSE_INDEXES.put(5, "analysisEntity");
      SPARSE_INDEXES.put(6, "bigTitle");
      SPARSE_INDEXES.put(7, "build");
      SPARSE_INDEXES.put(8, "categorys");
      SPARSE_INDEXES.put(9, "context");
      // convertBrIdToString(10) returns "data".
      SPARSE_INDEXES.put(10, "data");
      SPARSE_INDEXES.put(11, "date");
      SPARSE_INDEXES.put(12, "deep");
      SPARSE_INDEXES.put(13, "deleteEnable");
      SPARSE_INDEXES.put(14, "glucoseStatus");
      // Ids 15 and 16 hold two different strings, handler and hanlder; names are stored as given,
      // and each id returns only its own string.
      SPARSE_INDEXES.put(15, "handler");
      SPARSE_INDEXES.put(16, "hanlder");
      SPARSE_INDEXES.put(17, "imageUrl");
      SPARSE_INDEXES.put(18, "isEdit");
      SPARSE_INDEXES.put(19, "isHeader");
      SPARSE_INDEXES.put(20, "isHistory");
      SPARSE_INDEXES.put(21, "isLast");
      SPARSE_INDEXES.put(22, "isShearAI");
      SPARSE_INDEXES.put(23, "item");
      SPARSE_INDEXES.put(24, "kal");
      SPARSE_INDEXES.put(25, "label");
      SPARSE_INDEXES.put(26, "last");
      SPARSE_INDEXES.put(27, "light");
      SPARSE_INDEXES.put(28, "listData");
      SPARSE_INDEXES.put(29, "model");
      SPARSE_INDEXES.put(30, "motionPlan");
      SPARSE_INDEXES.put(31, "position");
      SPARSE_INDEXES.put(32, "ref");
      SPARSE_INDEXES.put(33, "rem");
      SPARSE_INDEXES.put(34, "showQuantity");
      SPARSE_INDEXES.put(35, "sleeptime");
      SPARSE_INDEXES.put(36, "sleeptimeDe");
      SPARSE_INDEXES.put(37, "state");
      SPARSE_INDEXES.put(38, "status");
      SPARSE_INDEXES.put(39, "statusColor");
      SPARSE_INDEXES.put(40, "statusTextColor");
      SPARSE_INDEXES.put(41, "test");
      SPARSE_INDEXES.put(42, "time");
      SPARSE_INDEXES.put(43, "timeFormat");
      SPARSE_INDEXES.put(44, "tips");
      SPARSE_INDEXES.put(45, "title");
      SPARSE_INDEXES.put(46, "total");
      SPARSE_INDEXES.put(47, "type");
      SPARSE_INDEXES.put(48, "url");
      // Ids 49 and 50 differ only in the case of one letter, viewModel and viewmodel; each is a
      // separate entry with its own id.
      SPARSE_INDEXES.put(49, "viewModel");
      SPARSE_INDEXES.put(50, "viewmodel");
      // Id 51 is the last entry, so convertBrIdToString(52) returns null.
      SPARSE_INDEXES.put(51, "watchVisibility");
    }
  }
}
