/*
 * Renders multi-lead ECG samples into a paged PDF file: a cover page with patient details, then
 * one landscape page per ten seconds of signal. generatePdf runs the page loop. For each page,
 * drawPdfPage swaps leadsData and the shared annotations list for that page's slice, and
 * drawPdfContent then draws the millimetre grid, lead labels, waveforms and annotation callouts
 * before the original data is restored. Sizes are millimetres converted to display pixels, and
 * each page canvas is scaled so that page's signal fills 842 points. The mutable fields
 * pageOffsetX and pdfGenerationWidth carry per-page values from generatePdf into the drawing
 * helpers, so they must be set before each page is drawn.
 */
package com.gartaria.live.utils.pdf

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.gartaria.live.R
import com.gartaria.live.ecg.ecgview.ECGShowView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.ceil

class ECGPdfGenerator(
    private val context: Context,
    var width: Int,
    var height: Int,
    var leadsData: List<List<Float>>,
    var annotations: MutableList<ECGShowView.Annotation>
) {

    /**
     * One millimetre in display pixels, taken from the display metrics; every grid, lead and
     * voltage size below is a multiple of it.
     */
    private val mmToPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, context.resources.displayMetrics)
    private val secondsPerPage: Int = 10
    private val samplingRate: Int = 250
    private val smallGridSize = mmToPx
    /**
     * Width of one sample in small squares: at 250 samples per second, 0.1 mm per sample gives 25
     * mm per second, so 2,500 samples span 250 mm.
     */
    private var horizontalFrequencyFactor = 0.1f
    private var verticalScaleFactor = 1.0f
    /**
     * Each lead band is 30 small squares (six large squares) tall, leaving 15 mm above and below
     * the baseline.
     */
    private val leadHeightPx = smallGridSize * 5 * 6
    /**
     * One millivolt maps to ten small squares; with verticalScaleFactor 1, a 1.0 mV sample sits 10
     * mm above its lead's baseline.
     */
    private val millivoltToPixelFactor = smallGridSize * 10

    // 背景最大高度
    private val maxBackgroundHeight = 150f
    /**
     * Set by drawPdfPage for each page and added to each annotation's x by drawAnnotationsForPdf.
     */
    private var pageOffsetX = 0f
    private var pdfGenerationWidth = 0f
    private var pdfGenerationHeight = 0f

    private val largeGridSize = smallGridSize * 5

    // Paints for PDF
    private val textPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.black)
        textSize = 40f
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }
    private val ecgPaint = Paint().apply {
        color = Color.parseColor("#707070")
        strokeWidth = 5f
        isAntiAlias = true
    }

    private val annotationTextPaint = Paint().apply {
        color = Color.BLACK
        textSize = 35f
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }
    private val annotationDotPaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        strokeWidth = 5f
        isAntiAlias = true
    }
    private val largeGridPaint = Paint().apply {
        color = Color.parseColor("#FF0000")
        strokeWidth = 1f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val smallGridPaint = Paint().apply {
        // Same red as the large grid but with alpha 0x7f, so the 1 mm lines are about half as
        // opaque.
        color = Color.parseColor("#7fFF0000")
        strokeWidth = 0.5f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    /**
     * Width of the first lead in unscaled pixels; while drawPdfPage has swapped in a page slice,
     * this is the slice's width instead. An empty leadsData gives 0.
     */
    private val totalDataWidth: Float
        get() = if (leadsData.isNotEmpty()) leadsData[0].size * smallGridSize * horizontalFrequencyFactor else 0f

    /**
     * Writes the PDF into the app's internal or external files directory and returns that file.
     * The page count comes from the first lead's length. A write failure propagates as
     * IOException, and the document is closed either way.
     */
    @Throws(IOException::class)
    fun generatePdf(
        context: Context,
        fileName: String,
        isExternal: Boolean = false,
        patientInfo: ECGShowView.PatientInfo
    ): File {
        val file = if (isExternal) {
            File(context.getExternalFilesDir(null), fileName)
        } else {
            File(context.filesDir, fileName)
        }

        // 计算总页数（每页secondsPerPage秒）
        val totalDataPoints = leadsData.firstOrNull()?.size ?: 0
        // Integer division keeps only whole seconds: 2,499 samples give 9 s and ceil(9 / 10) = 1
        // content page. Fewer than 250 samples give no content pages, only the cover.
        val dataPoints = totalDataPoints/samplingRate
        val totalContentPages = kotlin.math.ceil(dataPoints.toDouble() / secondsPerPage).toInt()
        val totalPagesWithCover = totalContentPages + 1
        val document = PdfDocument()
        try {

        // 生成封面页
        val coverPageInfo = PdfDocument.PageInfo.Builder(842, 595, 1).create()
        // The cover is drawn in unscaled page units, 842 by 595 (A4 landscape in PDF points), and
        // is page 1.
        val coverPage = document.startPage(coverPageInfo)
        val coverCanvas = coverPage.canvas
        drawCoverPage(coverCanvas, 842, 595, patientInfo)
        document.finishPage(coverPage)

        // 分页处理（每页secondsPerPage秒）
        val dataPointsPerPage = samplingRate * secondsPerPage

        for (pageIndex in 0 until totalContentPages) {
            val startSecond = pageIndex * secondsPerPage
            val endSecond = (pageIndex + 1) * secondsPerPage
            val startIdx = pageIndex * dataPointsPerPage
            // The last page stops at the first lead's length: 6,100 samples give 24 whole seconds,
            // so three pages covering 0–2499, 2500–4999 and 5000–6099.
            val endIdx = minOf((pageIndex + 1) * dataPointsPerPage, leadsData.first().size)

            // PDF page numbers start at 1 and the cover took it, so content page 0 becomes page 2.
            val currentPage = pageIndex + 2 // 从第2页开始（第1页是封面）

            val pageInfo = PdfDocument.PageInfo.Builder(842, 595, currentPage).create()
            val page = document.startPage(pageInfo)

            // 缩放以适应A4横向尺寸
            val segmentPixelWidth = (endIdx - startIdx) * smallGridSize * horizontalFrequencyFactor
            // Uniform scale that stretches this page's signal to 842 points. At 10 px/mm, a full
            // 2,500-sample page is 2,500 px wide, giving about 0.34. A shorter last page is
            // stretched further, so it still fills the width.
            val generationScaleX = 842 / segmentPixelWidth
            // These must be set before drawPdfPage runs, because drawPdfContent derives its own
            // scale from pdfGenerationWidth.
            pdfGenerationWidth = segmentPixelWidth
            pdfGenerationHeight = leadHeightPx * leadsData.size
            // save/restore limits the scale to the signal, so the header and footer below are
            // placed in raw page units.
            page.canvas.save()
            page.canvas.scale(generationScaleX, generationScaleX)

            drawPdfPage(page.canvas, startIdx, endIdx)
            page.canvas.restore()

            // 绘制页眉页脚
            drawPdfHeaderFooter(page.canvas, 842, 595, currentPage, totalPagesWithCover, startSecond, endSecond)

            document.finishPage(page)
        }

        FileOutputStream(file).use { document.writeTo(it) }
        } finally {
            document.close()
        }
        return file
    }

    /**
     * Draws one page by narrowing the instance's data to samples startIdx until endIdx, so helpers
     * that read leadsData and annotations see only this page.
     */
    private fun drawPdfPage(
        canvas: Canvas,
        startIdx: Int,
        endIdx: Int
    ) {
        // 保存原始状态
        val originalLeadsData = leadsData.toList()
        // Copies are taken before anything is replaced, and the finally block restores from them
        // even if drawing throws. annotations is the caller's mutable list, cleared and refilled
        // in place, so it holds only this page's entries while drawing runs.
        val originalAnnotations = annotations.toList()

        try {
            // 临时修改数据供绘制使用
            val pageLeadsData = leadsData.map { leadData ->
                leadData.subList(startIdx, endIdx)
            }

            // Page bounds in seconds; startIdx 2500 and endIdx 5000 give 10 s to 20 s.
            val pageStartTime = startIdx.toFloat() / samplingRate
            val pageEndTime = endIdx.toFloat() / samplingRate

            // The test is inclusive at both ends, so an annotation exactly on a page boundary is
            // kept for both neighbouring pages.
            val pageAnnotations = originalAnnotations.filter { annotation ->
                val time = annotation.absoluteTimeSec/10
                time >= pageStartTime && time <= pageEndTime
            }

            // 设置临时数据
            leadsData = pageLeadsData
            annotations.clear()
            annotations.addAll(pageAnnotations)
            // Negative offset of the page's first sample, e.g. -2500 × 0.1 = -250 mm on page two.
            pageOffsetX = -startIdx * smallGridSize * horizontalFrequencyFactor

            // 绘制页面
            drawPdfContent(canvas, startIdx, endIdx, pageOffsetX)
        } finally {
            // 恢复原始状态
            leadsData = originalLeadsData
            annotations.clear()
            annotations.addAll(originalAnnotations)
        }
    }

    // === 封面相关函数 ===
    private fun drawCoverPage(
        canvas: Canvas,
        width: Int,
        height: Int,
        patientInfo: ECGShowView.PatientInfo
    ) {
        // 背景
        canvas.drawColor(Color.WHITE)

        // 标题
        val titlePaint = Paint().apply {
            color = Color.BLACK
            textSize = 24f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        }
        canvas.drawText("心电图报告", width / 2f, 120f, titlePaint)

        // 患者信息
        val infoPaint = Paint().apply {
            color = Color.DKGRAY
            textSize = 16f
            textAlign = Paint.Align.LEFT
        }

        // Patient rows start at y 200 and step 40 units, so the six rows end at y 400 and leave
        // yPos at 440.
        var yPos = 200f
        val patientData = listOf(
            "姓名：${patientInfo.name}",
            "年龄：${patientInfo.age}",
            "性别：${patientInfo.gender}",
            "记录时间：${patientInfo.recordTime}",
            "平均心率：${patientInfo.heartRate} BPM",
            "初步诊断：${patientInfo.diagnosis}"
        )

        for (data in patientData) {
            canvas.drawText(data, 40f, yPos, infoPaint)
            yPos += 40f
        }

        // 注意事项
        yPos += 40f
        // The extra 40-unit gap puts the first note at y 480; notes then step 30 units.
        val notePaint = Paint().apply {
            color = Color.DKGRAY
            textSize = 16f
            textAlign = Paint.Align.LEFT
        }
        val notes = listOf(
            "报告说明：",
            "1. 本报告由示例医疗设备生成",
            "2. 报告结果仅供参考，请结合临床诊断",
            "3. 如有疑问请联系：400-000-0000"
        )
        for (note in notes) {
            canvas.drawText(note, 40f, yPos, notePaint)
            yPos += 30f
        }

        // 水印
        val watermarkPaint = Paint().apply {
            color = Color.argb(20, 0, 0, 0)
            textSize = 48f
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC)
        }
        // Rotating by -45° about a point near the bottom-right corner tilts the faint watermark
        // upward from left to right.
        canvas.save()
        canvas.rotate(-45f, width - 200f, height - 200f)
        canvas.drawText("示例 ECG Report", width - 400f, height - 150f, watermarkPaint)
    }
    // === 封面相关函数结束 ===

    private fun drawPdfContent(
        canvas: Canvas,
        pageStartIdx: Int,
        pageEndIdx: Int,
        offsetX: Float
    ) {
        // Saved state is restored at the end, so the extra scale does not leak into the caller's
        // canvas.
        canvas.save()

        // 计算当前页数据的缩放比例
        val scaleX = pdfGenerationWidth / totalDataWidth
        // While a page slice is swapped in, totalDataWidth equals pdfGenerationWidth, so this
        // scale is 1 and only the page-level scale from generatePdf sets the size.
        val scaleY = scaleX

        canvas.scale(scaleX, scaleY)

        // 绘制网格
        drawGrid(canvas, (pageEndIdx - pageStartIdx) * smallGridSize * horizontalFrequencyFactor, leadsData.size * leadHeightPx)

        // 绘制导联名称
        drawText(canvas)

        // 绘制心电波形 - 只绘制当前页的数据段
        for (leadIndex in leadsData.indices) {
            // Leads are stacked in 30 mm bands; lead 2 starts two band heights down.
            val topOffset: Int = leadHeightPx.toInt() * leadIndex
            drawLeadForPdf(canvas, leadsData[leadIndex], topOffset, pageStartIdx, offsetX)
        }

        drawAnnotationsForPdf(canvas)
        canvas.restore()
    }
    /**
     * For each current-page annotation, draws a red dot on the trace and a green rounded box with
     * its label, time and voltage, joined by a red leader line. It reads annotations, pageOffsetX
     * and pdfGenerationWidth as set for the page.
     */
    private fun drawAnnotationsForPdf(canvas: Canvas) {
        annotations.forEach { annotation ->
            val x = annotation.absoluteTimeSec * 25 * smallGridSize * horizontalFrequencyFactor + pageOffsetX
            val leadTop = annotation.leadIndex * leadHeightPx
            val leadHeight = leadHeightPx
            val leadBottom = (annotation.leadIndex + 1) * leadHeight
            // Uses the waveform's baseline-and-millivolt mapping, then clamps 2 px inside the band
            // so an out-of-range voltage still marks a point within its lead.
            val y = (leadTop + leadHeight / 2 - annotation.voltage * millivoltToPixelFactor * verticalScaleFactor)
                .coerceIn(leadTop + 2f, leadBottom - 2f)
            val annotationText = annotation.text
            val timeStr = String.format("%.2f", annotation.absoluteTimeSec/10)
            val voltageStr = String.format("%.2f", annotation.voltage)
            val text = "$annotationText" + "\n" + "($timeStr" + "s, ${voltageStr}mV)"
            val textWidth = annotationTextPaint.measureText(text)
            val textHeight = annotationTextPaint.fontMetrics.let { fm ->
                fm.descent - fm.ascent
            }

            // 计算背景框边界

            val availableBelow = leadBottom - y - 30f
            // Room left for a box on each side after the 30 px gap between the point and the box.
            val availableAbove = y - leadTop - 30f

            // 优先向下显示，如果下方空间不足则向上显示
            val (backTop, backBottom) = if (availableBelow > textHeight ||
                availableBelow > availableAbove) {
                // The box goes below when the text fits there or when below has more room. Its
                // bottom is capped at the lead's bottom and at 150 px under the point. With a 300
                // px band, y 100 and text height 41, room below is 170, so the box spans 130 to
                // 201.
                val maxBottom = leadBottom.coerceAtMost(y + maxBackgroundHeight)

                y + 30f to (y + textHeight + 2 * 30f).coerceAtMost(maxBottom)
            } else {
                // Mirror case above the point, capped at the lead's top and at 150 px over the
                // point.
                val maxTop = leadTop.coerceAtLeast(y - maxBackgroundHeight)
                (y - textHeight - 2 * 30f).coerceAtLeast(maxTop) to y - 30f
            }
            // 水平定位逻辑
            val isLeftOfCenter = x < pdfGenerationWidth * 0.85
            // Points left of 85% of the content width get a box opening rightward; points further
            // right get one opening leftward, toward the page interior.
            val (backLeft, backRight) = calculateHorizontalPosition(x, textWidth, isLeftOfCenter)
            val backCenterX = (backLeft + backRight) / 2
            // The leader line meets the box's nearest edge: the top edge of a box below, the
            // bottom edge of a box above.
            val backCenterY = if (availableBelow > textHeight || availableBelow > availableAbove) backTop else backBottom
            // 4. 绘制背景框
            annotationDotPaint.apply {
                // annotationDotPaint is shared by the box, the line and the dot, so each use
                // resets the colour and style it needs.
                color = Color.parseColor("#b9e2bf")
                style = Paint.Style.FILL
            }
            canvas.drawRoundRect(
                backLeft,backTop,backRight,backBottom,
                10f, 10f,
                annotationDotPaint
            )

            annotationDotPaint.color = Color.RED
            annotationDotPaint.strokeWidth = 2f

            canvas.drawLine(x, y, backCenterX,backCenterY,
                annotationDotPaint)


            // 5. 绘制文字（垂直居中）
            val textY = backTop + (backBottom - backTop)/2 -
                    (annotationTextPaint.fontMetrics.let { it.descent + it.ascent }) / 2

            // Text is centred horizontally in the box. textY subtracts the average of ascent
            // (negative) and descent from the box's middle, which centres the glyphs vertically.
            canvas.drawText(text,
                backLeft + (backRight - backLeft -textWidth)/2,
                textY,
                annotationTextPaint
            )


            // 3. 绘制标注点
            annotationDotPaint.color = Color.RED
            // Drawn last, so the dot sits on top of both the box and the line.
            annotationDotPaint.style = Paint.Style.FILL
            canvas.drawCircle(x, y, 8f, annotationDotPaint)
        }
    }
    /**
     * Returns (left, right) for a box 20 units from x and as wide as the text plus a 20-unit
     * margin on each side. For x 100 and text width 200 on the left side, that gives 120 to 360.
     */
    private fun calculateHorizontalPosition(
        x: Float,
        textWidth: Float,
        isLeftSide: Boolean
    ): Pair<Float, Float> {
        val margin = 20f // 边距

        return if (isLeftSide) {
            // 标注在左侧：背景框向右展开
            val left = x + margin
            val right = left + textWidth + 2 * margin
            left to right
        } else {
            // 标注在右侧：背景框向左展开
            val right = x - margin
            val left = right - textWidth - 2 * margin
            left to right
        }
    }

    /**
     * Draws one lead as straight segments between consecutive samples, n samples giving n-1
     * segments; a lead with fewer than two samples draws nothing.
     */
    private fun drawLeadForPdf(
        canvas: Canvas,
        leadData: List<Float>,
        yOffset: Int,
        pageStartIdx: Int,
        offsetX: Float
    ) {
        for (i in 0 until leadData.size - 1) {
            // The pageStartIdx term cancels offsetX, so x depends only on the sample's position
            // within the page.
            val x1: Float = ((pageStartIdx + i) * smallGridSize * horizontalFrequencyFactor + offsetX)
            // The baseline is the middle of the lead band, and positive millivolts move the point
            // up because canvas y grows downward.
            val y1: Float = yOffset + leadHeightPx / 2 - leadData[i] * millivoltToPixelFactor * verticalScaleFactor
            val x2: Float = ((pageStartIdx + i + 1) * smallGridSize * horizontalFrequencyFactor + offsetX)
            val y2: Float = yOffset + leadHeightPx / 2 - leadData[i + 1] * millivoltToPixelFactor * verticalScaleFactor
            canvas.drawLine(x1, y1, x2, y2, ecgPaint)
        }
    }



    private fun drawGrid(canvas: Canvas, width: Float, height: Float) {
        // 小格子
        val smallCols = ceil(width / smallGridSize).toInt()
        // The inclusive range with ceil adds a closing line at or just past the edge; a 250 mm
        // width gives 251 lines.
        for (x in 0..smallCols) {
            val position: Float = x*smallGridSize
            canvas.drawLine(position, 0f, position, height, smallGridPaint)
        }
        val smallRows = ceil(height / smallGridSize).toInt()
        for (y in 0..smallRows) {
            val position: Float = y*smallGridSize
            canvas.drawLine(0f, position, width, position, smallGridPaint)
        }
        // Large lines are drawn after the small ones, so they stay on top where both overlap.
        largeGridPaint.apply {
            color = Color.parseColor("#FF0000")
        }
        val largeCols = ceil(width / largeGridSize).toInt()
        for (x in 0..largeCols) {
            val position: Float = x*largeGridSize
            canvas.drawLine(position, 0f, position, height, largeGridPaint)
        }
        val largeRows = ceil(height / largeGridSize).toInt()
        for (y in 0..largeRows) {
            val position: Float = y*largeGridSize
            canvas.drawLine(0f, position, width, position, largeGridPaint)
        }
    }
    /**
     * Labels come from a fixed three-entry array indexed by lead position, drawn 50 px below each
     * band's top at x 30.
     */
    private fun drawText(canvas: Canvas) {
        val leadNames = arrayOf("Ⅰ", "Ⅱ", "Ⅲ")
        for (i in leadsData.indices) {
            val yPosition = 50 + leadHeightPx.toInt() * i
            canvas.drawText(leadNames[i], 30f, yPosition.toFloat(), textPaint)
        }
    }


    /**
     * Drawn after generatePdf restores the canvas, so all positions are in raw 842 by 595 page
     * units.
     */
    private fun drawPdfHeaderFooter(
        canvas: Canvas,
        width: Int,
        height: Int,
        currentPage: Int,
        totalPages: Int,
        startSecond: Int,
        endSecond: Int
    ) {
        val headerFooterPaint = Paint().apply {
            color = Color.BLACK
            textSize = 12f
            textAlign = Paint.Align.LEFT
        }

        // 页眉
        canvas.drawText("ECG Report - Page $currentPage/$totalPages | ${
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        }", 20f, 30f, headerFooterPaint)

        // 时间范围
        val timeRangeText = "Time: ${startSecond}s - ${endSecond}s"
        // Measuring the text right-aligns it with a 20-unit margin while the paint itself stays
        // left-aligned.
        val timeRangeWidth = headerFooterPaint.measureText(timeRangeText)
        canvas.drawText(timeRangeText, width - timeRangeWidth - 20f, 30f, headerFooterPaint)

        // 底部版权信息
        val footerPaint = Paint().apply {
            color = Color.DKGRAY
            textSize = 10f
        }
        val copyright = "第 $currentPage 页 / 共 $totalPages 页 | 示例医疗科技 | 客服电话：400-000-0000 | www.sample-med.example"
        val copyrightWidth = footerPaint.measureText(copyright)
        canvas.drawText(copyright, (width - copyrightWidth) / 2, height - 15f, footerPaint)

        // 水印
        val watermarkPaint = Paint().apply {
            color = Color.argb(20, 0, 0, 0) // 半透明
            textSize = 48f
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC)
        }
        // save/restore keeps the rotation from affecting anything drawn on the page later.
        canvas.save()
        canvas.rotate(-45f, width -200f, height - 200f)
        canvas.drawText("示例 ECG Report", width - 400f, height - 150f, watermarkPaint)
        canvas.restore()
    }
}
