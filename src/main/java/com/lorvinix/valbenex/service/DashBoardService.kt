/*
 * Declares suspend Retrofit calls for dashboard data: a customer's pending reviews, current
 * weather and a pending custom quote. Each returns a raw Response for the caller to check.
 */
package com.lorvinix.valbenex.service

import model.service.WeatherInfo
import notification2.NotificationJobDetails
import pendingreview.PendingReview
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import java.util.ArrayList

interface DashBoardService {

	@GET("/api/v2/customers/{id}/pending_reviews")
	suspend fun getPendingReviews(@Path("id") customerId: String): Response<ArrayList<PendingReview>>

	/**
	 * Takes no parameters, so the request carries no customer or location in the path or query.
	 */
	@GET("/api/v5/weather")
	suspend fun getWeather(): Response<WeatherInfo>

	@GET("/api/v4/customers/{id}/pending_quote")
	suspend fun getPendingCustomQuote(@Path("id") id: String): Response<NotificationJobDetails>

}
