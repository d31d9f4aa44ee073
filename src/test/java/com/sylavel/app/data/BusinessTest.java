/*
 * Tests Business.fromJson, location, and a toJson-then-fromJson round trip. For category, town and
 * region, the _name key wins when it holds text and the short key is used otherwise. Null or
 * missing strings read as empty, and 1 and 0 in the flag fields read as true and false.
 */
package com.sylavel.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    private static Business place(String town, String region) {
        // The seventh and eighth constructor arguments are town and region. Every other string is
        // empty, and both flags are false.
        return new Business(1L, "Shop", "", "", "", "", town, region, "", "", "", "", "", "", false, false);
    }

    @Test
    public void fromJsonPrefersNamedFieldsAndReadsNullOrMissingAsEmpty() throws Exception {
        Business named = Business.fromJson(new JSONObject(
                "{\"id\": 7, \"name\": \"Shop\", \"category_name\": \"Bakery\", \"category\": \"food\","
                        + " \"town_name\": \"Windhoek\", \"town\": \"wdh\", \"region_name\": \"Khomas\", \"region\": \"kh\","
                        + " \"is_verified\": 1, \"is_featured\": 0}"));
        assertEquals(7L, named.id);
        assertEquals("Bakery", named.category);
        assertEquals("Windhoek", named.town);
        assertEquals("Khomas", named.region);
        assertTrue(named.verified);
        assertFalse(named.featured);

        // category_name null, town_name empty and region_name absent all fall back to the short
        // key. Phone null and email missing give empty strings, and is_verified missing gives
        // false.
        Business plain = Business.fromJson(new JSONObject(
                "{\"category_name\": null, \"category\": \"food\", \"town_name\": \"\", \"town\": \"wdh\","
                        + " \"region\": \"kh\", \"phone\": null, \"is_featured\": 1}"));
        assertEquals("food", plain.category);
        assertEquals("wdh", plain.town);
        assertEquals("kh", plain.region);
        assertEquals("", plain.phone);
        assertEquals("", plain.email);
        assertFalse(plain.verified);
        assertTrue(plain.featured);
    }

    @Test
    public void locationJoinsWhatItHas() {
        // The comma appears only when both parts are non-empty, and null counts as empty, as the
        // last two cases show.
        assertEquals("Windhoek, Khomas", place("Windhoek", "Khomas").location());
        assertEquals("Windhoek", place("Windhoek", "").location());
        assertEquals("Khomas", place(null, "Khomas").location());
        assertEquals("", place("", null).location());
    }

    @Test
    public void toJsonThenFromJsonGivesTheSameRecord() throws Exception {
        Business b = new Business(9L, "Shop", "shop", "tag", "desc", "Bakery", "Windhoek", "Khomas", "1 Main St",
                "061", "081", "a@b.example", "https://b.example", "Mon-Fri", true, false);
        Business back = Business.fromJson(b.toJson());
        // Comparing the two toJson strings checks that every field survives the round trip,
        // including those the asserts below do not name.
        assertEquals(b.toJson().toString(), back.toJson().toString());
        assertEquals("Bakery", back.category);
        assertEquals("Mon-Fri", back.openingHours);
        assertTrue(back.verified);
    }
}
