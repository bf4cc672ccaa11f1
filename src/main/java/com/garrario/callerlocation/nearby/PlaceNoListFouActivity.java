/*
 * Shows a three-column grid of fixed nearby-place categories that the user can narrow by typing,
 * and opens a map search for a tapped category around the device position. onCreate starts the ad
 * calls, reads a position from GPSTracker when its checks pass, fills the category list, and then
 * wires the grid and the search box. The list must be filled before initComponentsData hands it to
 * the adapter. Taps come back through the ClickItem callback, which builds a geo URI from the
 * stored coordinates and the tapped name.
 */
package com.garrario.callerlocation.nearby;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.callerlocation.AdsCode.AllAdsKeyPlace;
import com.garrario.callerlocation.AdsCode.CommonAds;
import com.garrario.callerlocation.R;
import com.garrario.callerlocation.sdkad.AppPrefs;
import com.garrario.callerlocation.service.GPSTracker;

import java.util.ArrayList;

/**
 * Implements the adapter's ClickItem so the adapter can report taps back here; the activity
 * registers itself in initComponentsData.
 */
public class PlaceNoListFouActivity extends AppCompatActivity implements PlaceNumberListAdapter.ClickItem{
    public Activity activity = null;
    public Double latitude;
    /**
     * The chained assignment sets both latitude and longitude to 0.0, so the map search still gets
     * a coordinate pair when no position is read; a tap on "Atm" then builds "geo:0.0,0.0?q=Atm".
     */
    public Double longitude = latitude = 0.0;

    private RecyclerView revPlacesList;
    private TextView txtNoPlacesAvailable;
    private EditText editSearches;

    /**
     * Holds the full category list; this same instance is handed to the adapter, which keeps it as
     * its unfiltered source.
     */
    private ArrayList<Places> placesListDataModelArrayList = new ArrayList<>();

    public PlaceNumberListAdapter placesNumbersListAdapter = null;

    public ImageView imgeGifts;

    public RelativeLayout relAdview;
    AppPrefs appPrefs;

