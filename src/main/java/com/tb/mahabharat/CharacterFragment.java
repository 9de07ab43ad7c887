/*
 * Shows grouped character names from the local database in a scrolling list under a banner ad, and
 * opens a story screen when a name is tapped. onCreateView inflates the layout and calls initView.
 * initView starts the banner, opens DBHelper if needed, loads the grouped list and hands it to the
 * inner adapter. Each row holds a header plus one name view per character, rebuilt on every bind.
 * A tap checks connectivity, shows an interstitial through InterAd, and launches StoryActivity
 * from that callback. The banner follows the fragment's pause, resume and destroy, and onDestroy
 * also closes the database.
 */
package com.tb.mahabharat;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.tb.mahabharat.Database.DBHelper;
import com.tb.mahabharat.Model.CharacterData;
import com.tb.mahabharat.Model.CharacterListData;

import java.util.ArrayList;

public class CharacterFragment extends Fragment {

    AdRequest adRequest;
    AdView mAdView;
    RecyclerView recycler;
    RecyclerViewAdapter recyclerViewAdapter;
    View view;
    Context context;
    DBHelper db = null;
    /**
     * Cleared and then replaced, not filled, in initView, so the adapter gets whatever list object
     * getCharacterList returns.
     */
    public ArrayList<CharacterListData> array_character = new ArrayList<CharacterListData>();




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be set before initView runs, because every child lookup there goes through it.
        view = inflater.inflate(R.layout.character_fragment, null);
        context = getActivity();
        initView();
        return view;
    }

    public void initView() {
        // The ads SDK is initialized with the id from the string resource before the banner
        // request is built and loaded.
        MobileAds.initialize(context,getResources().getString(R.string.MobileAds));
        mAdView = view.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        try {
            // Reopens only when there is no helper or the old one is closed, so a repeated
            // initView reuses an open connection.
            if (db == null || !db.isOpen()) {
                db = new DBHelper(context);
                db.open();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("Error in DB open", e.toString());
        }
        recycler = view.findViewById(R.id.recycler);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // If the query below throws, this emptied list is what the adapter receives, so the screen
        // shows no rows rather than stale ones.
        array_character.clear();
        try {
            array_character = db.getCharacterList();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The adapter keeps this same list reference rather than a copy.
        recyclerViewAdapter = new RecyclerViewAdapter(array_character, context);
        recycler.setAdapter(recyclerViewAdapter);

    }



    /**
     * The null check covers a pause before initView has found the banner.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * db stays non-null after close, so a later initView relies on the isOpen check to reopen it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (db != null) {
            db.close();
        }
    }




    /**
     * One list item per CharacterListData group: a header plus a vertical run of that group's
     * character names.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

        private ArrayList<CharacterListData> array_cat;
        private Context context;




        public RecyclerViewAdapter(ArrayList<CharacterListData> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.character_list_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // The header is passed through String.valueOf, so it is shown as text whatever type
            // getHeader returns.
            CharacterListData model = array_cat.get(position);
            holder.txtHeader.setText(String.valueOf(model.getHeader()));
            final LinearLayout viewGroup = holder.lltItems;
            ArrayList<CharacterData> characterList = model.getCharacterList();
            try {
                // Needed because a recycled holder still contains the name views of the group it
                // showed before; without this, names would pile up across binds.
                viewGroup.removeAllViews();
                for (int i = 0; i < characterList.size(); i++) {
                    // Inflated against viewGroup but not attached, so it gets LinearLayout params
                    // and is added explicitly below.
                    final View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.character_list_item2, viewGroup, false);
                    TextView txtName = viewInflate.findViewById(R.id.txtName);

                    // Final so the click listener keeps this entry's data rather than reading the
                    // loop index later.
                    final CharacterData characterData = characterList.get(i);
                    txtName.setText("\u25CF ");
                    txtName.append(characterData.getName());
                    viewGroup.addView(viewInflate);
                    viewInflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Without connectivity only the alert shows and nothing opens.
                            // Otherwise navigation happens solely inside the interstitial
                            // callback.
                            if (!InterAd.isInternetOn(context)) {
                                InterAd.alert(context);
                            } else {
                                InterAd.getInstance().displayInterstitial(context, new InterAd.MyCallback() {
                                    @Override
                                    public void callbackCall() {
                                        Intent intent = new Intent(context, StoryActivity.class);
                                        // The character id travels under "Id", and "type" marks
                                        // the request as a character story.
                                        intent.putExtra("Id", characterData.getCharacterId());
                                        intent.putExtra("type","CHARACTER");
                                        startActivity(intent);
                                    }
                                });
                            }



                        }
                    });

                }


            } catch (Exception e) {
                // An exception here ends the loop, leaving only the names added before it.
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // Counts groups, not characters; names are laid out inside each group's row.
            return array_cat.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtHeader;
            LinearLayout lltItems;

            public MyViewHolder(View view) {
                super(view);
                txtHeader = view.findViewById(R.id.txtHeader);
                lltItems = view.findViewById(R.id.lltItems);
            }
        }
    }
}
