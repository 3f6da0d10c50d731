/*
 * Checks which base URL each Retrofit factory in ApiClass hands out: mainURL by default, the
 * stored pair after setURLs, and CallWebApi.url for getRetrofitBuilder. The steps share one test
 * because each assertion depends on the value written just before it.
 */
package com.zennelio.samajkalyanup.RetrofitAPI;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zennelio.samajkalyanup.webApi.CallWebApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClassTest {
    @Test
    public void clientsUseTheStoredUrlsAndCallWebApiUrlComesFirst() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(ApiClass.mainURL, ApiClass.getClient(context).baseUrl().toString());

        // The second argument feeds getClient and the first feeds getClientNew. Both end in "/",
        // as Retrofit requires of a base URL.
        ApiClass.setURLs(context, "http://base.test/", "http://main.test/api/");
        assertEquals("http://main.test/api/", ApiClass.getClient(context).baseUrl().toString());
        assertEquals("http://base.test/", ApiClass.getClientNew(context).baseUrl().toString());

        // Setting this static field alone changes what getRetrofitBuilder uses, even after
        // setURLs.
        CallWebApi.url = "http://other.test/api/";
        assertEquals("http://other.test/api/", ApiClass.getRetrofitBuilder(context).baseUrl().toString());
    }
}
