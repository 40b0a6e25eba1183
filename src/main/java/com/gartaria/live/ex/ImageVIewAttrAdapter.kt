/*
 * Data-binding adapters that put images into ImageViews. A resource id is set directly; a URL is
 * loaded through Glide with optional placeholder and error drawables. The URL image can be shown
 * as-is, with rounded corners, circle-cropped, or with the view's height changed to keep the
 * image's aspect ratio at the view's measured width.
 */
package com.gartaria.live.ex

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.jvm.JvmStatic

object ImageVIewAttrAdapter {

    @JvmStatic
    @BindingAdapter(value = ["resId"])
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeHolder", "error", "roundRadius"], requireAll = false)
    fun loadImage(imageView: ImageView, url: String?, holderDrawable: Drawable?, errorDrawable: Drawable?, roundRadius: Int?) {
        // When roundRadius is given, the image is loaded as a Bitmap so it can be wrapped in a
        // rounded drawable; otherwise only the plain load below runs.
        roundRadius?.let {
            val target = object : BitmapImageViewTarget(imageView) {

                override fun setResource(resource: Bitmap?) {
                    // The super call shows the square bitmap first, and the rounded drawable then
                    // replaces it; the radius is used as pixels, not converted from dp.
                    super.setResource(resource)

                    RoundedBitmapDrawableFactory.create(imageView.context.resources, resource).apply {
                        cornerRadius = roundRadius.toFloat()
                    }.let { drawable ->
                        imageView.setImageDrawable(drawable)
                    }
                }
            }
            Glide.with(imageView.context).asBitmap().load(url).placeholder(holderDrawable).error(errorDrawable).into(target)
            // Returning here keeps the plain load below from loading into the same view a second
            // time.
            return
        }
        Glide.with(imageView.context).load(url).placeholder(holderDrawable).error(errorDrawable).into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrlWithAuto", "placeHolder", "error"], requireAll = false)
    fun loadImageWithAuto(imageView: ImageView, url: String?, holderDrawable: Drawable?, errorDrawable: Drawable?) {
        Glide.with(imageView.context).load(url).centerCrop().placeholder(holderDrawable).error(errorDrawable).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Deferred with post so the view's width is read later on the UI thread rather
                // than inside the callback.
                imageView.post {
                    val originalWidth = resource.intrinsicWidth
                    val originalHeight = resource.intrinsicHeight
                    // Height keeps the image's ratio at the current width. For example, width 1080
                    // with an 800x600 image gives 1080*600/800 = 810, and integer division
                    // truncates any fraction.
                    val scaledHeight = (imageView.measuredWidth * originalHeight / originalWidth)

                    imageView.layoutParams = imageView.layoutParams.also {
                        it.height = scaledHeight
                    }
                    // The image is loaded again, this time straight into the resized view.
                    Glide.with(imageView.context).load(url).centerCrop().placeholder(holderDrawable).error(errorDrawable).into(imageView)
                }
            }
        })
    }


    @JvmStatic
    @BindingAdapter(value = ["circularUrl", "placeHolder", "error"], requireAll = false)
    fun loadCircularImage(imageView: ImageView, url: String?, holderDrawable: Drawable?, errorDrawable: Drawable?) {
        // bitmapTransform with CircleCrop crops the centre-cropped image to a circle.
        Glide.with(imageView.context).load(url).centerCrop().apply(RequestOptions.bitmapTransform(CircleCrop())).placeholder(holderDrawable).error(errorDrawable).into(imageView)
    }
}
