package com.gartaria.live;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds the two lookup tables this DataBinderMapper works from. One maps layout tag strings to
 * layout resource ids, and the other maps binding variable ids to variable names. Both tables are
 * filled in static initializers of nested holder classes, so neither is built until it is first
 * used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for 308 entries, the same count as the layout keys in LayoutIdLookup, so it can hold one
   * int per layout without growing its backing arrays. SparseIntArray.get(key) returns 0 for an
   * absent key, and Android resource ids are never 0, so a 0 result can be read as "no entry".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(308);

  // Maps layout tag keys ("layout/<name>_0") to their layout resource ids.
  private static class LayoutIdLookup {
    /**
     * Initial capacity 308 matches the number of puts below. HashMap rounds that up to a table of
     * 512 buckets with a resize threshold of 512 * 0.75 = 384, so all 308 entries go in without a
     * rehash, and 76 more would fit before the first resize. Because the map lives in a nested
     * class, the JVM runs its static initializer only when sKeys is first touched. Class
     * initialization completes before any thread can read the field, so readers on other threads
     * see every entry as long as nothing writes to the map after the static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(308);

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
      // repeated key would silently replace the earlier id and leave the map with fewer than 308
      // entries. The order of these puts has no effect on lookups.
      sKeys.put("layout/activity_about_us_0", com.whoyx.health.app.device.R.layout.activity_about_us);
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
      sKeys.put("layout/view_weight_ruler_dialog_0", com.whoyx.health.app.device.R.layout.view_weight_ruler_dialog);
      // This is the 308th and last entry. Adding a layout means raising the 308 capacity on this
      // map and on INTERNAL_LAYOUT_ID_LOOKUP if those capacities are to keep matching the entry
      // count.
      sKeys.put("layout/view_weight_time_dialog_0", com.whoyx.health.app.device.R.layout.view_weight_time_dialog);
    }
  }

  // Maps binding variable ids to their variable names.
  private static class VariableNameIndex {
    /**
     * Assigned exactly once, in the static block below. Like sKeys, it is built on first access to
     * this holder class, and readers see the full table once class initialization finishes.
     */
    static final SparseArray<String> SPARSE_INDEXES;

    static {
      // Capacity 52 matches the ids 0 through 51 put below, so the backing arrays are allocated
      // only once. Each put uses a larger key than the one before, so every entry lands at the end
      // of SparseArray's sorted key array and nothing already stored is shifted.
      SPARSE_INDEXES = new SparseArray<String>(52);

      // Id 0 is "_all", which data binding uses to report that every property changed rather than
      // one named property. get() on an id with no entry returns null, e.g. get(52).
      SPARSE_INDEXES.put(0, "_all");
      SPARSE_INDEXES.put(1, "activity");
      SPARSE_INDEXES.put(2, "adapter");
      SPARSE_INDEXES.put(3, "adapter1Data");
      SPARSE_INDEXES.put(4, "adapter2Data");
      SPARSE_INDEXES.put(5, "analysisEntity");
      SPARSE_INDEXES.put(6, "bigTitle");
      SPARSE_INDEXES.put(7, "build");
      SPARSE_INDEXES.put(8, "categorys");
      SPARSE_INDEXES.put(9, "context");
      SPARSE_INDEXES.put(10, "data");
      SPARSE_INDEXES.put(11, "date");
      SPARSE_INDEXES.put(12, "deep");
      SPARSE_INDEXES.put(13, "deleteEnable");
      SPARSE_INDEXES.put(14, "glucoseStatus");
      SPARSE_INDEXES.put(15, "handler");
      // "handler" (15) and "hanlder" (16) are two separate names with their own ids. A lookup by
      // id returns exactly one of them, and neither stands in for the other.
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
      // "viewModel" at 49 comes before "viewmodel" at 50 because the names are ordered by
      // character code, with uppercase before lowercase. Inserting a new name inside this order
      // would push every later name up by one. Each number here must also stay equal to the id
      // used for the same name wherever bindings look it up.
      SPARSE_INDEXES.put(49, "viewModel");
      // Case matters here: "viewModel" and "viewmodel" are distinct entries, so id 50 yields only
      // the all-lowercase name.
      SPARSE_INDEXES.put(50, "viewmodel");
      SPARSE_INDEXES.put(51, "watchVisibility");
    }
  }
}
