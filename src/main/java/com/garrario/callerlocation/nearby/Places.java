/*
 * Holds one immutable place category whose equals and hashCode both cover all four fields, so two
 * instances built from the same values match each other in lists and in hash-based collections.
 */
package com.garrario.callerlocation.nearby;

import java.util.Objects;

/**
 * One place category: its id, the name shown, searched and sent to Maps, its type and its icon.
 * Equal on all four fields, since the adapter finds the filter's copies by indexOf.
 */
public class Places {
    private final String place_id;
    private final String place_name;
    private final String place_type;
    private final int img;

    public Places(String place_id, String place_name, String place_type, int img) {
        this.place_id = place_id;
        this.place_name = place_name;
        this.place_type = place_type;
        this.img = img;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getPlace_type() {
        return place_type;
    }

    public int getImg() {
        return img;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Places)) return false;
        Places places = (Places) o;
        // Objects.equals lets any of the three strings be null, and two nulls count as equal, so a
        // category with a missing id still matches its own copy.
        return img == places.img && Objects.equals(place_id, places.place_id)
                && Objects.equals(place_name, places.place_name) && Objects.equals(place_type, places.place_type);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, which keeps equal objects in the same bucket.
        return Objects.hash(place_id, place_name, place_type, img);
    }
}
