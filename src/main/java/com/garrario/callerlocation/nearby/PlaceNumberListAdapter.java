/*
 * Backs the category grid: binds each Places entry to an item view, reports taps to a ClickItem
 * listener, and narrows the shown entries by a case-insensitive name search. Two list fields start
 * as the same instance passed in: filterList stays as the source the filter scans, while
 * placesListDataModelArrayList holds what is currently shown and is swapped by publishResults.
 * Binding, item count and tap lookups all read the shown list, so after a filter a position refers
 * to the filtered entry. The listener must be set through PlacesInterface before taps have any
 * effect.
 */
package com.garrario.callerlocation.nearby;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.callerlocation.R;

import java.util.ArrayList;
import java.util.List;

public class PlaceNumberListAdapter extends RecyclerView.Adapter<PlaceNumberListAdapter.PlacesListViewHolder>implements Filterable {

    private Context context;
    private TextView tvFilter;
    public List<Places> places;
    public ClickItem clickItem;
    /**
     * Created on the first getFilter call and reused afterwards, so every call returns the same
     * CustomFilter instance.
     */
    private CustomFilter filter;
    /**
     * The search source; filtering always scans this list, so each new search starts from all
     * entries rather than from the previous result.
     */
    public ArrayList<Places> filterList = new ArrayList<>();
    /**
     * The list currently shown; onBindViewHolder, getItemCount and the click handler all index
     * into this one.
     */
    public ArrayList<Places> placesListDataModelArrayList = new ArrayList<>();
    public PlaceNumberListAdapter(Context context, ArrayList<Places> placesListDataModelArrayList) {

        this.context = context;
        this.placesListDataModelArrayList = placesListDataModelArrayList;
        // Both fields point to the caller's list, so until the first filter result arrives the
        // shown list and the source are the same object that the activity filled.
        this.filterList = placesListDataModelArrayList;

    }


    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    /**
     * Stores the tap listener; until this is called, clicks on items are ignored.
     */
    public void PlacesInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    @Override
    public PlacesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself.
        return new PlacesListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_places, parent, false));
    }

    @Override
    public void onBindViewHolder(PlacesListViewHolder placesListViewHolder, @SuppressLint("RecyclerView") int position) {
        // Text and icon both come from the shown list at this position, so after filtering the
        // grid binds the matches in their filtered order.
        placesListViewHolder.txtPlaceName.setText(placesListDataModelArrayList.get(position).getPlace_name());
        placesListViewHolder.placeImage.setImageResource(placesListDataModelArrayList.get(position).getImg());
        // A new listener is set on every bind and captures this holder and the position as it was
        // at bind time.
        placesListViewHolder.llPlaceSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    // Sends the tapped entry's display name, which the activity uses as the map
                    // query text.
                    clickItem.click(position, placesListDataModelArrayList.get(position).getPlace_name());
                    // After reporting the tap, the position selects one drawable from a fixed set
                    // for the holder's imageView1; positions 0 to 43 each have one, and any higher
                    // position leaves that image unchanged. The position is in the shown list, so
                    // the drawable depends on where the entry sits after filtering, not on which
                    // entry it is.
                    switch (position) {
                        case 0:
                            placesListViewHolder.image.setImageResource(R.drawable.state_bank_of_india);
                            break;
                        case 1:
                            placesListViewHolder.image.setImageResource(R.drawable.bank_of_baroda);
                            break;
                        case 2:
                            placesListViewHolder.image.setImageResource(R.drawable.idbi_bank);
                            break;
                        case 3:
                            placesListViewHolder.image.setImageResource(R.drawable.central_bank_of_india);
                            break;
                        case 4:
                            placesListViewHolder.image.setImageResource(R.drawable.hdfc_bank);
                            break;
                        case 5:
                            placesListViewHolder.image.setImageResource(R.drawable.citi_bank);
                            break;
                        case 6:
                            placesListViewHolder.image.setImageResource(R.drawable.axis_bank);
                            break;
                        case 7:
                            placesListViewHolder.image.setImageResource(R.drawable.kotak_bank);
                            break;
                        case 8:
                            placesListViewHolder.image.setImageResource(R.drawable.yes_bank);
                            break;
                        case 9:
                            placesListViewHolder.image.setImageResource(R.drawable.punjab_national_bank);
                            break;
                        case 10:
                            placesListViewHolder.image.setImageResource(R.drawable.dena_bank);
                            break;
                        case 11:
                            placesListViewHolder.image.setImageResource(R.drawable.canara_bank);
                            break;
                        case 12:
                            placesListViewHolder.image.setImageResource(R.drawable.bank_of_india);
                            break;
                        case 13:
                            placesListViewHolder.image.setImageResource(R.drawable.corporation_bank);
                            break;
                        case 14:
                            placesListViewHolder.image.setImageResource(R.drawable.union_bank_of_india);
                            break;
                        case 15:
                            placesListViewHolder.image.setImageResource(R.drawable.uco_bank);
                            break;
                        case 16:
                            placesListViewHolder.image.setImageResource(R.drawable.vijaya_bank);
                            break;
                        case 17:
                            placesListViewHolder.image.setImageResource(R.drawable.south_indian_bank);
                            break;
                        case 18:
                            placesListViewHolder.image.setImageResource(R.drawable.american_express);
                            break;
                        case 19:
                            placesListViewHolder.image.setImageResource(R.drawable.hsbc_bank);
                            break;
                        case 20:
                            placesListViewHolder.image.setImageResource(R.drawable.federal_bank);
                            break;
                        case 21:
                            placesListViewHolder.image.setImageResource(R.drawable.indian_overseas_bank);
                            break;
                        case 22:
                            placesListViewHolder.image.setImageResource(R.drawable.ing_bank);
                            break;
                        case 23:
                            placesListViewHolder.image.setImageResource(R.drawable.karur_vysya_bank);
                            break;
                        case 24:
                            placesListViewHolder.image.setImageResource(R.drawable.abn_amro);
                            break;
                        case 25:
                            placesListViewHolder.image.setImageResource(R.drawable.allhabad_bank);
                            break;
                        case 26:
                            placesListViewHolder.image.setImageResource(R.drawable.andhra_bank);
                            break;
                        case 27:
                            placesListViewHolder.image.setImageResource(R.drawable.anz_bank);
                            break;
                        case 28:
                            placesListViewHolder.image.setImageResource(R.drawable.bank_of_maharashtra);
                            break;
                        case 29:
                            placesListViewHolder.image.setImageResource(R.drawable.barclays_bank);
                            break;
                        case 30:
                            placesListViewHolder.image.setImageResource(R.drawable.indian_bank);
                            break;
                        case 31:
                            placesListViewHolder.image.setImageResource(R.drawable.bharatiya_mahila_bank);
                            break;
                        case 32:
                            placesListViewHolder.image.setImageResource(R.drawable.punjab_and_sind_bank);
                            break;
                        case 33:
                            placesListViewHolder.image.setImageResource(R.drawable.cashnet_bank);
                            break;
                        case 34:
                            placesListViewHolder.image.setImageResource(R.drawable.saraswat_bank);
                            break;
                        case 35:
                            placesListViewHolder.image.setImageResource(R.drawable.centurion_bank_of_punjab);
                            break;
                        case 36:
                            placesListViewHolder.image.setImageResource(R.drawable.standard_chartered_bank);
                            break;
                        case 37:
                            placesListViewHolder.image.setImageResource(R.drawable.state_bank_of_bikaner_and_jaipur);
                            break;
                        case 38:
                            placesListViewHolder.image.setImageResource(R.drawable.deutsche_bank);
                            break;

                        case 39:
                            placesListViewHolder.image.setImageResource(R.drawable.state_bank_of_travancore);
                            break;

                        case 40:
                            placesListViewHolder.image.setImageResource(R.drawable.syndicate_bank);
                            break;

                        case 41:
                            placesListViewHolder.image.setImageResource(R.drawable.dhanlaxmi_bank);
                            break;

                        case 42:
                            placesListViewHolder.image.setImageResource(R.drawable.united_bank_of_india);
                            break;

                        case 43:
                            placesListViewHolder.image.setImageResource(R.drawable.karnataka_bank);
                            break;
                    }


                }
            }
        });
    }

    /**
     * Returns the same value as getItemCount; RecyclerView itself calls getItemCount, not this
     * method.
     */
    public int getCount() {
        return this.placesListDataModelArrayList.size();
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after filtering the grid shrinks to the number of matches.
        return this.placesListDataModelArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Looks up the entry at this position in filterList and returns its index in the shown
        // list; indexOf returns -1 when no equal entry is found there.
        if (placesListDataModelArrayList != null)
            return placesListDataModelArrayList.indexOf(filterList.get(position));
        else
            return position;
    }

    /**
     * Keeps the item_places views looked up once per inflated item, so binding does not search the
     * layout again.
     */
    public class PlacesListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llPlaceSelect;
        TextView txtPlaceName;
        ImageView placeImage;
        public ImageView image;

        public PlacesListViewHolder(View view) {
            super(view);
            llPlaceSelect = view.findViewById(R.id.llPlaceSelect);
            txtPlaceName = view.findViewById(R.id.txtPlaceName);
            placeImage = view.findViewById(R.id.placeImage);
            // This is the image the click switch changes, separate from placeImage, which shows
            // the category icon.
            image = view.findViewById(R.id.imageView1);
        }
    }

    /**
     * Host callback for taps; receives the position in the shown list and that entry's display
     * name.
     */
    public interface ClickItem {
        void click(int position, String name);
    }

    /**
     * Filters the places list by place name, ignoring case.
     */
    class CustomFilter extends Filter {

        /**
         * Lint suppression covers toUpperCase being called without an explicit locale on both the
         * typed text and the names.
         */
        @SuppressLint("DefaultLocale")
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Null or empty text returns the whole source list, so clearing the search box
            // restores every category.
            if (constraint != null && constraint.length() > 0) {
                // Both sides are upper-cased before contains, so the match ignores case; typing
                // "car" becomes "CAR" and matches Car dealer, Car rental, Car repair, Car wash and
                // also Hair care, five entries in all.
                constraint = constraint.toString().toUpperCase();
                ArrayList<Places> filters = new ArrayList<>();
                for (int i = 0; i < filterList.size(); i++) {
                    if (filterList.get(i).getPlace_name().toUpperCase().contains(constraint)) {
                        // Each match is copied into a new Places with the same four fields, so the
                        // filtered list holds fresh objects rather than the source entries.
                        filters.add(new Places(filterList.get(i).getPlace_id(),
                                filterList.get(i).getPlace_name(),
                                filterList.get(i).getPlace_type(),
                                filterList.get(i).getImg()));
                    }
                }
                // count mirrors the list size for Filter's contract; only values is read back in
                // publishResults.
                filterResults.count = filters.size();
                filterResults.values = filters;
            } else {
                filterResults.count = filterList.size();
                // The unfiltered case hands back filterList itself, so after a clear the shown
                // list is the source object again.
                filterResults.values = filterList;
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread; the cast holds because performFiltering always
            // puts an ArrayList of Places in values, and the whole grid is redrawn from the new
            // list.
            placesListDataModelArrayList = (ArrayList<Places>) results.values;
            notifyDataSetChanged();
        }
    }

}
