/*
 * orders stays null until the first setData, so nothing is shown before the first load. After
 * setData the count is the order count plus one: an empty list gives one row, the "no orders" text
 * (type 100), and a non-empty list gives its rows and then the footer. For example, 2 orders give
 * 3 rows, with positions 0 and 1 as orders and position 2 as the footer. The placeholder and the
 * footer share one text layout and differ only in the text bound.
 */
package com.fensato.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.point.bean.OrderBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The order list: order rows (type 1) and a footer row, or the "no orders" row (type 100); nothing before the
 * first load. The footer shows the load-more state: 0 loading, 3 more below, 19 no more.
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = 1000;

    private Activity activity;
    /**
     * Null until setData is first called; getItemCount and getOrderCount read null as no rows.
     */
    private List<OrderBean> orders;
    private int footerState = 3;

    public OrderListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<OrderBean> orders) {
        // Copied into a new list so that appendData grows the adapter's own list and not the
        // caller's.
        this.orders = new ArrayList<>(orders);
        notifyDataSetChanged();
    }

    public void appendData(List<OrderBean> orders) {
        // Requires an earlier setData, since orders is still null before it.
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    public int getOrderCount() {
        return orders == null ? 0 : orders.size();
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Rebinds every row, not just the footer.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the position, so the single row of an empty list becomes the placeholder
        // and not a footer.
        if (orders.isEmpty()) {
            return 100;
        }
        return position < orders.size() ? 1 : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 1) {
            return new OrderVH(inflater.inflate(R.layout.item_recycler_order, parent, false));
        }
        // ViewHolder is abstract, so an empty anonymous subclass wraps the text layout. Its root
        // must be a TextView, because the binding below casts itemView.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_recycler_order_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderVH) {
            OrderBean order = orders.get(position);
            OrderVH orderVH = (OrderVH) holder;
            orderVH.title.setText(order.getTitle());
            orderVH.price.setText(activity.getString(R.string.order_price, order.getPay_price(), order.getEstimate()));
            // create_time is multiplied by 1000, which treats it as seconds and converts it to the
            // milliseconds Date expects; for example, 60 becomes 60000. Locale.US fixes the digits
            // and separators of the formatted time.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(order.getCreate_time() * 1000));
            // The status value is used as an index into the order_status array, so it must lie
            // within the array's bounds. The status name and the time are joined with " · ".
            orderVH.status.setText(activity.getResources().getStringArray(R.array.order_status)[order.getStatus()] + " · " + time);
        } else if (getItemViewType(position) == 100) {
            ((TextView) holder.itemView).setText(R.string.order_empty);
        } else {
            ((TextView) holder.itemView).setText(footerState == 0 ? R.string.loading
                    : footerState == 19 ? R.string.order_footer_no_more : R.string.footer_more);
        }
    }

    static class OrderVH extends RecyclerView.ViewHolder {
        TextView title;
        TextView price;
        TextView status;

        OrderVH(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_order_item_title);
            price = (TextView) itemView.findViewById(R.id.tv_order_item_price);
            status = (TextView) itemView.findViewById(R.id.tv_order_item_status);
        }
    }
}
