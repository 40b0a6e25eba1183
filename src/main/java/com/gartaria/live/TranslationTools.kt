/*
 * Reads a jxl workbook in which row 0 holds language codes over a block of columns and column 0
 * holds string keys, and writes one Android strings.xml per language code into a folder named
 * after the sheet. handleXlsExcel first fills codeMap and keyAndValueMap from the sheet, then
 * walks keyAndValueMap to write the files. Both maps are cleared at the start of each call, so one
 * sheet's strings never end up in another sheet's files. main opens the workbook only to count its
 * sheets, then runs handleXlsExcel on each sheet with columns 1 to 3.
 */
package com.gartaria.live

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import jxl.Sheet
import jxl.Workbook
import jxl.WorkbookSettings
import kotlin.jvm.JvmStatic

/**
 * 从 xls 表格生成各语言的 strings.xml
 */
class TranslationTools {

    /**
     * Maps each language column index to the code read from the header row; filled from row 0 and
     * looked up for every later row.
     */
    private val codeMap = HashMap<Int, String>()
    /**
     * Maps each language code to its key/value pairs in row order; if a code appears twice in the
     * header, both columns add to the same list, so each key is written twice.
     */
    private val keyAndValueMap = HashMap<String, ArrayList<TranslationBean>>()

    private val DIR = "C:\\Users\\PC\\Desktop\\translation"
    private val XLS_PATH = "$DIR\\translation.xls"

    private val xlsFile: File
    private val workbookSettings: WorkbookSettings

    init {
        xlsFile = File(XLS_PATH)
        workbookSettings = WorkbookSettings()
        if (!codeMap.isNullOrEmpty()) {
            codeMap.clear()
        }
        if (!keyAndValueMap.isNullOrEmpty()) {
            keyAndValueMap.clear()
        }
        workbookSettings.encoding = "ISO-8859-1" //设置编码，以防读取excel乱码
    }


    /**
     * sheetNum is zero-based; with startColumn 1 and columnCount 3, columns 1, 2 and 3 are read,
     * while column 0 always holds the key.
     */
    fun handleXlsExcel(sheetNum: Int, startColumn: Int, columnCount: Int) {
        codeMap.clear()
        keyAndValueMap.clear()
        //声明一个工作表   设置编码格式
        val wb = Workbook.getWorkbook(xlsFile, workbookSettings)
        // 获取工作表  可以通过下标拿，也可以通过sheet名称拿
        val sheet: Sheet = wb.getSheet(sheetNum)
        println("sheet0 = ${sheet.name}")
        //行数(第0行为语言代码表头)
        val rows: Int = sheet.rows
        for (i in 0 until rows) {
            if (i == 0) {
                for (j in 0 until columnCount) {
                    val contents = sheet.getCell(startColumn + j, i).contents
                    codeMap[startColumn + j] = contents
                    keyAndValueMap[contents] = ArrayList()
                }
            } else {
                // The first row with an empty key ends the sheet, so any rows below it are ignored
                // even if they are filled.
                val contents = sheet.getCell(0, i).contents
                if (contents == null || contents == "") {
                    break
                }
                for (j in 0 until columnCount) {
                    val valueCode = codeMap[startColumn + j]
                    val codeThree =
                        valueCode ?: "null"
                    val value = sheet.getCell(startColumn + j, i).contents
                    keyAndValueMap[codeThree]?.add(TranslationBean(contents, value))
                }
            }
        }
        wb.close()

        // Output goes to DIR/<sheet name>; mkdir creates only this last level, so DIR must already
        // exist.
        val dirFile = File(DIR, sheet.name)
        if (!dirFile.exists()) {
            dirFile.mkdir()
        }

        keyAndValueMap.keys.forEach { key ->
            val valuesFile = File(dirFile, "values-$key")
            if (!valuesFile.exists()) {
                valuesFile.mkdir()
            }
            val java = File(valuesFile, "strings.xml")
            try {
                if (!java.exists()) {
                    java.createNewFile()
                }
                //打开文件
                val fileWriter = OutputStreamWriter(FileOutputStream(java), Charsets.UTF_8)
                //将字符串写到流中
                val bufferedWriter = BufferedWriter(fileWriter)
                // The finally block closes the writer even if a write fails; the outer catch then
                // prints the error and moves on to the next language.
                try {
                    bufferedWriter.write("<resources>")
                    bufferedWriter.newLine()
                    keyAndValueMap[key]?.forEach {
                        bufferedWriter.write("<string name=\"${it.key}\">${escapeXml(it.value)}</string>")
                        bufferedWriter.newLine()
                    }

                    bufferedWriter.write("</resources>")
                } finally {
                    //关闭bufferedWriter
                    bufferedWriter.close()
                }
                println("生成成功...")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * "&" is replaced first so that the later "&lt;" is not escaped again. For example, "Tom's <b>
     * & co" becomes "Tom\'s &lt;b> &amp; co".
     */
    private fun escapeXml(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace("'", "\\'")

    companion object {

        @JvmStatic
        fun main(translationTools: TranslationTools, args: Array<String>) {
            //声明一个工作表   设置编码格式
            val wb = Workbook.getWorkbook(
                translationTools.xlsFile, translationTools.workbookSettings
            )
            // The workbook is closed before the loop because handleXlsExcel opens its own copy for
            // each sheet.
            val numberOfSheets = wb.numberOfSheets
            wb.close()
            for (i in 0 until numberOfSheets) {
                //从第1列开始，读取3列
                translationTools.handleXlsExcel(i, 1, 3)
            }
        }
    }

    /**
     * One row's key paired with its text in a single language column.
     */
    data class TranslationBean(val key: String, val value: String)
}
