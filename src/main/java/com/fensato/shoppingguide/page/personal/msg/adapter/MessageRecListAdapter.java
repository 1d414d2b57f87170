/*
 * items holds the rows the list shows. messages is kept only to decide whether a footer row
 * follows them: when messages is non-empty, getItemCount adds one row at position items.size(),
 * and that row is the footer. For example, 3 message rows with 3 messages give a count of 4, and
 * position 3 is the footer. A single placeholder row with an empty messages list gives a count of
 * 1 and no footer. setFooterState rebinds only the footer position, and footerText maps the state
 * to a string.
 */
package com.fensato.shoppingguide.page.personal.msg.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.personal.msg.bean.MessageItemBean;
import com.fensato.shoppingguide.page.personal.msg.model.MessageListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list: message rows (type 1) or the "no messages" placeholder (type 100), then one
 * footer row while there are messages. The footer shows the load-more state the presenter sets:
 * 0 loading, 1 release to load, 3 more below, 11 an empty page came back, 19 no more.
 */
public class MessageRecListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any value other than the row types 1 and 100 falls through to the footer layout in
     * onCreateViewHolder; 1000 keeps clear of both.
     */
    private static final int TYPE_FOOTER = 1000;

    private Activity activity;
    /**
     * The adapter's own list. The constructor and setData copy entries into it, so the caller's
     * list object is not held.
     */
    private List<MessageListItem> items = new ArrayList<>();
    /**
     * Held by reference, and only its size is ever read, to decide whether the footer row exists.
     */
    private List<MessageItemBean> messages;
    private ItemClickListener onItemClickListener;
    /**
     * Starts at 3, which footerText shows as "more below".
     */
    private int footerState = 3;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public MessageRecListAdapter(Activity activity, List<MessageListItem> items, List<MessageItemBean> messages) {
        this.activity = activity;
        this.items.addAll(items);
        this.messages = messages;
    }

    public void setData(List<MessageListItem> items, List<MessageItemBean> messages) {
        this.items.clear();
        this.items.addAll(items);
        // messages is replaced together with items, so the footer's presence follows the latest
        // setData.
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * messages is not touched here, so appending rows does not add or remove the footer; it stays
     * as the last setData or the constructor left it.
     */
    public void appendData(List<MessageListItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Valid only for row positions. The footer position, items.size(), is past the end of items
     * and throws IndexOutOfBoundsException.
     */
    public MessageListItem getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer always sits just after the last row, so notifying items.size() rebinds only
        // the footer.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        // For example, 5 rows with non-empty messages give 6, the last being the footer; with
        // messages null or empty the count is just 5.
        return messages != null && messages.size() > 0 ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row types come from each item, while any position past the rows is the footer.
        return position < items.size() ? items.get(position).getItemType() : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Type 1 gets the message layout and type 100 the placeholder. Everything else, including
        // TYPE_FOOTER, gets the footer layout; both of these last two are held in TextVH.
        if (viewType == 1) {
            return new MessageVH(inflater.inflate(R.layout.item_recycler_message, parent, false));
        } else if (viewType == 100) {
            return new TextVH(inflater.inflate(R.layout.item_recycler_message_empty, parent, false));
        }
        return new TextVH(inflater.inflate(R.layout.item_recycler_message_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MessageVH) {
            // Only type-1 rows reach this branch, so the bean is expected to be non-null here.
            MessageItemBean bean = items.get(position).getBean();
            MessageVH messageVH = (MessageVH) holder;
            messageVH.title.setText(bean.getTitle());
            messageVH.content.setText(bean.getContent());
            messageVH.time.setText(bean.getTime());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound; since every data
                    // change calls notifyDataSetChanged, rows are rebound with current positions.
                    // The listener may be unset, and then clicks are ignored.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextVH) holder).text.setText(footerText());
        }
    }

    /**
     * Unlisted states, including the initial 3, fall to the "more below" text.
     */
    private int footerText() {
        switch (footerState) {
            case 0:
                return R.string.loading;
            case 1:
                return R.string.msg_footer_release;
            case 11:
                return R.string.msg_footer_empty_page;
            case 19:
                return R.string.msg_footer_no_more;
            default:
                return R.string.footer_more;
        }
    }

    static class MessageVH extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView time;

        MessageVH(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_msg_item_title);
            content = (TextView) itemView.findViewById(R.id.tv_msg_item_content);
            time = (TextView) itemView.findViewById(R.id.tv_msg_item_time);
        }
    }

    static class TextVH extends RecyclerView.ViewHolder {
        TextView text;

        TextVH(View itemView) {
            super(itemView);
            // The inflated layout's root view is used directly as the TextView, so both the
            // placeholder and footer layouts must have a TextView as their root.
            text = (TextView) itemView;
        }
    }
}
