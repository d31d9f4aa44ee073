/*
 * Robolectric tests of BusinessCache against the application context. Until a write, reads give
 * the seed list and a refresh time of 0. Stored JSON of several shapes is then turned into
 * businesses.
 */
package com.sylavel.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessCacheTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private List<Business> writeAndRead(String json) {
        BusinessCache.write(ctx, json);
        return BusinessCache.read(ctx);
    }

    @Test
    public void readsTheSeedUntilSomethingIsWritten() {
        List<Business> seed = BusinessCache.read(ctx);
        assertEquals(3, seed.size());
        assertEquals("Corner Bakery", seed.get(0).name);
        assertEquals(0L, BusinessCache.lastRefreshedAt(ctx));

        long before = System.currentTimeMillis();
        // The write moves the refresh time from 0 to at least the clock reading taken just before
        // it.
        List<Business> written = writeAndRead("{\"data\": {\"businesses\": [{\"id\": 5, \"name\": \"Fuel Stop\"}]}}");
        assertEquals(1, written.size());
        assertEquals("Fuel Stop", written.get(0).name);
        assertTrue(BusinessCache.lastRefreshedAt(ctx) >= before);
    }

    @Test
    public void acceptsEachShapeOfList() {
        assertEquals("A", writeAndRead("[{\"name\": \"A\"}, {\"name\": \"B\"}]").get(0).name);
        // A single object under data, rather than a list, reads as a one-business list.
        assertEquals("C", writeAndRead("{\"data\": {\"id\": 3, \"name\": \"C\"}}").get(0).name);
        // The bare number 4 in the list is skipped, so only D and E come back, with E second.
        List<Business> rootList = writeAndRead("{\"businesses\": [{\"name\": \"D\"}, 4, {\"name\": \"E\"}]}");
        assertEquals(2, rootList.size());
        assertEquals("E", rootList.get(1).name);
        // A root object with no recognised key gives an empty list, not the seed.
        assertTrue(writeAndRead("{\"other\": []}").isEmpty());
    }

    @Test
    public void unreadableCacheGivesEmptyList() {
        // Text that is not JSON also reads as an empty list rather than the three seed businesses.
        assertTrue(writeAndRead("not json").isEmpty());
    }
}
