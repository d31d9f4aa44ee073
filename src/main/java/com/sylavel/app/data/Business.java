/*
 * Immutable record of one directory listing, built from a JSON object by fromJson and written back
 * by toJson under the key names fromJson prefers, so a record survives a round trip through the
 * cache file. Missing or JSON-null text fields become empty strings rather than null, and location
 * joins town and region for display.
 */
package com.sylavel.app.data;

import org.json.JSONException;
import org.json.JSONObject;

public final class Business {

    public final long id;
    public final String name;
    public final String slug;
    public final String tagline;
    public final String description;
    public final String category;
    public final String town;
    public final String region;
    public final String address;
    public final String phone;
    public final String whatsapp;
    public final String email;
    public final String website;
    public final String openingHours;
    public final boolean verified;
    public final boolean featured;

    public Business(long id, String name, String slug, String tagline, String description, String category, String town, String region, String address, String phone, String whatsapp, String email, String website, String openingHours, boolean verified, boolean featured) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.tagline = tagline;
        this.description = description;
        this.category = category;
        this.town = town;
        this.region = region;
        this.address = address;
        this.phone = phone;
        this.whatsapp = whatsapp;
        this.email = email;
        this.website = website;
        this.openingHours = openingHours;
        this.verified = verified;
        this.featured = featured;
    }

    /**
     * Joins whichever of town and region have text: town "Alpha" and region "Beta" give "Alpha,
     * Beta", a region alone gives just the region, and neither gives an empty string.
     */
    public String location() {
        if (notEmpty(this.town) && notEmpty(this.region)) {
            return this.town + ", " + this.region;
        }
        if (notEmpty(this.town)) {
            return this.town;
        }
        if (notEmpty(this.region)) {
            return this.region;
        }
        return "";
    }

    public static Business fromJson(JSONObject o) throws JSONException {
        // A missing or non-numeric id falls back to 0, so several records can end up sharing id 0.
        long id = o.optLong("id", 0L);
        String name = optString(o, "name");
        String slug = optString(o, "slug");
        String tagline = optString(o, "tagline");
        String description = optString(o, "description");
        // The *_name key wins over the plain key; an empty *_name value also falls through to the
        // plain key.
        String category = firstNonEmpty(optString(o, "category_name"), optString(o, "category"));
        String town = firstNonEmpty(optString(o, "town_name"), optString(o, "town"));
        String region = firstNonEmpty(optString(o, "region_name"), optString(o, "region"));
        String address = optString(o, "address");
        String phone = optString(o, "phone");
        String whatsapp = optString(o, "whatsapp");
        String email = optString(o, "email");
        String website = optString(o, "website");
        String openingHours = optString(o, "opening_hours");
        // Only the value 1 counts as true; 0, 2 or a missing key all give false.
        boolean verified = o.optInt("is_verified", 0) == 1;
        boolean featured = o.optInt("is_featured", 0) == 1;
        return new Business(id, name, slug, tagline, description, category, town, region, address, phone, whatsapp, email, website, openingHours, verified, featured);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("id", this.id);
        o.put("name", this.name);
        o.put("slug", this.slug);
        o.put("tagline", this.tagline);
        o.put("description", this.description);
        // Written under the *_name keys so fromJson picks them up first on the next load.
        o.put("category_name", this.category);
        o.put("town_name", this.town);
        o.put("region_name", this.region);
        o.put("address", this.address);
        o.put("phone", this.phone);
        o.put("whatsapp", this.whatsapp);
        o.put("email", this.email);
        o.put("website", this.website);
        o.put("opening_hours", this.openingHours);
        // Flags go back out as 1 or 0, the form fromJson tests for.
        o.put("is_verified", this.verified ? 1 : 0);
        o.put("is_featured", this.featured ? 1 : 0);
        return o;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /**
     * Returns a when it has text, otherwise b, with a null b turned into an empty string so no
     * field is stored as null.
     */
    private static String firstNonEmpty(String a, String b) {
        return notEmpty(a) ? a : b == null ? "" : b;
    }

    /**
     * isNull is true both for an absent key and for an explicit JSON null, so each gives an empty
     * string; any other value comes back in its string form.
     */
    static String optString(JSONObject o, String key) {
        if (o.isNull(key)) {
            return "";
        }
        String v = o.optString(key, "");
        return v == null ? "" : v;
    }
}
