/*
 * Builds a weekly table of marks from nested LinearLayouts: a two-level header row, then one row
 * per entry of the weeks string array, each with a label cell and one cell per time slot. initData
 * fills the mapper, header items, row labels and time labels, then adds the header, a divider and
 * the rows in that order. setData drops every child and runs initData again, so the grid is
 * rebuilt on each call rather than updated in place.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gartaria.live.utils.DensityUtils
import com.whoyx.health.app.device.R

import java.util.HashMap

class GridPlanView : BaseCustomView{
    /**
     * A header column with children spans as many grid cells as it has children; one without spans
     * a single cell.
     */
    private lateinit var titleArray:Array<HeaderItem>
    private lateinit var week:Array<String>
    private lateinit var timeArray:Array<String>
    /**
     * Stays null until setData is called, and while null every row renders with empty slot cells.
     */
    private var data:List<HashMap<String,Int>>?=null
    /**
     * Maps a slot column index (0 to 7, in timeArray order) to the key read from a day's map;
     * initData rebuilds it, so outside changes are lost on the next setData.
     */
    var mapper = HashMap<Int,String>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init(attrs: AttributeSet?){
        orientation = VERTICAL
        initData()
    }

    private fun addTitleColumn() {
        val linearLayout = LinearLayout(context)
        var number = 0
        titleArray.forEach {
            val columnLayout = LinearLayout(context)
            columnLayout.orientation = LinearLayout.VERTICAL
            var layoutParams = LayoutParams(0,LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.CENTER
            // The weights come to 1,1,2,2,2,1, totalling 9, which matches the label cell plus
            // eight slot cells of weight 1 in each row, so header columns line up with the cells
            // below them.
            layoutParams.weight = if(it.children == null){1F}else{it.children.size.toFloat() }
            columnLayout.layoutParams = layoutParams
            val view = TextView(context)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP,12F)
            view.text = it.title
            view.gravity = Gravity.CENTER
            // Passing the column index as position gives header columns the same alternating
            // background as the slot cells beneath them.
            columnLayout.addView(wrapCell(view,0,number,resources.getColor(R.color.text_blue)))
            addDivider(columnLayout)
            val childrenLayout = LinearLayout(context)
            it.children?.forEach {
                val view = TextView(context)
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP,12F)
                view.text = it
                view.gravity = Gravity.CENTER
                childrenLayout.addView(wrapCell(view,0,number,resources.getColor(R.color.text_blue)))
            }
            columnLayout.addView(childrenLayout)
            linearLayout.addView(columnLayout)
            number++
        }
        addView(linearLayout)
    }

    /**
     * @param position 列
     * @param row 行
     */
    private fun wrapCell(view: View,row:Int,position:Int,bgColor:Int?): View {
        // Text fills the whole cell so its centered gravity places it in the middle; other views
        // keep their own height.
        val layoutParams =if (view is TextView){
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }else{
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams
        val linearLayout = LinearLayout(context)
        // Position -1 marks the row label cell, which always gets the tinted background; slot
        // columns alternate, e.g. column 0 white, column 1 tinted, column 2 white.
        if(position != -1 && position % 2 == 0){
            linearLayout.setBackgroundColor(resources.getColor(R.color.white))
        }else{
            linearLayout.setBackgroundColor(Color.parseColor("#F1Faff"))
        }
        // Every cell is 40dp high and takes an equal share of the row width through weight 1.
        val itemHeight = DensityUtils.dp2px(context, 40)
        val itemWidth = LayoutParams.MATCH_PARENT
        val llHeight = LayoutParams(itemWidth,itemHeight)
        llHeight.gravity = Gravity.CENTER
        llHeight.weight = 1F
        linearLayout.layoutParams = llHeight
        linearLayout.addView(view)
        return linearLayout
    }

    private fun addWeekHeaders() {
        var number = 0
        for (it in week) {
            number++
            val map:HashMap<String,Int>? = data?.firstOrNull{it["day"]==number}
            // The row index is 0-based; createRow compares it with week.size - 1 to find the time
            // row.
            val createRow = createRow(it, number-1,map)
            addView(createRow)
            addDivider(this)
        }
    }

    private fun addDivider(group:ViewGroup) {
        val view = View(context)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        view.setBackgroundColor( resources.getColor(R.color.line))
        view.layoutParams = layoutParams
        group.addView(view)
    }

    private fun createRow(string:String,row:Int,renderItem:HashMap<String,Int>?): View {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        linearLayout.layoutParams = layoutParams
        val view = TextView(context)
        view.text = string
        if ((view.text.length)>1){
            //大于一个字 字号需要小10号
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP,10F)
        }
        view.gravity = Gravity.CENTER
        linearLayout.addView(wrapCell(view,row,-1,null))
        timeArray.forEachIndexed { position, time ->
            var cell:View
            if(row == week.size - 1 ){
                //最后一行是时间 获取时间
                val view = TextView(context)
                cell = view
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP,10F)
                view.setTextColor(Color.parseColor("#0D8AFF"))
                view.text = timeArray[position]
                view.gravity = Gravity.CENTER
            }else{
                val view = ImageView(context)
                cell = view
                //有数据才显示
                val key = mapper[position]
                var value:Int?=null
                // Example: an entry {"day":3,"fasting":1} lands on the third row, and column 1
                // maps to "fasting", so that cell shows the icon.
                if(renderItem!=null && key!=null)value= renderItem[key]
                // Any value other than 1, or a missing key, clears the image so the cell stays
                // blank.
                if(value!=null && value==1){
                    view.setImageResource(R.mipmap.ic_blood_glucose_tag)
                }else{
                    view.setImageDrawable(null)
                }
            }
            linearLayout.addView(wrapCell(cell,row,position,null))
        }
        return linearLayout
    }

    fun initData(){
        mapper = HashMap<Int,String>()
        mapper.put(0,"earlyMorning")
        mapper.put(1,"fasting")
        mapper.put(2,"afterBreakfast")
        mapper.put(3,"beforeLunch")
        mapper.put(4,"afterLunch")
        mapper.put(5,"beforeDinner")
        mapper.put(6,"afterDinner")
        mapper.put(7,"beforeSleep")
        titleArray = arrayOf(
            HeaderItem("星\n期",null),
            HeaderItem("凌\n晨",null),
            HeaderItem(context.getString(R.string.breakfast),arrayOf(context.getString(R.string.time_fasting),"后")),
            HeaderItem(context.getString(R.string.lunch),arrayOf("前","后")),
            HeaderItem(context.getString(R.string.dinner),arrayOf("前","后")),
            HeaderItem("睡\n前",null)
        )
        // The last string of this array labels the time row, since createRow fills that row with
        // time labels instead of marks.
        week = context.resources.getStringArray(R.array.weeks)
        timeArray = arrayOf("3:00", "6:30", "9:00", "11:30", "14:30", "17:30", "20:00", "22:30")
        addTitleColumn()
        addDivider(this)
        addWeekHeaders()
    }

    /**
     * @param data 每项以 "day"（从1开始的星期）对应一行，时段键的值为1时显示标记
     */
    fun setData(data: List<HashMap<String,Int>>){
        this.data = data
        // Clearing the children first stops the header and rows from being appended a second time
        // when initData rebuilds them.
        this.removeAllViews()
        initData()
    }

    class HeaderItem(val title: String,val children: Array<String>?)
}
