/*
 * Binds VideoData entries to cards showing a title and a Glide-loaded thumbnail, and reports taps
 * by position through CatAdapterbigCallback. The card of the entry flagged as currently clicked is
 * hidden. The adapter only reads that flag; the caller sets the flags in the shared list and calls
 * notifyDataSetChanged to move the hidden card.
 */
package com.tb.mahabharat;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tb.mahabharat.Model.VideoData;

import java.util.ArrayList;

public class Customadapter extends RecyclerView.Adapter<Customadapter.SingleItemRowHolder> {
    Context context;
    CatAdapterbigCallback callback;
    ArrayList<VideoData> list = new ArrayList<>();
    VideoData video;
    private LayoutInflater inflater = null;
    /**
     * The list is kept by reference, so changes the caller makes to it show after a notify call.
     */
    public Customadapter(Activity activity, ArrayList<VideoData> list, CatAdapterbigCallback callback) {
        this.list = list;
        this.context = activity;
        this.callback= callback;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int i) {

        try
        {
            // video is a shared field overwritten on every bind, so it is meaningful only within
            // this call.
            video = list.get(i);

            // Both branches are required because a recycled holder keeps whatever visibility it
            // had for its previous entry.
            if(video.isIscurrentclick())
            {
                holder.card_base.setVisibility(View.GONE);
            }
            else
            {
                holder.card_base.setVisibility(View.VISIBLE);
            }


            holder.card_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i is the position captured at bind time, so the callback gets the index this
                    // card was bound to.
                    callback.onItemClicked(i);
                }
            });


            holder.tvName.setText(video.getTitle());
            // The thumbnail is center-cropped into the image view.
            Glide.with(context).load(video.getThumbUrl())
                    .centerCrop()
                    .into(holder.img_sub_cat);


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return (null != list ? list.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvCat;
        CardView card_base;
        ImageView img_sub_cat;
        public SingleItemRowHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvCat = view.findViewById(R.id.tv_cat);
            card_base = view.findViewById(R.id.card_base);
            img_sub_cat=view.findViewById(R.id.img_sub_cat);


        }



    }


    /**
     * Implemented by the screen that owns the list; it receives the adapter position of the tapped
     * card.
     */
    public interface CatAdapterbigCallback {
        public void onItemClicked(int position);

    }
}
