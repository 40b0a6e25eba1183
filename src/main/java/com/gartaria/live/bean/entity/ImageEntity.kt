package com.gartaria.live.bean.entity

import java.io.Serializable

/**
 * A named group of images (an exercise and its pictures). An empty image gives an empty list.
 */
class ImageEntity(val name: String, image: String) : Serializable {
    val imageList: Array<String> = if (image.isEmpty()) arrayOf() else arrayOf(image)
}
