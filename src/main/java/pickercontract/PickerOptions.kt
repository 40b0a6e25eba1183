package pickercontract

/**
 * The values of a linked option picker (picker.OptionPickerDialog): up to three columns, each
 * one's values depending on what the columns before it show, and where each column opens.
 */
interface PickerOptions {
    fun firstValues(): List<*>

    fun secondValues(firstIndex: Int): List<*>

    fun thirdValues(firstIndex: Int, secondIndex: Int): List<*>

    fun findFirstIndex(firstValue: Any?): Int

    fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int

    fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int

    fun isCyclic(): Boolean

    fun showsUnit(): Boolean
}
