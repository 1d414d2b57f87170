/*
 * Shows a horizontal, tappable list of rounds and keeps its highlighted item in step with a
 * ViewPager. setRounds copies the rounds into the shared list that the inner adapter reads.
 * bindViewPager stores the pager for taps and sends page selections to setCurrentIndex.
 * setCurrentIndex stores the index that each bound position is compared with, rebinds every item
 * and scrolls the strip. A tap calls setCurrentItem, the pager reports the selected page, and that
 * report is what moves the highlight.
 */
package com.fensato.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.RushBuyRoundBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of the rush-buy rounds (time and status of each) tied to a ViewPager of one
 * page per round: a tap on a round selects its page, a page change highlights its round.
 */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * Owned copy of the caller's list; clearing and refilling it keeps the adapter reading the
     * same instance.
     */
    private final List<RushBuyRoundBean> rounds = new ArrayList<>();
    /**
     * Starts at 0, so the first round is highlighted until a page is selected.
     */
    private int currentIndex;
    /**
     * Null until bindViewPager runs; while it is null, tapping a round does nothing.
     */
    private ViewPager viewPager;

    private final Adapter<ViewHolder> adapter = new Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached (false), so the RecyclerView adds the
            // row itself while the row's layout params still apply.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ddq_round_indicator, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            RushBuyRoundBean round = rounds.get(position);
            // Selection is worked out at bind time, so a new currentIndex shows only after the
            // items are bound again.
            boolean selected = position == currentIndex;
            int textColor = getResources().getColor(selected ? R.color.color_ddq_round_text_selected : R.color.color_ddq_round_text);
            TextView time = (TextView) holder.itemView.findViewById(R.id.tv_ddq_round_time);
            TextView status = (TextView) holder.itemView.findViewById(R.id.tv_ddq_round_status);
            time.setText(round.getRound_show());
            status.setText(round.getStatus_text());
            time.setTextColor(textColor);
            status.setTextColor(textColor);
            holder.itemView.setSelected(selected);
            holder.itemView.setBackgroundResource(selected ? R.color.color_ddq_round_bac_selected : android.R.color.transparent);
            // The listener is replaced at each bind, so it carries the position of the latest
            // binding.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    };

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal and not reversed: rounds run left to right in list order.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setRounds(List<RushBuyRoundBean> rounds) {
        this.rounds.clear();
        this.rounds.addAll(rounds);
        // Setting the adapter again makes the strip rebuild from the refilled list.
        setAdapter(adapter);
    }

    public void bindViewPager(ViewPager pager) {
        viewPager = pager;
        // Added rather than set, so other listeners on the pager keep working; each call adds one
        // more listener.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Highlights the round and brings it to about the middle of the strip (two rounds before it).
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        adapter.notifyDataSetChanged();
        // Clamped at 0: index 5 asks the strip to show round 3, while index 1 gives -1 and becomes
        // 0.
        scrollToPosition(Math.max(0, index - 2));
    }
}
