/*
 * Declares a GET that returns the list of notifications for one customer id, wrapped in an
 * Observable Response.
 */
package com.valbenex.app.services

import app.notification.model.Notification2
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface NotificationService {

    @GET("/api/v4/customers/{id}/notifications")
    fun getNotification(@Path("id") id: String): Observable<Response<ArrayList<Notification2>>>
}
