/*
 * Groups the app's enums with companion extension functions that map each constant to a drawable,
 * a string resource or a request parameter. Callers import an extension from the companion and
 * call it on a constant, e.g. RED.getColorParam() gives "red". Every `when` lists all constants
 * with no else branch, so adding a constant stops compilation until each mapping handles it.
 */
package com.gartaria.live.utils

import android.content.Context

import com.gartaria.live.R

class PublicEnum {
    /**
     * Event kinds for tracking; each one maps to a lower-case key through getParam.
     */
    enum class BurialPointEnum{
        WARING,PUSH,HOTLINE,SHARE_WX
    }
    /**
     * ALL is the only constant without a color name; it gets the home warning icon and an empty
     * parameter string.
     */
    enum class ForewarningColorParamEnum{
        ALL,RED,ORANGE,YELLOW,BLUE
    }

    // 名词详情的分类
    enum class NounDetailsCatgeoryEnum{
        INTRO,   // 简介
        ETIOLOGY,//病因
        SYMPTOM,//症状
        PREVENT,// 预防
        INSPECT, //检查
        HEAL, // 治疗
        FAMILIAR, //并发症
        DOCU //guidelines
    }

    companion object{
        /**
         * 返回对应的图片类型
         *
         */
        fun ForewarningColorParamEnum.getColorDescriptionParam():Int{
            // Each level picks its own warning icon, and ALL falls back to the home warning icon
            // instead of a colored one.
            return when(this){
                ForewarningColorParamEnum.RED -> R.mipmap.icon_wanning_red
                ForewarningColorParamEnum.ORANGE -> R.mipmap.icon_wanning_org
                ForewarningColorParamEnum.YELLOW -> R.mipmap.icon_wanning_yellow
                ForewarningColorParamEnum.BLUE -> R.mipmap.icon_wanning_blue
                ForewarningColorParamEnum.ALL -> {R.mipmap.icon_home_warning}
            }
        }

        fun ForewarningColorParamEnum.getColorParam():String{
            return when(this){
                ForewarningColorParamEnum.RED -> "red"
                ForewarningColorParamEnum.ORANGE -> "orange"
                ForewarningColorParamEnum.YELLOW -> "yellow"
                ForewarningColorParamEnum.BLUE -> "blue"
                // ALL yields an empty string, while every other level yields its lower-case color
                // name.
                ForewarningColorParamEnum.ALL -> ""
            }
        }

        fun BurialPointEnum.getParam():String{
            return when(this){
                // WARING maps to "waring", keeping the constant's spelling, so renaming either
                // side changes the value that is sent.
                BurialPointEnum.WARING -> "waring"
                BurialPointEnum.PUSH -> "push"
                BurialPointEnum.HOTLINE -> "hotline"
                BurialPointEnum.SHARE_WX -> "share_wx"
            }
        }

        /**
         * Looks up the category's display title through the given Context, so the text follows the
         * app's current resources and locale.
         */
        fun NounDetailsCatgeoryEnum.getNounContent(context: Context):String{
            return when(this){
                NounDetailsCatgeoryEnum.INTRO -> context.getString(R.string.category_intro)
                NounDetailsCatgeoryEnum.ETIOLOGY -> context.getString(R.string.category_etiology)
                NounDetailsCatgeoryEnum.SYMPTOM ->  context.getString(R.string.category_symptom)
                NounDetailsCatgeoryEnum.PREVENT -> context.getString(R.string.category_prevent)
                NounDetailsCatgeoryEnum.INSPECT -> context.getString(R.string.category_inspect)
                NounDetailsCatgeoryEnum.HEAL -> context.getString(R.string.category_heal)
                NounDetailsCatgeoryEnum.FAMILIAR -> context.getString(R.string.category_familiar)
                NounDetailsCatgeoryEnum.DOCU -> context.getString(R.string.category_docu)
            }
        }

        /**
         * 名词tab标签选中的背景
         */
        fun NounDetailsCatgeoryEnum.getNounTabSelectBg():Int{
            // Gives the icon for a tab in its selected state; getNounTabCancelBg gives the same
            // category's unselected icon when a tab is toggled.
            return when(this){
                NounDetailsCatgeoryEnum.INTRO -> R.mipmap.icon_intro_select
                NounDetailsCatgeoryEnum.ETIOLOGY -> R.mipmap.icon_etiology_select
                NounDetailsCatgeoryEnum.SYMPTOM ->  R.mipmap.icon_symptom_select
                NounDetailsCatgeoryEnum.PREVENT -> R.mipmap.icon_prevent_select
                NounDetailsCatgeoryEnum.INSPECT -> R.mipmap.icon_inspect_select
                // HEAL and FAMILIAR use the operation and complication icon names rather than
                // names matching their own.
                NounDetailsCatgeoryEnum.HEAL -> R.mipmap.icon_operation_select
                NounDetailsCatgeoryEnum.FAMILIAR -> R.mipmap.icon_complication_select
                NounDetailsCatgeoryEnum.DOCU -> R.mipmap.icon_docu_select
            }
        }

        /**
         * 名词tab标签未选中的背景
         */
        fun NounDetailsCatgeoryEnum.getNounTabCancelBg():Int{
            return when(this){
                NounDetailsCatgeoryEnum.INTRO -> R.mipmap.icon_intro_cancel
                NounDetailsCatgeoryEnum.ETIOLOGY -> R.mipmap.icon_etiology_cancel
                NounDetailsCatgeoryEnum.SYMPTOM ->  R.mipmap.icon_symptom_cancel
                NounDetailsCatgeoryEnum.PREVENT -> R.mipmap.icon_prevent_cancel
                NounDetailsCatgeoryEnum.INSPECT -> R.mipmap.icon_inspect_cancel
                // HEAL's unselected icon is icon_operation_new, the only entry here without the
                // _cancel suffix.
                NounDetailsCatgeoryEnum.HEAL -> R.mipmap.icon_operation_new
                NounDetailsCatgeoryEnum.FAMILIAR -> R.mipmap.icon_complication_cancel
                NounDetailsCatgeoryEnum.DOCU -> R.mipmap.icon_docu_cancel
            }
        }
    }
}
