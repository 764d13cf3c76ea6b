/*
 * A title and URL pair, made Parcelable so it can be passed between Android components.
 */
package com.welvovel.base.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocalItemBean(val title: String, val url: String) : Parcelable
