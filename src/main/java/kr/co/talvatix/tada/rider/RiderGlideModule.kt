/*
 * Application-wide Glide configuration, keeping every AppGlideModule default unchanged.
 */
package kr.co.talvatix.tada.rider

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule class RiderGlideModule : AppGlideModule()
