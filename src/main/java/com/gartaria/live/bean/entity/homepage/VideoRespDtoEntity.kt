/*
 * Holds one video's name and picture, plus the doctor's name, hospital, job title and icon. Every
 * field is nullable and read-only from outside the class.
 */
package com.gartaria.live.bean.entity.homepage

class VideoRespDtoEntity {

    var doctorName: String? = null
        private set
    var hospital: String? = null
        private set
    var icon: String? = null
        private set
    var id: String? = null
        private set
    var jobTitle: String? = null
        private set
    var pic: String? = null
        private set
    var videoName: String? = null
        private set


}
