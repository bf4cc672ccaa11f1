/*
 * Robolectric tests of the nearby-places launcher screen. Each test opens PlaceNoListFouActivity
 * and drives the grid through its view holders, checking the 28 categories, the location read from
 * the shadowed LocationManager, the Maps intent a tap sends, the toast shown when Maps is absent,
 * and the search filter. The helpers that shape GPS, permission and package state run before
 * open(), because the tests expect the activity to take its location when it is created.
 */
package com.garrario.callerlocation.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.callerlocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaceNoListFouActivityTest {
    private static final String MAPS = "com.google.android.apps.maps";
    private final Application app = RuntimeEnvironment.getApplication();

    private PlaceNoListFouActivity open() {
        // setup() runs create, start, post-create, resume and visible, so the grid is laid out and
        // its view holders exist before any helper reads them.
        return Robolectric.buildActivity(PlaceNoListFouActivity.class).setup().get();
    }

    private void setGps(boolean enabled, double lat, double lng) {
        // Grants the permission so the last known location can be read; a later denyPermissions
        // call overrides this grant.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix is stored even when the provider is disabled, so a test with GPS off still has a
        // location that the activity must ignore.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Registers an activity in the Maps package that handles VIEW intents with the geo scheme, so
     * that the tap's intent resolves under checkActivities(true).
     */
    private void installMaps() {
        ComponentName maps = new ComponentName(MAPS, MAPS + ".Maps");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, filter);
    }

    private RecyclerView.ViewHolder cell(PlaceNoListFouActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.revPlacesList);
        // Returns null for a position that is not currently bound, so these helpers only work for
        // cells laid out on screen, such as positions 0 to 5.
        return grid.findViewHolderForAdapterPosition(position);
    }

    private String name(PlaceNoListFouActivity activity, int position) {
        return ((TextView) cell(activity, position).itemView.findViewById(R.id.txtPlaceName)).getText().toString();
    }

    private void type(PlaceNoListFouActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.editSearches)).setText(text);
        // Idling the main looper runs the work the text change queued on the main thread before
        // the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tap(PlaceNoListFouActivity activity, int position) {
        cell(activity, position).itemView.performClick();
        // Gives null when the click started no activity; otherwise it returns the intent and
        // removes it, so each call sees only the latest start.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheGridOfAllCategoriesAndBackClosesIt() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PlaceNoListFouActivity.class.getName(), launch.getComponent().getClassName());
        PlaceNoListFouActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.revPlacesList);
        assertEquals(28, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Jewelry store", name(activity, 0));
        assertEquals("Amusement park", name(activity, 1));
        assertEquals("Library", name(activity, 2));
        ImageView icon = cell(activity, 0).itemView.findViewById(R.id.placeImage);
        // Compares the resource the drawable was created from, not its pixels.
        assertEquals(R.drawable.jwellary, shadowOf(icon.getDrawable()).getCreatedFromResId());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void takesTheLastKnownLocationOnlyWhenGpsIsOnWithPermissionAndFix() {
        setGps(true, 48.85, 2.35);
        PlaceNoListFouActivity activity = open();
        assertEquals(48.85, activity.latitude, 0);
        assertEquals(2.35, activity.longitude, 0);

        // GPS off: the fix is ignored even though permission and a location are present, leaving
        // the unset 0.0.
        setGps(false, 48.85, 2.35);
        assertEquals(0.0, open().latitude, 0);

        setGps(true, 48.85, 2.35);
        // Denying after setGps overrides the grant it just made.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(0.0, open().longitude, 0);

        setGps(true, 48.85, 2.35);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS on and permission granted, but no fix.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        assertEquals(0.0, open().latitude, 0);
    }

    @Test
    public void tapOpensGoogleMapsAtTheLocationAndSetsThePicture() {
        installMaps();
        // Makes startActivity fail for intents that no registered activity handles, instead of
        // recording any intent.
        shadowOf(app).checkActivities(true);
        setGps(true, 48.85, 2.35);
        PlaceNoListFouActivity activity = open();
        Intent intent = tap(activity, 5);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The sixth cell's name, Bank, is joined to the coordinates as geo:lat,lng?q=name.
        assertEquals("geo:48.85,2.35?q=Bank", intent.getDataString());
        assertEquals(MAPS, intent.getPackage());
        ImageView picture = cell(activity, 5).itemView.findViewById(R.id.imageView1);
        assertEquals(R.drawable.citi_bank, shadowOf(picture.getDrawable()).getCreatedFromResId());

        setGps(false, 48.85, 2.35);
        // With GPS off the URI carries the unset 0.0,0.0 rather than the stored fix.
        assertEquals("geo:0.0,0.0?q=Bank", tap(open(), 5).getDataString());
    }

    @Test
    public void tapWithoutGoogleMapsShowsAToastAndStays() {
        shadowOf(app).checkActivities(true);
        PlaceNoListFouActivity activity = open();
        // Null means no start was recorded, since no Maps activity is registered in this test.
        assertNull(tap(activity, 5));
        assertEquals(app.getString(R.string.please_install_google_map), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void searchBoxFiltersTheGridAndTapSendsTheShownName() {
        PlaceNoListFouActivity activity = open();
        type(activity, "car");
        // Matching is by substring, which is why Hair care passes the "car" filter.
        String[] expected = {"Car dealer", "Car rental", "Car repair", "Car wash", "Hair care"};
        assertEquals(5, activity.placesNumbersListAdapter.getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], name(activity, i));
        }
        // After filtering, position 0 sends the filtered item's name, not Jewelry store, the first
        // entry of the full list.
        assertEquals("geo:0.0,0.0?q=Car dealer", tap(activity, 0).getData().toString());
    }

    @Test
    public void filterIgnoresCaseAndGetItemIdFollowsIt() {
        PlaceNoListFouActivity activity = open();
        PlaceNumberListAdapter adapter = activity.placesNumbersListAdapter;
        // getItemId maps a position in the full list to its index in the filtered list; with no
        // filter, position 7 gives 7.
        assertEquals(7, adapter.getItemId(7));
        type(activity, "CAR");
        assertEquals(5, adapter.getCount());
        // Full-list position 11 holds the first match, so it maps to 0; Jewelry store at position
        // 0 is filtered out and gives -1, as indexOf does.
        assertEquals(0, adapter.getItemId(11));
        assertEquals(-1, adapter.getItemId(0));
        // Empty text restores all 28 categories.
        type(activity, "");
        assertEquals(28, adapter.getCount());
        assertEquals(27, adapter.getItemId(27));
        type(activity, "zzz");
        // No match leaves the list empty rather than falling back to the full one.
        assertEquals(0, adapter.getCount());
    }
}
