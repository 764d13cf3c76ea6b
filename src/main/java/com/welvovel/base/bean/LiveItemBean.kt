/*
 * Immutable title with its list of URLs; @Parcelize generates Parcelable code, letting instances
 * travel through Intents or Bundles.
 */
package com.welvovel.base.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LiveItemBean(val title: String, val url: List<String>) : Parcelable