    ArrayList<Integer> array_image = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_no_list_fou);

        AllAdsKeyPlace.LoadInterstitialAds(PlaceNoListFouActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        RelativeLayout adsContainer = findViewById(R.id.adsContainer);
        RelativeLayout bannerLayout = findViewById(R.id.bannerLayout);

        CommonAds.NativeBannerAds(PlaceNoListFouActivity.this, adsContainer, bannerLayout);

        RelativeLayout bannerAd = findViewById(R.id.bannerContainer);
        CommonAds.BannerAds(PlaceNoListFouActivity.this, bannerAd);

        // Set before GPSTracker and the adapter are built, since both are given this reference; it
        // is also the context for the toast in click.
        activity = PlaceNoListFouActivity.this;


        array_image.add(R.drawable.food);
        array_image.add(R.drawable.hospital);

        GPSTracker gpsTracker = new GPSTracker(activity);
        // Coordinates are replaced only when both checks pass; otherwise the 0.0 defaults from the
        // field declaration stay and go into the geo URI.
        if (gpsTracker.isgpsenabled() && gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
        }

        // Order matters: the list must be filled before initComponentsData builds the adapter,
        // because the adapter shows and filters this same list.
        AddPlacesDataListType();
        initComponentsData();
    }

    private void AddPlacesDataListType() {
        // Clearing first keeps a repeated call from adding every category twice.
        placesListDataModelArrayList.clear();

        // Each entry passes an id, the name shown in the grid, a type, and an icon; the shown name
        // is what the search matches and what click sends as the map query. Several entries share
        // an icon.
        placesListDataModelArrayList.add(new Places("jewelry_store", "Jewelry store", "jewelry_store", R.drawable.jwellary));
        placesListDataModelArrayList.add(new Places("amusement_park", "Amusement park", "amusement_park", R.drawable.amusampark));
        placesListDataModelArrayList.add(new Places("library", "Library", "library", R.drawable.linrary));
        placesListDataModelArrayList.add(new Places("art_gallery", "Art gallery", "art_gallery", R.drawable.art));
        placesListDataModelArrayList.add(new Places("atm", "Atm", "atm", R.drawable.atm));
        placesListDataModelArrayList.add(new Places("bank", "Bank", "Bank", R.drawable.bank));
        placesListDataModelArrayList.add(new Places("book_store", "Book store", "book_store", R.drawable.book));
        placesListDataModelArrayList.add(new Places("movie_theater", "Movie theater", "movie_theater", R.drawable.movies));
        placesListDataModelArrayList.add(new Places("cafe", "Cafe", "cafe", R.drawable.coffie));
        placesListDataModelArrayList.add(new Places("museum", "Museum", "museum", R.drawable.museam));
        placesListDataModelArrayList.add(new Places("night_club", "Night club", "night_club", R.drawable.nightlight));
        placesListDataModelArrayList.add(new Places("car_dealer", "Car dealer", "car_dealer", R.drawable.car));
        placesListDataModelArrayList.add(new Places("painter", "Painter", "painter", R.drawable.art));
        placesListDataModelArrayList.add(new Places("car_rental", "Car rental", "car_rental", R.drawable.car));
        placesListDataModelArrayList.add(new Places("park", "Park", "park", R.drawable.parks));
        placesListDataModelArrayList.add(new Places("car_repair", "Car repair", "car_repair", R.drawable.car));
        placesListDataModelArrayList.add(new Places("parking", "Parking", "parking", R.drawable.parking));
        placesListDataModelArrayList.add(new Places("car_wash", "Car wash", "car_wash", R.drawable.car));
        placesListDataModelArrayList.add(new Places("convenience_store", "Convenience store", "convenience_store", R.drawable.grosary));
        placesListDataModelArrayList.add(new Places("department_store", "Department store", "department_store", R.drawable.grosary));
        placesListDataModelArrayList.add(new Places("rv_park", "Rv park", "rv_park", R.drawable.parks));
        placesListDataModelArrayList.add(new Places("doctor", "Doctor", "doctor", R.drawable.hospital));
        placesListDataModelArrayList.add(new Places("electrician", "Electrician", "electrician", R.drawable.electronics));
        placesListDataModelArrayList.add(new Places("electronics_store", "Electronics store", "electronics_store", R.drawable.electronics));
        placesListDataModelArrayList.add(new Places("stadium", "Stadium", "stadium", R.drawable.stadium));
        placesListDataModelArrayList.add(new Places("gym", "Gym", "gym", R.drawable.gym));
        placesListDataModelArrayList.add(new Places("hair_care", "Hair care", "hair_care", R.drawable.salon));
        placesListDataModelArrayList.add(new Places("insurance_agency", "Insurance agency", "insurance_agency", R.drawable.food));


    }

    private void initComponentsData() {
        revPlacesList = findViewById(R.id.revPlacesList);
        editSearches = findViewById(R.id.editSearches);

        revPlacesList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // This grid manager replaces the linear one set on the line before, so items are laid out
        // three per row.
        revPlacesList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        placesNumbersListAdapter = new PlaceNumberListAdapter(activity, placesListDataModelArrayList);
        // Registers this activity as the tap callback; the adapter checks it for null, so without
        // this call taps do nothing.
        placesNumbersListAdapter.PlacesInterface(this);
        revPlacesList.setAdapter(placesNumbersListAdapter);

        editSearches.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each keystroke re-runs the adapter filter on the whole box text; Filter does the
                // matching off the UI thread and posts the result back, and empty text brings back
                // the full list.
                placesNumbersListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void click(int position, String name) {
        try {
            // name is the display name, so with a position of 12.3, 45.6 a tap on "Car wash"
            // builds "geo:12.3,45.6?q=Car wash".
            Intent mapIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + latitude + "," + longitude + "?q=" + name));
            // Restricting the intent to this package makes startActivity throw
            // ActivityNotFoundException when that app is not installed, which the catch turns into
            // a toast instead of a crash.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
        }

    }
}
