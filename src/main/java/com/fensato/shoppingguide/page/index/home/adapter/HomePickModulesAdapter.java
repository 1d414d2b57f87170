/*
 * Builds the pick page's RecyclerView from two lists: module records, whose moduleType picks their
 * view holder, and goods records. Positions run through the modules first, then the goods, then
 * one footer that appears only when there are goods. getItemViewType maps each position to a type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. A guidance module
 * and a news flash that sit side by side each get the other's position.
 */
package com.fensato.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleBannerFixVH;
import com.fensato.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleGoodsStaggeredGridVH;
import com.fensato.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleGuidanceVH;
import com.fensato.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleNewsFlashVH;
import com.fensato.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.fensato.shoppingguide.page.index.home.bean.MGoodsData;
import com.fensato.shoppingguide.page.index.home.obj.HomePickData;
import com.fensato.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.fensato.shoppingguide.util.intent.GoodsDetailIntentHelper;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;

import java.util.List;

/**
 * The pick page's list: the modules in the server's order (by moduleType: 1 banner, 2 guidance, 3 news flash,
 * 4 recommend title), then the goods two by two, then a footer. A goods tap opens its detail; an activity
 * picture (id -100) opens its jump.
 */
public class HomePickModulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_BANNER = 1;
    public static final int TYPE_GUIDANCE = 2;
    public static final int TYPE_NEWS_FLASH = 3;
    public static final int TYPE_TITLE = 4;
    /**
     * Set apart from the module types 1 to 4, which are returned for module positions.
     */
    public static final int TYPE_GOODS = 100;
    public static final int TYPE_FOOTER = 101;

    private Activity activity;
    private HomePickPresenter presenter;
    /**
     * Both lists are kept as given and read live by the count and the bindings, so edits to them
     * need a notify.
     */
    private List<HomePickData> modules;
    private List<MGoodsData> goods;
    /**
     * A string resource id, not text.
     */
    private int footerText = R.string.footer_more;

    public HomePickModulesAdapter(Activity activity, HomePickPresenter presenter, List<HomePickData> modules, List<MGoodsData> goods) {
        this.activity = activity;
        this.presenter = presenter;
        this.modules = modules;
        this.goods = goods;
    }

    public int getModuleCount() {
        return modules.size();
    }

    public void setFooter(int footerText) {
        this.footerText = footerText;
        // Rebinds only the last position, which is the footer while there are goods.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Example: 3 modules and 10 goods give 14 items: positions 0–2 are modules, 3–12 goods and
        // 13 the footer. 3 modules and no goods give just 3.
        return modules.size() + goods.size() + (goods.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < modules.size()) {
            // A module position returns its moduleType unchanged; a value outside 1 to 4 reaches
            // the default branches and shows as a footer cell.
            return modules.get(position).getModuleType();
        }
        return position < modules.size() + goods.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    private int moduleType(int position) {
        // Returns 0, which matches no type, for positions outside the modules, so the neighbour
        // checks at either end are simply false.
        return position >= 0 && position < modules.size() ? modules.get(position).getModuleType() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_BANNER:
                return new HomeModuleBannerFixVH(inflater.inflate(R.layout.layout_index_home_pick_modules_banner, parent, false), activity, presenter);
            case TYPE_GUIDANCE:
                return new HomeModuleGuidanceVH(inflater.inflate(R.layout.layout_index_home_pick_modules_guidance, parent, false), activity);
            case TYPE_NEWS_FLASH:
                return new HomeModuleNewsFlashVH(inflater.inflate(R.layout.layout_index_home_pick_modules_news_flash, parent, false), activity);
            case TYPE_TITLE:
                return new HomeModuleRecommendTitleNewVH(inflater.inflate(R.layout.layout_index_home_pick_modules_recommend_title, parent, false), activity);
            case TYPE_GOODS:
                return new HomeModuleGoodsStaggeredGridVH(inflater.inflate(R.layout.layout_index_home_pick_modules_goods_item, parent, false), activity);
            default:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_index_home_list_footer, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                ((HomeModuleBannerFixVH) holder).bind(modules.get(position), position);
                break;
            case TYPE_GUIDANCE:
                ((HomeModuleGuidanceVH) holder).bindData(modules.get(position),
                        moduleType(position + 1) == TYPE_NEWS_FLASH ? position + 1 : -2, position);
                break;
            case TYPE_NEWS_FLASH:
                ((HomeModuleNewsFlashVH) holder).bindData(modules.get(position),
                        moduleType(position - 1) == TYPE_GUIDANCE ? position - 1 : -1, position);
                break;
            case TYPE_TITLE:
                ((HomeModuleRecommendTitleNewVH) holder).bindData(modules.get(position));
                break;
            case TYPE_GOODS:
                // Goods indexes are shifted by the module count, so with 3 modules, position 5
                // binds goods[2].
                final MGoodsData item = goods.get(position - modules.size());
                ((HomeModuleGoodsStaggeredGridVH) holder).bindData(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGoods(item);
                    }
                });
                break;
            default:
                ((TextView) holder.itemView).setText(footerText);
                break;
        }
    }

    private void openGoods(MGoodsData item) {
        if (item.getId() == -100) {
            // An id of -100 sends the item's jump record to JumpHelper, tagged "home_pick_act",
            // instead of opening a detail page.
            JumpHelper.jump(item.getJumpBean(), "home_pick_act", activity);
        } else {
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            // The numeric id is turned into a string for the detail request.
            bean.setId("" + item.getId());
            bean.setFromType(20011);
            GoodsDetailIntentHelper.toGoodsDetail(activity, bean);
        }
    }
}
