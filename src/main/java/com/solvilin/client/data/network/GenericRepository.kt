/*
 * Declares a Retrofit call whose body is decoded straight into its own type.
 */
package com.solvilin.client.data.network

import com.solvilin.client.data.response.InfinityEvoltMHRDataInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Partner services with their own base URL (RepositoryProvider.provideGenericRepository); their
 * answers are not in the studio envelope.
 */
interface GenericRepository {

    /**
     * Sends GET mhr?clientID=..., resolved against that service's base URL.
     */
    @GET("mhr")
    fun getInfinityEvoltData(@Query("clientID") clientID: String): Call<InfinityEvoltMHRDataInfo>
}
