package com.gartaria.live;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import com.gartaria.live.databinding.FragmentNewhomepageBindingImpl;

/**
 * Turns an inflated root view and its numeric layout id into the matching generated binding
 * object. Each layout id is paired with one binding implementation and one expected root tag.
 * Nothing is cached, so every successful call builds a new binding over the given view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout ids 151 through 200 to their generated binding implementations, checking each tag.
    private final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case is wrapped in its own braces and ends in a return or a throw, so no case falls
        // through into the next one, and a new case must keep that shape. The ids run from 151 to
        // 200 with no gaps, so each id in that range is tied to exactly one layout.
        switch (layoutId) {
        // This is the lowest id handled; an id of 150 or below skips every case and returns null.
        case 151: {
          // The literal is the receiver of equals, so a null tag compares false instead of
          // throwing a NullPointerException, and it ends at the IllegalArgumentException below
          // with "Received: null". Only the exact string "layout/adapter_multiple_item_0" is
          // accepted. A root tag with any other folder prefix or index suffix for the same layout
          // id is rejected, and every case below follows this same rule.
          if ("layout/adapter_multiple_item_0".equals(tag)) {
            return new AdapterMultipleItemBindingImpl(component, view);
          }
          // A wrong tag for a known id is treated as a caller error and fails here, unlike an
          // unknown id, which yields null at the end of the method. The message names the layout
          // and echoes the tag that was received, for example "The tag for adapter_multiple_item
          // is invalid. Received: layout/adapter_new_message_0".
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
          // The case number, this string and the binding class must all name the same layout,
          // spelled exactly as the layout file is. "catgeory" has to stay as it is unless the
          // layout file, this tag and the class are renamed together; otherwise inflating this
          // layout will throw.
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
          // As with case 154, "forewaning" must match the layout file name letter for letter.
          // Correcting the spelling in the tag alone makes this case throw for every view of this
          // layout.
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
        case  199: {
          if ("layout/fragment_new_message_0".equals(tag)) {
            return new FragmentNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_message is invalid. Received: " + tag);
        }
        // This is the top of the range this method covers, so a layout given id 201 or above is
        // not handled here and returns null. Extending the range also means updating the range
        // stated in the method comment.
        case  200: {
          if ("layout/fragment_newhomepage_0".equals(tag)) {
            return new FragmentNewhomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newhomepage is invalid. Received: " + tag);
        }
      }
      // Reached only when layoutId falls outside 151 to 200, because every case inside that range
      // either returns a binding or throws. Callers get null, not an exception, for an id this
      // method does not handle, so they must check for it.
      return null;
    }

}
