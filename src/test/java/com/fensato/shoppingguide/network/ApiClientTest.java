package com.fensato.shoppingguide.network;

import android.os.Handler;
import android.os.Looper;

import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Loads one page of the route through the real client and signing, 12 goods per page.
     */
    private ResponseNormGoodsList load(String route, int pageId) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        // Values are encoded before sign() sees them.
        params.put("r", ApiRequestHelper.encode(route));
        params.put("pageId", ApiRequestHelper.encode("" + pageId));
        params.put("pageSize", ApiRequestHelper.encode("" + 12));
        Handler main = new Handler(Looper.getMainLooper());
        ResponseNormGoodsList[] answer = new ResponseNormGoodsList[1];
        ApiClient.create("http://api.example/")
                .getGoodsList(ApiRequestHelper.sign(params, RuntimeEnvironment.getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(main::post))
                .subscribe(response -> answer[0] = response);
        TestServer.idle();
        // Null if no answer came within idle()'s limit. The callers then fail on it.
        return answer[0];
    }

    @Test
    public void goodsListComesInPages() throws InterruptedException {
        Set<String> ids = new HashSet<>();
        // 30 goods in pages of 12 gives 12, 12 and the remaining 6.
        int[] sizes = {12, 12, 6};
        for (int pageId = 1; pageId <= 3; pageId++) {
            ResponseNormGoodsList response = load("goods/get-goods-list", pageId);
            assertEquals(0, response.getStatus());
            assertTrue(response.getTime() > 0);
            assertEquals(30, response.getData().getTotalCount());
            assertEquals(sizes[pageId - 1], response.getData().getLists().size());
            for (NormGoodsBean goods : response.getData().getLists()) {
                // add returns false for a repeat, so no goods may appear on two pages.
                assertTrue(ids.add(goods.getId()));
                assertNotNull(goods.getTitle());
                assertNotNull(goods.getLabels());
            }
        }
        assertEquals(30, ids.size());
    }

    @Test
    public void unknownRouteIsAnError() throws InterruptedException {
        ResponseNormGoodsList response = load("goods/no-such-route", 1);
        // An unknown route still answers with a body: status 404 and no data.
        assertEquals(404, response.getStatus());
        assertNull(response.getData());
    }
}
