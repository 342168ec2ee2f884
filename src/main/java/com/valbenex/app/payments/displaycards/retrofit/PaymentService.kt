/*
 * Retrofit declarations for the card endpoints under /api/v5/cards: list, create, delete and mark
 * a card as primary. Each operation is declared twice, once returning an RxJava Observable and
 * once as a suspend function, against the same paths. Every call wraps its body in a Response, so
 * HTTP error statuses come back as values the caller must check rather than as exceptions.
 */
package com.valbenex.app.payments.displaycards.retrofit

import com.valbenex.app.payments.displaycards.model.Card
import app.payments.cards.PrimaryCardSetter
import app.payments.cards.StripeTokenBody
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import app.cards.CardRequests.AddCardRequest

interface PaymentService {
    @PUT("/api/v5/cards/{card_token}")
    fun makePrimary(@Path("card_token") cardId: String, @Body priBody: PrimaryCardSetter.PrimaryBody): Observable<Response<Unit>>

    @GET("/api/v5/cards")
    fun getCards(): Observable<Response<ArrayList<Card>>>

    @POST("/api/v5/cards")
    fun createCard(@Body cardBody: StripeTokenBody): Observable<Response<Card>>

    @DELETE("/api/v5/cards/{card_token}")
    fun deleteCard(@Path("card_token") cardId: String): Observable<Response<Unit>>

    @GET("/api/v5/cards")
    suspend fun getUserCards():Response<List<Card>>

    @POST("/api/v5/cards")
    suspend fun addUserCard(@Body addCardRequest: AddCardRequest):Response<Card>

    @DELETE("/api/v5/cards/{card_token}")
    suspend fun deleteUserCard(@Path("card_token") cardId: String):Response<Unit>

    /**
     * The primary flag goes in the body as a JSON object of string keys to booleans.
     */
    @PUT("/api/v5/cards/{card_token}")
    suspend fun makeCardPrimary(@Path("card_token") cardId: String, @Body map: Map<String, Boolean>):Response<Unit>
}
