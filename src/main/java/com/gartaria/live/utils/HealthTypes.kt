package com.gartaria.live.utils

import android.content.Context
import com.whoyx.health.app.device.R

/**
 * Health-related enum types together with their mappings to icons, titles and keys.
 */
class HealthTypes {

    // ─── Enum definitions ────────────────────────────────────────────────────

    /** Warning level */
    enum class WarningLevel {
        /**
         * ALL stands apart from the colour levels: it has no colour name and maps to the generic
         * home warning icon rather than a coloured one.
         */
        ALL, RED, ORANGE, YELLOW, BLUE
    }

    /** Disease detail category */
    enum class DiseaseCategory {
        INTRO, ETIOLOGY, SYMPTOM, PREVENT, INSPECT, HEAL, FAMILIAR, DOCU
    }

    /** Message type */
    enum class MessageType {
        WARING, PUSH, HOTLINE, SHARE_WX
    }

    // ─── Mapper (stateless, reusable) ───────────────────────────────────────

    /**
     * Stateless type mapper, written as extension functions on the enums above.
     *
     * - getXxxTitle / getXxxColorName : returns a string (uses a Context when needed)
     * - getXxxIcon                    : returns a drawable resource id
     * - getXxxKey                     : returns a stable string identifier
     */
    companion object HealthTypesMapper {

        // ── WarningLevel ──────────────────────────────────────────────────

        /** Map a warning level to its icon resource */
        fun WarningLevel.getWarningIcon(): Int = when (this) {
            // Each mapper is an exhaustive `when` with no `else`, so a new enum constant will not
            // compile until every mapper gives it a value.
            WarningLevel.RED    -> R.mipmap.icon_wanning_red
            WarningLevel.ORANGE -> R.mipmap.icon_wanning_org
            WarningLevel.YELLOW -> R.mipmap.icon_wanning_yellow
            WarningLevel.BLUE   -> R.mipmap.icon_wanning_blue
            WarningLevel.ALL    -> R.mipmap.icon_home_warning
        }

        /** Map a warning level to its color name (returns an empty string for ALL) */
        fun WarningLevel.getWarningColorName(): String = when (this) {
            WarningLevel.RED    -> "red"
            WarningLevel.ORANGE -> "orange"
            WarningLevel.YELLOW -> "yellow"
            WarningLevel.BLUE   -> "blue"
            // Callers must handle the empty string, because ALL has no colour.
            WarningLevel.ALL    -> ""
        }

        // ── DiseaseCategory ──────────────────────────────────────────────

        /** Map a disease category to its title (string resource lookup) */
        fun DiseaseCategory.getCategoryTitle(context: Context): String = when (this) {
            // The titles are string resources, so they follow the Context's locale and need a
            // Context, unlike the icon mappers.
            DiseaseCategory.INTRO     -> context.getString(R.string.category_intro)
            DiseaseCategory.ETIOLOGY  -> context.getString(R.string.category_etiology)
            DiseaseCategory.SYMPTOM   -> context.getString(R.string.category_symptom)
            DiseaseCategory.PREVENT   -> context.getString(R.string.category_prevent)
            DiseaseCategory.INSPECT   -> context.getString(R.string.category_inspect)
            DiseaseCategory.HEAL      -> context.getString(R.string.category_heal)
            DiseaseCategory.FAMILIAR  -> context.getString(R.string.category_familiar)
            DiseaseCategory.DOCU      -> context.getString(R.string.category_docu)
        }

        /** Map a disease category to its (unselected) icon resource */
        fun DiseaseCategory.getCategoryCancelIcon(): Int = when (this) {
            DiseaseCategory.INTRO     -> R.mipmap.icon_intro_cancel
            DiseaseCategory.ETIOLOGY  -> R.mipmap.icon_etiology_cancel
            DiseaseCategory.SYMPTOM   -> R.mipmap.icon_symptom_cancel
            DiseaseCategory.PREVENT   -> R.mipmap.icon_prevent_cancel
            DiseaseCategory.INSPECT   -> R.mipmap.icon_inspect_cancel
            // HEAL and FAMILIAR use operation and complication icons, not icons named after the
            // constant. Keep the cancel and select pairs in step when you change either one.
            DiseaseCategory.HEAL      -> R.mipmap.icon_operation_new
            DiseaseCategory.FAMILIAR  -> R.mipmap.icon_complication_cancel
            DiseaseCategory.DOCU      -> R.mipmap.icon_docu_cancel
        }

        /** Map a disease category to its (selected) icon resource */
        fun DiseaseCategory.getCategorySelectIcon(): Int = when (this) {
            DiseaseCategory.INTRO     -> R.mipmap.icon_intro_select
            DiseaseCategory.ETIOLOGY  -> R.mipmap.icon_etiology_select
            DiseaseCategory.SYMPTOM   -> R.mipmap.icon_symptom_select
            DiseaseCategory.PREVENT   -> R.mipmap.icon_prevent_select
            DiseaseCategory.INSPECT   -> R.mipmap.icon_inspect_select
            DiseaseCategory.HEAL      -> R.mipmap.icon_operation_select
            DiseaseCategory.FAMILIAR  -> R.mipmap.icon_complication_select
            DiseaseCategory.DOCU      -> R.mipmap.icon_docu_select
        }

        // ── MessageType ──────────────────────────────────────────────────

        /** Map a message type to its stable string key */
        fun MessageType.getMessageTypeKey(): String = when (this) {
            // The keys are literal strings, not `name()`, so renaming a constant does not change
            // its key.
            MessageType.WARING    -> "waring"
            MessageType.PUSH      -> "push"
            MessageType.HOTLINE   -> "hotline"
            MessageType.SHARE_WX  -> "share_wx"
        }

        /** The same maps in the call form the screens use: HealthTypes.mapper.getLabel(type) ... */
        val mapper: HealthTypesMapper get() = this
        @JvmName("warningColorName") fun getWarningColorName(level: WarningLevel): String = level.getWarningColorName()
        fun getColorCode(level: WarningLevel): String = level.getWarningColorName()
        fun getLabel(type: MessageType): String = type.getMessageTypeKey()
        fun getLevelIconRes(level: WarningLevel): Int = level.getWarningIcon()

    }
}
