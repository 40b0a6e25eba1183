/*
 * Report record whose date and id can be assigned only inside the class.
 */
package com.gartaria.live.ui.view.pdf.entity

class PDFDataEntity {

    var reportDate: String? = null
        private set
    val reportUrl: String? = ""
    var unionId: String? = null
        private set

    constructor()

}
