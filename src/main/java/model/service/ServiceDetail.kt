package model.service

import com.google.gson.annotations.SerializedName

/**
 * Represents a service offered by the company.
 */
data class ServiceDetail (
        @SerializedName("name")
        val serviceName: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isActive")
        private val isActive: Boolean,
        @SerializedName("url")
        private val url: String?,
        @SerializedName("value")
        val apiValue: String?,
        @SerializedName("image")
        private val image: String?)
